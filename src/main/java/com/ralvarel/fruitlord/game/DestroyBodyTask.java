/*
 * Timer task that clears a Box2D body's user data and destroys it in the GameScreen's world, then
 * cancels itself so any repeat schedule ends.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Timer;

final class DestroyBodyTask extends Timer.Task {
    final GameScreen outer;
    private final Body body;

    DestroyBodyTask(GameScreen screen, Body body) {
        super();
        this.outer = screen;
        this.body = body;
    }

    @Override
    public final void run() {
        this.body.setUserData(null);
        this.outer.world.destroyBody(this.body);
        this.cancel();
    }
}
