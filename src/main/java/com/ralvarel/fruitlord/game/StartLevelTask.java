/*
 * Delayed job from LevelButtonListener that sets game.ready, which LevelSelectScreen.render polls
 * to launch the selected level.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class StartLevelTask extends Timer.Task {
    final LevelButtonListener outer;

    StartLevelTask(LevelButtonListener listener) {
        super();
        this.outer = listener;
    }

    @Override
    public final void run() {
        this.outer.screen.game.ready = true;
        this.cancel();
    }
}
