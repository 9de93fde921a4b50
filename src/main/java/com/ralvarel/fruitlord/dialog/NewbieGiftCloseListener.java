/*
 * Closes the newbie gift dialog by playing the close animation; 0.3 seconds later
 * NewbieGiftCloseTask clears the showNbGiftWindow flag and removes the window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

/**
 * Close button InputListener in Newbie Gift Dialog
 *
 */
final class NewbieGiftCloseListener extends InputListener {
    final NewbieGiftDialog owner;
    NewbieGiftCloseListener(NewbieGiftDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.playCloseAnimation();

        Timer.schedule(new NewbieGiftCloseTask(this), 0.3f);
        return true;
    }
}
