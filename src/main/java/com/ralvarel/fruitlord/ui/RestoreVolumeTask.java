/*
 * Timer task that sets the game music back to full volume after an effect lowered it.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;
import com.ralvarel.fruitlord.Assets;

final class RestoreVolumeTask extends Task {

  RestoreVolumeTask() {}
  
  @Override
  public final void run() {
    Assets.gameOnMusic.setVolume(1.0f);
    cancel();
  }
}
