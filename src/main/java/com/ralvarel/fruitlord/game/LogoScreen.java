/*
 * Shows a splash image while the shared assets load, then hands control to the main menu. show()
 * loads the logo texture, works out its drawn height, records the start time and calls
 * Assets.loadCommonAssets. render() draws the logo centred each frame and polls the asset manager.
 * Once loading finishes, render creates the SoundManager and waits according to the timing rule.
 * It then binds fonts and audio, switches to MainMenuScreen and disposes itself.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.ui.SoundManager;

/**
 * 启动LOGO界面
 */
public final class LogoScreen implements Screen {
	// 引用主游戏类
	private FruitLordGame game;

	// Logo显示图片
	private Texture logoTexture;
	// Logo显示高度(保持原图长宽比)
	private float logoHeight = 0f;

	// 启动LOGO时间起点
	private long startTime;

	// 显示时间累计
	private float showLogoTime;

	/**
	 * 构造函数(传入游戏类，进行赋值)
	 * 
	 * @param game 传入的游戏类
	 */
	public LogoScreen(FruitLordGame game) {
		this.game = game;
	}

	/**
	 * 销毁函数
	 */
	@Override
	public final void dispose() {
		// 游戏界面变量置空
		FruitLordGame.logoScreen = null;
		// 销毁图片纹理
		logoTexture.dispose();
	}

	/**
	 * 界面隐藏处理
	 */
	@Override
	public final void hide() {

	}

	/**
	 * 暂停操作
	 */
	@Override
	public final void pause() {

	}

	/**
	 * 重置操作
	 */
	@Override
	public final void resize(int width, int height) {

	}

	/**
	 * 恢复操作
	 */
	@Override
	public final void resume() {

	}

	/**
	 * 显示函数(缓冲启动画面图像数据，游戏载入资源处理)
	 */
	@Override
	public final void show() {
		// 缓冲游戏启动画面图像数据
		logoTexture = new Texture(Gdx.files.internal("data/logo.png"));
		// 设置图像数据滤镜
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// 设置logo显示高度
		logoHeight = ((float)FruitLordGame.screenWidth * 2f / 3f) / (float)logoTexture.getWidth() * (float)logoTexture.getHeight();
		// 获取启动游戏当前时间
		startTime = System.currentTimeMillis();
		// 游戏载入资源
		Assets.loadCommonAssets();
	}

	/**
	 * 界面渲染函数(等待资源载入完成，显示logo动画)
	 * 
	 * @param delta 两次渲染之间间隔时间
	 */
	@Override
	public final void render(float delta) {
		// 清理屏幕
		Gdx.gl.glClearColor(1f, 1f, 1f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// 绘制游戏logo图片
		game.batch.begin();
		// The logo is drawn at two thirds of the screen width, with its height scaled to keep the
		// aspect ratio, and centred on both axes. For example, a 480-wide screen and a 256x128
		// logo give a 320x160 image at x = 80.
		game.batch.draw(logoTexture, (float)FruitLordGame.screenWidth / 6f, ((float)FruitLordGame.screenHeight - logoHeight) / 2f, (float)FruitLordGame.screenWidth * 2f / 3f, logoHeight);
		game.batch.end();
		// 全部资源加载完毕后
		if (Assets.manager.update()) {
			// 创建声音管理类
			game.soundManager = new SoundManager(game);
			// 计算LOGO显示时间(启动3秒内加载完成则立即切换，否则累计显示超过0.3秒后切换)
			float diff = 3f - ((float)(System.currentTimeMillis() - startTime) / 1000f);
			float diffTime;
			// If loading ends within 3 s, diffTime takes showLogoTime before delta is added, so
			// the test below passes on that same frame; finishing at 1.2 s gives diff 1.8 and an
			// immediate switch. Otherwise showLogoTime, which only grows after loading ends, must
			// pass 0.3, about 19 frames at 0.016 s.
			if (diff > 0) {
				diffTime = showLogoTime;
			} else {
				diffTime = 0.3f;
			}

			// 显示计时增加
			showLogoTime += delta;
			// 到达设定时间
			if (showLogoTime > diffTime) {
				// 绑定字符资源
				Assets.bindFontsAndAudio();
				// 切换到主菜单界面
				game.setScreen(new MainMenuScreen(game));
				// 变量释放
				dispose();
			}
		}
	}
}
