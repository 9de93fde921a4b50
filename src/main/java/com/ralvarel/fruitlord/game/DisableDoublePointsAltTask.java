package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Same effect as DisableDoublePointsTask: clears doublePoints without cancelling.
 */
final class DisableDoublePointsAltTask extends Timer.Task {
    final GameScreen outer;

    DisableDoublePointsAltTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("doublePoints", false);
    }
}
