package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

// Click listener for prop shop close button
final class PropShopCloseListener extends InputListener {
    // Reference to the enclosing PropShopDialog for state management
    final PropShopDialog dialog;

    // Constructor for click listener
    PropShopCloseListener(PropShopDialog pd) {
        dialog = pd;
    }
    /**
     * Starts the close animation, schedules the flag update and removal for when the 0.3s
     * animation ends, and returns true to consume the touch.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Play close animation (scale down/fade out)
        this.dialog.playCloseAnimation();
        // Schedule final state update and cleanup after animation completes (0.3s delay)
        Timer.schedule(new PropShopCloseTask(this), 0.3f);

        // Resume the game when the game is in state 3
        if (this.dialog.game.state == 3) {
            // Resumes immediately, while the close animation is still playing. For any state other
            // than 3 the game is left as it is.
            this.dialog.game.gameData.setStatePlaying();
        }

        return true;
    }
}
