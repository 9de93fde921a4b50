/*
 * Timer task that leaves a GameScreen: it clears the unlock-window flag, idles the game state,
 * disposes the screen and installs a new LevelSelectScreen.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class ResetToLevelSelectTask extends Timer.Task {
    final GameScreen outer;

    ResetToLevelSelectTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.gameData.setFlag("showUnlockWindow", false);
        this.outer.game.gameData.setStateIdle();
        // ready must be false, or the new level-select render would immediately launch a level
        // again.
        this.outer.game.ready = false;
        this.outer.dispose();
        this.outer.game.setScreen(new LevelSelectScreen(this.outer.game));
        this.cancel();
    }
}
