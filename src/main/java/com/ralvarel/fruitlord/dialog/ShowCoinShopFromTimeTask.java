/*
 * Runs once the Buy Time dialog has started closing. It sets showCoinShop and plays the coin
 * shop's open animation, so coinShop must already exist.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

final class ShowCoinShopFromTimeTask extends Task {
	final NotEnoughCoinTimeYesListener owner;

	ShowCoinShopFromTimeTask(NotEnoughCoinTimeYesListener listener) {
		owner = listener;
	}
	
	@Override
	public void run() {
		owner.owner.game.gameData.setFlag("showCoinShop", true);
		owner.owner.game.dialogManager.coinShop.playOpenAnimation();
		this.cancel();
	}
}
