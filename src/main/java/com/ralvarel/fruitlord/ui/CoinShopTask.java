package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;

final class CoinShopTask extends Task {

  final CoinShopListener listener;
  
  CoinShopTask(CoinShopListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    // The flag is set before playOpenAnimation so it is already true while the shop opens.
    this.listener.panel.game.gameData.setFlag("showCoinShop", true);
    this.listener.panel.game.dialogManager.coinShop.playOpenAnimation();
    cancel();
  }
}
