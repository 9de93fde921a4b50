package com.ralvarel.fruitlord.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvarel.fruitlord.Assets;

// Prop purchase listener for individual buy buttons
final class PropBuyListener extends InputListener {
    // Reference to the enclosing PropShopDialog
    final PropShopDialog dialog;
    // Index of the purchased prop
    private final int index;

    // Constructor for prop purchase listener
    PropBuyListener(PropShopDialog pd, int i) {
        dialog = pd;
        index = i;
    }

    /**
     * Returns false on both paths, so the event is not marked handled and no touch focus is taken.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Check if user has enough coins for purchase
        if (this.dialog.game.prefs.getInteger("userCoins") < this.dialog.prices[index]) {
            // Insufficient coins - show confirmation dialog
            Window win = this.dialog.window;
            PropShopDialog d = this.dialog;
            // Sized 370x205 and centred in the shop dialog, the popup is attached to the shop
            // window so it closes along with it.
            Window nw = d.createNestedWindow(370, 205); // Custom window for not enough coins

            // Create dialog content
            Image tipsText = new Image(Assets.findRegion("data/shopUI.atlas", "notEnoughCoin"));

            // Create action buttons
            Button okButton = this.dialog.factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow", "yes");
            // "yes" replaces the popup with the coin shop, and "no" only closes the popup.
            okButton.addListener(new NotEnoughCoinPropYesListener(d, nw));

            Button cancelButton = this.dialog.factory.createImageButton(Assets.getAtlas("data/dialogUI.atlas"), "btnBgNarrow", "no");
            cancelButton.addListener(new NotEnoughCoinCancelListener(d, nw));

            // Layout dialog elements
            nw.add(tipsText).colspan(2).padBottom(20);
            nw.row();
            nw.add(okButton).padRight(20);
            nw.add(cancelButton);

            // Add to parent window
            win.addActor(nw);
        } else {
            // Sufficient coins - process purchase
            this.dialog.game.prefs.putInteger("userCoins",
                this.dialog.game.prefs.getInteger("userCoins") - this.dialog.prices[index]);
            // The stored key is "user" plus the prop name, e.g. "userBomb". With 250 coins, buying
            // Bomb leaves 50 coins and one more Bomb.
            this.dialog.game.prefs.putInteger("user" + this.dialog.propNames[index],
                this.dialog.game.prefs.getInteger("user" + this.dialog.propNames[index]) + 1);
            // Both changes are flushed before any display is refreshed, so the screen shows stored
            // values.
            this.dialog.game.prefs.flush();

            // Update UI elements
            this.dialog.game.statusPanel.refreshCounter("Coins");  // Update coin display

            // Update prop display based on prop type
            if (index > 3) {
                // Only index 4, "Health", is shown by the status panel. Every other prop is refreshed in
                // propPanel.
                this.dialog.game.statusPanel.refreshCounter(this.dialog.propNames[index]);
            } else {
                this.dialog.game.propPanel.refreshCount(this.dialog.propNames[index]);
            }
        }
        return false;
    }
}
