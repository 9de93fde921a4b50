/*
 * Timer task that adds the item gift window to the screen's stage, sets the showGiftWindow flag
 * and then plays the dialog's open animation.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class ShowGiftWindowTask extends Timer.Task {
	final GiftButtonListener owner;

	ShowGiftWindowTask(GiftButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.screen.stage.addActor(owner.screen.game.dialogManager.itemGiftWindow);
		owner.screen.game.gameData.setFlag("showGiftWindow", true);
		owner.screen.game.dialogManager.itemGift.playOpenAnimation();
		cancel();
	}
}
