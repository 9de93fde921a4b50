package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;

// Insufficient coins cancellation listener for purchase confirmation dialog
final class NotEnoughCoinCancelListener extends InputListener {
    // Reference to the enclosing PropShopDialog
    final PropShopDialog dialog;
    // Nested window to be dismissed on cancellation
    private final Window window;

    // Constructor for cancellation listener
    NotEnoughCoinCancelListener(PropShopDialog p, Window w) {
        dialog = p;
        window = w;
    }

    /**
     * Closes only the "not enough coins" popup, with no animation, and leaves the prop shop open.
     * Returns true to consume the touch.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Schedule delayed dismissal of the confirmation dialog (0.3s delay)
        Timer.schedule(new NotEnoughCoinDismissTask(this, this.window), 0.3f);
        return true;
    }
}
