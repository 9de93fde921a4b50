package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

final class CoinShopCloseTask extends Task {
	final CoinShopCloseListener owner;

	CoinShopCloseTask(CoinShopCloseListener listner) {
		owner = listner;
	}

	@Override
	public void run() {
		owner.owner.game.gameData.setFlag("showCoinShop", false);
		// buyLinkerWindowCreated is checked first, so it wins when both flags are set. setStatePlaying
		// runs only when neither flag is set and state is 3.
		if (owner.owner.game.gameData.getFlag("buyLinkerWindowCreated")) {
			owner.owner.game.dialogManager.buyLinker.playOpenAnimation();
		} else if (owner.owner.game.gameData.getFlag("buyTimeWindowCreated")) {
			owner.owner.game.dialogManager.buyTime.playOpenAnimation();
		} else if (owner.owner.game.state == 3) {
			owner.owner.game.gameData.setStatePlaying();
		}
		owner.owner.window.remove();
		this.cancel();

	}
}
