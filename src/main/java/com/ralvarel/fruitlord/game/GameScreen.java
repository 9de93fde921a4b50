/*
 * Runs one level of a fruit-matching game on a Box2D world. show() builds the cameras, world,
 * walls, limit body, body lists and stage, and reads the level's goal, time and spawn interval
 * from preferences. render() waits for assets and does one-time HUD setup on the first loaded
 * frame. After that, each frame it draws the background, bodies and counters, runs the timer,
 * steps physics and spawns fruit. touchDown resolves a touch to a body through an AABB query whose
 * callback writes touchedBody back here, then applies the selection, bomb, multi and linker rules;
 * flags in game.gameData tie this screen to dialogs and timer tasks.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game2.GameState;
import com.ralvarel.fruitlord.dialog.BuyLinkerDialog;
import com.ralvarel.fruitlord.dialog.BuyTimeDialog;
import com.ralvarel.fruitlord.dialog.DialogManager;
import com.ralvarel.fruitlord.dialog.GameWonDialog;
import com.ralvarel.fruitlord.dialog.PauseDialog;
import com.ralvarel.fruitlord.dialog.UnlockGiftDialog;
import com.ralvarel.fruitlord.ui.FruitFactory;
import com.ralvarel.fruitlord.ui.PropPanel;
import com.ralvarel.fruitlord.ui.SoundManager;
import com.ralvarel.fruitlord.ui.StatusPanel;
import engine.core.scene.graphics.actors.BodyRenderer;
import engine.core.scene.graphics.actors.BodyTag;

import java.util.Iterator;
import java.util.Random;

public final class GameScreen implements InputProcessor, Screen {
	/*first-frame setup done*/
	private boolean initialized = false;
	
    /*camera to render game area without controls*/
    private OrthographicCamera gameCamera;
    /*camera to display the hud*/
    private OrthographicCamera hudCamera;
    
	/*game originator*/
	FruitLordGame game;
	/*fruit generator*/
    private FruitFactory bodyFactory;
    /*handler for touch events*/
    private InputMultiplexer inputMultiplexer;
    /*the limit body*/
    private Body baseBody;
     
    /**
     * Picks the fruit type, 0 to 7, for each normal spawn.
     */
    private Random random = new Random();
    
    /*array of physics object currently in play*/
    public Array placedBodies;
    /*array of currently active fruits*/
    public Array activeBodies;
    
    /**
     * Ordinary fruits picked for the current match; element 0's type is treated as the type of the
     * whole selection.
     */
    private Array selectedBodies;
    /**
     * Selected bomb and multi bodies, kept apart so they never count toward a match or change the
     * selection's type.
     */
    private Array propBodies;
    
    public Stage stage;
    
	/*the physics simulation core*/
    public World world;
    /*time since the last spawn*/
    private float spawnTimer;
    /*seconds between spawns*/
    private float spawnInterval = 0.3f;
    
    /*body under the last touch*/
    protected Body touchedBody = null;
    /*counts fruits above the limit*/
    private int aboveCount = 0;
    
    /**
     * goal is loaded per level in show(); score only grows within one screen instance.
     */
    public int goal, score, /*this level*/ level = 0;
    /**
     * Points from the most recent clear, drawn as "+N" while showScoreHudText is set.
     */
    private int lastPoints = 0;
    public float timeLeft;
    /**
     * Per-type count of fruit still on the board: raised on spawn, lowered in deactivateBody for
     * indices below 8, and read by touchDown to refuse matches of types with fewer than 3 left.
     */
    public int[] typeCounts = new int[11]; /*the type is used as index*/
	
    /**
     * Reused for every touch; holds the unprojected world point that TouchQueryCallback tests
     * fixtures against.
     */
    Vector3 touchPoint = new Vector3();
    QueryCallback queryCallback = new TouchQueryCallback(this);
    
    /**
     * resetGameFlags runs on the shared game data here, so screens built by onRetry and
     * advanceLevel also start from that reset state.
     */
    public GameScreen(FruitLordGame game, int level) {
    	this.game = game;
    	this.level = level;
    	game.gameData.resetGameFlags();
    }
    
	/**
	 * Called from render only while the state is playing; handles time-up (win or retry offer),
	 * then the overflow check against the limit body.
	 */
	private void updateTimer(float delta) {
		/*count down unless instructions are showing*/
		if(!game.gameData.getFlag("showInstructions")) {
			// The clock is frozen while instructions are showing.
			timeLeft -= delta;
		}
		
		/*time check*/
		if(timeLeft <= 0f) {
			SoundManager.playTimeUpSound();
			game.gameData.setFlag("showTimesUpHUD", true);
			Timer.schedule(new HideTimesUpHudTask(this), 2f);
			
			/*well done*/
			if(score >= goal) {
				game.gameData.setStateOver();
				// The WindowCreated flags make each dialog get built only once, even if this
				// branch runs on several frames.
				if(!game.gameData.getFlag("wonWindowCreated")) {
					DialogManager dialogs = game.dialogManager;
					dialogs.gameWonWindow = new GameWonDialog(dialogs.game, this).window;
					dialogs.game.gameData.setFlag("wonWindowCreated", true);
				}
				Timer.schedule(new ShowGameWonWindowTask(this), 2f);
				/*next level*/
				if(level + 1 > game.prefs.getInteger("maxLevel", 1)) {
					game.prefs.putInteger("maxLevel", level + 1);
				}
				
				// A win pays 25 coins; flush persists it before the status panel shows the new
				// value.
				game.prefs.putInteger("userCoins", game.prefs.getInteger("userCoins") + 25);
				game.prefs.flush();
				game.statusPanel.refreshCounter("Coins");
			} else { //retry
				// Goal missed: pause and offer more time after 2 s, the same delay as the times-up
				// banner.
				game.gameData.setStatePaused();
				if(!game.gameData.getFlag("buyTimeWindowCreated")) {
					DialogManager dialogs = game.dialogManager;
					dialogs.buyTime = new BuyTimeDialog(dialogs.game, this);
					dialogs.buyTimeWindow = dialogs.buyTime.window;
					dialogs.game.gameData.setFlag("buyTimeWindowCreated", true);
				}
				Timer.schedule(new ShowBuyTimeWindowTask(this), 2f);
			}
		}
		
		/*check for fruits over the limit*/
		aboveCount = 0;
		for(Object body : activeBodies) {
			Body placedBody = (Body)body;
			
			//only check resting fruits
			if(placedBody.getLinearVelocity().len() <= .25f) {
				if(placedBody.getPosition().y > baseBody.getPosition().y) {
					++aboveCount;
				} else {
					// A resting fruit at or below the limit is dropped from activeBodies, so later
					// calls no longer check it.
					activeBodies.removeValue(placedBody, true);
				}
			}
		}
			
		//above
		if(aboveCount >= 8) {
			game.gameData.setStatePaused();
			if(!game.gameData.getFlag("buyLinkerWindowCreated")) {
				DialogManager dialogs = game.dialogManager;
				dialogs.buyLinker = new BuyLinkerDialog(dialogs.game, this);
				dialogs.buyLinkerWindow = dialogs.buyLinker.window;
				dialogs.game.gameData.setFlag("buyLinkerWindowCreated", true);
			}
			
			Timer.schedule(new ShowBuyLinkerWindowTask(this), 2f);
		} else if(aboveCount > 1) { //or warn
			if(!game.gameData.getFlag("limitWarn")) {
				bodyFactory.setLimitData(baseBody, 1);
				game.gameData.setFlag("limitWarn", true);
			}
		} else {
			if(game.gameData.getFlag("limitWarn")) {
				bodyFactory.setLimitData(baseBody, 0);
				game.gameData.setFlag("limitWarn", false);
			}
		}
	}
    
    
    /**
     * Only active bodies are processed, so the several paths that can reach the same body lower
     * typeCounts once. It disables physics, swaps the tag for an animated sprite of the same name
     * and leaves final cleanup to DestroyBodyTask 0.6 s later.
     */
    void deactivateBody(Body body) {
		String os = ((BodyTag)body.getUserData()).getName();
		if(body.isActive()) {
			body.setActive(false);
			
			if(body.getUserData() != null) {
				body.setUserData(new BodyTag(os, bodyFactory.createAnimatedFruit(os)));
				//finish with the body after a delay
				Timer.schedule(new DestroyBodyTask(this, body), .6f);
			}
			
			int index = bodyFactory.indexOfFruit(os);
			// Indices 8 and up are props, which typeCounts does not track; the count is clamped at
			// zero.
			if(index < 8) {
				typeCounts[index] = (typeCounts[index] > 0) ? typeCounts[index] - 1 : 0;
			}
		}
	}
	
	/**
	 * Clears every placed fruit named os and scores 28 each, or 56 each with doublePoints set.
	 * For example, 4 fruits add 112, or 224 doubled, and the HUD shows the amount added.
	 */
	private void removeAllOfType(String os) {
		/*iterate all, remove fruits that match*/
    	int count = 0;
    	// Removing through the iterator keeps the walk over placedBodies valid while matching
    	// bodies are taken out.
    	Iterator bodies = placedBodies.iterator();
		while(bodies.hasNext()) {
			Body cBody = (Body)bodies.next();
			if(os.equals(((BodyTag)cBody.getUserData()).getName())) {
				bodies.remove();
				activeBodies.removeValue(cBody, true);
				
				deactivateBody(cBody);
				
				++count;
			}
		}
		SoundManager.playSplashSound();
		
		/*double points*/
		lastPoints = (count * 28);
		score += lastPoints;
		
		if(game.gameData.getFlag("doublePoints")) {
			score += lastPoints;
			lastPoints *= 2;
			
			Timer.schedule(new DisableDoublePointsTask(this), 1.5f);
		}
		
		showScoreText();
		
		// Consuming multi turns doublePoints on after this clear has already been scored, so the
		// bonus applies to the next clear.
		if(game.gameData.getFlag("multiSelected")) {
			useProp("multi", false);
		}
		
		// The bomb is always spent after a type-clear, whether or not it was the trigger.
		useProp("bomb", false);
		
		selectedBodies.clear();
	}
	
	/**
	 * Takes every prop body named os off the board and deactivates it; persist false also drops it
	 * from propBodies. Clearing the Used, OnScreen and Selected flags lets the spawn loop place
	 * that prop again once it is bought again. Spending multi without persist also enables
	 * doublePoints.
	 */
	private void useProp(String os, boolean persist) {
		if(os.equals("multi") && !persist) {
			game.gameData.setFlag("doublePoints", true);
		}
		/*find in propBodies and remove*/
		for(int i = 0; i < propBodies.size; i++) {
			if(((BodyTag)((Body)propBodies.get(i)).getUserData()).getName().equals(os)) {
				placedBodies.removeValue(propBodies.get(i), true);
				activeBodies.removeValue(propBodies.get(i), true);
				deactivateBody((Body)propBodies.get(i));
				if(!persist) propBodies.removeIndex(i);
			}
		}
		
		game.gameData.setFlag(os + "Used", false);
		game.gameData.setFlag(os + "OnScreen", false);
		game.gameData.setFlag(os + "Selected", false);
	}
    
    /**
     * Shows "+lastPoints" for 1.5 s, after which HideScoreHudTextTask hides it.
     */
    private void showScoreText() {
		game.gameData.setFlag("showScoreHudText", true);
		Timer.schedule(new HideScoreHudTextTask(this), 1.5f);
	}
    
    /**
     * touchedBody must be set; variant 1 of the sprite marks it as selected.
     */
    private void addToSelection() {
		SoundManager.playWooshSound();
		String type = ((BodyTag)touchedBody.getUserData()).getName();
		touchedBody.setUserData(new BodyTag(type, bodyFactory.createFruitSprite(type, 1)));
		
		if(type.equals("multi") || type.equals("bomb")) {
			propBodies.add(touchedBody);
		} else {
			selectedBodies.add(touchedBody);
		}
	}
	
	
	/**
	 * Linker exploder: clears every placed fruit.
	 */
	public void useLinker() {
		// Taken before the lists are cleared, at 25 per placed body including props: 12 bodies
		// score 300.
		int count = placedBodies.size;
		
		Body cBody;
		Iterator bodies = placedBodies.iterator();
		while(bodies.hasNext()){
			cBody = (Body) bodies.next();
			// Each body is deactivated 0.1 s later by a task, after the lists below have already
			// been emptied.
			Timer.schedule(new DeactivateBodyLaterTask(this, cBody), .1f);
		}
			
		SoundManager.playSplashSound();
		
		lastPoints = (count * 25);
		score += lastPoints;
		
		showScoreText();
		
		// Linker points are never doubled, and any pending double bonus is cancelled.
		game.gameData.setFlag("doublePoints", false);
		
		//clear props on screen
		if(propBodies.size > 0) {
			if(game.gameData.getFlag("multiOnScreen")) {
				useProp("multi", true);
			}
			
			if(game.gameData.getFlag("bombOnScreen")) {
				useProp("bomb", true);
			}
		}
		
		/*clear all*/
		placedBodies.clear();
		activeBodies.clear();
		selectedBodies.clear();
		propBodies.clear();
		
		game.gameData.setFlag("linkerUsed", false);
		game.gameData.setFlag("linkerOnScreen", false);
	}
	
	
	/**
	 * Retries the level, costing one health point if the goal wasn't reached;
	 * opens the prop shop when no health is left.
	 */
	public void onRetry() {
		if(game.prefs.getInteger("userHealth") > 0) {
			if(score < goal) {
				game.prefs.putInteger("userHealth", game.prefs.getInteger("userHealth") - 1);
				game.prefs.flush();
				game.statusPanel.refreshCounter("Health");
			}
			
			// The world and stage are released before the new screen builds fresh ones in its
			// show().
			world.clearForces();
			world.dispose();
			stage.dispose();
			
			initialized = false;
			
			game.gameData.hideShopWindows();
			// Dialogs built for this screen hold a reference to it, so the new screen gets a new
			// manager.
			game.dialogManager = new DialogManager(game);
			
			game.setScreen(new GameScreen(game, level));
		} else {
			if(game.dialogManager.propShop == null) game.dialogManager.createPropShopDialog();
			game.gameData.setFlag("showPropShop", true);
		}
	}
	
	/**
	 * Same teardown as onRetry without the health cost; the new screen reads the next level's
	 * goal, time and spawn interval in show().
	 */
	public void advanceLevel() {
		level += 1;
		
		world.clearForces();
		world.dispose();
		stage.dispose();
		
		initialized = false;
		
		game.gameData.hideShopWindows();
		game.dialogManager = new DialogManager(game);
		
		game.setScreen(new GameScreen(game, level));
	}
	
    
	@Override
	public void dispose() {
		// Game assets are unloaded together with the world and stage, and all body lists are
		// emptied.
		Assets.unloadGameAssets();
		
		world.dispose();
		stage.dispose();
		touchedBody = null;
		placedBodies.clear();
		activeBodies.clear();
		selectedBodies.clear();
		propBodies.clear();
	}

	@Override
	public void hide() {	}

	/**
	 * Back closes the topmost window in the order prop shop, coin shop, pause, unlock; otherwise,
	 * while playing, it opens pause. Each action waits 0.2 s so close animations can play;
	 * returning false lets the stage see the key too.
	 */
	@Override
	public boolean keyDown(int keycode) {
		/*handle android back*/
		if(keycode == Keys.BACK) {
			/*close whichever window is open, else pause*/
			if(game.gameData.getFlag("showPropShop")) {
				game.dialogManager.propShop.playCloseAnimation();
				Timer.schedule(new HidePropShopTask(this), .2f);
			} else if(game.gameData.getFlag("showCoinShop")) {
				game.dialogManager.coinShop.playCloseAnimation();
				Timer.schedule(new HideCoinShopTask(this), .2f);
			} else if(game.gameData.getFlag("showPauseWindow")) {
				Timer.schedule(new HidePauseWindowTask(this), .2f);
			} else if(game.gameData.getFlag("showUnlockWindow")) {
				Timer.schedule(new ResetToLevelSelectTask(this), .2f);
			} else if(game.gameData.state == GameState.STATE_PLAYING) {
				if(!game.gameData.getFlag("pauseWindowCreated")) {
					DialogManager dialogs = game.dialogManager;
					dialogs.pauseWindow = new PauseDialog(dialogs.game, this).window;
					dialogs.game.gameData.setFlag("pauseWindowCreated", true);
				}
				Timer.schedule(new ShowPauseWindowTask(this), .2f);
			}
		}
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {		
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void pause() { }

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		// update() returns true only once every queued asset is loaded; until then each frame only
		// clears the screen.
		if(Assets.manager.update()) {
			// First loaded frame: bind regions, prepare the limit sprites, build the status and
			// prop panels, and fade the stage in (a near-instant fade-out, a 0.1 s wait, then a
			// 0.5 s fade-in).
			if(! initialized) {
				
				Assets.bindGameRegions();
				bodyFactory.initLimits(baseBody);
				
				game.statusPanel = new StatusPanel(game);
				game.propPanel = new PropPanel(game);
				game.statusPanel.setListenerState(2);
				stage.addActor(game.statusPanel.table);
				if(! game.propPanel.bound) game.propPanel.bindListeners();
				stage.addActor(game.propPanel.panelTable);

				initialized = true;

				stage.addAction(Actions.sequence(Actions.fadeOut(.0001f),Actions.delay(.1f),Actions.fadeIn(.5f)));
			}
			
			// The HUD camera uses world pixels for the background and counters; bodies are drawn
			// with the game camera, in which the screen is 1 unit wide.
			game.batch.setProjectionMatrix(hudCamera.combined);
			game.batch.begin();
			/*background*/
			game.batch.disableBlending();
			game.batch.draw(Assets.gameBgTexture, 0f, 0f, FruitLordGame.worldWidth, FruitLordGame.worldHeight);
			game.batch.enableBlending();
			
			/*instruction footer*/
			if(game.gameData.getFlag("showInstructions") && game.gameData.getFlag("showInsBegin")) {
				game.instructionPanel.drawFooter();
			}
			game.batch.end();
			
			game.batch.setProjectionMatrix(gameCamera.combined);
			game.batch.begin();
			/*iterating the bodies for display*/
			BodyRenderer.render(game.batch, world);
			game.batch.end();
			
			game.batch.setProjectionMatrix(hudCamera.combined);
			game.batch.begin();
			/*counters*/
			game.batch.draw(Assets.textBg, 10f, 680f);
			game.batch.draw(Assets.goalDisplay, 20f, 692f);
			Assets.brYellowScaleFont.draw(game.batch, "" + goal, 78f, 714f);
			
			game.batch.draw(Assets.textBg, 10f, 630f);
			game.batch.draw(Assets.scoreDisplay, 20f, 642f);
			Assets.brYellowScaleFont.draw(game.batch, "" + score, 78f, 664f);
			
			game.batch.draw(Assets.textBg, FruitLordGame.worldWidth - 135f, 680f, 125f, 44f);
			game.batch.draw(Assets.levelDisplay, FruitLordGame.worldWidth - 125f, 692f);
			Assets.brYellowScaleFont.draw(game.batch, "" + level, FruitLordGame.worldWidth - 67f, 715f);
			
			game.batch.draw(Assets.textBg, FruitLordGame.worldWidth - 157f, 630f, 147f, 44f);
			game.batch.draw(Assets.timeDisplay, FruitLordGame.worldWidth - 147f, 642f);
			
			Assets.brYellowScaleFont.draw(game.batch, "" + Math.round(timeLeft), FruitLordGame.worldWidth - 89f, 665f);
			game.batch.end();
			
			stage.act();
			stage.draw();
			
			/*time pack purchased*/
			if(game.gameData.getFlag("time10Used")) {
				// The time-pack flag adds 15 seconds once and is cleared straight away.
				timeLeft += 15;
				game.gameData.setFlag("time10Used", false);
			}
			
			/*shop window update*/
			if(game.gameData.getFlag("showCoinShop")) {
				// addActor is called every frame while the flag is set; Scene2D removes an actor
				// from its parent before re-adding it, so the window stays on top.
				stage.addActor(game.dialogManager.coinShopWindow);
			}
			if(game.gameData.getFlag("showPropShop")) {
				stage.addActor(game.dialogManager.propShopWindow);
			}
			
			/*hud drawing*/
			game.batch.begin();
			if(game.gameData.getFlag("showInstructions") && game.gameData.getFlag("showInsBegin")) {
				game.instructionPanel.drawHeader();
			}
			
			// The countdown and overflow checks run only while playing, so pauses and dialogs
			// freeze them.
			if(game.gameData.state == GameState.STATE_PLAYING) {
				updateTimer(delta);
			}
			game.batch.end();
			
			game.batch.begin();
			if(game.gameData.getFlag("showFiveComboHUD")) {
				// Overlays are centred horizontally: x = (worldWidth - regionWidth) / 2.
				game.batch.draw(Assets.comboHud, (FruitLordGame.worldWidth - Assets.comboHud.getRegionWidth()) / 2, 400f);
			}
			if(game.gameData.getFlag("doublePoints")) {
				game.batch.draw(Assets.x2Hud, (FruitLordGame.worldWidth - Assets.x2Hud.getRegionWidth()) / 2, 200f);
			}
			if(game.gameData.getFlag("showTimesUpHUD")) {
				game.batch.draw(Assets.timesUp, (FruitLordGame.worldWidth - Assets.timesUp.getRegionWidth()) / 2, 370f);
			}
			if(game.gameData.getFlag("showBombHUD")) {
				game.batch.draw(Assets.bombHud, (FruitLordGame.worldWidth - Assets.bombHud.getRegionWidth()) / 2, 200f);
			}
			if(game.gameData.getFlag("showScoreHudText")) {
				Assets.brYellowFont.draw(game.batch, "+" + lastPoints, 230f, 400f);
			}
			if(game.gameData.getFlag("showReselectHudText")) {
				game.batch.draw(Assets.reselectHud, (FruitLordGame.worldWidth - Assets.reselectHud.getRegionWidth()) / 2, 400f);
			}
			
			game.batch.end();
			
//--------------- various timing data checking goes here ---------------------//
			/*sync the unlock state with the platform handler*/
			if(game.queryState == 0 && game.purchaseInitFinished) {
				if(!game.prefs.getBoolean("unLockedSYNC")) {
					game.queryState = 1;
					game.handler.queryProduct(8);
				}
			}
			
			if(game.queryState == 2) {
				// Unlocked but not yet synced: close the unlock window if it is open.
				if(game.prefs.getBoolean("unLocked") && !game.prefs.getBoolean("unLockedSYNC")) {
					if(game.gameData.getFlag("showUnlockWindow")) {
						game.gameData.setFlag("showUnlockWindow", false);
						game.dialogManager.unlockGiftWindow.remove();
					}
				}
				
				/*sync*/
				game.prefs.putBoolean("unLockedSYNC", true);
				game.prefs.flush();
				
				game.queryState = 0;
			}
			
			/*app level pending*/
			if(game.purchaseFinished) {
				// Only the last character of purchasedPayCode is read, as a single digit.
				game.dialogManager.deliverPurchase(Integer.parseInt(game.purchasedPayCode.substring(game.purchasedPayCode.length() - 1)));
				// Resetting both fields makes each purchase get delivered once.
				game.purchaseFinished = false;
				game.purchasedPayCode = "0";
			}
			
			// Physics always advances 1/60 s per frame with 6 velocity and 2 position iterations,
			// while spawnTimer uses the real frame delta.
			world.step(1/60f, 6, 2);
			spawnTimer += delta;
			
			/*spawn new fruits every 'spawnInterval'*/
			if(game.gameData.state == GameState.STATE_PLAYING) {
				/*unlock*/
				if(level >= 6 && !game.prefs.getBoolean("unLocked")) {
					if(placedBodies.size >= 2) {
						game.gameData.setFlag("showUnlockWindow", true);
						game.gameData.setStatePaused();
						if(game.dialogManager.unlockGiftWindow == null) {
							DialogManager dialogs = game.dialogManager;
							dialogs.unlockGift = new UnlockGiftDialog(dialogs.game);
							dialogs.unlockGiftWindow = dialogs.unlockGift.window;
						}
						Timer.schedule(new ShowUnlockTask(this), .3f);
					}
				}
				
				/*normal*/  
				if(spawnTimer > spawnInterval) {
					if(!game.gameData.getFlag("showInstructions")) {
						int id = random.nextInt(8);
						bodyFactory.spawnFruit(id);
						typeCounts[id] += 1;
						
						/*bomb*/
						if(game.gameData.getFlag("bombUsed") && !game.gameData.getFlag("bombOnScreen")) {
							bodyFactory.spawnFruit(8);
							game.gameData.setFlag("bombOnScreen", true);
						}
						
						/*linker*/
						if(game.gameData.getFlag("linkerUsed") && !game.gameData.getFlag("linkerOnScreen")) {
							bodyFactory.spawnFruit(9);
							game.gameData.setFlag("linkerOnScreen", true);
						}
						
						/*multiselect*/
						if(game.gameData.getFlag("multiUsed") && !game.gameData.getFlag("multiOnScreen")) {
							bodyFactory.spawnFruit(10);
							game.gameData.setFlag("multiOnScreen", true);
						}
					} else {
						// While instructions show, up to step 4 the board is topped up with type-3
						// fruit until three bodies are placed. The instruction header starts once
						// the second placed body falls below y 0.35.
						if(game.instructionPanel.step <= 4) {
							if(placedBodies.size < 3) {
								bodyFactory.spawnFruit(3);
								typeCounts[3] += 1;
							}
						} 
						
						if(placedBodies.size >= 2) {
							Body mf = (Body)placedBodies.get(1);
							if(mf.getPosition().y < .35f) game.gameData.setFlag("showInsBegin", true);
						}
					}
					
					spawnTimer = 0F;
				}
			}
		}
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void resume() { }
	
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void show() { 
		game.handler.showMessage("reachLevel-" + level);
		
		game.queryState = 0;
		
		Assets.loadGameAssets();
		
		bodyFactory = new FruitFactory(game, this);
		
		/*first run shows the instructions*/
		if(game.firstTime) {
			Assets.loadGloves();
			
			game.gameData.setFlag("showInstructions", true);
		}

		/*setting input*/
		inputMultiplexer = new InputMultiplexer();
		// This screen is added before the stage, so it sees input first; the stage misses a touch
		// only when touchDown returns true.
		Gdx.input.setInputProcessor(inputMultiplexer);
		inputMultiplexer.addProcessor(this);
		
		// Defaults, when a level has no stored keys: goal 1000, 60 seconds, 0.3 s between spawns.
		goal = game.prefs.getInteger("goal_level" + level, 1000);
		timeLeft = game.prefs.getFloat("level_time" + level, 60);
		spawnInterval = game.prefs.getFloat("spawnSpeed" + level, .3F);
		
		game.state = 3;		
		
		/*create the game and HUD cameras**/
		gameCamera = new OrthographicCamera();
		// The game camera is 1 unit wide and worldHeight/worldWidth tall, so body positions are
		// fractions of the screen width.
		gameCamera.setToOrtho(false, 1f, FruitLordGame.worldHeight / FruitLordGame.worldWidth);
		hudCamera = new OrthographicCamera();
		hudCamera.setToOrtho(false, FruitLordGame.worldWidth, FruitLordGame.worldHeight);
		
		// Gravity is 5 units per second squared downward, and resting bodies may sleep.
		world = new World(new Vector2(0F, -5F), true);
		
		bodyFactory.createWalls();
		baseBody = bodyFactory.createLimitBody();
		
		world.setContactFilter(bodyFactory.createCollisionFilter());
		
		placedBodies = new Array();
		activeBodies = new Array();
		selectedBodies = new Array();
		propBodies = new Array();
		
		/*add our stage ui*/
		stage = new Stage(new StretchViewport(FruitLordGame.worldWidth, FruitLordGame.worldHeight, hudCamera));
		inputMultiplexer.addProcessor(stage);
		
		/*play game music*/
		SoundManager.playGameMusic();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		/*skip while the touched body is kinematic*/
		if(touchedBody == null ||touchedBody.getType() !=  BodyType.KinematicBody) {
			gameCamera.unproject(touchPoint.set(x, y, 0f));
			touchedBody = null;
			// A box 0.0002 wide around the point gathers candidate fixtures; the callback keeps
			// the first one that actually contains the point.
			world.QueryAABB(queryCallback, 
					touchPoint.x - 0.0001f, 
					touchPoint.y - 0.0001f, 
					touchPoint.x + 0.0001f, 
					touchPoint.y + 0.0001f);
			
			if(game.gameData.state == GameState.STATE_PLAYING) {
				/*brand new touch point*/
				if(touchedBody != null) {
					/*instructions*/
					if(game.gameData.getFlag("showInstructions")) {
						// Each touched body during instructions advances a step; the fifth ends
						// them for good and frees their textures.
						game.instructionPanel.step += 1;
						
						if(game.instructionPanel.step == 5) {
							game.gameData.setFlag("showInsBegin", false);
							game.firstTime = false;
							game.gameData.setFlag("showInstructions", false);
							Assets.disposeInstructionTextures();
						}
					}
					
					/*type of the touched body*/
					String type = ((BodyTag)touchedBody.getUserData()).getName();
					
					/*pinch point handling ------------*/
					/*linker*/
					if(type == "linker") {
						useLinker();
						return false;
					} else if(type == "multi" && !game.gameData.getFlag("multiSelected")) { //multi
						game.gameData.setFlag("multiSelected", true);
					} else if(type == "bomb") { //bomb
						// A bomb already armed shows the reselect hint instead. With fruit already
						// selected, the bomb clears every fruit of that type at once; with none,
						// it arms, and the next fruit tapped sets the type to clear.
						if(game.gameData.getFlag("bombSelected")) {
							game.gameData.setFlag("showReselectHudText", true);
							Timer.schedule(new HideReselectHudTextTask(this), 3f);
							
							return false; //not consuming
						}
						
						if(selectedBodies.size > 0) {
							/*explode all of its type*/
							String bombX = ((BodyTag)((Body)selectedBodies.get(0)).getUserData()).getName();
							removeAllOfType(bombX); 
						
							propBodies.add(touchedBody);
							useProp("bomb", false);
							return false;
						} else {
							game.gameData.setFlag("bombSelected", true);
						}
						
					} else { //no anomalies, normal
						if(type == "Limit" || type == "LimitWarn") return false; //ignore the limit body
						
						if(game.gameData.getFlag("bombSelected")) { //boom
							removeAllOfType(type);
							
							useProp("bomb", false);
							return false;
						}
						
						/*check selection array cardinality*/
						if(selectedBodies.size >= 3) {
							if(selectedBodies.contains(touchedBody, true) || type == "multi") { //boom
								/*selected all*/
								if(game.gameData.getFlag("multiSelected")) {
									useProp("multi", false);
								}
								
								for(int i = 0; i < selectedBodies.size; i++) {
									Body cBody = (Body)selectedBodies.get(i);
									
									placedBodies.removeValue(cBody, false);
									activeBodies.removeValue(cBody, false);
									deactivateBody(cBody);
								}
								
								SoundManager.playSplashSound();
								
								/*double points*/
								int count = selectedBodies.size;
								if(count >= 5) {
									// Five or more earn count / 5 extra: 5 score as 6 (150), 7 as
									// 8 (200), 10 as 12 (300); 3 or 4 score 25 each; doublePoints
									// doubles the result.
									count += count / 5;
									game.gameData.setFlag("showFiveComboHUD", true);
									Timer.schedule(new HideFiveComboHudTask(this), 1.5f);
								} else if(count < 3 || count >= 5) count = 0;
								
								if(game.gameData.getFlag("doublePoints")) {
									lastPoints = count * 25 * 2;
									score += lastPoints;
									Timer.schedule(new DisableDoublePointsTask(this), 1.5f);
								} else {
									lastPoints = count * 25;
									score += lastPoints;
								}
								
								showScoreText();
								
								selectedBodies.clear();
								return false;
							}
						}
						
						/*too few of this type left*/
						if(typeCounts[bodyFactory.indexOfFruit(type)] < 3) { //min 3 or reselect
							game.gameData.setFlag("showReselectHudText", true);
							Timer.schedule(new HideReselectHudTextTask(this), 3f);
						} else {
							game.gameData.setFlag("showReselectHudText", false);
						}
						
						if(selectedBodies.size > 0) {
							String currentType = ((BodyTag)((Body) selectedBodies.get(0)).getUserData()).getName();
							
							/*checking array contents*/
							if(!type.equals(currentType)) {
								if(typeCounts[bodyFactory.indexOfFruit(currentType)] < 3) { //min 3
									type = ((BodyTag)((Body) selectedBodies.get(0)).getUserData()).getName();
									//recast
									Body cBody;
									Iterator entries = selectedBodies.iterator();
									while(entries.hasNext()) {
										cBody = (Body)entries.next();
										cBody.setUserData(new BodyTag(type, bodyFactory.createFruitSprite(type, 0)));
									}
									
									selectedBodies.clear();
									addToSelection();
									
									game.gameData.setFlag("showReselectHudText", false);
									return false;
								} else {
									return false;
								}
							} else if(selectedBodies.contains(touchedBody, true)) {
								return false;
							}
						}
					}
					
					addToSelection();
					/*-----------------------------------*/
				} else if(game.gameData.getFlag("showInstructions")) {
					// During instructions, a touch that misses every body is consumed, so the
					// stage never receives it.
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

}
