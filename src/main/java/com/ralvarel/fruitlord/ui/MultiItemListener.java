package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Handles touches on the Multi item: spends one owned item per touch, persisted in prefs.
 */
final class MultiItemListener extends InputListener {

  final PropPanel game;
  
  MultiItemListener(PropPanel game) {
    this.game = game;
  }
  
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Spends an item only when at least one is owned and no Multi is already on screen. Otherwise
    // the touch is consumed with no effect.
    if(this.game.game.prefs.getInteger("userMulti") > 0 && !this.game.game.gameData.getFlag("multiOnScreen")) {
      this.game.game.gameData.setFlag("multiUsed", true);
      this.game.game.prefs.putInteger("userMulti", this.game.game.prefs.getInteger("userMulti") - 1);
      this.game.game.prefs.flush();
      this.game.refreshCount("Multi");
    }
    return true;
  }
}
