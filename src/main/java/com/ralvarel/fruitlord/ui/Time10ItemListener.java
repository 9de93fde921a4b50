/*
 * Spends one stored Time10 item when touched and the saved count is positive: it sets the
 * time10Used flag, saves the count less one at once and refreshes the prop panel's Time10 counter.
 * Unlike the Multi item, no on-screen flag is checked.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class Time10ItemListener extends InputListener {

  final PropPanel panel;
  
  Time10ItemListener(PropPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if(this.panel.game.prefs.getInteger("userTime10") > 0) {
      this.panel.game.gameData.setFlag("time10Used", true);
      this.panel.game.prefs.putInteger("userTime10", this.panel.game.prefs.getInteger("userTime10") - 1);
      this.panel.game.prefs.flush();
      this.panel.refreshCount("Time10");
    }
    return true;
  }
}
