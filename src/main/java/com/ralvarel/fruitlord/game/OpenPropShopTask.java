/*
 * Delayed job from LevelButtonListener when health is used up: raises showPropShop, which render
 * uses to attach the prop shop window, and plays the shop's open animation.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class OpenPropShopTask extends Timer.Task {
    final LevelButtonListener outer;

    OpenPropShopTask(LevelButtonListener listener) {
        super();
        this.outer = listener;
    }

    @Override
    public final void run() {
        this.outer.screen.game.gameData.setFlag("showPropShop", true);
        this.outer.screen.game.dialogManager.propShop.playOpenAnimation();
        this.cancel();
    }
}
