package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Clears showReselectHudText, the same flag HideReselectHudTextTask clears, then cancels itself.
 */
final class HideReselectHudTask extends Timer.Task {
    final GameScreen outer;

    HideReselectHudTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("showReselectHudText", false);
        this.cancel();
    }
}
