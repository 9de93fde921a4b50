/*
 * Timer task that sets showScoreHudText in the shared game data to false; unlike several sibling
 * tasks it does not cancel itself.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class HideScoreHudTextTask extends Timer.Task {
    final GameScreen outer;

    HideScoreHudTextTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("showScoreHudText", false);
    }
}
