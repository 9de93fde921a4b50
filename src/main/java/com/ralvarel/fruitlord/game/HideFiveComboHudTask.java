/*
 * Timer task that sets the showFiveComboHUD flag in the shared game data to false when it fires.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class HideFiveComboHudTask extends Timer.Task {
    final GameScreen outer;

    HideFiveComboHudTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("showFiveComboHUD", false);
    }
}
