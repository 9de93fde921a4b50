/*
 * Timer task that replaces the current screen with a new level select screen for the game it
 * reaches through the listener that scheduled it, then cancels itself.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;
import com.ralvarel.fruitlord.game.LevelSelectScreen;

final class BackToLevelSelectTask extends Task {

  final BackToLevelSelectListener listener;
  
  BackToLevelSelectTask(BackToLevelSelectListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    this.listener.panel.game.setScreen(new LevelSelectScreen(this.listener.panel.game));
    cancel();
  }
}
