package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;

final class ShowShopTask extends Task
{
	final PropClickListener	      listener;

	ShowShopTask( PropClickListener paramPropClickListener )
	{
		listener = paramPropClickListener;
	}

	/**
	 * Runs once; the flag is set before playOpenAnimation(), and the listener has already built propShop.
	 */
	@Override
	public final void run( )
	{
		listener.panel.game.gameData.setFlag( "showPropShop", true );
		listener.panel.game.dialogManager.propShop.playOpenAnimation( );
		cancel( );
	}
}
