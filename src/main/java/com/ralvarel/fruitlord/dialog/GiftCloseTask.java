package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timed task that removes gift dialog after
 * a closing animation effect is finished
 *
 */
final class GiftCloseTask extends Task {
    final GiftCloseListener owner;
    GiftCloseTask(GiftCloseListener owner) {
        super();
        this.owner = owner;
    }

    /**
     * showGiftWindow is cleared before the window leaves the stage. cancel() keeps this to one
     * run.
     */
    @Override
    public final void run() {
        owner.owner.game.gameData.setFlag("showGiftWindow", false);
        owner.owner.window.remove();
        cancel();
    }
}
