/*
 * Opens the prop shop from the level select screen. A touch creates the shop dialog through
 * dialogManager only on first use, then schedules ShowPropShopTask to open it 0.2 s later.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class PropShopListener extends InputListener {
	final LevelSelectScreen owner;

	PropShopListener(LevelSelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (owner.game.dialogManager.propShop == null) {
			owner.game.dialogManager.createPropShopDialog();
		}
		Timer.schedule(new ShowPropShopTask(this), 0.2F);
		return true;
	}
}
