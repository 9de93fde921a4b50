package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ralvarel.fruitlord.Assets;
import com.ralvarel.fruitlord.FruitLordGame;

public final class InstructionPanel {

    public InstructionPanel(FruitLordGame game) {
      this.stage     = 1;
      this.game      = game;
      this.batch     = game.batch;
      // Ratios to a 480x800 layout, e.g. a world width of 960 gives scaleX 2.0.
      this.scaleX    = FruitLordGame.worldWidth / 480.0f;
      this.scaleY    = FruitLordGame.worldHeight / 800.0f;
    }

    public int                       stage;
    float                    scaleX;
    float                    scaleY;
    FruitLordGame        game;
    SpriteBatch              batch;

    public final void drawHeader() {
      // Stages above 4 draw nothing here or in drawFooter.
      if(stage <= 4) {
        // Bands cover y 210 to the top and 0 to 100. drawFooter fills 100 to 210, so together they
        // span the full height.
        this.batch.draw(Assets.instructionsTexture, 0.0f, 210.0f, FruitLordGame.worldWidth, FruitLordGame.worldHeight - 210.0f);
        this.batch.draw(Assets.instructionsTexture, 0.0f, 0.0f, FruitLordGame.worldWidth, 100.0f);
        if(this.stage == 1) {
          // Gloves x depends on the stage; stage 4 reuses stage 2's position.
          this.batch.draw(Assets.glovesTexture, 145.0f, 85.0f);
        } else if(this.stage == 2) {
          this.batch.draw(Assets.glovesTexture, 265.0f, 85.0f);
        } else if(this.stage == 3) {
          this.batch.draw(Assets.glovesTexture, 385.0f, 85.0f);
        } else if(this.stage == 4) {
          this.batch.draw(Assets.glovesTexture, 265.0f, 85.0f);
        }
      }
    }

    public final void drawFooter() {
      if(this.stage <= 4) {
        this.batch.draw(Assets.instructionsTexture, 0.0f, 100.0f, FruitLordGame.worldWidth, 110.0f);
      }
    }
}
