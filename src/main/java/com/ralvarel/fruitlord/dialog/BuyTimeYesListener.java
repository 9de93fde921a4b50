/*
 * Handles Yes on the Buy Time dialog by comparing the stored userCoins with the 200-coin price.
 * With too few coins, it lays a 370x205 nested window with Yes and No buttons over the dialog.
 * Otherwise it plays the close animation and schedules BuyTimePurchaseTask 0.3 seconds later.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.Assets;

final class BuyTimeYesListener extends InputListener {
	final BuyTimeDialog owner;

	BuyTimeYesListener(BuyTimeDialog dialog) {
		this.owner = dialog;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
		// Example: 199 coins opens the nested window, while 200 buys the time and leaves 0.
		if (owner.game.prefs.getInteger("userCoins") < 200) {
			Window window = owner.createNestedWindow(370, 205);
			Image imgIcon = new Image(Assets.findRegion("data/shopUI.atlas",
					"notEnoughCoin"));
			Button yesButton = owner.factory.createImageButton(
					Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow","yes");
			yesButton.addListener(new NotEnoughCoinTimeYesListener(owner, window));
			Button noButton = owner.factory.createImageButton(
					Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow","no");
			noButton.addListener(new NotEnoughCoinTimeNoListener(owner, window));
			window.add(imgIcon).colspan(2).padBottom(20);
			window.row();
			// Here Yes is placed left of No, the reverse of the Buy Linker version; the icon spans
			// both columns.
			window.add(yesButton).padRight(20);
			window.add(noButton);
			owner.window.addActor(window);
		} else {
			owner.playCloseAnimation();
			Timer.schedule(new BuyTimePurchaseTask(this), 0.3f);
		}
		return true;
	}
}
