package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timed task that removes newbie gift dialog after
 * a closing animation effect is finished
 *
 */
final class NewbieGiftCloseTask extends Task {
    final NewbieGiftCloseListener owner;
    NewbieGiftCloseTask(NewbieGiftCloseListener owner) {
        super();
        this.owner = owner;
    }

    /**
     * showNbGiftWindow is cleared before removal. cancel() keeps the task to a single run.
     */
    @Override
    public final void run() {
        owner.owner.game.gameData.setFlag("showNbGiftWindow", false);
        owner.owner.window.remove();
        cancel();
    }
}
