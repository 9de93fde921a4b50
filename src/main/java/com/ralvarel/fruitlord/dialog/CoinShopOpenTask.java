package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Coin shop open delayed task
final class CoinShopOpenTask extends Task {
    // Reference to the enclosing CoinShopOpenListener
    final CoinShopOpenListener listener;

    // Constructor for delayed task
    CoinShopOpenTask(CoinShopOpenListener listener) {
        this.listener = listener;
    }

    /**
     * Runs 0.2s after the click, before the prop shop's 0.3s fade has finished, so the shop window
     * is removed mid-fade.
     */
    @Override
    public final void run() {
        // Close the prop shop after delay
        this.listener.dialog.game.gameData.setFlag("showPropShop", false);
        // Remove prop shop dialog from stage
        this.listener.dialog.window.remove();
        // Open the coin shop
        this.listener.dialog.game.gameData.setFlag("showCoinShop", true);
        // Play opening animation for coin shop
        this.listener.dialog.game.dialogManager.coinShop.playOpenAnimation();
        // Stop timer task (one-time execution)
        this.cancel();
    }
}
