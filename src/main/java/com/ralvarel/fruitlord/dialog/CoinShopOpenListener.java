package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

// Coin shop open listener for coin purchase button
final class CoinShopOpenListener extends InputListener {
    // Reference to the enclosing PropShopDialog for dialog management
    final PropShopDialog dialog;

    // Constructor for coin shop open listener
    CoinShopOpenListener(PropShopDialog d) {
        dialog = d;
    }

    /**
     * The prop shop closes and the coin shop opens. Returns false, so the touch is not marked
     * handled.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Play close animation for prop shop (scale down/fade out)
        this.dialog.playCloseAnimation();

        // Ensure coin shop dialog is created if not already available
        if (this.dialog.game.dialogManager.coinShop == null) {
            // Created here so the task below can rely on coinShop existing when it calls
            // playOpenAnimation.
            this.dialog.game.dialogManager.createCoinShopDialog();
        }

        // Schedule coin shop opening (0.2s delay)
        Timer.schedule(new CoinShopOpenTask(this), 0.2f);

        return false;
    }
}
