/*
 * Timer task that sets the doublePoints flag in the shared game data to false when it fires,
 * ending double points.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class DisableDoublePointsTask extends Timer.Task {
    final GameScreen outer;

    DisableDoublePointsTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("doublePoints", false);
    }
}
