/*
 * Delayed job bound to one GameScreen; its only effect is setting showReselectHudText in the
 * shared game data to false.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Hides the reselect HUD text, then cancels itself.
 */
final class HideReselectHudTextTask extends Timer.Task {
    final GameScreen outer;

    HideReselectHudTextTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("showReselectHudText", false);
        this.cancel();
    }
}
