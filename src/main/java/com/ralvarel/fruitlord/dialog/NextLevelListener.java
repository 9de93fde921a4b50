package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Next stage button in the game won dialog
 *
 */
final class NextLevelListener extends InputListener {
    final GameWonDialog owner;
	NextLevelListener(GameWonDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Advances gameScreen to the next level, then removes the dialog window with no animation or delay.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.gameScreen.advanceLevel();
        owner.window.remove();
        return true;
    }
}
