package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;

// Yes of the prop shop's not-enough-coins prompt: opens the coin shop
final class NotEnoughCoinPropYesListener extends InputListener {
    // Reference to the enclosing PropShopDialog
    final PropShopDialog dialog;
    // Nested window to be removed on confirmation
    private final Window window;

    // Constructor for purchase confirmation listener
    NotEnoughCoinPropYesListener(PropShopDialog d, Window win) {
        dialog = d;
        window = win;
    }

    /**
     * Same transition as CoinShopOpenListener, except the "not enough coins" popup is first
     * removed at once, with no animation.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Remove the confirmation dialog immediately
        this.window.remove();

        // Begin transition from prop shop to coin shop
        this.dialog.playCloseAnimation();  // Play close animation for prop shop

        // Ensure coin shop dialog is available
        if (this.dialog.game.dialogManager.coinShop == null) {
            // Must exist before the scheduled task runs, because the task calls playOpenAnimation
            // on it without checking for null.
            this.dialog.game.dialogManager.createCoinShopDialog();
        }

        // Schedule transition after a short delay (0.2s)
        Timer.schedule(new ShowCoinShopFromPropTask(this), 0.2f);

        return false;
    }
}
