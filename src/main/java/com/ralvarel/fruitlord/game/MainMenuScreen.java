/*
 * Shows the main menu. show() loads the menu assets, starts menu music and sets up a multiplexer
 * that offers each input event to this screen first and then to a stage that fades in. render()
 * builds the actors once the assets have loaded, then acts and draws the stage every frame. The
 * gift and announcement listeners schedule timer tasks that add dialog windows to this stage and
 * set window flags in gameData. keyDown reads those flags to close one window per BACK press; when
 * none applies, it saves the exit time and quits. render also runs the newbie gift sync through
 * game.queryState and game.purchaseFinished.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.PhoneNumbers;
import com.ralvarel.fruitlord.ui.SoundManager;
import com.ralvarel.fruitlord.ui.UiButtonFactory;

/**
 * 游戏主菜单界面
 */
public final class MainMenuScreen implements InputProcessor, Screen {
	// 游戏主类
	FruitLordGame game;

	// 舞台布景
	Stage stage;
	/**
	 * Created only while nbGiftGetted is false, so it can stay null; the sync step in render
	 * checks for that before removing it.
	 */
	private ImageButton newbieGiftButton;
	private ImageButton announceButton;

	/**
	 * Guards the one-time UI build in render, which runs every frame; without it, every actor
	 * would be added again on each frame.
	 */
	private boolean uiBuilt = false;

	// 输入处理器
	private InputMultiplexer inputMultiplexer;

	/**
	 * 构造函数(赋值游戏主类)
	 * 
	 * @param game 游戏主类
	 */
	public MainMenuScreen(FruitLordGame game) {
		// Nothing is built here: stage stays null until show() runs, so dispose depends on show
		// having been called first.
		this.game = game;
		// Window flags are reset every time a menu screen is constructed.
		this.game.gameData.initWindowFlags();
	}

	/**
	 * 销毁函数(资源释放)
	 */
	@Override
	public final void dispose() {
		// PlayTransitionTask calls this right before it sets the level select screen.
		Assets.unloadMenuAssets();
		stage.dispose();
	}
	
	/**
	 * 隐藏函数
	 */
	@Override
	public final void hide() {}

	/**
	 * [Android]响应安卓返回按键(关闭弹出窗口或退出游戏)
	 * @param keycode 按键码
	 * @return 总是返回true
	 */
	@Override
	public final boolean keyDown(int keycode) {
		// 退出按键检测
		if (keycode == Input.Keys.BACK) {
			// 新手礼包窗口显示中时关闭窗口
			if (game.gameData.getFlag("showNbGiftWindow")
					&& !game.prefs.getBoolean("nbGiftGetted")) {
				// newbieGiftWindow holds the newbie gift dialog's window, assigned in
				// NewbieGiftListener. Only one window closes per BACK press.
				game.dialogManager.newbieGiftWindow.remove();
				// Clearing the flag lets the next BACK press reach the announcement check or the
				// exit branch.
				game.gameData.setFlag("showNbGiftWindow", false);
			}
			// 公告窗口显示中时关闭窗口
			else if (game.gameData.getFlag("showAnnouWindow")
					&& !game.prefs.getBoolean("lotteryGetted")) {
				// announcementWindow holds the announcement dialog's window, assigned in
				// AnnouncementListener.
				game.dialogManager.announcementWindow.remove();
				game.gameData.setFlag("showAnnouWindow", false);
			} else {
				// 当前时间写入设置存储
				game.prefs.putLong("lastExit", System.currentTimeMillis());
				// Flushed before exit so that lastExit reaches storage.
				game.prefs.flush();
				// 资源释放处理
				Assets.manager.clear();
				game.dispose();
				// 退出应用
				Gdx.app.exit();
			}
		}
		// Returning true for every key stops the multiplexer, which tries this screen before the
		// stage, from passing key events on to the stage.
		return true;
	}

	/**
	 * [Not Working]在任何键被输入后调用
	 * @param character 代表输入字符的字符串
	 * @return boolean 如果输入被消费，返回true，否则返回false
	 */
	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	/**
	 * [Not Working]在任何键被放开时调用
	 * @param keycode 事件的键码
	 * @return boolean 如果键被消费，返回true，否则返回false
	 */
	@Override
	public final boolean keyUp(int keycode) {
		return false;
	}

	/**
	 * [Not Working]在鼠标移动时调用
	 * @param screenX 鼠标的x值(屏幕像素)
	 * @param screenY 鼠标的y值(屏幕像素)
	 * @return boolean 如果被消费，返回true，否则返回false
	 */
	@Override
	public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * 暂停函数
	 */
	@Override
	public final void pause() {}

	/**
	 * 渲染函数(主菜单舞台和布景)
	 * @param delta 两次渲染之间的时间(秒)
	 */
	@Override
	public final void render(float delta) {
		// 清理屏幕
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// 当所有资源加载完成后
		if (Assets.manager.update()) {
			// 舞台布景建立
			if (!uiBuilt) {
				// Stretched to the full world size and added first, so it is the back-most actor.
				Texture backgroundTexture = Assets.loadTexture("data/background.png");
				Image background = new Image(backgroundTexture);
				background.setSize(FruitLordGame.worldWidth, FruitLordGame.worldHeight);
				stage.addActor(background);

				Texture lightTexture = Assets.loadTexture("data/mainMenuLight.png");
				Image mainMenuLight = new Image(lightTexture);
				mainMenuLight.setSize(800, 800);
				// The origin sits at the image centre, so the endless rotateBy spins it in place,
				// one full turn every 8 s. The position centres the image, so in a 480-wide world
				// x is -160 and it overflows both sides equally.
				mainMenuLight.setOrigin(400, 400);
				mainMenuLight.setPosition((FruitLordGame.worldWidth - 800) / 2f, (FruitLordGame.worldHeight - 800) / 2f);
				mainMenuLight.addAction(Actions.forever(Actions.rotateBy(360, 8f)));
				stage.addActor(mainMenuLight);

				TextureRegion titleTextureRegion = Assets.findRegion("data/mainMenuUI.atlas", "logo");
				Image titleImage = new Image(titleTextureRegion);
				// Centred horizontally, with its top 10 units below the world's top edge.
				titleImage.setPosition((FruitLordGame.worldWidth - titleImage.getWidth()) / 2f, FruitLordGame.worldHeight - titleImage.getHeight() - 10f);

				TextureRegion foodTextureRegion = Assets.findRegion("data/mainMenuUI.atlas", "fruit");
				Image foodImage = new Image(foodTextureRegion);

				// Placed directly under the title, 20 units to the right of centre.
				foodImage.setPosition((FruitLordGame.worldWidth - foodImage.getWidth()) / 2f + 20f, FruitLordGame.worldHeight - titleImage.getHeight() - foodImage.getHeight() - 10f);

				UiButtonFactory menuButtonFactory = new UiButtonFactory(game);

				// 开始按钮表格布景
				Table startButtonTable = new Table();
				startButtonTable.setFillParent(true);

				TextureRegion playTextureRegion = Assets.findRegion("data/mainMenuUI.atlas", "play");
				Button playButton = menuButtonFactory.createButton(playTextureRegion);
				playButton.addListener(new PlayButtonListener(this));

				// The filling table centres a cell of padTop plus the button height, which puts
				// the button's top at worldHeight minus the title and fruit heights. With world
				// 800, button 100, title 150 and fruit 200, padTop is 0 and the button spans 350
				// to 450.
				startButtonTable.add(playButton).padTop(playButton.getPrefHeight() + (titleImage.getHeight() + foodImage.getHeight()) * 2f - FruitLordGame.worldHeight);

				// A fadeOut over 0.0001 s hides each actor at once; title, fruit and play button
				// then fade in one after another, starting at 0.5, 0.8 and 1.1 s.
				titleImage.addAction(Actions.sequence(Actions.fadeOut(0.0001f), Actions.delay(0.5f), Actions.fadeIn(1f)));
				foodImage.addAction(Actions.sequence(Actions.fadeOut(0.0001f), Actions.delay(0.8f), Actions.fadeIn(1f)));
				playButton.addAction(Actions.sequence(Actions.fadeOut(0.0001f), Actions.delay(1.1f), Actions.fadeIn(1f)));

				// Added before the title and fruit, so those two draw over the table.
				stage.addActor(startButtonTable);
				stage.addActor(titleImage);
				stage.addActor(foodImage);

				// 未领取新手礼包时显示礼包按钮
				if (!game.prefs.getBoolean("nbGiftGetted")) {
					ImageButtonStyle giftButtonStyle = new ImageButtonStyle();
					giftButtonStyle.up = new TextureRegionDrawable(Assets.findRegion("data/giftUI.atlas", "giftBox"));
					newbieGiftButton = new ImageButton(giftButtonStyle);

					TextureRegion newbieGiftTextureRegion = Assets.findRegion("data/giftUI.atlas", "newbieGift");
					Image newbieGiftImage = new Image(newbieGiftTextureRegion);

					// The label is centred within the button's preferred width and sits 5 units
					// below its bottom.
					newbieGiftImage.setX((newbieGiftButton.getPrefWidth() - newbieGiftImage.getWidth()) / 2f);
					newbieGiftImage.setY(-5f);
					newbieGiftButton.addActor(newbieGiftImage);

					menuButtonFactory.addPressEffect(newbieGiftButton);
					newbieGiftButton.addListener(new NewbieGiftListener(this));

					newbieGiftButton.setX(30f);
					newbieGiftButton.setY(20f);

					// Pulses forever between scale 0.8 and 1.1, taking 0.8 s each way.
					newbieGiftButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.8f), Actions.scaleTo(1.1f, 1.1f, 0.8f))));
					stage.addActor(newbieGiftButton);
				}

				Table soundSetButtonTable = new Table();
				soundSetButtonTable.setFillParent(true);

				TextureRegion soundSetTextureRegion;
				// The icon follows the stored setting, so it matches on every visit to the menu.
				if (game.prefs.getBoolean("sound")) {
					soundSetTextureRegion = Assets.findRegion("data/mainMenuUI.atlas", "soundOn");
				} else {
					soundSetTextureRegion = Assets.findRegion("data/mainMenuUI.atlas", "soundOff");
				}

				Button soundSetButton = menuButtonFactory.createButton(soundSetTextureRegion);
				// The listener is given the button itself so it can swap its up image on each
				// toggle.
				soundSetButton.addListener(new SoundToggleListener(this, soundSetButton));

				soundSetButtonTable.add(soundSetButton);
				// Pins the button to the bottom-right corner, 20 units up and 30 units in.
				soundSetButtonTable.bottom().right().padBottom(20f).padRight(30f);
				stage.addActor(soundSetButtonTable);

				// month小于10时显示公告图标
				if (game.month < 10) {
					ImageButtonStyle announceButtonStyle = new ImageButtonStyle();
					announceButtonStyle.up = new TextureRegionDrawable(Assets.findRegion("data/annouUI.atlas", "info"));
					announceButton = new ImageButton(announceButtonStyle);

					menuButtonFactory.addPressEffect(announceButton);
					announceButton.addListener(new AnnouncementListener(this));

					announceButton.setX(30f);
					announceButton.setY(100f);

					// The same pulse as the gift button, but with a 0.8 s pause at the start of
					// each cycle.
					announceButton.addAction(Actions.forever(Actions.sequence(Actions.delay(0.8f), Actions.scaleTo(0.8f, 0.8f, 0.8f), Actions.scaleTo(1.1f, 1.1f, 0.8f))));
					stage.addActor(announceButton);

					// 添加公告界面文字滚动
					Image announceBar = new Image(Assets.instructionsTexture);
					announceBar.setSize(FruitLordGame.worldWidth, 40f);
					// A 40-unit strip across the top edge, behind the scrolling text.
					announceBar.setPosition(0f, FruitLordGame.worldHeight - 40f);
					stage.addActor(announceBar);

					LabelStyle bigfont = new LabelStyle();
					bigfont.font = Assets.white12Font;
					String temp = "";
					// Uses entries 0 to 9 of PhoneNumbers.phoneNumbers when weekOfMonth < 3, and
					// entries 10 to 19 otherwise. The array must hold at least 20 entries.
					for (int i = 0; i < 10; i++) {
						int pos;
						if (game.weekOfMonth < 3) {
							pos = i;
						} else {
							pos = i + 10;
						}

						temp += "恭喜" + PhoneNumbers.phoneNumbers[pos] + "的玩家，在消水果送话费的活动中，获得200元话费奖励！" + "     ";
					}
					Label announceLabel = new Label(temp, bigfont);
					announceLabel.setPosition(0f, FruitLordGame.worldHeight - 50f);
					// Each cycle jumps the label just past the right edge at worldHeight - 30,
					// then slides it left over 80 s until its right end leaves the screen. Because
					// the time is fixed, longer text scrolls faster.
					announceLabel.addAction(Actions.forever(Actions.sequence(Actions.moveTo(FruitLordGame.worldWidth + 10f, FruitLordGame.worldHeight - 30f, 0.0001f),
							Actions.moveTo(-announceLabel.getPrefWidth(), FruitLordGame.worldHeight - 30f, 80f))));
					stage.addActor(announceLabel);
				}

				// Set only after every actor is in place, so the build runs exactly once.
				uiBuilt = true;
			}
			// 渲染舞台和布景
			stage.act();
			// Until loading finishes, each frame only clears the screen; the stage is neither
			// acted nor drawn.
			stage.draw();
		}

		// 礼品领取同步请求 [STEP 0]
		if (game.queryState == 0 && game.purchaseInitFinished && !game.prefs.getBoolean("nbGiftGettedSYNC")) {
			// Moves to step 1 before the query so this block does not fire again on the next
			// frame. It needs purchaseInitFinished and stops once nbGiftGettedSYNC is saved as
			// true.
			game.queryState = 1;
			game.handler.queryProduct(6);
		}

		// 礼品同步结束后本地数据以及同步数据比较后显示更新 [STEP 2]
		if (game.queryState == 2) {
			// The gift button is removed only when the gift is marked as taken locally and the
			// sync has not been recorded yet.
			if (game.prefs.getBoolean("nbGiftGetted") && !game.prefs.getBoolean("nbGiftGettedSYNC")) {
				// 礼包已领取时按钮可能未创建
				if (newbieGiftButton != null) {
					newbieGiftButton.remove();
				}
			}
			// Recording the sync keeps step 0 from querying again, and queryState goes back to 0.
			game.prefs.putBoolean("nbGiftGettedSYNC", true);
			game.prefs.flush();
			game.queryState = 0;
		}

		// 提交领取礼品的请求
		if (game.purchaseFinished) {
			// Uses the same argument 6 as queryProduct above; purchaseFinished is then cleared so
			// each purchase is delivered once.
			game.dialogManager.deliverPurchase(6);
			newbieGiftButton.remove();
			game.purchaseFinished = false;
		}
	}

	/**
	 * 重定大小
	 */
	@Override
	public final void resize(int width, int height) {}

	/**
	 * 继续
	 */
	@Override
	public final void resume() {}

	/**
	 * [Not Working]在滚轮被滚动时调用
	 * @param amount 滚动量(正值向上滚动、负值向下滚动)
	 * @return boolean 如果被消费，返回true，否则返回false
	 */
	@Override
	public final boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * 显示函数(初始化数据设置，建立多路输入复用器，创建舞台，播放背景音乐)
	 */
	@Override
	public final void show() {
		// Reset the sync step when entering the menu screen
		game.queryState = 0;

		// 调入主菜单界面所需资源
		Assets.loadMenuAssets();
		// 创建多路输入处理器
		inputMultiplexer = new InputMultiplexer();
		// 设置主菜单界面为输入处理器实例
		inputMultiplexer.addProcessor(this);
		// 设置输入处理器为多路输入处理器复用
		Gdx.input.setInputProcessor(inputMultiplexer);
		// 创建主菜单舞台实例
		stage = new Stage(new StretchViewport(FruitLordGame.worldWidth, FruitLordGame.worldHeight));
		// 设置输入处理器为主菜单界面舞台
		inputMultiplexer.addProcessor(stage);
		// 设置舞台渐入
		stage.addAction(Actions.sequence(Actions.fadeOut(0.0001f), Actions.delay(0.1f), Actions.fadeIn(0.5f)));
		// 播放背景音乐
		SoundManager.playMenuMusic();
	}

	/**
	 * [Not Working]在窗口接受触摸输入时调用
	 * @param screenX 点击时的x值(屏幕像素)
	 * @param screenY 点击时的y值(屏幕像素)
	 * @param pointer 当前触摸指针(0定义为鼠标指针)
	 * @param button 鼠标按键
	 * @return boolean 如果被消费，返回true，否则返回false
	 */
	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Returning false lets each touch go on to the stage, where the button listeners handle
		// it.
		return false;
	}

	/**
	 * [Not Working]在触摸对窗口拖动时调用
	 * @param screenX 点击时的x值(屏幕像素)
	 * @param screenY 点击时的y值(屏幕像素)
	 * @param pointer 当前触摸指针
	 * @return boolean 如果被消费，返回true，否则返回false
	 */
	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	/**
	 * [Not Working]在窗口结束触摸输入时调用
	 * @param screenX 点击时的x值(屏幕像素)
	 * @param screenY 点击时的y值(屏幕像素)
	 * @param pointer 当前触摸指针(0定义为鼠标指针)
	 * @param button 鼠标按键
	 * @return boolean 如果被消费，返回true，否则返回false
	 */
	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
