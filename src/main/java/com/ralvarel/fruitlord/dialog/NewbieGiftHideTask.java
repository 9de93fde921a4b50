package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Newbie gift dialog close animation delayed task
final class NewbieGiftHideTask extends Task {
    // Reference to the parent newbie gift dialog
    final NewbieGiftDialog owner;

    // Constructor for close animation task
    NewbieGiftHideTask(NewbieGiftDialog dialog) {
        owner = dialog;
    }

    /**
     * Scheduled 0.2s after the newbie gift is delivered. The 0.3s close animation then ends at
     * 0.5s, which is when NewbieGiftRemoveTask runs.
     */
    @Override
    public final void run() {
        // Play dialog close animation (scale down/fade out)
        owner.playCloseAnimation();
        // Stop timer task
        this.cancel();
    }
}
