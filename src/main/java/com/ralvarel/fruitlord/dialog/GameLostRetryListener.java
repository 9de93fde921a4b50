/*
 * Handles the game lost dialog's retry button by starting the close animation; 0.3 seconds later
 * GameLostRetryTask restarts the level through onRetry and removes the window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

/**
 * InputListener that closes the game lost dialog and schedules its removal
 *
 */
final class GameLostRetryListener extends InputListener {
    final GameLostDialog owner;
    GameLostRetryListener(GameLostDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.playCloseAnimation();
        Timer.schedule(new GameLostRetryTask(this), 0.3f);
        return true;
    }
}
