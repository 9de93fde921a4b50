package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.game.GameScreen;

public final class DialogManager {
	public FruitLordGame game;
	public GameLostDialog gameLost;
	public BuyLinkerDialog buyLinker;
	public BuyTimeDialog buyTime;
	public CoinShopDialog coinShop;
	public AnnouncementDialog announcement;
	public GiftDialog itemGift;
	public NewbieGiftDialog newbieGift;
	public PropShopDialog propShop;
	public UnlockGiftDialog unlockGift;
	public Window coinShopWindow;       // Window of the coin shop dialog
	public Window itemGiftWindow;
	public Window buyLinkerWindow;
	public Window unlockGiftWindow;
	public Window pauseWindow;
	public Window announcementWindow;
	public Window buyTimeWindow;
	public Window gameLostWindow;   // Window of the game lost dialog
	public Window propShopWindow;   // Window of the prop shop dialog
	public Window newbieGiftWindow;
	public Window gameWonWindow;

	/**
	 * Dialog fields stay null until created. deliverPurchase needs coinShop for codes 1–4 and
	 * newbieGift, itemGift or unlockGift for codes 6, 7 and 8.
	 */
	public DialogManager(FruitLordGame game) {
		this.game = game;
	}

	/**
	 * Creates the coin shop dialog and keeps its window.
	 */
	public final void createCoinShopDialog(){
		// coinShopWindow keeps the window built by this constructor. It is not updated if buildDialog
		// later replaces coinShop.window.
		coinShop = new CoinShopDialog(game);
		coinShopWindow = coinShop.window;
	}

	/**
	 * Grants the rewards of a completed purchase.
	 * @param code Code identifying the purchased item
	 */
	public final void deliverPurchase(int code) {
		// Codes 1–4 are forwarded to addCoins unchanged. Code 5 and unknown codes fall to default
		// and grant nothing.
		switch(code) {
			case 1:
			case 2:
			case 3:
			case 4: // Coin packs
				coinShop.addCoins(code);
				break;
			case 6: // Newbie gift: 100 coins
				// Sets each "nbGiftGetted" flag together with its "SYNC" copy, and flushes before
				// refreshing the coin display.
				newbieGift.game.prefs.putInteger("userCoins", newbieGift.game.prefs.getInteger("userCoins") + 100);
				newbieGift.game.prefs.putBoolean("nbGiftGetted", true);
				newbieGift.game.prefs.putBoolean("nbGiftGettedSYNC", true);
				newbieGift.game.prefs.flush();
				if (newbieGift.game.statusPanel != null) newbieGift.game.statusPanel.refreshCounter("Coins");
				// The close animation runs from 0.2s to 0.5s, and removal is timed for 0.5s to
				// match.
				Timer.schedule(new NewbieGiftHideTask(newbieGift), 0.2f);
				Timer.schedule(new NewbieGiftRemoveTask(newbieGift), 0.5f);
				break;
			case 7: { // Item gift: 6 of each prop
				// Adds 6 to each of the four props, e.g. userBomb goes from 3 to 9. "userHealth"
				// is not changed.
				itemGift.game.prefs.putInteger("userBomb", itemGift.game.prefs.getInteger("userBomb") + 6);
				itemGift.game.prefs.putInteger("userLinker", itemGift.game.prefs.getInteger("userLinker") + 6);
				itemGift.game.prefs.putInteger("userMulti", itemGift.game.prefs.getInteger("userMulti") + 6);
				itemGift.game.prefs.putInteger("userTime10", itemGift.game.prefs.getInteger("userTime10") + 6);
				itemGift.game.prefs.putBoolean("giftGetted", true);
				itemGift.game.prefs.putBoolean("giftGettedSYNC", true);
				itemGift.game.prefs.flush();
				String[] props = {"Bomb", "Linker", "Multi", "Time10"};
				// All four props are refreshed in one call, after the flush.
				itemGift.game.propPanel.refreshCounts(props);
				Timer.schedule(new GiftHideTask(itemGift), 0.2f);
				Timer.schedule(new GiftRemoveTask(itemGift), 0.5f);
				break;
			}
			case 8: { // Unlock gift: 2 of each prop
				// Adds 2 to each of the four props and marks "unLocked" along with its "SYNC"
				// copy.
				unlockGift.game.prefs.putInteger("userBomb", unlockGift.game.prefs.getInteger("userBomb") + 2);
				unlockGift.game.prefs.putInteger("userLinker", unlockGift.game.prefs.getInteger("userLinker") + 2);
				unlockGift.game.prefs.putInteger("userMulti", unlockGift.game.prefs.getInteger("userMulti") + 2);
				unlockGift.game.prefs.putInteger("userTime10", unlockGift.game.prefs.getInteger("userTime10") + 2);
				unlockGift.game.prefs.putBoolean("unLocked", true);
				unlockGift.game.prefs.putBoolean("unLockedSYNC", true);
				unlockGift.game.prefs.flush();
				String[] props = {"Bomb", "Linker", "Multi", "Time10"};
				unlockGift.game.propPanel.refreshCounts(props);
				// Only removal is scheduled, at 0.5s. That task also resumes the game.
				Timer.schedule(new UnlockGiftCloseTask(unlockGift), 0.5f);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Creates the game over (lost) dialog.
	 * @param gameScreen the game screen passed to the dialog
	 */
	public final void createGameLostDialog(GameScreen gameScreen) {
		gameLost = new GameLostDialog(game,gameScreen);
		gameLostWindow = gameLost.window;
		// Marks that the lost dialog now exists, for code that reads "lostWindowCreated".
		game.gameData.setFlag("lostWindowCreated",true);
	}

	/**
	 * Creates and initializes the prop shop dialog.
	 */
	public final void createPropShopDialog() {
		propShop = new PropShopDialog(game);
		propShopWindow = propShop.window;
	}
}
