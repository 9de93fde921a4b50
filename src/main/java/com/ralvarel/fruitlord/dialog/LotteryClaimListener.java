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

    /**
     * Opens a 380x215 nested window with a wait image. After 3 s, LotteryTipTask swaps in the
     * result image and the yes button. Every touch builds a fresh window and task. Returning false
     * leaves the touch unhandled.
     */
    @Override
    public final boolean touchDown(InputEvent themagicnumberitis, float f1, float f2, int i, int j) {
        Window window1 = owner.window;
        Window window2 = owner.createNestedWindow(380, 215);
        Image image = new Image(Assets.findRegion("data/annouUI.atlas", "wait"));
        Image image1 = new Image(Assets.findRegion("data/annouUI.atlas", "notGet"));
        Button button = owner.factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow", "yes");
        button.addListener(new LotteryConfirmListener(owner, window2));
        window2.add(image).padBottom(20f);
        Timer.schedule(new LotteryTipTask(owner, window2, image, image1, button), 3f);
        window1.addActor(window2);
        return false;
    }
}
