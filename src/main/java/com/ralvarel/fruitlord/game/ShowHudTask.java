package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.ui.SoundManager;

/**
 * Adds gameWonWindow to the stage with a sound cue, then cancels itself.
 */
final class ShowHudTask extends Timer.Task {
    final GameScreen outer;

    ShowHudTask(GameScreen screen) {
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
