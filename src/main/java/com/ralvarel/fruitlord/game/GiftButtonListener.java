/*
 * Touch listener for the level-select gift button that does not open the gift window at once but
 * schedules ShowGiftWindowTask 0.2 seconds after the press.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class GiftButtonListener extends InputListener {
    final LevelSelectScreen screen;

    GiftButtonListener(LevelSelectScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Timer.schedule(new ShowGiftWindowTask(this), 0.2f);
        // Returning true claims the touch for this listener.
        return true;
    }
}
