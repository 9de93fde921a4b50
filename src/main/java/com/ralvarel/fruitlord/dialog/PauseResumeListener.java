/*
 * Resumes play by setting the game state to playing and clearing the showPauseWindow flag, then
 * removes the pause window at once, with no close animation or delay.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Pause dialog resume button InputListener
 *
 */
final class PauseResumeListener extends InputListener {
    final PauseDialog owner;
    PauseResumeListener(PauseDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.game.gameData.setStatePlaying();
        owner.game.gameData.setFlag("showPauseWindow", false);
        owner.window.remove();
        return true;
    }
}
