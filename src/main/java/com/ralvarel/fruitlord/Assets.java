/*
 * Loads, fetches and frees the game's fonts, sounds, music, textures and atlases through one
 * shared libGDX AssetManager, and exposes the fetched items as static fields. Assets are first
 * queued by the load methods, and the manager must finish loading them. Only then can
 * bindFontsAndAudio, bindGameRegions and loadTexture fetch them, since AssetManager.get throws for
 * an asset that is not loaded. The unload methods release groups of files by name. The
 * instructions and gloves textures bypass the manager and are created and disposed directly.
 */
package com.ralvarel.fruitlord;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Assets
{
	/**
	 * Created once in the static block and shared by every method here, so all queued assets and
	 * their unloads go through this single instance.
	 */
	public final static AssetManager manager;
	public static TextureRegion levelDisplay;
	public static TextureRegion scoreDisplay;
	public static TextureRegion textBg;
	public static TextureRegion goalDisplay;
	public static TextureRegion timeDisplay;
	
	public static Texture gameBgTexture;
	public static Texture instructionsTexture;
	public static Texture glovesTexture;
	
	public static Music themeMusic;
	public static Music gameOnMusic;
	
	public static Sound failedSound;
	public static Sound wonSound;
	public static Sound wooshSound;
	public static Sound timeUpSound;
	public static Sound splashSound;
	public static Sound popSound;
	
	public static BitmapFont white12Font;
	public static BitmapFont yahei11Font;
	public static BitmapFont priceFont;
	public static BitmapFont insetShadowFont;
	public static BitmapFont darkCyanScaleFont;
	public static BitmapFont darkCyanFont;
	public static BitmapFont brYellowScaleFont;
	public static BitmapFont brYellowFont;
	
	public static TextureRegion bombHud;
	public static TextureRegion x2Hud;
	public static TextureRegion comboHud;
	public static TextureRegion reselectHud;
	public static TextureRegion greatJob;
	public static TextureRegion timesUp;
	
	/**
	 * Both arrays hold eight entries, filled by bindGameRegions, where index i holds the region
	 * named with that digit.
	 */
	public static TextureRegion[] limitWarnIcons;
	public static TextureRegion[] limitIcons;
	
	static
	{
		manager = new AssetManager();
	}
	
	/**
	 * The atlas must already be loaded by the manager under exactly this name, or get throws.
	 */
	public static TextureAtlas getAtlas(String name)
	{
		return manager.get(name, TextureAtlas.class);
	}
	
	public static TextureRegion findRegion(String atlasName, String regionName) 
	{
		// TextureAtlas.findRegion returns null when no region has that name, so a misspelled
		// region yields null here rather than an error.
		return getAtlas(atlasName).findRegion(regionName);
	}
	
	public static void bindFontsAndAudio()
	{
		// ---------- FETCH FONTS ----------
		brYellowFont = manager.get("data/font/brYellow.fnt", BitmapFont.class);
		// Linear filtering on each font's page texture smooths the glyphs when the font is drawn
		// scaled.
		brYellowFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		brYellowScaleFont = manager.get("data/font/brYellowScale.fnt",
				BitmapFont.class);
		brYellowScaleFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		darkCyanFont = manager.get("data/font/darkCyan.fnt", BitmapFont.class);
		darkCyanFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		darkCyanScaleFont = manager.get("data/font/darkCyanScale.fnt",
				BitmapFont.class);
		darkCyanScaleFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		insetShadowFont = manager.get("data/font/insetShadow.fnt",
				BitmapFont.class);
		insetShadowFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		priceFont = manager.get("data/font/price.fnt", BitmapFont.class);
		priceFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		yahei11Font = manager.get("data/font/yahei11.fnt", BitmapFont.class);
		yahei11Font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		white12Font = manager.get("data/font/white12.fnt", BitmapFont.class);
		white12Font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// ---------- FETCH AUDIO ----------
		popSound = manager.get("data/sounds/pop.wav", Sound.class);
		splashSound = manager.get("data/sounds/splash.ogg", Sound.class);
		timeUpSound = manager.get("data/sounds/time_up.ogg", Sound.class);
		wooshSound = manager.get("data/sounds/woosh.mp3", Sound.class);
		wonSound = manager.get("data/sounds/won.ogg", Sound.class);
		failedSound = manager.get("data/sounds/failed.ogg", Sound.class);

		themeMusic = manager.get("data/sounds/theme.mp3", Music.class);
		// Looping is set once at fetch time, so both tracks repeat whenever they are played later.
		themeMusic.setLooping(true);
		gameOnMusic = manager.get("data/sounds/gameOn.mp3", Music.class);
		gameOnMusic.setLooping(true);
	}
	
	public static Texture loadTexture(String fileName)
	{
		// fileName must have been queued as a Texture and loaded. The filter is set on the
		// manager's shared instance, so every holder of that texture sees the change.
		Texture tmpTexture2 = manager.get(fileName, Texture.class);
		tmpTexture2
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		return tmpTexture2;
	}
	
	public static void bindGameRegions()
	{
		// ----------- FETCH TEXTURES ----------
		gameBgTexture = loadTexture("data/gameBg.png");

		textBg = getAtlas("data/gameUI.atlas").findRegion(
				"textBg");
		goalDisplay = getAtlas("data/gameUI.atlas")
				.findRegion("goalDisplay");
		scoreDisplay = getAtlas("data/gameUI.atlas")
				.findRegion("scoreDisplay");
		levelDisplay = getAtlas("data/gameUI.atlas")
				.findRegion("levelDisplay");
		timeDisplay = getAtlas("data/gameUI.atlas")
				.findRegion("timeDisplay");

		comboHud = getAtlas("data/gameUI.atlas")
				.findRegion("5+combo");
		greatJob = getAtlas("data/gameUI.atlas")
				.findRegion("greatJob");
		x2Hud = getAtlas("data/gameUI.atlas").findRegion(
				"x2HUD");
		bombHud = getAtlas("data/gameUI.atlas").findRegion(
				"bombHUD");
		timesUp = getAtlas("data/gameUI.atlas").findRegion(
				"times_up");
		reselectHud = getAtlas("data/gameUI.atlas").findRegion(
				"reselectHUD");

		limitIcons = new TextureRegion[8];
		limitWarnIcons = new TextureRegion[8];
		// For i from 0 to 7 this fetches regions such as limit3 and limitWarn3 into slot 3.
		for (int i = 0; i < 8; i++) {
			limitIcons[i] = Assets.findRegion(
					"data/gameUI.atlas", "limit" + i);
			// The TextureRegion copy constructor gives a separate region object, so later changes
			// to these entries leave the atlas's own regions untouched.
			limitIcons[i] = new TextureRegion(limitIcons[i]);
			limitWarnIcons[i] = Assets.findRegion(
					"data/gameUI.atlas", "limitWarn" + i);
			limitWarnIcons[i] = new TextureRegion(limitWarnIcons[i]);
		}
	}
	
	public static void loadGloves()
	{
		// Created outside the manager, so it is freed through disposeInstructionTextures rather
		// than any unload method.
		glovesTexture = new Texture(Gdx.files.internal("data/gloves.png"));
		glovesTexture.setFilter(TextureFilter.Linear, TextureFilter.Nearest);
	}
	
	public static void disposeInstructionTextures()
	{
		// glovesTexture comes from loadGloves and instructionsTexture from loadCommonAssets; both
		// must have run first, or this throws NullPointerException.
		glovesTexture.dispose();
		instructionsTexture.dispose();
	}
	
	public static void loadCommonAssets()
	{
		// load only queues these files; none is available to get until the manager's update or
		// finishLoading completes them.
		manager.load("data/font/brYellow.fnt", BitmapFont.class);
		manager.load("data/font/brYellowScale.fnt", BitmapFont.class);
		manager.load("data/font/darkCyan.fnt", BitmapFont.class);
		manager.load("data/font/darkCyanScale.fnt", BitmapFont.class);
		manager.load("data/font/insetShadow.fnt", BitmapFont.class);
		manager.load("data/font/price.fnt", BitmapFont.class);
		manager.load("data/font/yahei11.fnt", BitmapFont.class);
		manager.load("data/font/white12.fnt", BitmapFont.class);
		
		manager.load("data/sounds/theme.mp3", Music.class);
		manager.load("data/sounds/gameOn.mp3", Music.class);
		
		manager.load("data/sounds/pop.wav", Sound.class);
		manager.load("data/sounds/splash.ogg", Sound.class);
		manager.load("data/sounds/time_up.ogg", Sound.class);
		manager.load("data/sounds/woosh.mp3", Sound.class);
		manager.load("data/sounds/won.ogg", Sound.class);
		manager.load("data/sounds/failed.ogg", Sound.class);
		
		manager.load("data/dialogUI.atlas", TextureAtlas.class);
		manager.load("data/shopUI.atlas", TextureAtlas.class);
		manager.load("data/panelUI.atlas", TextureAtlas.class);
		manager.load("data/annouUI.atlas", TextureAtlas.class);
		
		// Unlike the queued entries, this texture is built immediately on the calling thread,
		// which must be the one holding the GL context.
		instructionsTexture = new Texture(Gdx.files.internal("data/instructionsbg.png"));
		instructionsTexture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	}
	
	public static void unloadLevelSelectAssets()
	{
		String[] names = {"data/levelSelectionUI.atlas"};
		
		Assets.unloadAssets(names);
	}
	
	public static void loadLevelSelectAssets()
	{
		manager.load("data/levelSelectionUI.atlas", TextureAtlas.class);
	}
	
	public static void unloadMenuAssets()
	{
		String [] names = {"data/mainMenuLight.png", "data/mainMenuUI.atlas"};
		Assets.unloadAssets(names);
	}
	
	public static void unloadGameAssets()
	{
		String[] names = {"data/gameBg.png", "data/gameUI.atlas", 
				"data/fruit/lemonAtlas.atlas", "data/fruit/strawberryAtlas.atlas", 
				"data/fruit/appleAtlas.atlas", "data/fruit/limeAtlas.atlas", 
				"data/fruit/orangeAtlas.atlas", "data/fruit/peachAtlas.atlas", 
				"data/fruit/tomatoAtlas.atlas", "data/fruit/watermelonAtlas.atlas", 
				"data/fruit/bombAtlas.atlas", "data/fruit/linkerAtlas.atlas",
				"data/fruit/multiAtlas.atlas"
		};
		
		Assets.unloadAssets(names);
	}
	
	private static void unloadAssets(String[] fileNames)
	{
		// AssetManager.unload throws for a name that is not loaded, so each group must be unloaded
		// only after it was loaded.
		for(String fileName : fileNames)
			manager.unload(fileName);
	}

	public static void loadMenuAssets()
	{
		// These four files are queued here and can be fetched only after the manager finishes
		// loading them.
		manager.load("data/background.png", Texture.class);
		manager.load("data/giftUI.atlas", TextureAtlas.class);
		
		manager.load("data/mainMenuLight.png", Texture.class);
		manager.load("data/mainMenuUI.atlas", TextureAtlas.class);
	}

	public static void loadGameAssets()
	{
		manager.load("data/gameBg.png", Texture.class);
		manager.load("data/gameUI.atlas", TextureAtlas.class);
		manager.load("data/gameResult.atlas", TextureAtlas.class);
	
		manager.load("data/fruit/lemonAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/strawberryAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/appleAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/limeAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/orangeAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/peachAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/tomatoAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/watermelonAtlas.atlas", TextureAtlas.class);
		
		manager.load("data/fruit/bombAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/linkerAtlas.atlas", TextureAtlas.class);
		manager.load("data/fruit/multiAtlas.atlas", TextureAtlas.class);
	}
}
