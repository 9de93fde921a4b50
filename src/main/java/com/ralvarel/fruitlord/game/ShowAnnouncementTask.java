package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.utils.Timer;

final class ShowAnnouncementTask extends Timer.Task {
	final AnnouncementListener owner;

	ShowAnnouncementTask(AnnouncementListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Sets the flag that keyDown checks before removing announcementWindow on BACK, then plays the
		// open animation.
		owner.owner.stage.addActor(owner.owner.game.dialogManager.announcementWindow);
		owner.owner.game.gameData.setFlag("showAnnouWindow", true);
		owner.owner.game.dialogManager.announcement.playOpenAnimation();
		cancel();
	}
}
