/*
 * Runs after the Buy Time dialog's close animation. It puts the game-lost window on the game
 * screen's stage, opens it and removes the Buy Time window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

final class BuyTimeCloseTask extends Task {
	final BuyTimeNoListener owner;

	BuyTimeCloseTask(BuyTimeNoListener listner) {
		owner = listner;
	}

	@Override
	public void run() {
		owner.owner.gameScreen.stage.addActor(owner.owner.game.dialogManager.gameLostWindow);
		owner.owner.game.dialogManager.gameLost.playOpenAnimation();
		owner.owner.window.remove();
		this.cancel();
	}
}
