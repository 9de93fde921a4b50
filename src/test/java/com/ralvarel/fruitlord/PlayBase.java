package com.ralvarel.fruitlord;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvarel.fruitlord.game.GameScreen;
import com.ralvarel.fruitlord.game.LevelSelectScreen;

import device.Phone;
import engine.core.scene.graphics.actors.BodyTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Steps the Play* tests share: start a level, tap its fruits and its windows' buttons, wait for a state. */
abstract class PlayBase {
	Phone phone;
	GameScreen level;

	/**
	 * Launches (a second time to skip the first game's tutorial) with the sound off (the stand-in's looping music
	 * doubles its events each loop), stores the prefs (name, value pairs) and starts a level from level select.
	 */
	void start(boolean tutorial, int number, Object... prefs) {
		phone = new Phone();
		if (!tutorial) phone = new Phone();
		store("sound", false);
		phone.waitFor(4);
		store(prefs);
		phone.tap(240, 380);
		phone.waitFor(2);
		enter(number);
	}

	/** Taps a level's button in level select and waits for the level to show. */
	void enter(int number) {
		Predicate<Actor> button = a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals("" + number);
		await(() -> phone.screen() instanceof LevelSelectScreen && find(button) != null, 3);
		phone.tap(find(button));
		awaitLevel();
	}

	/** Waits for a new level screen to show. */
	void awaitLevel() {
		GameScreen old = level;
		await(() -> phone.screen() instanceof GameScreen && phone.screen() != old, 3);
		level = (GameScreen) phone.screen();
		await(() -> phone.game.propPanel.panelTable.getStage() == level.stage, 3);
	}

	boolean flag(String name) {
		return phone.game.gameData.getFlag(name);
	}

	void store(Object... prefs) {
		for (int i = 0; i < prefs.length; i += 2) {
			String name = (String) prefs[i];
			if (prefs[i + 1] instanceof Float) phone.game.prefs.putFloat(name, (Float) prefs[i + 1]);
			else if (prefs[i + 1] instanceof Boolean) phone.game.prefs.putBoolean(name, (Boolean) prefs[i + 1]);
			else phone.game.prefs.putInteger(name, (Integer) prefs[i + 1]);
		}
		phone.game.prefs.flush();
	}

	/** Frames until the condition holds; fails after the given seconds. */
	void await(BooleanSupplier condition, double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.nanoTime() < end);
			phone.frame();
		}
	}

	void awaitWindows(String windows, double seconds) {
		await(() -> phone.windows().toString().equals(windows), seconds);
	}

	/** The current screen's stage actor that matches, or null. */
	Actor find(Predicate<Actor> match) {
		Object stage = Phone.field(phone.screen(), "stage");
		return stage instanceof Stage ? find(((Stage) stage).getRoot(), match) : null;
	}

	private static Actor find(Group group, Predicate<Actor> match) {
		for (Actor actor : group.getChildren()) {
			if (match.test(actor)) return actor;
			Actor found = actor instanceof Group ? find((Group) actor, match) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** The button that carries a listener of the given class, or null. */
	Actor button(String listener) {
		List<Actor> found = phone.actors(listener);
		return found.isEmpty() ? null : found.get(0);
	}

	void tap(String listener) {
		assertTrue(listener, button(listener) != null);
		phone.tap(button(listener));
	}

	/** Taps a body at its screen position, through the level's camera. */
	void tap(Body body) {
		Vector3 point = ((OrthographicCamera) Phone.field(level, "gameCamera")).project(new Vector3(body.getPosition(), 0));
		phone.tap((int) point.x, Phone.HEIGHT - (int) point.y);
	}

	static String name(Body body) {
		return body.getUserData() instanceof BodyTag ? ((BodyTag) body.getUserData()).getName() : "";
	}

	/** Resting, shown bodies by name. */
	Map<String, List<Body>> resting() {
		Map<String, List<Body>> kinds = new HashMap<>();
		for (Object o : level.placedBodies) {
			Body body = (Body) o;
			if (body.getLinearVelocity().len() <= .25f && body.getPosition().y < 1.5f) kinds.computeIfAbsent(name(body), k -> new ArrayList<>()).add(body);
		}
		return kinds;
	}

	/** Waits for n resting fruits of one kind, selects them and touches the first again; the points it scored. */
	int clear(int n) {
		List<List<Body>> kinds = new ArrayList<>();
		await(() -> {
			resting().values().stream().filter(l -> l.size() >= n).findFirst().ifPresent(kinds::add);
			return !kinds.isEmpty();
		}, 15);
		int score = level.score;
		for (int i = 0; i < n; i++) tap(kinds.get(0).get(i));
		tap(kinds.get(0).get(0));
		return level.score - score;
	}
}
