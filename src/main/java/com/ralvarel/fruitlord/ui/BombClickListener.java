/*
 * Spends one stored bomb per tap while the count is positive and no bomb is flagged on screen: it
 * sets bombUsed for the game, saves the decremented count and updates the Bomb badge.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BombClickListener extends InputListener
{
  final PropPanel panel;

  BombClickListener(PropPanel paramPropPanel)
  {
	panel = paramPropPanel;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
  {
    if (panel.game.prefs.getInteger("userBomb") > 0 && !panel.game.gameData.getFlag("bombOnScreen"))
    {
      panel.game.gameData.setFlag("bombUsed", true);
      panel.game.prefs.putInteger("userBomb", panel.game.prefs.getInteger("userBomb") - 1);
      panel.game.prefs.flush();
      panel.refreshCount("Bomb");
    }
    return true;
  }
}
