/*
 * Level-selection screen: show() restores health over time and installs an input multiplexer, and
 * render() builds the stage lazily once asset loading finishes, then draws it each frame and polls
 * shared game flags. The level grid sits in a scroll pane, and its listeners and timer tasks talk
 * to this screen only through shared fields such as touchX, touchY, dragging, selectedLevel and
 * game.ready. When game.ready is true and nothing is scrolling, render disposes this screen and
 * switches to a GameScreen for selectedLevel. Render also steps the purchase query and delivery
 * flow through queryState and purchaseFinished.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.PhoneNumbers;
import com.ralvarel.fruitlord.dialog.DialogManager;
import com.ralvarel.fruitlord.dialog.GiftDialog;
import com.ralvarel.fruitlord.ui.PropPanel;
import com.ralvarel.fruitlord.ui.SoundManager;
import com.ralvarel.fruitlord.ui.StatusPanel;
import com.ralvarel.fruitlord.ui.UiButtonFactory;
import com.badlogic.gdx.Input;

public final class LevelSelectScreen implements InputProcessor, Screen {
    /**
     * Null until the first frame on which asset loading has finished and render builds the stage.
     */
    Stage stage;
    private ScrollPane levelScroll;
    private HorizontalGroup bottomGroup;
    private Button giftButton;
    private Button mallButton;
    /**
     * Press point written by LevelButtonListener.touchDown and compared in its touchDragged to
     * detect a drag.
     */
    float touchX;
    float touchY;
    /**
     * Highest unlocked level, read from prefs when the stage is built.
     */
    int maxLevel;
    /**
     * Set by LevelButtonListener on a paid release; render passes it to the new GameScreen.
     */
    int selectedLevel;
    private InputMultiplexer inputMultiplexer;
    // 20 rows of 4 buttons, levels 1 to 80.
    private int rowCount = 20;
    private int columnCount = 4;
    /**
     * Guards the one-time stage construction inside render.
     */
    private boolean stageBuilt = false;
    private boolean scrollReady = false;
    /**
     * Shared with LevelButtonListener; once the scroll pane exists render overwrites it every
     * frame from the pane's drag, pan and fling state.
     */
    boolean dragging = false;
    FruitLordGame game;
    private UiButtonFactory levelButtonFactory;

    public LevelSelectScreen(FruitLordGame game) {
        super();
        this.game = game;
        this.levelButtonFactory = new UiButtonFactory(game);
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean keyDown(int keycode) {
        // BACK closes one open dialog in a fixed priority: gift window (only while the gift is
        // unclaimed), then prop shop, then coin shop; with none open it fades the stage out over
        // 0.5 s and shows the main menu after the same delay.
        if (keycode == Input.Keys.BACK) {
            if (this.game.gameData.getFlag("showGiftWindow") && !this.game.prefs.getBoolean("giftGetted")) {
                this.game.dialogManager.itemGiftWindow.remove();
                this.game.gameData.setFlag("showGiftWindow", false);
            } else if (this.game.gameData.getFlag("showPropShop")) {
                this.game.dialogManager.propShopWindow.remove();
                this.game.gameData.setFlag("showPropShop", false);
            } else if (this.game.gameData.getFlag("showCoinShop")) {
                this.game.dialogManager.coinShopWindow.remove();
                this.game.gameData.setFlag("showCoinShop", false);
            } else {
                this.stage.addAction(Actions.fadeOut(0.5f));
                Timer.schedule(new ShowMainMenuTask(this), 0.5f);
            }
        }

        // Returns false even for BACK, so the stage still receives the key.
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Scroll state overrides whatever LevelButtonListener.touchDragged last wrote, so an
        // ongoing fling also blocks a level start.
        if (this.levelScroll != null) {
            if ((!this.levelScroll.isDragging()) && (!this.levelScroll.isPanning()) && (!this.levelScroll.isFlinging())) {
                this.dragging = false;
            } else {
                this.dragging = true;
            }
        }

        // A level starts only when ready is set and nothing is scrolling; otherwise ready is
        // cleared, so a ready flag raised during a scroll is discarded rather than deferred. The
        // early return keeps the disposed stage from being drawn.
        if ((this.dragging) || (!this.game.ready)) {
            this.game.ready = false;
        } else {
            this.dispose();
            this.game.setScreen(new GameScreen(this.game, this.selectedLevel));
            return;
        }

        // Stage building and drawing wait until Assets.manager.update() reports true; until then
        // each frame only clears the screen.
        if (Assets.manager.update()) {
            if (!this.stageBuilt) {
                this.stage = new Stage(new StretchViewport(FruitLordGame.worldWidth, FruitLordGame.worldHeight));
                this.inputMultiplexer.addProcessor(this.stage);
                // Near-instant fade to transparent, a 0.1 s pause, then a 0.5 s fade-in of the
                // whole stage.
                this.stage.addAction(Actions.sequence(Actions.fadeOut(0.0001f), Actions.delay(0.1f),
                        Actions.fadeIn(0.5f)));
                Image background = new Image(Assets.loadTexture("data/background.png"));
                background.setSize(FruitLordGame.worldWidth, FruitLordGame.worldHeight);
                this.stage.addActor(background);
                Table levelTable = new Table();
                NinePatchDrawable scrollDrawable = new NinePatchDrawable(Assets.getAtlas
                        ("data/levelSelectionUI.atlas").createPatch("panelScroll"));
                ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle(null, null, null,
                        scrollDrawable, scrollDrawable);
                this.levelScroll = new ScrollPane(levelTable, scrollStyle);
                // Defaults to 1 when nothing is stored, so only level 1 is unlocked on a first
                // run.
                this.maxLevel = this.game.prefs.getInteger("maxLevel", 1);
                Assets.brYellowFont.getData().setScale(1f);
                int level = 1;
                int row;
                // Levels are numbered row by row, so level 7 lands in row 1, column 2.
                for(row = 0; row < this.rowCount; ++row) {
                    int column;
                    for(column = 0; column < this.columnCount; ++column) {
                        TextButton levelButton;
                        // Locked buttons get the lock style and no text but still carry a
                        // listener, whose touchUp ignores levels above maxLevel.
                        if(level <= this.maxLevel) {
                            levelButton = this.levelButtonFactory.createTextButton(Assets
                                    .getAtlas("data/levelSelectionUI.atlas"), "levels", Assets
                                    .brYellowFont, null, true);
                            levelButton.setText(level + "");
                        } else {
                            levelButton = this.levelButtonFactory.createTextButton(Assets
                                    .getAtlas("data/levelSelectionUI.atlas"), "lock", Assets
                                    .brYellowFont, null, false);
                            levelButton.setText("");
                        }

                        levelButton.addListener(new LevelButtonListener(this, level));
                        levelTable.add(levelButton).pad(8f);
                        ++level;
                    }

                    levelTable.row();
                }

                this.levelScroll.layout();
                this.levelScroll.setSize(FruitLordGame.worldWidth, 432f);
                this.levelScroll.setPosition(0f, 260f);
                this.scrollReady = true;
                this.stage.addActor(this.levelScroll);
                this.bottomGroup = new HorizontalGroup();
                // The gift button and its pulsing box are built only while the gift is unclaimed;
                // otherwise giftButton stays null.
                if(!this.game.prefs.getBoolean("giftGetted")) {
                    this.giftButton = this.levelButtonFactory.createButton(Assets
                            .findRegion("data/giftUI.atlas", "giftBtn"));
                    this.giftButton.addListener(new GiftButtonListener(this));
                    Image giftBox = new Image(Assets.findRegion("data/giftUI.atlas",
                            "giftBox"));
                    // Puts the box over the button's top-right corner: a 100x100 button with a
                    // 40x40 box places it at (68, 72), overhanging the edge.
                    giftBox.setPosition(this.giftButton.getPrefWidth() - giftBox
                            .getWidth() * 0.8f, this.giftButton.getPrefHeight() - giftBox
                            .getHeight() * 0.7f);
                    // Pulses forever between 0.8 and 1.1 scale, 0.8 s each way.
                    giftBox.addAction(Actions.forever(Actions.sequence(Actions
                            .scaleTo(0.8f, 0.8f, 0.8f), Actions.scaleTo(1.1f, 1.1f, 0.8f))));
                    this.giftButton.addActor(giftBox);
                    this.bottomGroup.addActor(this.giftButton);
                }

                this.mallButton = this.levelButtonFactory.createButton(Assets
                        .findRegion("data/levelSelectionUI.atlas", "mallBtn"));
                this.mallButton.addListener(new PropShopListener(this));
                this.bottomGroup.addActor(this.mallButton);
                this.bottomGroup.space(20f);
                // Positioned after both buttons and the spacing are added, so the preferred width
                // used for centring includes them.
                this.positionBottomGroup();
                this.stage.addActor(this.bottomGroup);
                // itemGiftWindow, which keyDown removes on BACK, is assigned here only while the
                // gift is unclaimed.
                if(!this.game.prefs.getBoolean("giftGetted")) {
                    DialogManager dialogManager = this.game.dialogManager;
                    dialogManager.itemGift = new GiftDialog(dialogManager.game);
                    dialogManager.itemGiftWindow = dialogManager.itemGift.window;
                }

                this.game.statusPanel = new StatusPanel(this.game);
                this.game.propPanel = new PropPanel(this.game);
                this.game.statusPanel.setListenerState(1);
                // With month below 10 the status panel is pushed down 40 units to make room for
                // the ticker strip added below.
                if(this.game.month < 10) {
                    this.game.statusPanel.table.padTop(40f);
                }

                this.stage.addActor(this.game.statusPanel.table);
                this.stage.addActor(this.game.propPanel.panelTable);
                if(this.game.month < 10) {
                    Image tickerBackground = new Image(Assets.instructionsTexture);
                    tickerBackground.setSize(FruitLordGame.worldWidth, 40f);
                    tickerBackground.setPosition(0f, FruitLordGame.worldHeight - 40f);
                    this.stage.addActor(tickerBackground);
                    Label.LabelStyle tickerStyle = new Label.LabelStyle();
                    tickerStyle.font = Assets.white12Font;
                    String tickerText = "";
                    int entry = 0;
                    while(entry < 10) {
                        // weekOfMonth below 3 uses entries 0 to 9, otherwise entries 10 to 19, so
                        // the phone number array must hold at least 20 entries.
                        int numberIndex = this.game.weekOfMonth < 3 ? entry : entry + 10;
                        tickerText = tickerText + "恭喜" + PhoneNumbers.phoneNumbers[numberIndex] +
                                "的玩家，在消水果送话费的活动中，获得200元话费奖励！" + "     ";
                        ++entry;
                    }

                    Label tickerLabel = new Label(tickerText, tickerStyle);
                    tickerLabel.setPosition(0f, FruitLordGame.worldHeight - 50f);
                    // scrolls the text from the right edge to the left forever
                    tickerLabel.addAction(Actions.forever(Actions.sequence(Actions.moveTo(
                            FruitLordGame.worldWidth + 10f, FruitLordGame.worldHeight - 30f, 1e-4f),
                            Actions.moveTo(-tickerLabel.getPrefWidth(), FruitLordGame.worldHeight - 30f, 80f))));
                    this.stage.addActor(tickerLabel);
                }

                this.stageBuilt = true;
            }

            // The stage acts and draws every frame once built, before any shop window is attached.
            this.stage.act();
            this.stage.draw();
            // Shop windows are re-added every frame while their flag is set; addActor first
            // detaches an actor from its old parent, so the window is not duplicated but moved to
            // the top of the draw order.
            if(this.game.gameData.getFlag("showCoinShop")) {
                this.stage.addActor(this.game.dialogManager.coinShopWindow);
            }

            if(this.game.gameData.getFlag("showPropShop")) {
                this.stage.addActor(this.game.dialogManager.propShopWindow);
            }
        }

        // queryState 0 starts a one-off query for product 7 once purchase init is done, as long as
        // no sync has been recorded; state 1 then waits.
        if((this.game.queryState == 0) && (this.game.purchaseInitFinished) && (!this.game.prefs
                .getBoolean("giftGettedSYNC"))) {
            this.game.queryState = 1;
            this.game.handler.queryProduct(7);
        }

        // At state 2, the gift button is removed if the gift turned out to be claimed, the sync is
        // recorded so the query is not repeated, and the state returns to 0.
        if(this.game.queryState == 2) {
            if((this.giftButton != null) && (this.game.prefs.getBoolean("giftGetted")) && (!this.game
                    .prefs.getBoolean("giftGettedSYNC"))) {
                this.giftButton.remove();
            }

            this.game.prefs.putBoolean("giftGettedSYNC", true);
            this.game.prefs.flush();
            this.game.queryState = 0;
        }

        // purchasedPayCode must end in a digit; its last character selects the menu action, and an
        // empty string would throw.
        if(this.game.purchaseFinished) {
            this.game.dialogManager.deliverPurchase(Integer.parseInt(this.game
                    .purchasedPayCode.substring(this.game.purchasedPayCode.length() - 1)));
            // Cleared right after delivery so each finished purchase is delivered once.
            this.game.purchaseFinished = false;
            // A pay code ending in 7 also resets the code to "0", removes the gift button and
            // re-centres the bottom row around the mall button alone.
            if(Integer.parseInt(this.game.purchasedPayCode.substring(this.game
                    .purchasedPayCode.length() - 1)) == 7) {
                this.game.purchasedPayCode = "0";
                this.giftButton.remove();
                this.positionBottomGroup();
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void show() {
        int maxHealth = 5;
        // Resetting queryState lets render's purchase query run again on each visit.
        this.game.queryState = 0;
        Assets.loadLevelSelectAssets();
        this.game.state = 2;
        if (this.game.prefs.getInteger("userHealth") < maxHealth) {
            // one health point comes back every five minutes, up to the maximum
            int restored = (int) Math.floor((System.currentTimeMillis() -
                    this.game.healthRestoreTime) / 300000);
            if (restored > 0) {
                this.game.prefs.putInteger("userHealth", this.game.prefs
                        .getInteger("userHealth") + restored <= maxHealth ? this.game
                        .prefs.getInteger("userHealth") + restored : maxHealth);
                this.game.prefs.flush();
                // The restore clock restarts at now, so the leftover part of a five-minute
                // interval (2 minutes in the example) is dropped.
                this.game.healthRestoreTime = System.currentTimeMillis();
            }
        }

        // The multiplexer starts with only this screen; render adds the stage after building it,
        // so keyDown sees keys before the stage.
        this.inputMultiplexer = new InputMultiplexer();
        this.inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(this.inputMultiplexer);
        SoundManager.playMenuMusic();
    }

    @Override
    public final void hide() {
    }

    private void positionBottomGroup() {
        // Centres the row horizontally at y 180; for example a world width of 480 and a preferred
        // width of 200 give x 140.
        this.bottomGroup.setPosition((FruitLordGame.worldWidth - this.bottomGroup.getPrefWidth()) / 2f, 180f);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
        // render calls this itself right before switching to GameScreen, releasing the
        // level-select assets and the stage.
        Assets.unloadLevelSelectAssets();
        this.stage.dispose();
    }
}
