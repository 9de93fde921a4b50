/*
 * Handles the gift dialog's claim button by passing 7 to the game handler's orderProduct. The
 * dialog itself stays open, and returning true marks the touch handled.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Claim gift button InputListener in Gift Dialog
 *
 */
final class GiftClaimListener extends InputListener {
    final GiftDialog owner;
    GiftClaimListener(GiftDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.game.handler.orderProduct(7);
        return true;
    }
}
