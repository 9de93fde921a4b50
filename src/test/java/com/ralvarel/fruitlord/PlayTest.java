package com.ralvarel.fruitlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.ralvarel.fruitlord.game2.GameState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level, and the first game's tutorial. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends PlayBase {
	@Test
	public void fruitsClearUntilTheTimerOrTheLimitEndsTheLevel() {
		start(false, 1, "spawnSpeed1", .15f, "limitPos1", 1.6f, "level_time1", 14f, "goal_level1", 200, "level_time2", 8f, "spawnSpeed2", 3f);
		await(() -> level.placedBodies.size > 0, 3);
		Body falling = (Body) level.placedBodies.peek();
		float y = falling.getPosition().y;
		phone.waitFor(0.1);
		assertTrue(y > 1.7f && falling.getPosition().y < y);
		// three or more of a kind clear for 25 each; five count as six
		assertEquals(150, clear(5));
		assertEquals(75, clear(3));

		// time out at the goal: the won window, 25 coins and the next level opened
		awaitWindows("[GameWonDialog]", 15);
		assertTrue(level.score >= level.goal);
		assertEquals(GameState.STATE_OVER, phone.game.gameData.state);
		assertEquals(375, phone.stored("userCoins"));
		assertEquals(2, phone.stored("maxLevel"));

		// time out below the goal: the buy-time offer
		tap("NextLevelListener");
		awaitLevel();
		// a kind with fewer than three left shows the reselect hint (a fruit every 3 s: at most two of a kind)
		await(() -> !resting().isEmpty(), 8);
		tap(resting().values().iterator().next().get(0));
		assertTrue(flag("showReselectHudText"));
		awaitWindows("[BuyTimeDialog]", 9);
		assertEquals(0, level.score);
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
		assertEquals(375, phone.stored("userCoins"));

		// fruits resting above the limit line: its warning, then at eight the buy-linker offer
		store("limitPos2", .5f, "spawnSpeed2", .2f, "level_time2", 60f);
		tap("BuyTimeNoListener");
		awaitWindows("[GameLostDialog]", 2);
		tap("GameLostRetryListener");
		awaitLevel();
		await(() -> limit().equals("LimitWarn"), 15);
		awaitWindows("[BuyLinkerDialog]", 15);
		assertEquals(GameState.STATE_PAUSED, phone.game.gameData.state);
	}

	private String limit() {
		Array<Body> bodies = new Array<>();
		level.world.getBodies(bodies);
		for (Body body : bodies) if (name(body).startsWith("Limit")) return name(body);
		return "";
	}

	@Test
	public void firstGameShowsTheTutorialUntilTheFruitsAreCleared() {
		start(true, 1);
		assertTrue(flag("showInstructions"));
		// a touch on no fruit is kept from the buttons under it
		phone.tap(phone.game.propPanel.bombButton);
		assertEquals(1, phone.stored("userBomb"));
		// only limes fall, three of them, and the timer waits
		await(() -> resting().getOrDefault("lime", new ArrayList<>()).size() == 3, 10);
		phone.waitFor(1);
		assertEquals(3, level.placedBodies.size);
		assertTrue(flag("showInsBegin"));
		assertEquals(60f, level.timeLeft, 0f);
		// the gloves point left, middle, right, middle: the fourth fruit touch clears them and ends it
		List<Body> limes = resting().get("lime");
		limes.sort(Comparator.comparing(body -> body.getPosition().x));
		for (int i = 0; i < 3; i++) {
			tap(limes.get(i));
			assertEquals(i + 2, phone.game.instructionPanel.step);
			assertTrue(flag("showInstructions"));
		}
		tap(limes.get(1));
		assertFalse(flag("showInstructions"));
		assertFalse(phone.game.firstTime);
		assertEquals(75, level.score);
		phone.waitFor(1);
		assertTrue(level.timeLeft < 59.5f);
	}
}
