package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralvarel.fruitlord.game.LevelSelectScreen;

/**
 * InputListener for the quit game button in dialog
 *
 */
final class GameWonMenuQuitListener extends InputListener {
    final GameWonDialog owner;
    GameWonMenuQuitListener(GameWonDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Clears ready, disposes gameScreen, then shows a new level select screen. Returning true marks the
     * touch handled.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.game.ready = false;
        owner.gameScreen.dispose();
        owner.game.setScreen(new LevelSelectScreen(owner.game));
        return true;
    }
}
