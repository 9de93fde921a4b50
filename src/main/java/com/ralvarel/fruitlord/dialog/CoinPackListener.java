package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CoinPackListener extends InputListener {
	final CoinShopDialog owner;
	private final int index;

	CoinPackListener(CoinShopDialog dialog, int buttonIndex) {
		owner = dialog;
		index = buttonIndex;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Converts the 0-based loop index to the 1-based index passed to orderProduct, so index 0 buys
		// the 200 pack.
		owner.game.handler.orderProduct(index + 1);
		return true;
	}
}
