/*
 * Builds the frame the dialogs share: a modal window of width by height centered in the game
 * world. The window holds a nine-patch content table with optional title bars and an inner panel,
 * plus a footer that subclasses fill and attach. Subclasses set their size, call buildDialog, then
 * add their own actors. Both animations act on window, so buildDialog must run before them.
 */
package com.ralvarel.fruitlord.dialog;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.ui.UiButtonFactory;

public class BaseDialog {
    public FruitLordGame game;
    public UiButtonFactory factory;
    public Image titleImage;
    public Image titleBackground;
    public Table content;
    public Table footer;
    public Window window;

    /**
     * A subclass changes these before buildDialog, which reads them once for size, origin and
     * centering.
     */
    public float width = 400;
    public float height = 420;
    public BaseDialog(FruitLordGame g){
        game = g;
        factory = new UiButtonFactory(g);
    }

    // Creates a modal window centered inside this dialog
    public final Window createNestedWindow(int groupWidth, int groupHeight){
        WindowStyle style = new WindowStyle(Assets.priceFont,new Color(),null);
        Window popup = new Window("nested",style);
        popup.setSize(groupWidth,groupHeight);
        // Coordinates are relative to the dialog window the popup is added to, so a 370x205 popup
        // in a 400x475 dialog lands at (15, 135).
        popup.setPosition((width - groupWidth)/2,(height - groupHeight)/2);
        popup.setModal(true);

        TextureAtlas atlas = Assets.getAtlas("data/dialogUI.atlas");
        Image background = new Image(new NinePatchDrawable(atlas.createPatch("icon0")));
        background.setSize(groupWidth,groupHeight);
        popup.addActor(background);

        return popup;
    }

    public final void playOpenAnimation()
    {
        float duration = 0.3f;
        float delay = 0.1f;
        // The near-zero fadeOut hides the window at once, so it stays hidden through the 0.1s
        // delay. The scale sequence below runs in parallel and resets any 0.3 scale left behind by
        // an earlier close.
        window.addAction(sequence(fadeOut(0.0001f),delay(delay),fadeIn(duration)));
        window.addAction(sequence(scaleTo(0.3f,0.3f,0.0001f),delay(delay),scaleTo(1,1,duration)));

    }

    public final void buildDialog(String name){
        WindowStyle style = new WindowStyle(Assets.priceFont,new Color(),null);
        window = new Window("dailog",style);
        // A centered origin makes the scale actions grow and shrink the window about its middle
        // rather than its corner.
        window.setOrigin(width / 2, height / 2);
        window.setSize(width, height);
        window.setPosition((FruitLordGame.worldWidth - width) / 2,
                (FruitLordGame.worldHeight - height) / 2);
        window.setModal(true);

        TextureAtlas atlas = Assets.getAtlas("data/dialogUI.atlas");
        NinePatchDrawable backgroundDrawable = new NinePatchDrawable(atlas.createPatch("icon0"));

        content = new Table();
        // The table is 35 shorter than the window; with height 475 it is 440 high, and the pieces
        // below are placed down from that top.
        content.setSize(width,height - 35f);
        content.setBackground(backgroundDrawable);
        Image titleBarL = new Image(Assets.findRegion("data/dialogUI.atlas","icon1"));
        titleBarL.setPosition(16,content.getHeight() - titleBarL.getHeight() - 10);
        Image titleBarR = new Image(Assets.findRegion("data/dialogUI.atlas","icon2"));
        titleBarR.setPosition(content.getWidth() - titleBarR.getWidth() - 16,content.getHeight() - titleBarR.getHeight() - 10);
        Image corner = new Image(Assets.findRegion("data/dialogUI.atlas","icon5"));
        corner.setPosition(16,31);
        Image background = new Image(new NinePatchDrawable(atlas.createPatch("icon3")));
        background.setSize(368,360);
        background.setPosition(16,content.getHeight() - background.getHeight());
        Image content_gift = new Image(new NinePatchDrawable(atlas.createPatch("icon4")));
        content_gift.setSize(380,260);
        content_gift.setPosition(10,content.getHeight() - content_gift.getHeight() - 20);


        // Dialogs built as 'gameLost' or 'pause' get no title bars, and 'pause' also gets no inner
        // panel; other names get both.
        if(name=="gameLost" || name=="pause"){

        }else{
            content.addActor(titleBarL);
            content.addActor(titleBarR);
        }

        if(name=="pause"){

        }
        else{
            content.addActor(background);
        }

        // The footer is only created here; the subclass sizes it, fills it and adds it to the
        // window.
        footer = new Table();
        footer.setBackground(new NinePatchDrawable(atlas.createPatch("tipsWrap")));

        window.addActor(content);
    }

    public final void playCloseAnimation()
    {
        //initiating close dialog animation
        window.addAction(fadeOut(0.3f));
        // Both actions run together over 0.3s, and neither removes the window; the close listeners
        // remove it after a matching 0.3s timer.
        window.addAction(scaleTo(0.3f, 0.3f, 0.3f));
    }
}
