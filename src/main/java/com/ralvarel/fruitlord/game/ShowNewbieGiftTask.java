/*
 * Adds the newbie gift window to the menu stage and sets showNbGiftWindow, the flag
 * MainMenuScreen.keyDown checks to close that window on BACK, then plays the open animation.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class ShowNewbieGiftTask extends Timer.Task {
	final NewbieGiftListener owner;

	ShowNewbieGiftTask(NewbieGiftListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.stage.addActor(owner.owner.game.dialogManager.newbieGiftWindow);
		owner.owner.game.gameData.setFlag("showNbGiftWindow", true);
		owner.owner.game.dialogManager.newbieGift.playOpenAnimation();
		cancel();
	}
}
