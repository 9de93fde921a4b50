package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

// Click listener for announcement dialog dismiss
final class AnnouncementClickListener extends InputListener {
    // Reference to the announcement dialog for state management
    final AnnouncementDialog dialog;

    // Constructor for click listener
    AnnouncementClickListener(AnnouncementDialog d) {
        dialog = d;
    }

    /**
     * The close animation lasts 0.3s, so the hide task is timed to run as it ends.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Play close animation (scale down/fade out)
        this.dialog.playCloseAnimation();
        // Schedule final state update after animation completes (0.3s delay)
        Timer.schedule(new AnnouncementCloseTask(this), 0.3f);
        // Consume the touch event
        return true;
    }
}
