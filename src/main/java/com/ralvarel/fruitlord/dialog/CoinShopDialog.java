/*
 * Builds the coin shop: four coin packs in a two-by-two grid, each showing its coin amount with a
 * price tag, plus a close button and a tips footer. Touching a pack passes its 1-based index to
 * the game handler's orderProduct. addCoins takes the same 1-based index, adds that pack's amount
 * to the stored userCoins, flushes and refreshes the coin counter.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

public final class CoinShopDialog extends BaseDialog {

	/**
	 * coinPrices and coinAmounts are parallel arrays; for example, index 2 is the 750-coin pack
	 * shown with price 6.
	 */
	private TextButton[] coinButtons = new TextButton[4];
	private String[] coinPrices = { "2", "3", "6", "15" };
	private int[] coinAmounts = { 200, 350, 750, 2000 };

	public CoinShopDialog(final FruitLordGame game) {
		super(game);
		// Set before buildDialog runs; the title, the close button and the coin table below are
		// all placed from this top edge.
		this.height = 500;
		this.buildDialog("coinShop");
		titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg1"));
		titleBackground.setPosition((width - titleBackground.getWidth()) / 2,
				height - titleBackground.getHeight());
		titleImage = new Image(Assets.findRegion("data/shopUI.atlas", "coinTilte"));
		titleImage.setPosition((width - titleImage.getWidth()) / 2,
				height - titleImage.getHeight() - 8);
		Button closeButton = factory.createButton(Assets.findRegion("data/dialogUI.atlas", "close"));
		closeButton.addListener(new CoinShopCloseListener(this)); 
		closeButton.setSize(44, 44);
		closeButton.setPosition(width -44, height -80);	
		Table coinTable = new Table();
		coinTable.setSize(320, 320);
		coinTable.setPosition((width - coinTable.getWidth()) / 2 + 3, height - 360);
		for (int i = 0; i < 4; i++) {
			String amount = coinAmounts[i] + "";
			String price = coinPrices[i];
			coinButtons[i] = factory.createTextButton(Assets.getAtlas("data/shopUI.atlas"), "coinBg",
					Assets.brYellowScaleFont, amount, true);
			TextButton priceButton = factory.createTextButton(Assets.getAtlas("data/shopUI.atlas"),
					"priceBg", Assets.priceFont, "￥" + price, false);
			priceButton.setPosition(15, -3);
			coinButtons[i].addActor(priceButton);
			coinButtons[i].addListener(new CoinPackListener(this, i));
			coinTable.add(coinButtons[i]).pad(10);
			// Ending the row after the second pack gives two rows of two.
			if (i == 1)
				coinTable.row();
		}
		footer.setSize(330, 100);
		footer.setX((width - footer.getWidth()) / 2);
		footer.setY(50);
		footer.add(new Image(Assets.findRegion("data/shopUI.atlas", "buyTips")));
		window.addActor(titleBackground);
		window.addActor(titleImage);
		window.addActor(closeButton);
		window.addActor(coinTable);
		window.addActor(footer);
	}

	// buttonIndex is 1-based
	public void addCoins(int buttonIndex) {
		// A userCoins value that was never stored counts as 350, so buttonIndex 3 stores 350 + 750
		// = 1100. A buttonIndex outside 1 to 4 throws ArrayIndexOutOfBoundsException.
		game.prefs.putInteger("userCoins", game.prefs.getInteger("userCoins", 350)
				+ coinAmounts[buttonIndex - 1]);
		game.prefs.flush();
		game.statusPanel.refreshCounter("Coins");
	}

}
