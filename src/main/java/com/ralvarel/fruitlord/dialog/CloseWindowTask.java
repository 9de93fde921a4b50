/*
 * Timer task that removes only the nested not-enough-coin window of the Buy Linker dialog, leaving
 * that dialog open underneath.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer.Task;

final class CloseWindowTask extends Task {
	final NotEnoughCoinNoListener owner;
	private final Window window;

	CloseWindowTask(NotEnoughCoinNoListener notEnoughCoinNoListener, Window window) {
		this.owner = notEnoughCoinNoListener;
		this.window = window;
	}
	
	@Override
	public void run() {
		window.remove();
		this.cancel();
	}
}
