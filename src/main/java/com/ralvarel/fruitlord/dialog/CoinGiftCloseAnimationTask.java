package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Coin gift dialog close animation delayed task
final class CoinGiftCloseAnimationTask extends Task {
    // Reference to the parent coin gift dialog
    final NewbieGiftDialog owner;

    // Constructor for close animation task
    CoinGiftCloseAnimationTask(NewbieGiftDialog dialog) {
        owner = dialog;
    }

    /**
     * Scheduled 0.2s after the newbie gift is delivered. The 0.3s close animation then ends at
     * 0.5s, which is when CoinGiftRemoveTask runs.
     */
    @Override
    public final void run() {
        // Play dialog close animation (scale down/fade out)
        owner.playCloseAnimation();
        // Stop timer task
        this.cancel();
    }
}
