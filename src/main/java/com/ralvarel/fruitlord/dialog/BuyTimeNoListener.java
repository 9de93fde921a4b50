/*
 * Handles No on the Buy Time dialog. The game-lost dialog is created first, unless the
 * lostWindowCreated flag is set, so that it exists when BuyTimeCloseTask shows it after the
 * 0.3-second close animation.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class BuyTimeNoListener extends InputListener {
	final BuyTimeDialog owner;

	BuyTimeNoListener(BuyTimeDialog dialog) {
		owner = dialog;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		if (!owner.game.gameData.getFlag("lostWindowCreated"))
			owner.game.dialogManager.createGameLostDialog(owner.gameScreen);
		owner.playCloseAnimation();
		Timer.schedule(new BuyTimeCloseTask(this), 0.3f);
		return true;
	}
}
