/*
 * Builds the prop shop on the BaseDialog frame: five prop buttons and a coin shop button in a
 * three-by-two grid, plus a close button, a title and a tips footer. Each prop button gets a
 * PropBuyListener holding its index. That listener reads prices and propNames at the same index to
 * charge coins and add one of that prop.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.badlogic.gdx.utils.Align;

public final class PropShopDialog extends BaseDialog {
    public Button coinButton;
    private Button[] propButtons = new Button[5];
    /**
     * Parallel to propNames: index i costs prices[i] coins, so Linker costs 300 and Health 100.
     */
    int[] prices = {200, 200, 200, 300, 100};
    String[] propNames = {"Time10","Multi","Bomb","Linker","Health"};

    public PropShopDialog(FruitLordGame g) {
        super(g);
        // Set before buildDialog, which sizes and centers the window from height.
        this.height = 475;

        buildDialog("propShop");

        titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas","titleBg1"));
        titleBackground.setPosition((width - titleBackground.getWidth()) / 2,height - titleBackground.getHeight());
        titleImage = new Image(Assets.findRegion("data/shopUI.atlas","propTitle"));
        titleImage.setPosition((width - titleImage.getWidth()) / 2,height - titleImage.getHeight() - 8);

        Button closeBtn = factory.createButton(Assets.findRegion("data/dialogUI.atlas","close"));
        closeBtn.addListener(new PropShopCloseListener(this));
        closeBtn.setSize(44,44);
        // Top-right inset: x = 400 - 44 = 356, y = 475 - 80 = 395.
        closeBtn.setPosition(width - 44,height - 80);

        Table group = new Table();
        group.setSize(320,360);
        // Grid origin: x = (400 - 320) / 2 + 3 = 43, y = 475 - 375 = 100.
        group.setPosition((width - 320)/2 + 3, height - 375);

        for (int i = 0; i < 5; i++) {
            int cost = prices[i];
            TextureAtlas atlas = Assets.getAtlas("data/shopUI.atlas");
            ButtonStyle style = new ButtonStyle();
            // Icon regions are named after the prop plus 'Icon', for example 'Time10Icon'.
            style.up = new TextureRegionDrawable(atlas.findRegion(propNames[i] + "Icon"));
            Button propButton = new Button(style);

            // Price tag with the cost text, left-aligned next to the coin icon
            TextButton priceButton = factory.createTextButton(Assets.getAtlas("data/shopUI.atlas"), "priceBg",
                    Assets.priceFont, cost + "", false);
            // Negative offsets hang the price tag below and to the left of the icon; the coin
            // image added next overlaps the tag's left end.
            priceButton.setPosition(-2,-10);
            // Together with the 35 left padding, left alignment keeps the price text clear of the
            // coin icon placed over the tag.
            priceButton.getLabel().setAlignment(Align.left);
            priceButton.padLeft(35);
            propButton.addActor(priceButton);

            Image coin = new Image(Assets.findRegion("data/shopUI.atlas","coinOne"));
            coin.setPosition(-8,-10);
            propButton.addActor(coin);
            factory.addPressEffect(propButton);
            propButtons[i] = propButton;

            propButtons[i].addListener(new PropBuyListener(this,i));
            group.add(propButtons[i]).pad(10,10,15,10);
            // Breaking the row after index 2 puts three props on top and Linker, Health and the
            // coin button below.
            if(i==2){
                group.row();
            }
        }

        coinButton = factory.createButton(Assets.findRegion("data/shopUI.atlas","CoinIcon"));
        coinButton.addListener(new CoinShopOpenListener(this));

        Image priceBg = new Image(Assets.findRegion("data/shopUI.atlas","priceBg"));
        priceBg.setPosition(-2,-10);
        // The coin button reuses the price tag shape but shows a fixed text image instead of a
        // price.
        coinButton.addActor(priceBg);
        Image txt = new Image(Assets.findRegion("data/shopUI.atlas","buyCoinTxt"));
        txt.setPosition(4,-2);
        coinButton.addActor(txt);
        group.add(coinButton).pad(10,10,15,10);

        footer.setSize(330,100);
        // Centers the 330-wide footer: x = (400 - 330) / 2 = 35.
        footer.setX((width - footer.getWidth())/2);
        footer.setY(50);
        Image tips = new Image(Assets.findRegion("data/shopUI.atlas","propTips"));
        footer.add(tips);

        window.addActor(titleBackground);
        window.addActor(titleImage);
        window.addActor(closeBtn);
        window.addActor(group);
        window.addActor(footer);
    }
}
