package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timed task that plays the gift dialog's closing animation
 *
 */
final class GiftHideTask extends Task {
    final GiftDialog owner;
    GiftHideTask(GiftDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Only plays the close animation. The window stays attached until something removes it.
     */
    @Override
    public final void run() {
        owner.playCloseAnimation();
        cancel();
    }
}
