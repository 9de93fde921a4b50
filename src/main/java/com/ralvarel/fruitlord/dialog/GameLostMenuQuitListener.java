package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralvarel.fruitlord.game.LevelSelectScreen;

/**
 * InputListener that leaves the game lost dialog for the level select screen
 *
 */
final class GameLostMenuQuitListener extends InputListener {
    final GameLostDialog owner;
    GameLostMenuQuitListener(GameLostDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Clears ready, disposes the owner's gameScreen, then shows a new level select screen. Returning
     * true marks the touch handled.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.game.ready = false;
        owner.gameScreen.dispose();
        owner.game.setScreen(new LevelSelectScreen(owner.game));
        return true;
    }
}
