package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Delayed task that closes the prop shop and opens the coin shop
final class ShowCoinShopFromPropTask extends Task {
    // Reference to the enclosing NotEnoughCoinPropYesListener
    final NotEnoughCoinPropYesListener listener;

    // Constructor for delayed task
    ShowCoinShopFromPropTask(NotEnoughCoinPropYesListener listener) {
        this.listener = listener;
    }

    /**
     * Steps run in order: the prop shop flag is cleared and its window removed before the coin
     * shop flag is set and its open animation starts.
     */
    @Override
    public final void run() {
        // Close the prop shop dialog
        this.listener.dialog.game.gameData.setFlag("showPropShop", false);
        // Remove prop shop dialog from stage
        this.listener.dialog.window.remove();
        // Open the coin shop dialog
        this.listener.dialog.game.gameData.setFlag("showCoinShop", true);
        // Play opening animation for coin shop
        this.listener.dialog.game.dialogManager.coinShop.playOpenAnimation();
        // Stop timer task (one-time execution)
        this.cancel();
    }
}
