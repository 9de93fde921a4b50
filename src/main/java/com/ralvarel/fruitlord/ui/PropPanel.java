/*
 * Builds the bottom-centred row of four prop buttons (bomb, linker, multi, time10), each showing
 * an icon, a caption image and a count badge read from preferences. The buttons map uses the
 * capitalised names that follow "user" in the preference keys, which lets refreshCount turn a map
 * key straight into the key to read. Every button routes taps to PropClickListener from the start,
 * while the listeners that spend a prop are attached only by bindListeners.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

import java.util.HashMap;

public final class PropPanel
{
	FruitLordGame												  game;
	UiButtonFactory												  buttonFactory;
	public Table										panelTable;

	/**
	 * Keys are Bomb, Linker, Multi and Time10; refreshCount and refreshCounts accept only these.
	 */
	public HashMap<String, Button>	buttons	      = new HashMap<String, Button>( );
	public Button				    bombButton;
	public Button				     linkerButton;
	public Button				      multiButton;
	public Button				     time10Button;
	public boolean						 bound					  = false;

	public PropPanel( FruitLordGame game )
	{
		this.game = game;
		buttonFactory = new UiButtonFactory( this.game );
		panelTable = new Table( );
		panelTable.setFillParent( true );
		HorizontalGroup bGroup = new HorizontalGroup( );
		
		bombButton = createPropButton( "bomb", this.game.prefs.getInteger( "userBomb" )+"");
		linkerButton = createPropButton( "linker", this.game.prefs.getInteger( "userLinker" )+"");
		multiButton = createPropButton( "multi", this.game.prefs.getInteger( "userMulti" )+"" );
		time10Button = createPropButton( "time10", this.game.prefs.getInteger( "userTime10" )+"" );
		
		bGroup.addActor( bombButton );
		bGroup.addActor( linkerButton );
		bGroup.addActor( multiButton );
		bGroup.addActor( time10Button );
		buttons.put( "Bomb", bombButton );
		buttons.put("Linker", linkerButton);
		buttons.put("Multi", multiButton);
		buttons.put("Time10", time10Button);
		bGroup.space( 25 );
		panelTable.add( bGroup );
		panelTable.center().bottom( );
	}

	private Button createPropButton( String propName, String propNum )
	{
		TextButtonStyle style = new TextButtonStyle( );
		style.up = new TextureRegionDrawable( Assets.findRegion( "data/panelUI.atlas", propName + "Icon" ) );

		Button propButton = new Button( style );
		Image propTxt = new Image( Assets.findRegion( "data/panelUI.atlas", propName + "Txt" ) );
		propButton.addActor( propTxt );
		TextButton bG = buttonFactory.createPatchTextButton( Assets.getAtlas( "data/panelUI.atlas" ), "numBg", Assets.insetShadowFont, propNum, false);
		// Places the badge so 15% of it overhangs the top-right corner: a 100-wide button and a
		// 40-wide badge give x = 100 - 34 = 66.
		bG.setPosition((float)(propButton.getPrefWidth( ) - bG.getPrefWidth( ) * .85f), (float)(propButton.getPrefHeight( ) - bG.getPrefHeight( ) * .85f));
		// The badge must stay the last child added, because refreshCount casts the last child to
		// TextButton.
		propButton.addActor( bG );
		// This runs after the children are added and centres the scale origin on the button's
		// preferred size.
		buttonFactory.addPressEffect( propButton );
		propButton.addListener( new PropClickListener( this, propName ) );
		return propButton;
	}

	public final void bindListeners( )
	{
		// Each call adds another set of listeners, so a second call could make one tap spend two
		// props; bound records that this has run.
		bombButton.addListener( new BombClickListener( this ) );
		linkerButton.addListener( new LinkerClickListener(this));
		multiButton.addListener(new MultiItemListener(this));
		time10Button.addListener(new Time10ItemListener(this));
		bound = true;
	}
	
	// The count label is the last child of a prop button
	public final void refreshCount(String prop_name)
	{
		SnapshotArray<Actor> snapshotArray = (buttons.get(prop_name)).getChildren( );
		TextButton bG = (TextButton) snapshotArray.get( snapshotArray.size - 1 );
		// Example: refreshCount("Bomb") reads userBomb and writes that number into the badge.
		bG.setText(game.prefs.getInteger("user"+prop_name)+"");
	}
	
	public final void refreshCounts(String[] prop_names)
	{
		for (int i = 0; i < prop_names.length; i++) {
			SnapshotArray<Actor> snapshotArray = (buttons.get(prop_names[i])).getChildren( );
			TextButton bG = (TextButton) snapshotArray.get( snapshotArray.size - 1 );
			bG.setText(game.prefs.getInteger("user"+prop_names[i])+"");
		}
	}
}
