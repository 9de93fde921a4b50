/*
 * Finishes a linker purchase after the close animation. It takes 300 from the stored userCoins and
 * flushes, applies the linker, refreshes the coin counter, resumes play and removes the dialog
 * window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

final class BuyLinkerPurchaseTask extends Task {
	final BuyLinkerYesListener owner;

	BuyLinkerPurchaseTask(BuyLinkerYesListener listner) {
		owner = listner;
	}

	@Override
	public void run() {
		owner.owner.game.prefs.putInteger("userCoins",
				owner.owner.game.prefs.getInteger("userCoins") - 300);
		owner.owner.game.prefs.flush();
		owner.owner.gameScreen.useLinker();
		owner.owner.game.statusPanel.refreshCounter("Coins");
		owner.owner.game.gameData.setStatePlaying();
		owner.owner.window.remove();
		this.cancel();
	}
}
