/*
 * Gives a button its press feedback: a pop sound and a 0.1 s shrink to 80% on touch down, then a
 * 0.1 s return to full size on touch up. touchDown has to return true, or scene2d would not
 * deliver the matching touchUp and the button would stay shrunk.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class ButtonPressListener extends InputListener
{
	final UiButtonFactory	owner;
	private final WidgetGroup		target;

	ButtonPressListener( UiButtonFactory paramUiButtonFactory, WidgetGroup paramWidgetGroup )
	{
		owner = paramUiButtonFactory;
		target = paramWidgetGroup;
	}

	@Override
	public final boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
	{
		SoundManager.playPopSound();
		target.addAction( Actions.scaleTo( 0.8F, 0.8F, 0.1F ) );
		return true;
	}

	@Override
	public final void touchUp( InputEvent event, float x, float y, int pointer, int button )
	{
		target.addAction( Actions.scaleTo( 1f, 1f, 0.1F ) );
	}
}
