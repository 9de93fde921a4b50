package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvarel.fruitlord.game.LevelSelectScreen;
import com.ralvarel.fruitlord.game2.GameState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The props in a level, and the buy-time and buy-linker offers. */
@RunWith(RobolectricTestRunner.class)
public class PlayPropsTest extends PlayBase {
	@Test
	public void propsSpendOneEachAndAnEmptyOneOpensTheShop() {
		start(false, 1, "limitPos1", 1.6f, "spawnSpeed1", .3f);
		// time10 adds 15 s; spent, it opens the prop shop, whose close resumes play
		float time = level.timeLeft;
		phone.tap(phone.game.propPanel.time10Button);
		assertTrue(level.timeLeft > time + 14);
		assertEquals(0, phone.stored("userTime10"));
		phone.tap(phone.game.propPanel.time10Button);
		awaitWindows("[PropShopDialog]", 1);
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
		tap("PropShopCloseListener");
		awaitWindows("[]", 1);
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);

		// a bomb, then a fruit: every fruit of that kind clears for 28 each
		phone.tap(phone.game.propPanel.bombButton);
		assertEquals(0, phone.stored("userBomb"));
		assertEquals(28, bomb());
		// multi doubles the next clear, and a bomb while it lasts: 56 each
		store("userBomb", 1);
		phone.tap(phone.game.propPanel.multiButton);
		phone.tap(phone.game.propPanel.bombButton);
		assertEquals(0, phone.stored("userMulti"));
		await(() -> resting().containsKey("multi") && resting().containsKey("bomb"), 8);
		tap(resting().get("multi").get(0));
		assertEquals(150, clear(3));
		assertEquals(56, bomb());

		// a linker clears every fruit in the glass for 25 each
		phone.tap(phone.game.propPanel.linkerButton);
		assertEquals(0, phone.stored("userLinker"));
		await(() -> resting().containsKey("linker"), 8);
		List<Body> placed = new ArrayList<>();
		for (Object body : level.placedBodies) placed.add((Body) body);
		int score = level.score;
		tap(resting().get("linker").get(0));
		phone.waitFor(0.2);
		for (Body body : placed) assertFalse(body.isActive());
		assertTrue(placed.size() > 3);
		assertEquals(25 * placed.size(), level.score - score);
	}

	/**
	 * Touches the resting bomb, then a resting fruit of a kind placed twice in a row; checks every placed fruit of
	 * its kind is cleared and returns the points per fruit.
	 */
	private int bomb() {
		await(() -> resting().containsKey("bomb"), 8);
		Body bomb = resting().get("bomb").get(0);
		tap(bomb);
		List<String> kinds = new ArrayList<>();
		await(() -> {
			for (int i = 1; i < level.placedBodies.size; i++) {
				String kind = name((Body) level.placedBodies.get(i));
				if (!kind.equals("bomb") && !kind.equals("multi") && kind.equals(name((Body) level.placedBodies.get(i - 1))) && resting().containsKey(kind))
					kinds.add(kind);
			}
			return !kinds.isEmpty();
		}, 15);
		String kind = kinds.get(0);
		List<Body> fruits = new ArrayList<>();
		for (Object body : level.placedBodies) if (name((Body) body).equals(kind)) fruits.add((Body) body);
		int score = level.score;
		tap(resting().get(kind).get(0));
		for (Body body : fruits) assertFalse(body.isActive());
		assertFalse(bomb.isActive() || level.placedBodies.contains(bomb, true));
		return (level.score - score) / fruits.size();
	}

	@Test
	public void offersBuyTimeAndLinkerWithCoinsOrEndInTheLostWindow() {
		start(false, 1, "level_time1", 2f, "limitPos1", .45f, "spawnSpeed1", .2f, "userCoins", 150);
		// too few coins for time: the prompt; its no keeps the offer, its yes opens the coin shop, whose close reopens the offer
		awaitWindows("[BuyTimeDialog]", 6);
		tap("BuyTimeYesListener");
		assertEquals("[BuyTimeDialog, BuyTimeDialog prompt]", phone.windows().toString());
		tap("NotEnoughCoinTimeNoListener");
		awaitWindows("[BuyTimeDialog]", 1);
		tap("BuyTimeYesListener");
		tap("NotEnoughCoinTimeYesListener");
		awaitWindows("[BuyTimeDialog, CoinShopDialog]", 1);
		reopen(phone.game.dialogManager.buyTimeWindow);
		// 200 coins buy 15 s
		store("userCoins", 350);
		tap("BuyTimeYesListener");
		awaitWindows("[]", 1);
		assertEquals(150, phone.stored("userCoins"));
		assertTrue(level.timeLeft > 14 && level.timeLeft <= 15);
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);

		// too few coins for a linker: the prompt and the coin shop; no: the lost window, whose retry costs a health
		awaitWindows("[BuyLinkerDialog]", 20);
		tap("BuyLinkerYesListener");
		assertEquals("[BuyLinkerDialog, BuyLinkerDialog prompt]", phone.windows().toString());
		tap("NotEnoughCoinYesListener");
		awaitWindows("[BuyLinkerDialog, CoinShopDialog]", 1);
		reopen(phone.game.dialogManager.buyLinkerWindow);
		tap("BuyLinkerNoListener");
		awaitWindows("[GameLostDialog]", 1);
		store("level_time1", 60f, "userCoins", 350);
		tap("GameLostRetryListener");
		awaitLevel();
		assertEquals(3, phone.stored("userHealth"));

		// 300 coins buy a linker, which clears the glass
		awaitWindows("[BuyLinkerDialog]", 20);
		int placed = level.placedBodies.size;
		tap("BuyLinkerYesListener");
		awaitWindows("[]", 1);
		assertEquals(50, phone.stored("userCoins"));
		assertEquals(25 * placed, level.score);
		assertEquals(GameState.STATE_PLAYING, phone.game.gameData.state);
		// the lost window's other button leaves for level select
		awaitWindows("[BuyLinkerDialog]", 20);
		tap("BuyLinkerNoListener");
		awaitWindows("[GameLostDialog]", 1);
		tap("GameLostMenuQuitListener");
		assertTrue(phone.screen() instanceof LevelSelectScreen);
		assertEquals(3, phone.stored("userHealth"));
	}

	/** Closes the coin shop and checks the offer under it shows again. */
	private void reopen(Window offer) {
		tap("CoinShopCloseListener");
		phone.waitFor(1);
		assertEquals(1f, offer.getColor().a, 0f);
		assertEquals(1f, offer.getScaleX(), 0f);
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
	}
}
