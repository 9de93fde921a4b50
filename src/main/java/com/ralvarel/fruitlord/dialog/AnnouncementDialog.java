/*
 * Builds the announcement dialog. After buildDialog, a title background and a title image are
 * centered along the top edge, and a close button wired to AnnouncementClickListener sits at the
 * upper right. One content image goes in a padded table cell.
 */
package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

/**
 * Dialog UI for displaying announcements
 *
 */
public final class AnnouncementDialog extends BaseDialog {
    public AnnouncementDialog(final FruitLordGame game_) {
        super(game_);
        buildDialog("annou");

        titleBackground = new Image(Assets.findRegion("data/dialogUI.atlas", "titleBg1"));
        // x = (width - image width) / 2 centers the image, e.g. a 400 wide window and a 300 wide
        // image give 50; y = height - image height puts the image's top on the window's top edge.
        titleBackground.setPosition((width - titleBackground.getWidth()) / 2, height - titleBackground.getHeight());

        titleImage = new Image(Assets.findRegion("data/annouUI.atlas", "annouTitle"));
        titleImage.setPosition((width - titleImage.getWidth()) / 2, height - titleImage.getHeight() - 3);

        Button button =  factory.createButton(Assets.findRegion("data/dialogUI.atlas", "close"));
        button.addListener(new AnnouncementClickListener(this));
        button.setSize(44, 44);
        button.setPosition(width - 44, height - 80);

        Table table = new Table();
        table.add(new Image(Assets.findRegion("data/annouUI.atlas", "annouContent"))).padTop(50f);

        window.addActor(titleBackground);
        window.addActor(titleImage);
        window.addActor(button);
        window.add(table);
    }
}
