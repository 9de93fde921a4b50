package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;
import com.ralvarel.fruitlord.dialog.AnnouncementDialog;
import com.ralvarel.fruitlord.dialog.DialogManager;

final class AnnouncementListener extends InputListener {
	final MainMenuScreen owner;

	AnnouncementListener(MainMenuScreen owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The dialog is created once, and its window is kept as announcementWindow, which keyDown removes
		// on BACK while the announcement flag is set. It opens after 0.2 s.
		if (owner.game.dialogManager.announcement == null) {
			DialogManager dialogManager = owner.game.dialogManager;
			dialogManager.announcement = new AnnouncementDialog(dialogManager.game);
			dialogManager.announcementWindow = dialogManager.announcement.window;
		}
		Timer.schedule(new ShowAnnouncementTask(this), 0.2F);
		return true;
	}
}
