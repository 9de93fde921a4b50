/*
 * Builds the dialog that asks whether to buy more time. It has a title strip, a goal row showing
 * gameScreen.goal, a footer with two images and a row of No and Yes buttons. The button listeners
 * keep this dialog and use its gameScreen and its inherited game and window. From there the player
 * either adds time or falls through to the game-lost window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game.GameScreen;

public final class BuyTimeDialog extends BaseDialog {
	public GameScreen gameScreen;

	public BuyTimeDialog(final FruitLordGame game, GameScreen gameScreen) {
		super(game);
		this.gameScreen = gameScreen;
		this.buildDialog("buyTime");
		this.titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg2"));
		// Centred horizontally with its top on the dialog's top edge; the title image sits 8 units
		// below that edge.
		titleBackground.setPosition((width - titleBackground.getWidth()) / 2,
				height - titleBackground.getHeight());
		titleImage = new Image(Assets.findRegion("data/gameResult.atlas", "lostStep1"));
		titleImage.setPosition((width - titleImage.getWidth()) / 2,
				height - titleImage.getHeight() - 8);
		// These are loose actors positioned by hand, not table cells.
		window.addActor(titleBackground);
		window.addActor(titleImage);
		
		LabelStyle style = new LabelStyle();
		style.font = Assets.brYellowScaleFont;
		HorizontalGroup goalGroup = new HorizontalGroup();
		goalGroup.addActor(new Image(Assets.findRegion("data/gameResult.atlas", "goal")));
		// The goal is read once here, so the label does not follow later changes to gameScreen.goal.
		// Each label gets its own copy of the style.
		goalGroup.addActor(new Label(gameScreen.goal + "", new LabelStyle(style)));
		// Puts 10 units between the icon and the number, 50 above the row and 20 below it.
		goalGroup.space(10).pad(50, 0, 20, 0);
		window.add(goalGroup);
	

		footer.setSize(330, 120);
		footer.add(new Image(Assets.findRegion("data/gameResult.atlas", "buy"))).padLeft(10);
		footer.add(new Image(Assets.findRegion("data/gameResult.atlas", "time"))).pad(0, 30, 0,
				10);
		HorizontalGroup buttonGroup = new HorizontalGroup();
		Button yesButton = factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"),
				"btnBgNarrow", "yes");
		yesButton.addListener(new BuyTimeYesListener(this));
		Button noButton = factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"),
				"btnBgNarrow", "no");
		noButton.addListener(new BuyTimeNoListener(this));
		buttonGroup.addActor(noButton);
		buttonGroup.addActor(yesButton);
		buttonGroup.space(40);
		// row() returns the new row's cell defaults, so padBottom(20) puts 20 units under the
		// footer and again under the buttons.
		window.row().padBottom(20);
		window.add(footer);
		window.row().padBottom(20);
		window.add(buttonGroup);

	}

}
