package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer.Task;

// Delayed dismissal task for insufficient coins confirmation dialog
final class NotEnoughCoinDismissTask extends Task {
    // Reference to the enclosing NotEnoughCoinCancelListener
    final NotEnoughCoinCancelListener listener;
    // Nested window to be removed
    private final Window window;

    // Constructor for dismissal task
    NotEnoughCoinDismissTask(NotEnoughCoinCancelListener listener, Window win) {
        this.listener = listener;
        window = win;
    }

    /**
     * Removes only the nested popup. The prop shop window and its flags are left untouched.
     */
    @Override
    public final void run() {
        // Remove the confirmation window from stage
        window.remove();
        // Stop the timer task (one-time execution)
        this.cancel();
    }
}
