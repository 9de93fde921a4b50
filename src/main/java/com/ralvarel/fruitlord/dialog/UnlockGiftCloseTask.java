package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

// Unlock gift dialog close delayed task
final class UnlockGiftCloseTask extends Task {
    // Reference to the parent unlock gift dialog
    final UnlockGiftDialog dialog;

    // Constructor for close task
    UnlockGiftCloseTask(UnlockGiftDialog gd) {
        dialog = gd;
    }

    /**
     * Scheduled 0.5s after code 8 is delivered. No close animation is played first, the window's
     * flag is cleared as the sync path does (so BACK pauses again), and the game is resumed
     * whatever its state.
     */
    @Override
    public final void run() {
        // Remove the unlock gift dialog from stage
        this.dialog.window.remove();
        this.dialog.game.gameData.setFlag("showUnlockWindow", false);

        // Resume the game
        this.dialog.game.gameData.setStatePlaying();

        // Stop timer task (one-time cleanup)
        this.cancel();
    }
}
