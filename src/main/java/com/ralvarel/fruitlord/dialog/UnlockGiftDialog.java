/*
 * Builds the unlock gift offer: a row of three stars across the top, then a column of tips footer,
 * fee text, claim button and hotline text in the window's table cells. Pressing the claim button
 * starts purchase code 8. Delivery in DialogManager then grants the props and closes this window.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

public final class UnlockGiftDialog extends BaseDialog {
    public UnlockGiftDialog(FruitLordGame g) {
        super(g);
        this.height = 440;
        buildDialog("unlock");

        titleBackground = new Image(Assets.findRegion("data/gameResult.atlas","starOn"));
        Image middleStar = new Image(Assets.findRegion("data/gameResult.atlas","starOn"));
        Image rightStar = new Image(Assets.findRegion("data/gameResult.atlas","starOn"));
        // All three stars use the same region, so one width w serves them all: the left edge is
        // (400 - 3w) / 2 and each next star sits w further right.
        titleBackground.setPosition((width - titleBackground.getWidth() * 3) / 2,height - titleBackground.getHeight());
        middleStar.setPosition((width - titleBackground.getWidth() * 3) / 2 + titleBackground.getWidth(),height - titleBackground.getHeight());
        rightStar.setPosition((width - titleBackground.getWidth() * 3) / 2 + titleBackground.getWidth() * 2,height - titleBackground.getHeight());

        footer.setSize(330,100);
        Image tipsImg = new Image(Assets.findRegion("data/shopUI.atlas","buy6tips"));
        footer.add(tipsImg).pad(12);

        LabelStyle style = new LabelStyle(Assets.yahei11Font,null);


        Label feeLabel = new Label("点击领取，需要信息费6元（不含通信费）",style);
        Label hotlineLabel = new Label("客服电话：0000-0000000",style);

        TextureAtlas getAtlas = Assets.getAtlas("data/giftUI.atlas");
        Button getButton = factory.createImageButton(getAtlas,"btnBgWide","getIt");
        getButton.addListener(new UnlockGiftClaimListener(this));

        window.addActor(titleBackground);
        window.addActor(middleStar);
        window.addActor(rightStar);
        // Unlike the stars, the footer goes into a table cell, and the 80 top padding keeps this
        // column below the star row.
        window.add(footer).padBottom(10).padTop(80);
        window.row();
        window.add(feeLabel).padBottom(5);
        window.row();
        window.add(getButton).padBottom(5);
        window.row();
        window.add(hotlineLabel).padBottom(15);
    }
}
