/*
 * Opens the coin shop when the coin counter is touched: it pauses play if the game is in state 3,
 * builds the shop dialog on first use, then lets CoinShopTask show it 0.2 seconds later.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

final class CoinShopListener extends InputListener {

  final StatusPanel panel;
  
  CoinShopListener(StatusPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if(this.panel.game.state == 3) {
      this.panel.game.gameData.setStatePaused();
    }
    
    // The dialog is built once and reused, so the scheduled task finds it non-null when it runs.
    if(this.panel.game.dialogManager.coinShop == null) {
      this.panel.game.dialogManager.createCoinShopDialog();
    }
    Timer.schedule(new CoinShopTask(this), 0.2f);
    return true;
  }
}
