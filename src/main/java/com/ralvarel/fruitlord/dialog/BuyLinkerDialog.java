/*
 * Builds the dialog that asks whether to buy a linker. It has a title strip, a footer with two
 * images and a row of No and Yes buttons. Each button's listener keeps this dialog and later reads
 * its gameScreen and its inherited game and window. From there the player either buys a linker or
 * falls through to the game-lost window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game.GameScreen;

public final class BuyLinkerDialog extends BaseDialog {

	/**
	 * The purchase task calls useLinker on this screen, and the decline path adds the game-lost
	 * window to this screen's stage.
	 */
	public GameScreen gameScreen;

	public BuyLinkerDialog(final FruitLordGame game, GameScreen gameScreen) {
		super(game);
		this.gameScreen = gameScreen;
		this.buildDialog("buyLinker");
		this.titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg2"));
		titleBackground.setPosition((width - titleBackground.getWidth()) / 2,
				height - titleBackground.getHeight());
		titleImage = new Image(Assets.findRegion("data/gameResult.atlas", "lostStep1"));
		titleImage.setPosition((width - titleImage.getWidth()) / 2,
				height - titleImage.getHeight() - 8);
		// The title pieces are loose actors placed by hand, while the footer and buttons below
		// fill table rows.
		window.addActor(titleBackground);
		window.addActor(titleImage);
	
		footer.setSize(330, 120);
		footer.add(new Image(Assets.findRegion("data/gameResult.atlas", "buy"))).padLeft(10);
		footer.add(new Image(Assets.findRegion("data/gameResult.atlas", "linker"))).pad(0, 30,
				0, 10);
		HorizontalGroup buttonGroup = new HorizontalGroup();
		Button yesButton = factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"),
				"btnBgNarrow", "yes");
		yesButton.addListener(new BuyLinkerYesListener(this));
		Button noButton = factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow",
				"no");
		noButton.addListener(new BuyLinkerNoListener(this));
		buttonGroup.addActor(noButton);
		buttonGroup.addActor(yesButton);
		buttonGroup.space(40);
		window.row();
		window.add(footer).padTop(30).padBottom(20);
		window.row();
		window.add(buttonGroup);
	}
}
