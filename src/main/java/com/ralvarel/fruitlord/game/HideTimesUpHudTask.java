/*
 * Timer task that sets the showTimesUpHUD flag in the shared game data to false, then cancels
 * itself.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class HideTimesUpHudTask extends Timer.Task {
    final GameScreen outer;

    HideTimesUpHudTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("showTimesUpHUD", false);
        this.cancel();
    }
}
