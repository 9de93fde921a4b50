/*
 * Finishes a time purchase after the close animation. It resumes play, adds 15 to
 * gameScreen.timeLeft, takes 200 from the stored userCoins and flushes, refreshes the coin counter
 * and removes the dialog window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

final class BuyTimePurchaseTask extends Task {
	final BuyTimeYesListener owner;

	BuyTimePurchaseTask(BuyTimeYesListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.owner.game.gameData.setStatePlaying();
		owner.owner.gameScreen.timeLeft += 15;
		owner.owner.game.prefs.putInteger("userCoins",
				owner.owner.game.prefs.getInteger("userCoins") - 200);
		owner.owner.game.prefs.flush();
		owner.owner.game.statusPanel.refreshCounter("Coins");
		owner.owner.window.remove();
		this.cancel();
	}

}
