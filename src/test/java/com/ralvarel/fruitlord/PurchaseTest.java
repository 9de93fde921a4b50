package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralvarel.fruitlord.game.GameScreen;
import com.ralvarel.fruitlord.game.LevelSelectScreen;
import com.ralvarel.fruitlord.game.MainMenuScreen;
import com.ralvarel.fruitlord.game2.GameState;

import device.Phone;

import java.util.Arrays;
import java.util.Collections;

import mm.purchasesdk.core.order.OrderManager;
import mm.purchasesdk.core.ui.PurchaseDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Billing through TaskThread and the purchase dialog (unpaid by default), and the paid branch of the
 * newbie gift, gift pack, coin shop and unlock window: each order delivered on its screen, and the sync
 * queries 6, 7 and 8 restoring a claim already paid whose stored flag was lost.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private static final String[] PROPS = { "userBomb", "userLinker", "userMulti", "userTime10" };
	private Phone phone;

	@After
	public void unpaid() {
		OrderManager.setPaid(false);
	}

	@Test
	public void billingUnpaidGrantsNothing() {
		menu();
		open("NewbieGiftListener");
		pay(phone.actors("NewbieGiftClaimListener").get(0));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(350, phone.stored("userCoins"));
		assertFalse(phone.game.prefs.getBoolean("nbGiftGetted"));
		assertEquals(Arrays.asList("NewbieGiftDialog"), phone.windows());
		assertEquals(1, phone.actors("NewbieGiftListener").size());
		// query 6 found no payment, so the claim is not marked as synced
		assertFalse(phone.game.prefs.getBoolean("nbGiftGettedSYNC"));
	}

	@Test
	public void newbieGiftPaid() {
		menu();
		OrderManager.setPaid(true);
		open("NewbieGiftListener");
		pay(phone.actors("NewbieGiftClaimListener").get(0));
		assertEquals(450, phone.stored("userCoins"));
		assertTrue(phone.game.prefs.getBoolean("nbGiftGetted"));
		assertEquals(Collections.emptyList(), phone.windows());
		assertTrue(phone.actors("NewbieGiftListener").isEmpty());

		phone.game.prefs.putBoolean("nbGiftGetted", false).putBoolean("nbGiftGettedSYNC", false).flush();
		menu();
		assertTrue(phone.game.prefs.getBoolean("nbGiftGetted"));
		assertTrue(phone.game.prefs.getBoolean("nbGiftGettedSYNC"));
		assertTrue(phone.actors("NewbieGiftListener").isEmpty());
		assertEquals(450, phone.stored("userCoins"));
	}

	@Test
	public void giftPackPaid() {
		menu();
		OrderManager.setPaid(true);
		levelSelect();
		open("GiftButtonListener");
		pay(phone.actors("GiftClaimListener").get(0));
		for (String prop : PROPS)
			assertEquals(7, phone.stored(prop));
		assertEquals(Collections.emptyList(), phone.windows());
		assertTrue(phone.actors("GiftButtonListener").isEmpty());

		// the menu and level select again, the stored claim lost: query 7 restores it
		phone.back();
		phone.waitFor(2);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		phone.game.prefs.putBoolean("giftGetted", false).putBoolean("giftGettedSYNC", false).flush();
		levelSelect();
		assertTrue(phone.game.prefs.getBoolean("giftGetted"));
		assertTrue(phone.game.prefs.getBoolean("giftGettedSYNC"));
		assertTrue(phone.actors("GiftButtonListener").isEmpty());
		assertEquals(7, phone.stored("userBomb"));
	}

	@Test
	public void coinPacksPaid() {
		menu();
		OrderManager.setPaid(true);
		levelSelect();
		phone.tap(phone.game.statusPanel.coinButton);
		phone.waitFor(1);
		int[] coins = { 550, 900, 1650, 3650 };
		for (int pack = 0; pack < 4; pack++) {
			pay(phone.actors("CoinPackListener").get(pack));
			assertEquals(coins[pack], phone.stored("userCoins"));
		}
		assertEquals(Arrays.asList("CoinShopDialog"), phone.windows());
	}

	@Test
	public void unlockGiftPaid() {
		menu();
		phone.game.prefs.putInteger("maxLevel", 6).flush();
		menu(); // a second launch: no tutorial
		OrderManager.setPaid(true);
		levelSelect();
		level6();
		for (int i = 0; i < 500 && !phone.windows().contains("UnlockGiftDialog"); i++)
			phone.frame();
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
		pay(phone.actors("UnlockGiftClaimListener").get(0));
		for (String prop : PROPS)
			assertEquals(3, phone.stored(prop));
		assertTrue(phone.game.prefs.getBoolean("unLocked"));
		assertEquals(Collections.emptyList(), phone.windows());
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);
		// BACK now pauses the level, and BACK again resumes it
		phone.back();
		for (int i = 0; i < 100 && !phone.windows().contains("PauseDialog"); i++)
			phone.frame();
		assertEquals(Collections.singletonList("PauseDialog"), phone.windows());
		phone.back();
		for (int i = 0; i < 100 && !phone.windows().isEmpty(); i++)
			phone.frame();
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);

		// level 6 again, the stored unlock lost: query 8 restores it and the window stays shut
		phone.game.prefs.putBoolean("unLocked", false).putBoolean("unLockedSYNC", false).flush();
		phone.tap(phone.game.statusPanel.backButton);
		phone.waitFor(2);
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		level6();
		phone.waitFor(4);
		assertTrue(phone.game.prefs.getBoolean("unLocked"));
		assertTrue(phone.game.prefs.getBoolean("unLockedSYNC"));
		assertFalse(phone.windows().contains("UnlockGiftDialog"));
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);
	}

	/** Launches (again) and waits for the main menu. */
	private void menu() {
		phone = new Phone();
		phone.waitFor(4);
		assertTrue(phone.screen() instanceof MainMenuScreen);
	}

	private void levelSelect() {
		phone.tap(240, 380);
		phone.waitFor(2);
		assertTrue(phone.screen() instanceof LevelSelectScreen);
	}

	private void level6() {
		phone.tap(phone.actors("LevelButtonListener").get(5));
		phone.waitFor(2);
		assertTrue(phone.screen() instanceof GameScreen);
	}

	/** Taps the button having the listener and lets its window open. */
	private void open(String listener) {
		phone.tap(phone.actors(listener).get(0));
		phone.waitFor(1);
	}

	/** Taps a claim button, then the purchase dialog's pay button, and waits for the order's result. */
	private void pay(Actor claim) {
		phone.tap(claim);
		Dialog dialog = null;
		for (int i = 0; i < 250 && !(dialog instanceof PurchaseDialog && dialog.isShowing()); i++) {
			phone.frame();
			dialog = ShadowDialog.getLatestDialog();
		}
		assertTrue(dialog instanceof PurchaseDialog && dialog.isShowing());
		dialog.findViewById(android.R.id.button1).performClick();
		phone.waitFor(1.5);
	}
}
