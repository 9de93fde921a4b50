/*
 * Schedules a switch to the main menu 0.3 seconds after the back button is touched, leaving the
 * game's ready flag unchanged.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class BackToMainMenuListener extends InputListener {

  final StatusPanel panel;
  
  BackToMainMenuListener(StatusPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    Timer.schedule(new BackToMainMenuTask(this), 0.3f);
    // Returning false leaves the touch unhandled, so this listener gets no touchUp or drag events
    // for it.
    return false;
  }
}
