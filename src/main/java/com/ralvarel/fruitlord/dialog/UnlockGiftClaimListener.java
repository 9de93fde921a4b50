package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

// Click listener for unlock gift claim button
final class UnlockGiftClaimListener extends InputListener {
    // Reference to the unlock gift dialog for event handling
    final UnlockGiftDialog dialog;

    // Constructor for click listener
    UnlockGiftClaimListener(UnlockGiftDialog d) {
        dialog = d;
    }

    /**
     * Code 8 is the purchase that DialogManager.deliverPurchase rewards with two of each prop.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Start the purchase for the unlock gift (code 8)
        this.dialog.game.handler.orderProduct(8);
        return true;
    }
}
