package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Prop shop close delayed task
final class PropShopCloseTask extends Task {
    // Reference to the enclosing PropShopCloseListener for state management
    final PropShopCloseListener listener;

    // Constructor for delayed task
    PropShopCloseTask(PropShopCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the flag before removing the window, so code reading "showPropShop" never sees the
     * shop as open once it is gone.
     */
    @Override
    public final void run() {
        // Update dialog state to hide the shop
        this.listener.dialog.game.gameData.setFlag("showPropShop", false);
        // Remove the dialog from stage
        this.listener.dialog.window.remove();
        // Stop the timer task (it's a one-time delayed task)
        this.cancel();
    }
}
