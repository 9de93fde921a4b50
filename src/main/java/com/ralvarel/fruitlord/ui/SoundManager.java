/*
 * Plays music and sound effects only while the saved sound preference is on, reading it into a
 * static flag at construction and in refreshSoundSetting. A music switch stops the other track and
 * starts the new one after a one-second timer delay. The won, failed and time-up effects lower the
 * game music until a timer task restores it.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

public final class SoundManager {

    public SoundManager(FruitLordGame game) {
      this.game = game;
      this.soundOn = game.prefs.getBoolean("sound");
    }
    
    /**
     * Static, so the static play methods see the value from the latest constructor call or
     * refresh.
     */
    private static boolean        soundOn;
    private FruitLordGame         game;
    
    
    public static void playMenuMusic() {
      if(soundOn) {
        // Skipping when the theme already plays keeps it from restarting; playGameMusic makes no
        // such check.
        if(!Assets.themeMusic.isPlaying()) {
          Assets.gameOnMusic.stop();
          Timer.schedule(new PlayMenuMusicTask(), 1.0f);
        }
      }
    }
    
    public static void playGameMusic() {
      if(soundOn) {
        Assets.themeMusic.stop();
        Timer.schedule(new PlayGameMusicTask(), 1.0f);
      }
    }
    
    public static void playWonSound() {
      if(soundOn) {
        // The won, failed and time-up sounds duck the game music; the others play without ducking.
        duckGameMusic();
        Assets.wonSound.play();
      }
    }
    
    public static void playFailedSound() {
      if(soundOn) {
        duckGameMusic();
        Assets.failedSound.play();
      }
    }
    
    public static void playTimeUpSound() {
      if(soundOn) {
        duckGameMusic();
        Assets.timeUpSound.play();
      }
    }
    
    public static void playSplashSound() {
      if(soundOn) {
        Assets.splashSound.play();
      }
    }
    
    public static void playWooshSound() {
      if(soundOn) {
        Assets.wooshSound.play();
      }
    }
    
    public static void playPopSound() {
      if(soundOn) {
        Assets.popSound.play();
      }
    }
    
    // Lowers the game music for an effect and restores it after 2.5 seconds
    private static void duckGameMusic() {
      Assets.gameOnMusic.setVolume(0.3f);
      // Each call schedules its own restore, so with two effects one second apart the first
      // restore sets full volume at 2.5 seconds while the second effect still plays.
      Timer.schedule(new RestoreVolumeTask(), 2.5f);
    }
    
    public final void refreshSoundSetting() {
      // Call after the sound preference changes; until then the play methods keep the old value.
      this.soundOn = game.prefs.getBoolean("sound");
    }
}
