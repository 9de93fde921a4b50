/*
 * Holds a game's coarse state as one of four int constants, plus a string-keyed map of boolean
 * flags for windows, power-ups and HUD elements. initWindowFlags seeds the shop and window flags.
 * resetGameFlags clears the per-round flags and moves to the playing state. hideShopWindows closes
 * the shop windows, and the setState methods change only the state field.
 */
package com.ralvarel.fruitlord.game2;

import java.util.HashMap;

public final class GameState
{
  public static int STATE_IDLE    = 0;
  public static int STATE_PLAYING = 1;
  public static int STATE_PAUSED  = 2;
  public static int STATE_OVER    = 3;
  
  /**
   * A flag name exists only once initWindowFlags, resetGameFlags or setFlag has put it.
   */
  public HashMap<String, Boolean> flags;
  public int state;
  
  public GameState()
  {
    this.flags = new HashMap<String, Boolean>();
    this.state = GameState.STATE_IDLE;
  }
  
  /**
   * Initializes the window flags.
   */
  public final void initWindowFlags()
  {
    this.flags.put("showCoinShop",         false);
    this.flags.put("showPropShop",         false);
    this.flags.put("showGiftWindow",       false);
    this.flags.put("showNbGiftWindow",     false);
    this.flags.put("showUnlockWindow",     false);
    this.flags.put("showAnnouWindow",      false);
    this.flags.put("buyTimeWindowCreated", false);
    this.flags.put("buyLinkerWindowCreated", false);
    
    // panelAdded starts true here, but resetGameFlags sets it false, so whichever of the two runs
    // later decides its value.
    this.flags.put("panelAdded", true);
  }
  
  /**
   * Unboxes the stored Boolean, so flagName must already be in the map; for example,
   * getFlag("bombUsed") needs resetGameFlags to have run first.
   */
  public final boolean getFlag(final String flagName)
  {
    return this.flags.get(flagName);
  }

  /**
   * Returns the flag's previous value, not flagValue; because that previous Boolean is unboxed,
   * the name must already be present.
   */
  public final boolean setFlag(final String flagName, boolean flagValue)
  {
    return this.flags.put(flagName, flagValue);
  }
  
  /**
   * Resets the in-game flags and switches to the playing state.
   */
  public final void resetGameFlags()
  {
    this.flags.put("gameStarted", false);
    this.flags.put("graphicsLoaded", false);
    
    this.flags.put("bombUsed", false);
    this.flags.put("linkerUsed", false);
    this.flags.put("multiUsed", false);
    this.flags.put("time10Used", false);
    
    this.flags.put("bombOnScreen", false);
    this.flags.put("linkerOnScreen", false);
    this.flags.put("multiOnScreen", false);

    this.flags.put("bombSelected", false);
    this.flags.put("linkerSelected", false);
    this.flags.put("multiSelected", false);
    this.flags.put("doublePoints", false);
    
    this.flags.put("panelAdded", false);
    this.flags.put("wonWindowCreated", false);
    this.flags.put("lostWindowCreated", false);
    this.flags.put("showPauseWindow", false);
    this.flags.put("pauseWindowCreated", false);
    this.flags.put("gamePauseCreated", false);
    this.flags.put("removingBodies", false);
    this.flags.put("showScoreHudText", false);
    this.flags.put("showFiveComboHUD", false);
    this.flags.put("limitWarn", false);
    this.flags.put("showInstructions", false);
    this.flags.put("showInsBegin", false);
    this.flags.put("showBombHUD", false);
    this.flags.put("showTimesUpHUD", false);
    this.flags.put("showReselectHudText", false);
    this.flags.put("gamePaused", false);
    
    this.flags.put("buyTimeWindowCreated", false);
    this.flags.put("buyLinkerWindowCreated", false);

    // This reset is the only flag method that also changes state.
    this.state = GameState.STATE_PLAYING;
  }
  
  /**
   * Clears the same five shop flags that initWindowFlags seeds, leaving the buy-window flags and
   * panelAdded as they are.
   */
  public final void hideShopWindows()
  {
    this.flags.put("showCoinShop", false);
    this.flags.put("showPropShop", false);
    this.flags.put("showGiftWindow", false);
    this.flags.put("showNbGiftWindow", false);
    this.flags.put("showUnlockWindow", false);
  }
  
  /* Game state transitions */
  
  public final void setStateIdle()
  {
    this.state = GameState.STATE_IDLE;
  }
  
  public final void setStatePlaying()
  {
    this.state = GameState.STATE_PLAYING;
  }
  
  public final void setStatePaused()
  {
    this.state = GameState.STATE_PAUSED;
  }
  
  public final void setStateOver()
  {
    this.state = GameState.STATE_OVER;
  }
}
