/*
 * Shown 2 s after updateTimer finds eight or more resting fruits above the limit: adds the
 * buy-linker window, animates it open and plays the failed sound.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer.Task;
import com.ralvarel.fruitlord.ui.SoundManager;

final class ShowBuyLinkerWindowTask extends Task{
	final GameScreen screen;
	
	ShowBuyLinkerWindowTask(GameScreen s) {
		screen = s;
	}
	
	@Override
	public void run() {
		screen.stage.addActor(screen.game.dialogManager.buyLinkerWindow);
		screen.game.dialogManager.buyLinker.playOpenAnimation();
		SoundManager.playFailedSound();
		cancel();
	}
}
