/*
 * Builds the game-lost dialog: a title strip, a left-aligned column showing gameScreen.goal and
 * gameScreen.score, a tips footer and a row of two buttons. Goal and score are read once here, so
 * the labels keep the values they had at construction. The left button gets
 * GameLostMenuQuitListener and the right one gets GameLostRetryListener, and each listener holds
 * this dialog.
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

public final class GameLostDialog extends BaseDialog {

	GameScreen gameScreen;

	public GameLostDialog(FruitLordGame game, GameScreen gameScreen) {
		super(game);
		this.gameScreen = gameScreen;
		this.buildDialog("gameLost");
		this.titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg2"));
		titleBackground.setPosition((width - titleBackground.getWidth()) / 2,
				height - titleBackground.getHeight());
		titleImage = new Image(Assets.findRegion("data/gameResult.atlas", "lostStep2"));
		titleImage.setPosition((width - titleImage.getWidth()) / 2,
				height - titleImage.getHeight() - 8);
		VerticalGroup info = new VerticalGroup();
		LabelStyle style = new LabelStyle();
		style.font = Assets.brYellowScaleFont;

		HorizontalGroup goalGroup = new HorizontalGroup();
		goalGroup.addActor(new Image(Assets.findRegion("data/gameResult.atlas", "goal")));
		// Each label gets its own copy of the base style.
		goalGroup.addActor(new Label(gameScreen.goal + "", new LabelStyle(style)));
		goalGroup.space(10);

		HorizontalGroup scoreGroup = new HorizontalGroup();
		scoreGroup.addActor(new Image(Assets.findRegion("data/gameResult.atlas", "score")));
		scoreGroup.addActor(new Label(gameScreen.score + "", new LabelStyle(style)));
		scoreGroup.space(10);

		// The goal and score rows line up on their left edges.
		info.align(Align.left);
		info.addActor(goalGroup);
		// Layout runs later, so this 20-unit gap and the padding of 50 above and 20 below apply to
		// both rows, even though they are set after the first row is added.
		info.space(20).pad(50, 0, 20, 0);
		info.addActor(scoreGroup);

		footer.setSize(330, 97);
		footer.add(new Image(Assets.findRegion("data/gameResult.atlas", "lostTips")));

		HorizontalGroup buttonGroup = new HorizontalGroup();
		Button lsButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"),"btnBgNarrow", "lsIcon");
		lsButton.addListener(new GameLostMenuQuitListener(this));
		Button retryButton = factory.createImageButton(Assets.getAtlas("data/gameResult.atlas"), "btnBgNarrow", "retryIcon");
		retryButton.addListener(new GameLostRetryListener(this));
		// lsButton is added first, so it sits left of the retry button, 40 units apart.
		buttonGroup.addActor(lsButton);
		buttonGroup.addActor(retryButton);
		buttonGroup.space(40);

		// The title pieces are loose actors placed by hand, while info, footer and buttons fill
		// table rows, with 20 units under the footer and under the buttons.
		window.addActor(titleBackground);
		window.addActor(titleImage);
		window.add(info);
		window.row().padBottom(20);
		window.add(footer);
		window.row().padBottom(20);
		window.add(buttonGroup);

	}

}
