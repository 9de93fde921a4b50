/*
 * Builds the top bar of a screen: a back button, a coin counter that opens the coin shop and a
 * health counter that opens the prop shop, laid out in one horizontal row inside a full-screen
 * table anchored at the top. The counters show values read from the game's preferences, and
 * refreshCounter rereads one of them and resets the shared scaled font and row spacing from the
 * coin total. setListenerState chooses whether the back button leads to the main menu or to the
 * level select screen.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

import java.util.HashMap;
import com.badlogic.gdx.utils.Align;

public final class StatusPanel {

    FruitLordGame game;
    UiButtonFactory builder;
    public Table table;
    private HorizontalGroup row;
    public Button backButton;
    public TextButton coinButton;
    public TextButton healthButton;
    /**
     * Maps the keys Coins and Health to their buttons; refreshCounter uses the key both to find
     * the button and to build the preference name, so Coins reads userCoins.
     */
    public HashMap buttons;
    /**
     * Both listeners are made once so setListenerState can find and remove the same instances
     * later.
     */
    public InputListener screenListener;
    public InputListener resumeListener;
    
    
    public StatusPanel(FruitLordGame game) {
      this.buttons = new HashMap();
      this.game = game;
      this.screenListener = new BackToMainMenuListener(this);
      this.resumeListener = new BackToLevelSelectListener(this);
      this.builder = new UiButtonFactory(game);
      this.table = new Table();
      this.table.setFillParent(true);
      this.row = new HorizontalGroup();
      this.backButton = this.builder.createButton(Assets.findRegion("data/panelUI.atlas", "back"));
      this.coinButton = builder.createPatchTextButton(Assets.getAtlas("data/panelUI.atlas"), "coin", Assets.darkCyanFont, "" + this.game.prefs.getInteger("userCoins"), true);
      this.coinButton.addListener(new CoinShopListener(this));
      this.healthButton = builder.createTextButton(Assets.getAtlas("data/panelUI.atlas"), "health", Assets.darkCyanFont, "" + this.game.prefs.getInteger("userHealth"), true);
      // The health count sits against the right padding.
      this.healthButton.getLabel().setAlignment(Align.right);
      this.healthButton.padRight(20.0f).padBottom(3.0f);
      this.healthButton.addListener(new PropShopListener(this));
      
      this.row.addActor(this.backButton);
      this.row.addActor(this.coinButton);
      this.row.addActor(this.healthButton);
      this.row.space(16.0f);
      // Shrink the counter font and spacing as the coin count grows
      if(this.game.prefs.getInteger("userCoins") > 9999) {
        Assets.darkCyanScaleFont.getData().setScale(0.4f);
        this.row.space(5.0f);
      } else if(this.game.prefs.getInteger("userCoins") > 999) {
        Assets.darkCyanScaleFont.getData().setScale(0.8f);
        this.row.space(10.0f);
      }
      this.table.add(this.row);
      // Anchors the row at the top center, 10 units below the edge.
      this.table.center().top().padTop(10.0f);
      this.buttons.put("Coins", this.coinButton);
      this.buttons.put("Health", this.healthButton);
    }
    
    /**
     * State 1 attaches the main menu listener and state 2 the level select listener, each first
     * removing the other if present; any other value changes nothing.
     */
    public final void setListenerState(int screenState) {
      if(screenState == 1) {
        // Passing false makes contains compare with equals rather than by identity.
        if(this.backButton.getListeners().contains(this.resumeListener, false)) {
          this.backButton.removeListener(this.resumeListener);
        }
        this.backButton.addListener(this.screenListener);
      } else if(screenState == 2) {
        if(this.backButton.getListeners().contains(this.screenListener, false)) {
          this.backButton.removeListener(this.screenListener);
        }
        this.backButton.addListener(this.resumeListener);
      }
    }
    
    /**
     * The key must be Coins or Health, since an unknown key makes get return null and setText then
     * throws. Scale and spacing are recomputed from the coin total on every call, so refreshing
     * Health rechecks coins too: 10000 coins gives scale 0.6 and spacing 5, 500 coins restores 1
     * and 16.
     */
    public final void refreshCounter(String button) {
      ((TextButton)this.buttons.get(button)).setText(game.prefs.getInteger("user" + button) + "");
      if(this.game.prefs.getInteger("userCoins") > 9999) {
        Assets.darkCyanScaleFont.getData().setScale(0.6f);
        this.row.space(5.0f);
      } else if(this.game.prefs.getInteger("userCoins") > 999) {
        Assets.darkCyanScaleFont.getData().setScale(0.8f);
        this.row.space(10.0f);
      } else {
        Assets.darkCyanScaleFont.getData().setScale(1f);
        this.row.space(16.0f);
      }
    }
}
