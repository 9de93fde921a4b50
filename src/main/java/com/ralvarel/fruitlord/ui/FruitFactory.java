/*
 * Builds the Box2D bodies and actors of a round: falling fruit whose radius, density, friction,
 * bounce, spin and sprite scale come from per-type tables, static walls, and a limit bar at the
 * level's saved limitPos height. Fruit and the limit carry a BodyTag with their renderer as user
 * data, walls carry the string "wall", and each fruit is also appended to the screen's
 * placedBodies and activeBodies. The filter from createCollisionFilter lets everything pass
 * through the limit by its category 0x0002. initLimits must run before setLimitData switches the
 * bar between normal and warning animations.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game.GameScreen;
import engine.core.scene.graphics.actors.AnimatedImage;
import engine.core.scene.graphics.actors.AnimationDrawable;
import engine.core.scene.graphics.actors.BodyRenderer;
import engine.core.scene.graphics.actors.BodyTag;

import java.util.Random;

public final class FruitFactory
{
	private Random		  random	      = new Random( );
	private GameScreen  gameWorld;

	private BodyTag	   limitActor;
	
	private BodyTag limitWarnActor;
	
	/**
	 * The three tables are parallel: row i of each describes the same item in fruitNames order, so
	 * one index from indexOfFruit addresses all of them.
	 */
	private final String[]		atlasPaths	= { "data/fruit/lemonAtlas.atlas", "data/fruit/strawberryAtlas.atlas", "data/fruit/appleAtlas.atlas",
					"data/fruit/limeAtlas.atlas", "data/fruit/orangeAtlas.atlas", "data/fruit/peachAtlas.atlas",
					"data/fruit/tomatoAtlas.atlas", "data/fruit/watermelonAtlas.atlas","data/fruit/bombAtlas.atlas",
					"data/fruit/linkerAtlas.atlas", "data/fruit/multiAtlas.atlas"													};

	private final String[]		fruitNames	= { "lemon", "strawberry", "apple", "lime", "orange", "peach", "tomato", "watermelon", "bomb","linker", "multi" };

	private final float[][]		fruitParams	= { // Radius, Density, Friction, Restitution, Angular velocity, Scale x, Scale y
					{ 0.07f, 0.3f, 0.2f, 0.2f, .5f, 1f, 0.705f }, { 0.06f, 0.1f, 0.2f, 0.2f, .5f, 1f, 0.714f },
					{ 0.06f, 0.5f, 0.2f, 0.25f, .5f, 1f, 1f }, { 0.07f, 0.5f, 0.2f, 0.0f, 0f, 1f, 0.698f }, { 0.06f, 0.5f, 0.2f, 0.2f, .5f, 1f, 1f },
					{ 0.06f, 0.5f, 0.2f, 0.08f, .5f, 1f, 1f }, { 0.06f, 1f, 0.2f, 0.4f, .5f, 1f, 1f }, { 0.08f, 0.5f, 0.2f, 0.3f, .5f, 1f, 0.825f },
					{ 0.07f, 0.5f, 0.2f, 0.0f, 0f, 1f, 1.169f }, { 0.06f, 0.5f, 0.2f, 0.3f, .5f, 1f, 0.901f } , { 0.06f, 0.5f, 0.2f, 0.5f, .1f, 1f, 0.806f } };

	private FruitLordGame		    game;
	
	public FruitFactory( FruitLordGame game, GameScreen gameWorld )
	{
		this.game = game;
		this.gameWorld = gameWorld;
	}

	public final int indexOfFruit( String fruitName )
	{
		// Returns -1 when no name matches; the other methods index the tables with the result
		// directly, so callers must pass one of the eleven names.
		int index = -1;
		for ( int i = 0; i < 11; i++ )
		{
			if ( fruitName.equals( fruitNames[i] ) )
			{
				index = i;
				break;
			}
		}
		return index;
	}

	public final BodyRenderer createFruitSprite( String type, int frame )
	{
		int index = indexOfFruit( type );
		BodyRenderer sprite;
		// Frame 0 uses the plain region; any other frame looks up the name with a Selected suffix,
		// e.g. appleSelected.
		if ( frame == 0 ) sprite = new BodyRenderer( Assets.findRegion( atlasPaths[index], fruitNames[index] ) );
		else sprite = new BodyRenderer( Assets.findRegion( atlasPaths[index], fruitNames[index] + "Selected" ) );
		sprite.setScale( fruitParams[index][5], fruitParams[index][6] );
		sprite.setZ( -1 );
		return sprite;
	}
	
	public final Body createLimitBody() {
		// The 0.8 default applies only when the level has no saved limitPos, which create writes
		// for levels 1 to 79.
		float pos_y = game.prefs.getFloat("limitPos"+gameWorld.level, 0.8f);
		Body limitBody;
		BodyDef limitBodyDef = new BodyDef( );
		limitBodyDef.type = BodyType.StaticBody;
		limitBodyDef.position.set( 0.5f, pos_y );
		limitBody = gameWorld.world.createBody( limitBodyDef );
		PolygonShape limitBox = new PolygonShape();
		// These are half-extents: centred at x 0.5, the bar spans x 0 to 1 and is 0.12 tall.
		limitBox.setAsBox( 0.5f, 0.06f );
		FixtureDef limitFixtureDef = new FixtureDef( );
		limitFixtureDef.shape = limitBox;
		limitFixtureDef.density = 0.0f;
		limitFixtureDef.friction = 0.0f;
		limitFixtureDef.restitution = 0.0f;
		// LimitContactFilter rejects any contact involving this category, so fruit pass through
		// the bar instead of resting on it.
		limitFixtureDef.filter.categoryBits = 0x0002;
		limitBody.setFixedRotation( false );
		limitBody.createFixture( limitFixtureDef );
		// The fixture holds its own copy of the shape, so the native shape can be released here;
		// spawnFruit and createWalls do the same.
		limitBox.dispose();
		return limitBody;
	}
	
	public final void initLimits(Body limitBody) {
		limitActor = new BodyTag("Limit", createFrameSprite(0));
		limitWarnActor = new BodyTag("LimitWarn", createFrameSprite(1));
		setLimitData(limitBody,0);
	}
	
	public final void setLimitData(Body limitBody,int type) {
		// Type 0 shows the normal bar and 1 the warning bar; any other value leaves the user data
		// as it was.
		if(type == 0)limitBody.setUserData(limitActor);
		else if(type ==1)limitBody.setUserData(limitWarnActor);
	}
	
	public final void spawnFruit( Integer index )
	{
		Body fruit;
		float startXpos;
		int placedCount = gameWorld.placedBodies.size;
		// The first three fruit land at fixed, spread-out columns; after that x is random in 0.1
		// to 0.7, since nextInt(7)+1 is 1 to 7.
		if ( placedCount == 0 ) startXpos = 0.25f;
		else if ( placedCount == 1 ) startXpos = 0.5f;
		else if ( placedCount == 2 ) startXpos = 0.75f;
		else startXpos = ( (float)( random.nextInt( 7 ) + 1 ) ) / 10f;
		BodyDef fruitBodyDef = new BodyDef( );
		fruitBodyDef.type = BodyType.DynamicBody;

		// A start height of 4 is above every limit height create stores, which range from 0.85 to
		// 1.28.
		fruitBodyDef.position.set( startXpos, 4f );
		fruit = gameWorld.world.createBody( fruitBodyDef );
		gameWorld.placedBodies.add( fruit );
		gameWorld.activeBodies.add( fruit);

		fruit.setAngularVelocity( fruitParams[index][4] );
		BodyRenderer sprite = new BodyRenderer(Assets.findRegion(atlasPaths[index], fruitNames[index]));
		sprite.setScale( fruitParams[index][5], fruitParams[index][6] );
		fruit.setUserData( new BodyTag( fruitNames[index], sprite) );
		CircleShape circleShape = new CircleShape( );
		circleShape.setRadius( fruitParams[index][0] );
		FixtureDef fruitFixtureDef = new FixtureDef( );
		fruitFixtureDef.shape = circleShape;
		fruitFixtureDef.density = fruitParams[index][1];
		fruitFixtureDef.friction = fruitParams[index][2];
		fruitFixtureDef.restitution = fruitParams[index][3];
		fruit.setFixedRotation( false );
		fruit.createFixture( fruitFixtureDef );
		circleShape.dispose( );
	}
	
	  private static AnimatedImage createFrameSprite( int index )
	  {
	    // Callers must pass 0 for the normal bar or 1 for the warning bar, the only indices given
	    // an animation.
	    Animation frameAmin = null;

	    if ( index == 0 ) frameAmin = new Animation( 0.1f, Assets.limitIcons );
	    
	    else if(index == 1) frameAmin = new Animation( 0.1f, Assets.limitWarnIcons );
	    
	    frameAmin.setPlayMode( Animation.PlayMode.LOOP );
	    AnimationDrawable animaDrawable = new AnimationDrawable( frameAmin );
	    AnimatedImage animaImg = new AnimatedImage( animaDrawable );
	    // A z of 2 is above the -1 that createFruitSprite gives fruit sprites.
	    animaImg.setZ( 2f );
	    return animaImg;
	  }
	
	public final AnimatedImage createAnimatedFruit( String type )
	{
		int index = indexOfFruit( type );
		// Every region of the fruit's atlas becomes a 0.1 s frame, played once and drawn at double
		// scale.
		Animation animation = new Animation( 0.1f, Assets.getAtlas( atlasPaths[index] ).getRegions( ) );
		animation.setPlayMode( Animation.PlayMode.NORMAL );
		AnimationDrawable animaDrawable = new AnimationDrawable( animation );
		animaDrawable.setScale( 2f );
		AnimatedImage animaImg = new AnimatedImage( animaDrawable );
		return animaImg;
	}
	
	public final ContactFilter createCollisionFilter( )
	{
		return new LimitContactFilter( this );
	}

	public final void createWalls( )
	{
		Body groundBody;
		BodyDef groundBodyDef = new BodyDef( );
		// BodyDef's default type makes all three bodies static. The ground edge sits at y 0.22
		// from x 0 to worldWidth, and the side walls at x 0.01 and 0.99 rise to worldHeight,
		// keeping fruit within the 0 to 1 span of the limit bar.
		groundBodyDef.position.set( new Vector2( 0, 0.22F ) );

		groundBody = gameWorld.world.createBody( groundBodyDef );
		groundBody.setUserData( "wall" );
		EdgeShape groundBox = new EdgeShape( );
		groundBox.set( 0, 0, FruitLordGame.worldWidth, 0 );
		groundBody.createFixture( groundBox, 0.0F );
		groundBox.dispose( );

		groundBodyDef = new BodyDef( );
		groundBodyDef.position.set( new Vector2( 0.01F, 0f ) );

		Body leftBody = gameWorld.world.createBody( groundBodyDef );
		leftBody.setUserData( "wall" );
		EdgeShape leftBox = new EdgeShape( );
		leftBox.set( 0, 0, 0f, FruitLordGame.worldHeight );
		leftBody.createFixture( leftBox, 0.0F );
		leftBox.dispose( );

		groundBodyDef = new BodyDef( );
		groundBodyDef.position.set( new Vector2( 0.99F, 0 ) );
		Body rightBody = gameWorld.world.createBody( groundBodyDef );
		rightBody.setUserData( "wall" );
		EdgeShape rightBox = new EdgeShape( );
		rightBox.set( 0, 0, 0, FruitLordGame.worldHeight );
		rightBody.createFixture( rightBox, 0.0F );
		rightBox.dispose( );
	}
}
