/*
 * Handles Yes on the Buy Linker dialog by comparing the stored userCoins with the 300-coin price.
 * With too few coins, it lays a 370x205 nested window with No and Yes buttons over the dialog.
 * Otherwise it plays the close animation and schedules BuyLinkerPurchaseTask 0.3 seconds later.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.Assets;

final class BuyLinkerYesListener extends InputListener {
	final BuyLinkerDialog owner;

	BuyLinkerYesListener(BuyLinkerDialog dialog) {
		owner = dialog;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Example: 299 coins opens the nested window, while 300 buys the linker and leaves 0.
		if (owner.game.prefs.getInteger("userCoins") < 300) {
			Window window = owner.createNestedWindow(370, 205);
			Image imgIcon = new Image(
					Assets.findRegion("data/shopUI.atlas", "notEnoughCoin"));
			Button yesButton = owner.factory.createImageButton(
					Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow",
					"yes");
			yesButton.addListener(new NotEnoughCoinYesListener(owner, window));
			Button noButton = owner.factory.createImageButton(
					Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow",
					"no");
			noButton.addListener(new NotEnoughCoinNoListener(owner, window));
			// The icon spans both button columns, so it sits centred above No and Yes.
			window.add(imgIcon).colspan(2).padBottom(20);
			window.row();
			window.add(noButton).padRight(20);
			window.add(yesButton);
			owner.window.addActor(window);
		} else {
			owner.playCloseAnimation();
			Timer.schedule(new BuyLinkerPurchaseTask(this), 0.3f);
		}
		return true;
	}
}
