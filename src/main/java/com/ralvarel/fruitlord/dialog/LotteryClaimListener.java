/*
 * Opens a 380 by 215 nested prompt over the game won dialog, showing a wait image. After 3 seconds
 * LotteryTipTask swaps that image for the notGet image and the yes button, whose
 * LotteryConfirmListener closes the prompt.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.Assets;

/**
 * An InputListener for the lottery button in the game won dialog
 *
 */
final class LotteryClaimListener extends InputListener {
    final GameWonDialog owner;
    LotteryClaimListener(GameWonDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Window prompt = owner.createNestedWindow(380, 215);
        Image waitImage = new Image(Assets.findRegion("data/annouUI.atlas", "wait"));
        Image notGetImage = new Image(Assets.findRegion("data/annouUI.atlas", "notGet"));
        // Built now, but only added to the prompt by LotteryTipTask, so it cannot be pressed
        // during the 3 second wait.
        Button yesButton = owner.factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow", "yes");
        yesButton.addListener(new LotteryConfirmListener(owner, prompt));
        prompt.add(waitImage).padBottom(20f);
        Timer.schedule(new LotteryTipTask(owner, prompt, waitImage, notGetImage, yesButton), 3f);
        owner.window.addActor(prompt);
        // Returning false leaves the touch unhandled for this listener, so it gets no touchUp;
        // each touch opens a fresh prompt.
        return false;
    }
}
