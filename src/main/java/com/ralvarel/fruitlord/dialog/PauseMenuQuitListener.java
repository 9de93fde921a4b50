package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ralvarel.fruitlord.game.LevelSelectScreen;

/**
 * InputListener for the quit game button in dialog
 *
 */
final class PauseMenuQuitListener extends InputListener {
    final PauseDialog owner;
    PauseMenuQuitListener(PauseDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Clears ready, disposes gameScreen, then shows a new level select screen. The touch is marked
     * handled.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.game.ready = false;
        owner.gameScreen.dispose();
        owner.game.setScreen(new LevelSelectScreen(owner.game));
        return true;
    }
}
