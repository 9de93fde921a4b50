package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvarel.fruitlord.game.LevelSelectScreen;
import com.ralvarel.fruitlord.game.MainMenuScreen;

import device.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Health coming back, the main menu's sound switch, gift and announcement windows, BACK, and Play. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** Launches, sets the game's month, and waits for the main menu. */
	private static Phone menu(int month) {
		Phone phone = new Phone();
		phone.game.month = month;
		phone.waitFor(4);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		return phone;
	}

	private static void play(Phone phone) {
		phone.tap(240, 380);
		phone.waitFor(2);
		assertTrue(phone.screen() instanceof LevelSelectScreen);
	}

	/** Whether the main menu's stage holds the scrolling ticker. */
	private static boolean ticker(Phone phone) {
		String number = PhoneNumbers.phoneNumbers[phone.game.weekOfMonth < 3 ? 0 : 10];
		Stage stage = (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
		for (Actor actor : stage.getActors())
			if (actor instanceof Label && ((Label) actor).getText().toString().contains(number)) return true;
		return false;
	}

	/** A point per full five minutes away (launch) or since the last restore (level select), at most 5. */
	@Test
	public void healthComesBack() {
		Phone phone = new Phone();
		phone.game.prefs.putInteger("userHealth", 2).flush();
		phone.waitFor(4);
		play(phone);
		assertEquals(2, phone.stored("userHealth"));
		phone.game.healthRestoreTime -= 11 * 60000;
		phone.back();
		phone.waitFor(1.5);
		play(phone);
		assertEquals(4, phone.stored("userHealth"));

		phone.game.prefs.putInteger("userHealth", 1).putLong("lastExit", System.currentTimeMillis() - 60 * 60000).flush();
		assertEquals(5, new Phone().stored("userHealth"));
	}

	/** The sound switch swaps its icon, stores the setting, stops and restarts the music. */
	@Test
	public void soundSwitch() {
		Phone phone = menu(11);
		Button sound = (Button) phone.actors("SoundToggleListener").get(0);
		phone.waitFor(1.5);
		assertTrue(Assets.themeMusic.isPlaying());
		phone.tap(sound);
		assertFalse(phone.game.prefs.getBoolean("sound"));
		assertFalse(Assets.themeMusic.isPlaying());
		assertSame(Assets.findRegion("data/mainMenuUI.atlas", "soundOff"), ((TextureRegionDrawable) sound.getStyle().up).getRegion());
		phone.tap(sound);
		phone.waitFor(1.5);
		assertTrue(phone.game.prefs.getBoolean("sound"));
		assertTrue(Assets.themeMusic.isPlaying());
		assertSame(Assets.findRegion("data/mainMenuUI.atlas", "soundOn"), ((TextureRegionDrawable) sound.getStyle().up).getRegion());
	}

	/** The newbie gift window opens, closes (button or BACK); an unpaid claim grants nothing. */
	@Test
	public void newbieGiftWindow() {
		Phone phone = menu(11);
		assertTrue(phone.game.purchaseInitFinished);
		assertEquals(1, phone.game.queryState);
		phone.tap(phone.actors("NewbieGiftListener").get(0));
		phone.waitFor(0.6);
		assertEquals(List.of("NewbieGiftDialog"), phone.windows());
		phone.tap(phone.actors("NewbieGiftCloseListener").get(0));
		phone.waitFor(0.5);
		assertEquals(List.of(), phone.windows());
		phone.tap(phone.actors("NewbieGiftListener").get(0));
		phone.waitFor(0.6);
		phone.back();
		assertEquals(List.of(), phone.windows());
		assertFalse(phone.activity.isFinishing());

		phone.tap(phone.actors("NewbieGiftListener").get(0));
		phone.waitFor(0.6);
		ShopTest.orderUnpaid(phone, phone.actors("NewbieGiftClaimListener").get(0));
		assertEquals(350, phone.stored("userCoins"));
		assertFalse(phone.game.prefs.getBoolean("nbGiftGetted"));
		assertEquals(List.of("NewbieGiftDialog"), phone.windows());
		assertEquals(1, phone.actors("NewbieGiftListener").size());
	}

	/** Before November the announcement and ticker show; BACK closes it, then stores the exit time and quits. */
	@Test
	public void announcementAndBack() {
		Phone phone = menu(10);
		assertTrue(phone.actors("AnnouncementListener").isEmpty());
		assertFalse(ticker(phone));
		play(phone);
		phone.game.month = 9;
		phone.back();
		phone.waitFor(1.5);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		assertTrue(ticker(phone));

		phone.tap(phone.actors("AnnouncementListener").get(0));
		phone.waitFor(0.6);
		assertEquals(List.of("AnnouncementDialog"), phone.windows());
		phone.back();
		assertEquals(List.of(), phone.windows());
		phone.tap(phone.actors("AnnouncementListener").get(0));
		phone.waitFor(0.6);
		phone.tap(phone.actors("AnnouncementClickListener").get(0));
		phone.waitFor(0.5);
		assertEquals(List.of(), phone.windows());
		assertFalse(phone.activity.isFinishing());
		long before = System.currentTimeMillis();
		phone.back();
		assertTrue(phone.activity.isFinishing());
		assertTrue(phone.game.prefs.getLong("lastExit") >= before);
	}

	/** Play leaves the main menu for level select. */
	@Test
	public void playOpensLevelSelect() {
		Phone phone = menu(11);
		phone.tap(phone.actors("PlayButtonListener").get(0));
		phone.waitFor(0.2);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		phone.waitFor(1.5);
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		assertEquals(80, phone.actors("LevelButtonListener").size());
	}
}
