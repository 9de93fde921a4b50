/*
 * Handles No in the Buy Time dialog's not-enough-coin window. 0.3 seconds later
 * CloseNotEnoughCoinTask removes just that nested window, which leaves the Buy Time choice
 * showing.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;

final class NotEnoughCoinTimeNoListener extends InputListener {
	final BuyTimeDialog owner;
	private final Window window;

	NotEnoughCoinTimeNoListener(BuyTimeDialog dialog, Window window) {
		owner = dialog;
		this.window = window;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
		Timer.schedule(new CloseNotEnoughCoinTask(this, this.window), 0.3f);
		return true;
	}
}
