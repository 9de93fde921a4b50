/*
 * Checks that the first launch shows the logo, reaches the main menu and seeds the stored coins,
 * health, one of each prop, and a goal and time for each level from 1 to 79. A second launch on
 * the same stored values must not seed again.
 */
package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvarel.fruitlord.game.LogoScreen;
import com.ralvarel.fruitlord.game.MainMenuScreen;

import device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first launch seeds the stored values and reaches the main menu through the logo. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstLaunchSeedsAndSecondKeeps() {
		Phone phone = new Phone();
		assertTrue(phone.game.firstTime);
		assertTrue(phone.screen() instanceof LogoScreen);
		phone.waitFor(4);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		assertEquals(350, phone.stored("userCoins"));
		assertEquals(5, phone.stored("userHealth"));
		for (String prop : new String[] { "userBomb", "userLinker", "userMulti", "userTime10" })
			assertEquals(1, phone.stored(prop));
		// Levels 1 to 79 each get both keys; line below checks level 80 gets none.
		for (int level = 1; level < 80; level++)
			assertTrue(phone.game.prefs.contains("goal_level" + level) && phone.game.prefs.contains("level_time" + level));
		assertEquals(1338, phone.stored("goal_level1"));
		assertFalse(phone.game.prefs.contains("goal_level80"));

		// Coins are changed before the second launch so that any reseeding would put them back to
		// 350.
		phone.game.prefs.putInteger("userCoins", 123).flush();
		Phone second = new Phone();
		assertFalse(second.game.firstTime);
		second.waitFor(4);
		assertTrue(second.screen() instanceof MainMenuScreen);
		assertEquals(123, second.stored("userCoins"));
		assertEquals(5, second.stored("userHealth"));
		assertEquals(1338, second.stored("goal_level1"));
	}
}
