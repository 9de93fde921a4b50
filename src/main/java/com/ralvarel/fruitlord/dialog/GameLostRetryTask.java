package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timed task that retries the level and removes the game lost dialog
 * after a closing animation effect is finished
 *
 */
final class GameLostRetryTask extends Task {
    final GameLostRetryListener owner;
    GameLostRetryTask(GameLostRetryListener owner) {
        super();
        this.owner = owner;
    }

    /**
     * The retry starts before the dialog window leaves the stage. cancel() keeps this to a single
     * run.
     */
    @Override
    public final void run() {
        owner.owner.gameScreen.onRetry();
        owner.owner.window.remove();
        cancel();
    }
}
