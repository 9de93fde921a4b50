/*
 * Spends one stored Multi item when touched, if the saved count is positive and the multiOnScreen
 * flag is clear: it sets multiUsed, saves the count less one and refreshes the prop panel's Multi
 * counter.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MultiItemListener extends InputListener {

  final PropPanel panel;
  
  MultiItemListener(PropPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if(this.panel.game.prefs.getInteger("userMulti") > 0 && !this.panel.game.gameData.getFlag("multiOnScreen")) {
      this.panel.game.gameData.setFlag("multiUsed", true);
      this.panel.game.prefs.putInteger("userMulti", this.panel.game.prefs.getInteger("userMulti") - 1);
      // Flushing writes the decrement to storage at once; with a count of 1 the saved value
      // becomes 0 and later touches do nothing.
      this.panel.game.prefs.flush();
      this.panel.refreshCount("Multi");
    }
    return true;
  }
}
