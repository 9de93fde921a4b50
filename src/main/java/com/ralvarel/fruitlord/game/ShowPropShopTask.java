/*
 * Sets the showPropShop flag and plays the prop shop's open animation; unlike the other show
 * tasks, it adds no window to a stage.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class ShowPropShopTask extends Timer.Task {
	final PropShopListener owner;

	ShowPropShopTask(PropShopListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.game.gameData.setFlag("showPropShop", true);
		owner.owner.game.dialogManager.propShop.playOpenAnimation();
		cancel();
	}
}
