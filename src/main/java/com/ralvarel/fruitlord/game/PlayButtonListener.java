/*
 * Starts the move from the main menu to level select when the play button is released. touchDown
 * returns true so that this listener also receives touchUp. touchUp fades the whole stage out over
 * 0.5 s, disables the button and schedules PlayTransitionTask after the same 0.5 s, so the switch
 * lands when the fade ends.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

final class PlayButtonListener extends InputListener {
	final MainMenuScreen owner;

	PlayButtonListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.stage.addAction(Actions.fadeOut(0.5F));
		// One switch only: a second tap during the fade-out would dispose the menu again.
		event.getListenerActor().setTouchable(Touchable.disabled);

		Timer.schedule(new PlayTransitionTask(this), 0.5F);
	}
}
