/*
 * Builds the taller gift pack dialog with a centered title, a close button wired to
 * GiftCloseListener and a grid of four item icons, each with a count image. Below the grid come a
 * tip footer, a claim button wired to GiftClaimListener, and fee and hotline labels. The title and
 * the close button are placed absolutely with addActor, while the rest stacks in table rows.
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
 * Dialog UI for displaying a gift pack of items.
 *
 */
public final class GiftDialog extends BaseDialog {
    public GiftDialog(FruitLordGame game_) {
        super(game_);
        // Overrides the inherited height before buildDialog and before the positions below, which
        // read it.
        height = 530;
        buildDialog("gift");

        titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg1"));
        titleBackground.setPosition((width - titleBackground.getWidth()) / 2, height - titleBackground.getHeight());

        titleImage = new Image(Assets.findRegion("data/giftUI.atlas", "titleTxt"));
        titleImage.setPosition((width - titleImage.getWidth()) / 2, height - titleImage.getHeight() - 8);

        Button button =  factory.createButton(Assets.findRegion("data/dialogUI.atlas", "close"));
        button.addListener(new GiftCloseListener(this));
        button.setSize(44, 44);
        // The right edge is flush with the window; y = height - 80 puts the top of the 44 high
        // button 36 units below the top edge.
        button.setPosition(width - 44, height - 80);

        //Add content
        Table table = new Table();
        // Two rows of four cells, each an icon followed by its count image; the count cells pad 10
        // below, and the first pair pads 20 on the right to separate the pairs.
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "BombIcon")));
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "x6"))).pad(0f, 0f, 10f, 20f);
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "LinkerIcon")));
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "x6"))).pad(0f, 0f, 10f, 0f);
        table.row();
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "Time10Icon")));
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "x6"))).pad(0f, 0f, 10f, 20f);
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "MultiIcon")));
        table.add(new Image(Assets.findRegion("data/shopUI.atlas", "x6"))).pad(0f, 10f, 10f, 0f);

        footer.setSize(330, 65);
        footer.add(new Image(Assets.findRegion("data/giftUI.atlas", "giftTips")));

        Button claimButton = factory.createImageButton(Assets.getAtlas("data/giftUI.atlas"),"btnBgWide","getIt");
        claimButton.addListener(new GiftClaimListener(this));

        LabelStyle labelstyle = new LabelStyle(Assets.yahei11Font, null);
        Label feeLabel = new Label("点击领取，需要信息费15元（不含通信费）", labelstyle);
        Label hotlineLabel = new Label("客服电话：0000-00000000", labelstyle);

        window.addActor(titleBackground);
        window.addActor(titleImage);
        window.addActor(button);
        // Pads 80 units above the grid so it sits below the absolutely placed title images.
        window.add(table).padTop(80f);
        window.row();
        window.add(footer).padTop(10f).padBottom(10f);
        window.row();
        window.add(claimButton);
        window.row();
        window.add(feeLabel);
        window.row().padTop(10f);
        window.add(hotlineLabel).padBottom(40f);
    }
}
