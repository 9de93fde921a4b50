package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timed task that replaces the waiting image in the nested window
 * with the result image and the confirm button
 *
 */
final class LotteryTipTask extends Task {
    final GameWonDialog owner;
    private final Window window;
    private final Image waitImage;
    private final Image notGetImage;
    private final Button yesButton;
    LotteryTipTask(GameWonDialog owner, Window window,Image waitImage,Image notGetImage,Button yesButton) {
        super();
        this.owner = owner;
        this.window = window;
        this.waitImage = waitImage;
        this.notGetImage = notGetImage;
        this.yesButton = yesButton;
    }

    /**
     * Runs once, 3 s after the claim touch. The wait image is taken out, and the result image and
     * the yes button go on separate rows. The yes button already carries its
     * LotteryConfirmListener.
     */
    @Override
    public final void run() {
        window.removeActor(waitImage);
        window.add(notGetImage).padBottom(20f);
        window.row();
        window.add(yesButton);
        cancel();
    }
}
