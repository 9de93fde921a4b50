/*
 * Draws a tutorial overlay with a SpriteBatch that the caller must already have begun, split into
 * a top and bottom part drawn by drawHeader and a middle band drawn by drawFooter, plus a gloves
 * hint placed by the current step.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

public final class InstructionPanel {

    public InstructionPanel(FruitLordGame game) {
      this.step     = 1;
      this.game      = game;
      this.batch     = game.batch;
      // Ratios of the world size to a 480 by 800 layout; for a 960 by 1600 world both come to 2.0.
      this.scaleX    = FruitLordGame.worldWidth / 480.0f;
      this.scaleY    = FruitLordGame.worldHeight / 800.0f;
    }

    /**
     * Tutorial step, starting at 1; values up to 4 draw the bands, only 1 to 4 add the gloves, and
     * anything above 4 hides the overlay.
     */
    public int                       step;
    float                    scaleX;
    float                    scaleY;
    FruitLordGame        game;
    SpriteBatch              batch;

    public final void drawHeader() {
      // Steps above 4 draw nothing here or in drawFooter.
      if(step <= 4) {
        // These two draws cover y 210 to the top and y 0 to 100, leaving the band from 100 to 210
        // for drawFooter.
        this.batch.draw(Assets.instructionsTexture, 0.0f, 210.0f, FruitLordGame.worldWidth, FruitLordGame.worldHeight - 210.0f);
        this.batch.draw(Assets.instructionsTexture, 0.0f, 0.0f, FruitLordGame.worldWidth, 100.0f);
        if(this.step == 1) {
          // Gloves x depends on the step; step 4 reuses step 2's position.
          this.batch.draw(Assets.glovesTexture, 145.0f, 85.0f);
        } else if(this.step == 2) {
          this.batch.draw(Assets.glovesTexture, 265.0f, 85.0f);
        } else if(this.step == 3) {
          this.batch.draw(Assets.glovesTexture, 385.0f, 85.0f);
        } else if(this.step == 4) {
          this.batch.draw(Assets.glovesTexture, 265.0f, 85.0f);
        }
      }
    }

    public final void drawFooter() {
      if(this.step <= 4) {
        // Fills the 110-unit band between y 100 and 210 that drawHeader leaves open.
        this.batch.draw(Assets.instructionsTexture, 0.0f, 100.0f, FruitLordGame.worldWidth, 110.0f);
      }
    }
}
