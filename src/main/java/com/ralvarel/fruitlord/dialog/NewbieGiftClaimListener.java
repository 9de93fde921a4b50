/*
 * Handles the newbie gift dialog's claim button by passing 6 to the game handler's orderProduct;
 * the dialog stays open and the touch is marked handled.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Claim gift button InputListener in Newbie Gift Dialog
 *
 */
final class NewbieGiftClaimListener extends InputListener {
    final NewbieGiftDialog owner;
    NewbieGiftClaimListener(NewbieGiftDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.game.handler.orderProduct(6);
        return true;
    }
}
