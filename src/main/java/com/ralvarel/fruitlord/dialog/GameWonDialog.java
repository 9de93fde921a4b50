/*
 * Builds the level won dialog from the GameScreen's goal and score: a centered title, goal and
 * score rows, a fixed 25 coin reward footer and a bottom row. At level 10, while the
 * "lotteryGetted" preference is false, the bottom holds a tip image and a lottery button handled
 * by LotteryClaimListener. Otherwise addButtons adds the quit, retry and next level buttons.
 * LotteryConfirmListener later swaps the lottery row for those same buttons.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game.GameScreen;
import com.badlogic.gdx.utils.Align;

public final class GameWonDialog extends BaseDialog {
    /**
     * Read by the button listeners to restart, advance or dispose the level.
     */
    GameScreen gameScreen;
    /**
     * tipImage and lotteryButton are assigned only in the level 10 lottery branch and stay null
     * otherwise; LotteryConfirmListener removes both.
     */
    Image tipImage;
    Button lotteryButton;

    public GameWonDialog(FruitLordGame game_, GameScreen gameScreen) {
        super(game_);
        this.gameScreen = gameScreen;
        // Makes the window taller for the extra tip and lottery rows; it is set before buildDialog
        // and before the title positions below, which read height.
        if (this.gameScreen.level == 10 && !game.prefs.getBoolean("lotteryGetted")) {
            height = 530;
        }
        buildDialog("gameWon");

        titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg1"));
        titleBackground.setPosition((width - titleBackground.getWidth()) / 2,
                height - titleBackground.getHeight());

        titleImage = new Image(Assets.findRegion("data/gameResult.atlas", "wonTitle"));
        titleImage.setPosition((width - titleImage.getWidth()) / 2, height - titleImage.getHeight() - 8);

        window.addActor(titleBackground);
        window.addActor(titleImage);

        VerticalGroup group = new VerticalGroup();
        LabelStyle labelstyle = new LabelStyle();
        labelstyle.font = Assets.brYellowScaleFont;

        HorizontalGroup goalGroup = new HorizontalGroup();
        goalGroup.addActor(new Image(Assets.findRegion("data/gameResult.atlas", "goal")));
        // Each label gets its own copy of the shared style, and the int becomes text by
        // concatenation with "".
        goalGroup.addActor(new Label(gameScreen.goal + "", new LabelStyle(labelstyle)));
        goalGroup.space(10);

        HorizontalGroup scoreGroup = new HorizontalGroup();
        scoreGroup.addActor(new Image(Assets.findRegion("data/gameResult.atlas", "score")));
        scoreGroup.addActor(new Label(gameScreen.score + "", new LabelStyle(labelstyle)));
        scoreGroup.space(10);

        group.align(Align.left);
        group.addActor(goalGroup);
        // Puts 20 units between the goal and score rows, with 50 padding above the group and 20
        // below.
        group.space(20).pad(50, 0, 20, 0);
        group.addActor(scoreGroup);

        footer.setSize(330, 65);
        footer.add(new Image(Assets.findRegion("data/gameResult.atlas", "reward"))).padRight(10);
        footer.add(new Image(Assets.findRegion("data/shopUI.atlas", "coinOne"))).padRight(10);
        footer.add(new Label("25", new LabelStyle(labelstyle)));
        footer.pad(15, 50, 15, 50);

        window.add(group);
        // row() returns the new row's defaults, so cells added after it get 15 units of padding
        // below.
        window.row().padBottom(15);
        window.add(footer);
        window.row().padBottom(15);

        // Uses the same test as above, so the taller height goes with the lottery rows.
        if (this.gameScreen.level == 10 && !game.prefs.getBoolean("lotteryGetted")) {
            tipImage = new Image(Assets.findRegion("data/annouUI.atlas", "tip10"));
            lotteryButton = factory.createImageButton(Assets.getAtlas("data/annouUI.atlas"), "btnBgWide", "bingo");
            lotteryButton.addListener(new LotteryClaimListener(this));

            window.add(tipImage);
            window.row().padBottom(15);
            window.add(lotteryButton);
            window.row().padBottom(15);
        } else {
            addButtons();
        }
    }

    /**
     * Appends one row of quit, retry and next level buttons, wired to GameWonMenuQuitListener,
     * RestartListener and NextLevelListener. Each call adds another row. It runs from the
     * constructor, or from LotteryConfirmListener after the lottery row is removed.
     */
    final void addButtons() {
        HorizontalGroup group = new HorizontalGroup();
        Button quitButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"), "btnBgNarrow", "lsIcon");
        quitButton.addListener(new GameWonMenuQuitListener(this));

        Button retryButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"), "btnBgNarrow", "retryIcon");
        retryButton.addListener(new RestartListener(this));

        Button nextButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"), "btnBgNarrow", "nextIcon");
        nextButton.addListener(new NextLevelListener(this));

        group.addActor(quitButton);
        group.addActor(retryButton);
        group.addActor(nextButton);
        group.space(15);
        window.add(group);
    }
}
