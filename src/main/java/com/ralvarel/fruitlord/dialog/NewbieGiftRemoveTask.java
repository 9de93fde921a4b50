package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Newbie gift dialog final cleanup delayed task
final class NewbieGiftRemoveTask extends Task {
    // Reference to the parent newbie gift dialog
    final NewbieGiftDialog owner;

    // Constructor for remove task
    NewbieGiftRemoveTask(NewbieGiftDialog dialog) {
        owner = dialog;
    }

    /**
     * Scheduled 0.5s after delivery, once the close animation started at 0.2s has run its 0.3s.
     * Removing the window any earlier would cut the fade short.
     */
    @Override
    public final void run() {
        // Remove the newbie gift dialog from stage
        owner.window.remove();
        // Stop timer task (one-time cleanup)
        this.cancel();
    }
}
