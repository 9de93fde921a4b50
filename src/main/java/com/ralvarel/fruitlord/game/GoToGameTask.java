package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class GoToGameTask extends Timer.Task {
	final LevelSelectScreen owner;

	GoToGameTask(LevelSelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Returns to the main menu. The level select screen is disposed first and then replaced.
		owner.dispose();
		owner.game.setScreen(new MainMenuScreen(owner.game));
		cancel();
	}
}
