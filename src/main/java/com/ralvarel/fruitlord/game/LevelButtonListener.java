/*
 * Touch listener for one button in the level-select grid. It records the press point, flags a drag
 * once the finger moves more than 10 units, and on release either spends one health point and
 * schedules the level start, or opens the prop shop when health is used up. Releases on levels
 * above maxLevel are ignored.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class LevelButtonListener extends InputListener {
    final LevelSelectScreen screen;
    private final int level;

    LevelButtonListener(LevelSelectScreen screen, int level) {
        super();
        this.screen = screen;
        this.level = level;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // These coordinates are shared through the screen so touchDragged can measure movement
        // from the press point.
        this.screen.touchX = x;
        this.screen.touchY = y;
        return true;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Example: a press at (50, 50) dragged to (62, 51) moves 12 units in x, so dragging
        // becomes true; moving back within 10 units on both axes sets it false again.
        if((Math.abs(this.screen.touchX - x) > 10f) || (Math.abs(this.screen.touchY - y) > 10f)) {
            this.screen.dragging = true;
        } else {
            this.screen.dragging = false;
        }
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if(!(this.level <= this.screen.maxLevel)) {
            return;
        }

        if(!this.screen.dragging) {
            if(this.screen.game.prefs.getInteger("userHealth") <= 0) {
                if(this.screen.game.dialogManager.propShop == null) {
                    this.screen.game.dialogManager.createPropShopDialog();
                }

                Timer.schedule(new OpenPropShopTask(this), 0.2f);
            } else {
                // Health is decremented and flushed before the start is scheduled; StartLevelTask
                // later sets game.ready, which render polls to switch to the GameScreen for
                // selectedLevel.
                this.screen.game.prefs.putInteger("userHealth", this.screen.game.prefs
                        .getInteger("userHealth") - 1);
                this.screen.game.prefs.flush();
                this.screen.game.statusPanel.refreshCounter("Health");
                this.screen.selectedLevel = this.level;
                Timer.schedule(new StartLevelTask(this), 0.5f);
            }

            return;
        }

        // A release after a drag clears ready so render does not launch a level from a scroll
        // gesture.
        this.screen.game.ready = false;
    }
}
