package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Timer;

/**
 * Hands the body to the screen's deactivateBody after a delay, then cancels itself.
 */
final class DeactivateBodyLaterTask extends Timer.Task {
    final GameScreen outer;
    private final Body body;

    DeactivateBodyLaterTask(GameScreen screen, Body body) {
        super();
        this.outer = screen;
        this.body = body;
    }

    @Override
    public final void run() {
        this.outer.deactivateBody(this.body);
        this.cancel();
    }
}
