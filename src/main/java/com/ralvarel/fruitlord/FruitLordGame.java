/*
 * Boots the game: fixes the world height at 800 with a width that follows the screen's aspect
 * ratio, loads the preferences, credits health earned while the app was closed, and on the first
 * run writes per-level tuning and the starting inventory before showing the logo screen. Its
 * public fields are the shared state that panels, listeners and factories reach through their game
 * reference. The per-level keys written here, such as limitPos, are read back later by
 * FruitFactory.
 */
package com.ralvarel.fruitlord;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ralvarel.fruitlord.game.LogoScreen;
import com.ralvarel.fruitlord.dialog.DialogManager;
import com.ralvarel.fruitlord.game2.GameState;
import com.ralvarel.fruitlord.ui.InstructionPanel;
import com.ralvarel.fruitlord.ui.PropPanel;
import com.ralvarel.fruitlord.ui.SoundManager;
import com.ralvarel.fruitlord.ui.StatusPanel;

import java.util.Calendar;
import java.util.Random;

public final class FruitLordGame extends Game
{
	public static float		               screenWidth;
	public static float		               screenHeight;
	public static float		               worldWidth			  = 480f;
	public static float		               worldHeight		   = 800f;

	/**
	 * Prop taps read this value: state 3 with an empty prop pauses before the shop opens, and
	 * state 2 opens the shop on any tap; create leaves it at 0.
	 */
	public byte							state					 = 0;
	public GameState						gameData;
	public boolean							firstTime;
	public StatusPanel				    statusPanel;
	public PropPanel						propPanel;
	public InstructionPanel					         instructionPanel;
	public SoundManager							soundManager;
	public DialogManager								   dialogManager;
	public SpriteBatch								batch;
	public Preferences	           prefs;
	public boolean								  ready;
	public long							 startTime;
	public long							lastExitTime;
	public long						healthRestoreTime;
	public int								  month;
	public int							 weekOfMonth;
	public PurchaseCallback			   handler;

	public static LogoScreen								logoScreen;

	public boolean					      purchaseFinished				 = false;
	public String				   purchasedPayCode			 = "0";
	public int								queryState			 = 0;

	public boolean purchaseInitFinished														 = false;

	public FruitLordGame()
	{
	}

	public FruitLordGame( PurchaseCallback handler )
	{
		this.handler = handler;
	}

	@Override
	public final void create()
	{
		Random random;
		int goal_level;
		float limitPos;
		float spawnSpeed;
		int level;
		float level_time;
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		// Example: a 720x1280 screen gives ratio 0.5625 and a 450 by 800 world, while a zero width
		// keeps the 480 by 800 defaults.
		float ratio = screenWidth / screenHeight;
		if ( ratio > 0f )
		{
			worldWidth = ratio * 800f;
			worldHeight = 800f;
		}
		else if ( ratio < 0f )
		{
			worldWidth = 480f;
			worldHeight = worldWidth / ratio;
		}
		
		prefs = Gdx.app.getPreferences( "prefs" );
		firstTime = prefs.getBoolean( "firstTime", true );
		lastExitTime = prefs.getLong("lastExit", 0);
		startTime = System.currentTimeMillis();
		healthRestoreTime = startTime;
		
		// One health point comes back every five minutes away, up to five
		if(prefs.getInteger("userHealth")<5&&lastExitTime!=0){
			// Long division already drops the remainder: 17 minutes away is 1,020,000 / 300,000 =
			// 3 points, and health 3 plus 3 is capped at 5. A first run reads lastExit as 0 and
			// skips this block.
			int a=(int) Math.floor((startTime-lastExitTime)/(60*5*1000));
			prefs.putInteger("userHealth",prefs.getInteger("userHealth")+a>5?5:prefs.getInteger("userHealth")+a);
			prefs.flush();
			healthRestoreTime=System.currentTimeMillis();
		}
		month=Calendar.getInstance().get(Calendar.MONTH); 
		weekOfMonth=Calendar.getInstance().get(Calendar.WEEK_OF_MONTH);
		
		gameData = new GameState( );
		batch = new SpriteBatch( );
		dialogManager = new DialogManager( this );

		// Levels 1 to 79 are tuned once and stored, so later launches reuse the same random
		// presets instead of rolling new ones.
		if ( firstTime )
		{
			random = new Random( );
			limitPos = 1f;
			spawnSpeed = 0.7f;
			for ( level = 1; level < 80; level++ )
			{
				// nextInt(3) yields only 0 to 2, so each level takes one of these three presets.
				int difficulty = random.nextInt( 3 );
				if (difficulty == 0) {
					spawnSpeed = 0.5f;
					limitPos = 1.28f;
				} else if (difficulty == 1) {
					spawnSpeed = 0.6f;
					limitPos = 1f;
				} else if (difficulty == 2) {
					spawnSpeed = 0.5f;
					limitPos = 0.85f;
				}

				// Level 1 gives about 338.6 and stores 1338; level 5 gives about 909.4, times 1.4
				// for odd multiples of 5, storing 2273; level 10 gives about 1406.1, times 1.7,
				// storing 3390.
				double goal = 600*Math.sqrt(16*(1-Math.pow(level-100, 2)/10000))+(level-1)*40;
				if (level%5 == 0&&level%2 != 0) {
					goal = goal*1.4;
				} else if (level%10 == 0) {
					goal = goal*1.7;
				}
				goal_level = (int) goal + 1000;
				// This gives 60 at level 1 and 70.8 at level 10.
				level_time = 60+(level-1)*1.2f;
				prefs.putFloat( "level_time" + level, level_time );
				prefs.putInteger( "goal_level" + level, goal_level );
				prefs.putFloat( "spawnSpeed" + level, spawnSpeed );
				prefs.putFloat( "limitPos" + level, limitPos );
				limitPos = limitPos-0.0005f;
			}
			prefs.putBoolean( "sound", true );
			prefs.putInteger( "userCoins", 350 );
			prefs.putInteger( "userHealth", 5 );
			prefs.putInteger( "userBomb", 1 );
			prefs.putInteger( "userLinker", 1 );
			prefs.putInteger( "userMulti", 1 );
			prefs.putInteger( "userTime10", 1 );
			prefs.putInteger( "userScore", 0 );
			prefs.putBoolean( "giftGetted", false );
			prefs.putBoolean( "giftGettedSYNC", false );
			prefs.putBoolean( "nbGiftGetted", false );
			prefs.putBoolean( "nbGiftGettedSYNC", false );
			prefs.putBoolean( "unLocked", false );
			prefs.putBoolean( "unLockedSYNC", false );
			prefs.putBoolean("lotteryGetted", false);
			prefs.putBoolean( "firstTime", false );
			prefs.putBoolean("loadInsturction",true);
			prefs.flush();
			
			instructionPanel = new InstructionPanel(this);
			
		}
		
		logoScreen = new LogoScreen( this );
		setScreen( logoScreen );
	}

	@Override
	public final void render( )
	{
		super.render();
	}

	@Override
	public final void resume( )
	{
		
	}

	/**
	 * Game's own versions forward resize, pause and resume to the active screen and hide it on
	 * dispose; these empty overrides do none of that.
	 */
	@Override
	public final void resize( int width, int height )
	{
		
	}

	@Override
	public final void pause( )
	{
		
	}

	@Override
	public final void dispose( )
	{
		
	}
}
