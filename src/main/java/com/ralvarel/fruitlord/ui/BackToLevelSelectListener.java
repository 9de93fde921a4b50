/*
 * Handles a touch on the status panel's back button by clearing the game's ready flag, then after
 * 0.3 seconds lets a timer task switch to the level select screen.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class BackToLevelSelectListener extends InputListener {

  final StatusPanel panel;
  
  BackToLevelSelectListener(StatusPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    this.panel.game.ready = false;
    Timer.schedule(new BackToLevelSelectTask(this), 0.3f);
    // Returning true claims the touch, so this listener also receives the later events of that
    // touch.
    return true;
  }
}
