package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Undoes ShowPauseWindowTask: removes the same pauseWindow actor, clears overlays and clears
 * showPauseWindow.
 */
final class HidePauseWindowTask extends Timer.Task {
    final GameScreen outer;

    HidePauseWindowTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.game.dialogManager.pauseWindow.remove();
        this.outer.game.gameData.setStatePlaying();
        this.outer.game.gameData.setFlag("showPauseWindow", false);
        this.cancel();
    }
}
