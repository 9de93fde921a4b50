/*
 * Confirms the lottery prompt. It removes the prompt, the tip image and the lottery button, adds
 * the normal quit, retry and next buttons, then stores lotteryGetted as true.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * InputListener for the confirm button in the nested window
 * when player collects the lottery
 *
 */
final class LotteryConfirmListener extends InputListener {
    final GameWonDialog owner;
    private final Window window;

    LotteryConfirmListener(GameWonDialog owner, Window window) {
        super();
        this.owner = owner;
        this.window = window;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        window.remove();
        owner.tipImage.remove();
        owner.lotteryButton.remove();
        owner.addButtons();
        owner.game.prefs.putBoolean("lotteryGetted", true);
        // flush writes the preference to storage, so later level 10 wins skip the lottery row.
        owner.game.prefs.flush();
        return false;
    }
}
