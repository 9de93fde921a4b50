package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

/**
 * Closes the coin shop by removing coinShopWindow and clearing overlays, then drops the showCoinShop
 * flag.
 */
final class HideCoinShopTask extends Timer.Task {
    final GameScreen outer;

    HideCoinShopTask(GameScreen screen) {
        super();
        outer = screen;
    }

    @Override
    public final void run() {
        outer.game.dialogManager.coinShopWindow.remove();
        outer.game.gameData.setStatePlaying();
        outer.game.gameData.setFlag("showCoinShop", false);
        this.cancel();
    }
}
