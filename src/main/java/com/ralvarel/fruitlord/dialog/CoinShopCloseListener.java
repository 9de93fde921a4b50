/*
 * Handles the coin shop's close button by playing the close animation. 0.3 seconds later
 * CoinShopCloseTask clears showCoinShop, reopens the Buy Linker or Buy Time dialog if its flag is
 * set or else resumes play, and removes the shop window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class CoinShopCloseListener extends InputListener {
	final CoinShopDialog owner;

	CoinShopCloseListener(CoinShopDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		owner.playCloseAnimation();
		Timer.schedule(new CoinShopCloseTask(this), 0.3f);
		return true;
	}
}
