package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.utils.Timer.Task;

final class PropShopTask extends Task {

  final PropShopListener listener;
  
  PropShopTask(PropShopListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    // The flag is set before playOpenAnimation so it is already true while the shop opens.
    this.listener.panel.game.gameData.setFlag("showPropShop", true);
    this.listener.panel.game.dialogManager.propShop.playOpenAnimation();
    cancel();
  }
}
