/*
 * Builds the short pause dialog: a centered title and one row holding a quit button wired to
 * PauseMenuQuitListener and a resume button wired to PauseResumeListener. It has no close button,
 * so the dialog is left through one of these two.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game.GameScreen;

public final class PauseDialog extends BaseDialog {
    /**
     * Read by PauseMenuQuitListener to dispose the paused screen.
     */
    public GameScreen gameScreen;

    public PauseDialog(FruitLordGame game_, GameScreen gameScreen) {
        super(game_);
        this.gameScreen = gameScreen;
        height = 210;
        buildDialog("pause");

        titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg1"));
        titleBackground.setPosition((width - titleBackground.getWidth()) / 2,
                height - titleBackground.getHeight());

        titleImage = new Image(Assets.findRegion("data/gameResult.atlas", "pauseTitle"));
        titleImage.setPosition((width - titleImage.getWidth()) / 2, height - titleImage.getHeight() - 8);

        HorizontalGroup group = new HorizontalGroup();

        Button quitButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"), "btnBgNarrow", "lsIcon");
        quitButton.addListener(new PauseMenuQuitListener(this));

        Button resumeButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"), "btnBgNarrow", "resumeIcon");
        resumeButton.addListener(new PauseResumeListener(this));

        group.addActor(quitButton);
        group.addActor(resumeButton);
        // Puts 40 units between the two buttons and 40 above the row.
        group.space(40).padTop(40);

        window.addActor(titleBackground);
        window.addActor(titleImage);
        window.add(group);
    }
}
