/*
 * Runs once on the timer: disposes the menu screen, then sets a new LevelSelectScreen as the
 * current screen.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class PlayTransitionTask extends Timer.Task {
	final PlayButtonListener owner;

	PlayTransitionTask(PlayButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.dispose();
		owner.owner.game.setScreen(new LevelSelectScreen(owner.owner.game));
		cancel();
	}
}
