package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.dialog.DialogManager;
import com.ralvarel.fruitlord.dialog.NewbieGiftDialog;

final class NewbieGiftListener extends InputListener {
	final MainMenuScreen owner;

	NewbieGiftListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The gift dialog is created once, and its window is stored as newbieGiftWindow, which
		// keyDown removes on BACK. The dialog opens after 0.2 s.
		if (owner.game.dialogManager.newbieGift == null) {
			DialogManager dialogManager = owner.game.dialogManager;
			dialogManager.newbieGift = new NewbieGiftDialog(dialogManager.game);
			dialogManager.newbieGiftWindow = dialogManager.newbieGift.window;
		}

		Timer.schedule(new ShowNewbieGiftTask(this), 0.2F);
		return true;
	}
}
