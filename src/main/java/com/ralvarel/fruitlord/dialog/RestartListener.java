/*
 * Restarts the level from the game won dialog by calling onRetry, then removes the window at once,
 * with no close animation or delay, and logs the click.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Restart button in the game won dialog
 *
 */
final class RestartListener extends InputListener {
    final GameWonDialog owner;
    RestartListener(GameWonDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.gameScreen.onRetry();
        owner.window.remove();
        Gdx.app.log("Restart","Clicked");
        return true;
    }
}
