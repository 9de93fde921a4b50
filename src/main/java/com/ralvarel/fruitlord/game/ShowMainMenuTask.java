/*
 * Disposes the level select screen, then sets a new MainMenuScreen, whose constructor resets the
 * window flags.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class ShowMainMenuTask extends Timer.Task {
	final LevelSelectScreen owner;

	ShowMainMenuTask(LevelSelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.dispose();
		owner.game.setScreen(new MainMenuScreen(owner.game));
		cancel();
	}
}
