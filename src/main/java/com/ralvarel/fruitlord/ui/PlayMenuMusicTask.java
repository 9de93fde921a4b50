/*
 * One-shot timer task that starts the theme music and then cancels itself.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;
import com.ralvarel.fruitlord.Assets;

final class PlayMenuMusicTask extends Task {
  
  PlayMenuMusicTask() {}
  
  @Override
  public final void run() {
    Assets.themeMusic.play();
    cancel();
  }
}
