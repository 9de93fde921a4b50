package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Opens the pause overlay by adding pauseWindow to the stage; HidePauseWindowTask removes it again.
 */
final class ShowPauseWindowTask extends Timer.Task {
    final GameScreen outer;

    ShowPauseWindowTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.stage.addActor(this.outer.game.dialogManager.pauseWindow);
        this.outer.game.gameData.setStatePaused();
        this.outer.game.gameData.setFlag("showPauseWindow", true);
        this.cancel();
    }
}
