/*
 * Adds the unlock gift window to the stage; render schedules this 0.3 s after pausing for the
 * unlock.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer.Task;

final class ShowUnlockTask extends Task {
	final GameScreen screen;
	
	ShowUnlockTask(GameScreen s) {
		screen = s;
	}
	
	@Override
	public void run() {
		screen.stage.addActor(screen.game.dialogManager.unlockGiftWindow);
		cancel();
	}
}
