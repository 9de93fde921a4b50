/*
 * Timer task that finishes closing the prop shop: removes its window, resumes play and clears
 * showPropShop after keyDown's animation.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer.Task;

final class HidePropShopTask extends Task{
	final GameScreen screen;
	
	HidePropShopTask(GameScreen s) {
		screen = s;
	}
	
	@Override
	public void run() {
		screen.game.dialogManager.propShopWindow.remove();
		screen.game.gameData.setStatePlaying();
		screen.game.gameData.setFlag("showPropShop", false);
		cancel();
	}
}
