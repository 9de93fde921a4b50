/*
 * Spends one stored linker per tap while the count is positive and no linker is flagged on screen:
 * it sets linkerUsed for the game, saves the decremented count and updates the Linker badge.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class LinkerClickListener extends InputListener {
  final PropPanel panel;

  LinkerClickListener(PropPanel paramPropPanel) {
	panel = paramPropPanel;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (panel.game.prefs.getInteger("userLinker") > 0 && !panel.game.gameData.getFlag("linkerOnScreen")) {
      panel.game.gameData.setFlag("linkerUsed", true);
      panel.game.prefs.putInteger("userLinker", panel.game.prefs.getInteger("userLinker") - 1);
      panel.game.prefs.flush();
      panel.refreshCount("Linker");
    }
    return true;
  }
}
