package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

final class AnnouncementCloseTask extends Task {
    // Reference to the announcement click listener that scheduled this task
    final AnnouncementClickListener listener;

    // Constructor for hide task
    AnnouncementCloseTask(AnnouncementClickListener l) {
        this.listener = l;
    }

    /**
     * Runs 0.3s after the click, as the close animation ends. The flag is cleared before the
     * window is removed.
     */
    @Override
    public final void run() {
        // Set showAnnouWindow to false to hide the announcement dialog
        this.listener.dialog.game.gameData.setFlag("showAnnouWindow", false);

        // Remove the announcement dialog's window
        this.listener.dialog.window.remove();
        // Stop the timer task (it's a one-time task)
        this.cancel();
    }
}
