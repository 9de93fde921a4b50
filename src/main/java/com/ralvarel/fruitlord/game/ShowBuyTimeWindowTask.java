package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.ui.SoundManager;

/**
 * Adds buyTimeWindow, opens the buy-time dialog, then plays the failed sound; runs once and cancels
 * itself.
 */
final class ShowBuyTimeWindowTask extends Timer.Task {
    final GameScreen outer;

    ShowBuyTimeWindowTask(GameScreen screen) {
        super();
        this.outer = screen;
    }

    @Override
    public final void run() {
        this.outer.stage.addActor(this.outer.game.dialogManager.buyTimeWindow);
        this.outer.game.dialogManager.buyTime.playOpenAnimation();
        SoundManager.playFailedSound();
        this.cancel();
    }
}
