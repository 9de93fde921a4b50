/*
 * Handles No in the Buy Linker dialog's not-enough-coin window. 0.3 seconds later CloseWindowTask
 * removes just that nested window, which leaves the Buy Linker choice showing.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;

final class NotEnoughCoinNoListener extends InputListener {
	final BuyLinkerDialog owner;
	private final Window window;

	NotEnoughCoinNoListener(BuyLinkerDialog dialog, Window window) {
		owner = dialog;
		this.window = window;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		Timer.schedule(new CloseWindowTask(this, this.window), 0.3f);
		return true;
	}
}
