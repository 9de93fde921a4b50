/*
 * Builds the newbie gift dialog at the inherited height with a centered title, a close button
 * wired to NewbieGiftCloseListener and a two row content table. Below the table come a claim
 * button wired to NewbieGiftClaimListener and labels for the fee and the hotline. Unlike
 * GiftDialog, it adds nothing to the footer.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

/**
 * Dialog UI for displaying the newbie gift.
 *
 */
public final class NewbieGiftDialog extends BaseDialog {
    public NewbieGiftDialog(FruitLordGame game_) {
        super(game_);
        buildDialog("newbiegift");

        titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg1"));
        titleBackground.setPosition((width - titleBackground.getWidth()) / 2, height - titleBackground.getHeight());

        titleImage = new Image(Assets.findRegion("data/giftUI.atlas", "nbGiftTitle"));
        // Centered horizontally, with its top 8 units below the window's top edge, over the title
        // background.
        titleImage.setPosition((width - titleImage.getWidth()) / 2, height - titleImage.getHeight() - 8f);

        Button button =  factory.createButton(Assets.findRegion("data/dialogUI.atlas", "close"));
        button.addListener(new NewbieGiftCloseListener(this));
        button.setSize(44, 44);
        button.setPosition(width - 44, height - 80);

        //Add content
        Table table = new Table();
        // padLeft on the text and padRight on the coin give 35 units on each side of the first
        // row.
        table.add(new Image(Assets.findRegion("data/giftUI.atlas", "text1"))).padLeft(35f);
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "coinOne"))).padRight(35f);
        // row() returns the next row's defaults, so colspan(2) makes the text2 cell span both
        // columns under text1 and the coin.
        table.row().colspan(2);
         table.add(new Image(Assets.findRegion("data/giftUI.atlas", "text2"))).padTop(10f);

        Button claimButton = factory.createImageButton(Assets.getAtlas("data/giftUI.atlas"),"btnBgWide","getIt");
        claimButton.addListener(new NewbieGiftClaimListener(this));

        LabelStyle labelstyle = new LabelStyle(Assets.yahei11Font, null);
        Label feeLabel = new Label("点击领取，需要信息费0.01元（不含通信费）", labelstyle);
        Label hotlineLabel = new Label("客服电话：0000-00000000", labelstyle);

        window.addActor(titleBackground);
        window.addActor(titleImage);
        window.addActor(button);
        window.add(table).padTop(30f);
        window.row();
        window.add(claimButton).padTop(20f).padBottom(10f);
        window.row();
        window.add(feeLabel);
        window.row();
        window.add(hotlineLabel);
    }
}
