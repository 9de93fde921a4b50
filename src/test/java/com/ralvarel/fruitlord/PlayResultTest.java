/*
 * Drives a running level to its end windows and checks what each button leaves behind: the won
 * window's retry, next level and quit, with coins and open levels stored after each win; the
 * lottery that holds back the next-level button on a level-10 win until confirmed once; pausing
 * with BACK; and the unlock window that stops level 6 while unpaid. Each test starts play with
 * chosen stored values, waits for the expected windows, taps buttons found by their listener names
 * and asserts stored values and game state.
 */
package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvarel.fruitlord.game.LevelSelectScreen;
import com.ralvarel.fruitlord.game2.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The won window, pause, and the unlock window from level 6. */
@RunWith(RobolectricTestRunner.class)
public class PlayResultTest extends PlayBase {
	@Test
	public void wonWindowRetriesGoesOnOrLeavesAndOffersTheLotteryAtLevel10() {
		// A two-second level with a goal of zero ends won within the wait below, for both levels 1
		// and 2.
		start(false, 1, "level_time1", 2f, "goal_level1", 0, "level_time2", 2f, "goal_level2", 0);
		awaitWindows("[GameWonDialog]", 6);
		// Each win adds 25 coins: 375, then 400 after the retry, then 425 after level 2.
		assertEquals(375, phone.stored("userCoins"));
		// retry at the goal costs no health
		tap("RestartListener");
		awaitLevel();
		assertEquals(1, level.level);
		awaitWindows("[GameWonDialog]", 6);
		assertEquals(400, phone.stored("userCoins"));
		tap("NextLevelListener");
		awaitLevel();
		assertEquals(2, level.level);
		awaitWindows("[GameWonDialog]", 6);
		assertEquals(425, phone.stored("userCoins"));
		// Winning level 2 opens level 3.
		assertEquals(3, phone.stored("maxLevel"));
		assertEquals(4, phone.stored("userHealth"));
		// Opens up to level 10, marks the unlock as bought so level 6 on does not stop, and makes
		// level 10 another quick win.
		store("maxLevel", 10, "unLocked", true, "level_time10", 2f, "goal_level10", 0);
		tap("GameWonMenuQuitListener");
		assertTrue(phone.screen() instanceof LevelSelectScreen);

		// level 10: the lottery row waits, shows its result, and its confirm brings the buttons
		enter(10);
		awaitWindows("[GameWonDialog]", 6);
		// While the lottery row waits, the won window has no next-level button.
		assertNull(button("NextLevelListener"));
		tap("LotteryClaimListener");
		assertEquals("[GameWonDialog, Window prompt]", phone.windows().toString());
		// The confirm button must not exist 2.5 s after the claim but must appear within the next
		// 1.5 s.
		phone.waitFor(2.5);
		assertNull(button("LotteryConfirmListener"));
		await(() -> button("LotteryConfirmListener") != null, 1.5);
		tap("LotteryConfirmListener");
		assertEquals("[GameWonDialog]", phone.windows().toString());
		assertNotNull(button("NextLevelListener"));
		// The stored flag is what makes the later level-10 win below skip the lottery.
		assertTrue(phone.game.prefs.getBoolean("lotteryGetted"));
		// a later win at level 10 skips it
		tap("RestartListener");
		awaitLevel();
		awaitWindows("[GameWonDialog]", 6);
		assertNotNull(button("NextLevelListener"));
	}

	@Test
	public void backPausesUntilResumedOrLeftForLevelSelect() {
		start(false, 1);
		phone.back();
		awaitWindows("[PauseDialog]", 1);
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
		// While paused, the timer does not move at all over half a second.
		float time = level.timeLeft;
		phone.waitFor(0.5);
		assertEquals(time, level.timeLeft, 0f);
		// BACK again resumes, as does the resume button, and either way BACK pauses again
		phone.back();
		awaitWindows("[]", 1);
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);
		phone.back();
		awaitWindows("[PauseDialog]", 1);
		tap("PauseResumeListener");
		assertEquals("[]", phone.windows().toString());
		phone.waitFor(0.5);
		// After resume the timer runs again: half a second later it is more than 0.3 s lower.
		assertTrue(level.timeLeft < time - 0.3f);
		phone.back();
		awaitWindows("[PauseDialog]", 1);
		tap("PauseMenuQuitListener");
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		// the next level gets a pause window of its own
		enter(1);
		phone.back();
		awaitWindows("[PauseDialog]", 1);
		tap("PauseMenuQuitListener");
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		assertEquals(3, phone.stored("userHealth"));
	}

	@Test
	public void unlockWindowStopsLevel6OnUntilBoughtAndBackLeaves() {
		// Level 5 is below the unlock point: fruits fall and no window opens.
		start(false, 5, "maxLevel", 6);
		await(() -> level.placedBodies.size >= 3, 5);
		assertEquals("[]", phone.windows().toString());
		phone.back();
		awaitWindows("[PauseDialog]", 1);
		tap("PauseMenuQuitListener");
		enter(6);
		// From level 6 the unlock window opens by itself and pauses play.
		awaitWindows("[UnlockGiftDialog]", 5);
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
		// unpaid, the order changes nothing
		tap("UnlockGiftClaimListener");
		// The newest platform dialog is the order; its positive button is pressed while the order
		// is not paid.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		phone.waitFor(1);
		assertEquals("[UnlockGiftDialog]", phone.windows().toString());
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
		assertFalse(phone.game.prefs.getBoolean("unLocked"));
		// The seeded single bomb is unchanged, so the unpaid order granted no props.
		assertEquals(1, phone.stored("userBomb"));
		phone.back();
		await(() -> phone.screen() instanceof LevelSelectScreen, 1);
	}
}
