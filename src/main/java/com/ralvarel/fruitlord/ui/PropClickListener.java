/*
 * Opens the prop shop from a prop button, first pausing the game when the state is 3 and the
 * tapped prop has run out. The shop dialog is built on first need and shown 0.2 s later by
 * ShowShopTask.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class PropClickListener extends InputListener
{
	final PropPanel		panel;
	private final String		propName;

	PropClickListener( PropPanel paramPropPanel, String paramString )
	{
		panel = paramPropPanel;
		propName = paramString;
	}

	@Override
	public final boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
	{
		// A prop that has run out opens the prop shop
		if ( panel.game.state == 3 && panel.game.prefs.getInteger( "user" + propName.replaceFirst( propName.substring( 0, 1 ), propName.substring( 0, 1 ).toUpperCase( ) ) ) == 0 )
		{
			panel.game.gameData.setStatePaused( );
		}
		// Both tests build the key by capitalising the first letter: bomb reads userBomb, time10
		// reads userTime10. In state 2 the shop opens even with stock left.
		if ( panel.game.state == 2 || panel.game.prefs.getInteger( "user" + propName.replaceFirst( propName.substring( 0, 1 ), propName.substring( 0, 1 ).toUpperCase( ) ) ) == 0)
		{
			if ( ( panel.game.dialogManager.propShop == null ) ) panel.game.dialogManager.createPropShopDialog();

			// The task reads propShop, so it has to exist before the task is scheduled.
			Timer.schedule( new ShowShopTask( this ), 0.2F );
		}
		return true;
	}
}
