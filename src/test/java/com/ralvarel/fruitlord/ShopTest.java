package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvarel.fruitlord.game.GameScreen;
import com.ralvarel.fruitlord.game.LevelSelectScreen;
import com.ralvarel.fruitlord.game.MainMenuScreen;

import device.Phone;

import java.util.List;

import mm.purchasesdk.core.ui.PurchaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The level grid, the gift pack window, the prop shop and the coin shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/** Launches with the given coins and highest open level, and plays from the main menu to level select. */
	private static Phone levelSelect(int coins, int maxLevel) {
		Phone phone = new Phone();
		phone.game.prefs.putInteger("userCoins", coins).putInteger("maxLevel", maxLevel).flush();
		phone.waitFor(4);
		play(phone);
		return phone;
	}

	private static void play(Phone phone) {
		phone.tap(240, 380);
		phone.waitFor(2);
		assertTrue(phone.screen() instanceof LevelSelectScreen);
	}

	private static void open(Phone phone, String listener, String window) {
		phone.tap(phone.actors(listener).get(0));
		phone.waitFor(0.6);
		assertEquals(List.of(window), phone.windows());
	}

	/** Taps a claim or pack button, pays in the purchase dialog it opens (unpaid), and checks that nothing came. */
	static void orderUnpaid(Phone phone, Actor button) {
		Dialog before = ShadowDialog.getLatestDialog();
		String stored = phone.status();
		phone.tap(button);
		phone.waitFor(1);
		Dialog order = ShadowDialog.getLatestDialog();
		assertNotSame(before, order);
		assertTrue(order instanceof PurchaseDialog && order.isShowing());
		order.findViewById(android.R.id.button1).performClick();
		phone.waitFor(1);
		assertFalse(order.isShowing());
		assertEquals(stored, phone.status());
	}

	/** Open and locked levels, a level costs a health, none opens the prop shop, a drag starts nothing, BACK and the back button. */
	@Test
	public void levelGrid() {
		Phone phone = levelSelect(350, 3);
		List<Actor> levels = phone.actors("LevelButtonListener");
		assertEquals(80, levels.size());
		for (int i = 0; i < 80; i++)
			assertEquals(i < 3 ? "" + (i + 1) : "", ((TextButton) levels.get(i)).getText().toString());
		phone.tap(levels.get(3));
		phone.drag(57, 161, 57, 250);
		phone.waitFor(1);
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		assertEquals(5, phone.stored("userHealth"));

		phone.game.prefs.putInteger("userHealth", 0).flush();
		phone.tap(levels.get(0));
		phone.waitFor(1);
		assertEquals(List.of("PropShopDialog"), phone.windows());
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		phone.back();
		assertEquals(List.of(), phone.windows());
		phone.back();
		phone.waitFor(1);
		assertTrue(phone.screen() instanceof MainMenuScreen);

		phone.game.prefs.putInteger("userHealth", 5).flush();
		play(phone);
		phone.tap(phone.game.statusPanel.backButton);
		phone.waitFor(1);
		assertTrue(phone.screen() instanceof MainMenuScreen);
		play(phone);
		phone.tap(phone.actors("LevelButtonListener").get(2));
		phone.waitFor(1.5);
		assertTrue(phone.screen() instanceof GameScreen);
		assertEquals(3, ((GameScreen) phone.screen()).level);
		assertEquals(4, phone.stored("userHealth"));
	}

	/** The gift pack window opens, closes (button or BACK); an unpaid claim grants nothing; a claimed gift shows no button. */
	@Test
	public void giftPackWindow() {
		Phone phone = levelSelect(350, 1);
		assertEquals(1, phone.game.queryState);
		open(phone, "GiftButtonListener", "GiftDialog");
		phone.tap(phone.actors("GiftCloseListener").get(0));
		phone.waitFor(0.5);
		assertEquals(List.of(), phone.windows());
		open(phone, "GiftButtonListener", "GiftDialog");
		orderUnpaid(phone, phone.actors("GiftClaimListener").get(0));
		assertFalse(phone.game.prefs.getBoolean("giftGetted"));

		phone.back();
		assertEquals(List.of(), phone.windows());
		phone.game.prefs.putBoolean("giftGetted", true).flush();
		phone.back();
		phone.waitFor(1);
		play(phone);
		assertTrue(phone.actors("GiftButtonListener").isEmpty());
	}

	/** Each prop bought with coins; too few coins opens a prompt whose no closes it and yes opens the coin shop. */
	@Test
	public void propShop() {
		Phone phone = levelSelect(1000, 1);
		open(phone, "PropShopListener", "PropShopDialog");
		phone.back();
		open(phone, "PropClickListener", "PropShopDialog");
		List<Actor> props = phone.actors("PropBuyListener");
		String[] keys = { "userTime10", "userMulti", "userBomb", "userLinker", "userHealth" };
		int[] coins = { 800, 600, 400, 100, 0 };
		for (int i = 0; i < 5; i++) {
			int before = phone.stored(keys[i]);
			phone.tap(props.get(i));
			assertEquals(before + 1, phone.stored(keys[i]));
			assertEquals(coins[i], phone.stored("userCoins"));
		}
		assertEquals("0", phone.game.statusPanel.coinButton.getText().toString());
		assertEquals("6", phone.game.statusPanel.healthButton.getText().toString());

		phone.tap(props.get(2));
		assertEquals(List.of("PropShopDialog", "PropShopDialog prompt"), phone.windows());
		assertEquals(2, phone.stored("userBomb"));
		phone.tap(phone.actors("NotEnoughCoinCancelListener").get(0));
		phone.waitFor(0.5);
		assertEquals(List.of("PropShopDialog"), phone.windows());
		phone.tap(props.get(0));
		phone.tap(phone.actors("NotEnoughCoinPropYesListener").get(0));
		phone.waitFor(0.6);
		assertEquals(List.of("CoinShopDialog"), phone.windows());
		phone.back();
		phone.tap(phone.game.statusPanel.healthButton);
		phone.waitFor(0.6);
		assertEquals(List.of("PropShopDialog"), phone.windows());
	}

	/** The coin shop opens from the coin button; each pack opens the purchase dialog and, unpaid, adds nothing. */
	@Test
	public void coinShop() {
		Phone phone = levelSelect(350, 1);
		phone.tap(phone.game.statusPanel.coinButton);
		phone.waitFor(0.6);
		assertEquals(List.of("CoinShopDialog"), phone.windows());
		for (Actor pack : phone.actors("CoinPackListener"))
			orderUnpaid(phone, pack);
		assertEquals(350, phone.stored("userCoins"));
		phone.tap(phone.actors("CoinShopCloseListener").get(0));
		phone.waitFor(0.5);
		assertEquals(List.of(), phone.windows());
	}
}
