package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timed task that removes the gift dialog
 *
 */
final class GiftRemoveTask extends Task {
    final GiftDialog owner;
    GiftRemoveTask(GiftDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Removes the window without animating. Unlike GiftCloseTask, it leaves showGiftWindow
     * unchanged.
     */
    @Override
    public final void run() {
        owner.window.remove();
        cancel();
    }
}
