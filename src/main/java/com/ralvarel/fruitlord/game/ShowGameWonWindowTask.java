package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.ui.SoundManager;

/**
 * Adds gameWonWindow to the stage with a sound cue, then cancels itself.
 */
final class ShowGameWonWindowTask extends Timer.Task {
    final GameScreen outer;

    ShowGameWonWindowTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.stage.addActor(this.outer.game.dialogManager.gameWonWindow);
        SoundManager.playWonSound();
        this.cancel();
    }
}
