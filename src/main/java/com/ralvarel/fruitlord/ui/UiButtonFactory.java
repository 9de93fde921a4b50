/*
 * Makes scene2d buttons from atlas regions or nine-patches. Image and plain buttons always get
 * ButtonPressListener's shrink-and-pop feedback, and text buttons get it only when asked.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

public final class UiButtonFactory
{
	FruitLordGame	game;

	public UiButtonFactory( FruitLordGame game )
	{
		this.game = game;
	}

	public final ImageButton createImageButton( TextureAtlas atlas, String buttonBackground, String buttonImage )
	{
		ImageButtonStyle style = new ImageButtonStyle( );
		// The background always comes from dialogUI.atlas, whatever atlas is passed; only the
		// foreground image uses the atlas argument.
		style.up = new TextureRegionDrawable( Assets.findRegion( "data/dialogUI.atlas", buttonBackground ) );
		style.imageUp = new TextureRegionDrawable( atlas.findRegion( buttonImage ) );
		ImageButton imageButton = new ImageButton( style );
		addPressEffect( imageButton );
		return imageButton;
	}

	public final Button createButton( TextureRegion buttonBackground )
	{
		ButtonStyle style = new ButtonStyle( );
		style.up = new TextureRegionDrawable( buttonBackground );
		Button button = new Button( );
		button.setStyle( style );
		addPressEffect( button );
		return button;
	}

	public final TextButton createTextButton( TextureAtlas atlas, String buttonBackground, BitmapFont font, String text, boolean addPressEffect )
	{
		TextButtonStyle style = new TextButtonStyle( );
		style.up = new TextureRegionDrawable( atlas.findRegion( buttonBackground ) );
		style.font = font;
		TextButton textButton = new TextButton( text, style );
		if ( addPressEffect ) addPressEffect( textButton );
		return textButton;
	}

	public final TextButton createPatchTextButton( TextureAtlas atlas, String patchName, BitmapFont font, String text, boolean addPressEffect )
	{
		TextButtonStyle style = new TextButtonStyle( );
		// A nine-patch background stretches around the text instead of keeping the region's fixed
		// size.
		style.up = new NinePatchDrawable( atlas.createPatch( patchName ) );
		style.font = font;
		TextButton textButton = new TextButton( text, style );
		if ( addPressEffect ) addPressEffect( textButton );
		return textButton;
	}

	public final void addPressEffect( WidgetGroup button )
	{
		// Transform has to be on for the scale actions to change how the group draws. Putting the
		// origin at half the preferred size makes it shrink toward its centre, e.g. (60, 30) for a
		// 120x60 button.
		button.setTransform( true );
		button.setOrigin( button.getPrefWidth( ) / 2, button.getPrefHeight( ) / 2 );
		// The origin is computed once from the preferred size at this moment, so a button resized
		// later still scales about the old point.
		button.addListener( new ButtonPressListener( this, button ) );
	}
}
