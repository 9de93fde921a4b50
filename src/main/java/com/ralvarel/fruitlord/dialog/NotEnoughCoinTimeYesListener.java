package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;

final class NotEnoughCoinTimeYesListener extends InputListener {
	final BuyTimeDialog owner;
	private final Window window;

	NotEnoughCoinTimeYesListener(BuyTimeDialog dialog, Window window) {
		owner = dialog;
		this.window = window;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
		window.remove();
		owner.playCloseAnimation();
		// ShowCoinShopFromTimeTask calls a method on coinShop, so the coin shop is created
		// here if it is still null.
		if (owner.game.dialogManager.coinShop == null)
			owner.game.dialogManager.createCoinShopDialog();
		// The prompt goes at once, but the shop opens 0.2 s later.
		Timer.schedule(new ShowCoinShopFromTimeTask(this), 0.2f);
		return false;
	}
}
