/*
 * Timer task that replaces the current screen with a new main menu screen for the panel's game,
 * then cancels itself so it runs once.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;
import com.ralvarel.fruitlord.game.MainMenuScreen;

final class BackToMainMenuTask extends Task {

  final BackToMainMenuListener listener;
  
  BackToMainMenuTask(BackToMainMenuListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    this.listener.panel.game.setScreen(new MainMenuScreen(this.listener.panel.game));
    cancel();
  }
}
