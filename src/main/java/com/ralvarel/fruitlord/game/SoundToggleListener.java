/*
 * Toggles the stored "sound" preference when the menu's sound button is touched, and swaps the
 * button's up image to match. Turning sound off stops both music tracks before the new value is
 * saved. Turning it on saves first and then starts menu music. In both cases the preference is
 * flushed and soundManager.refreshSoundSetting runs after the change.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.ui.SoundManager;

final class SoundToggleListener extends InputListener {
	final MainMenuScreen owner;
	private final Button soundButton;

	SoundToggleListener(MainMenuScreen owner, Button soundButton) {
		this.owner = owner;
		this.soundButton = soundButton;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The current setting is read on every touch, so the button always flips whatever value is
		// stored.
		if (owner.game.prefs.getBoolean("sound")) {
			Assets.gameOnMusic.stop();
			Assets.themeMusic.stop();

			ButtonStyle buttonStyle = soundButton.getStyle();

			buttonStyle.up = new TextureRegionDrawable(Assets.findRegion("data/mainMenuUI.atlas", "soundOff"));

			owner.game.prefs.putBoolean("sound", false);
			owner.game.prefs.flush();

			owner.game.soundManager.refreshSoundSetting();
		} else {
			ButtonStyle buttonStyle = soundButton.getStyle();

			buttonStyle.up = new TextureRegionDrawable(Assets.findRegion("data/mainMenuUI.atlas", "soundOn"));

			owner.game.prefs.putBoolean("sound", true);
			owner.game.prefs.flush();

			owner.game.soundManager.refreshSoundSetting();

			SoundManager.playMenuMusic();
		}
		return true;
	}
}
