/*
 * Box2D query callback for touchDown: the first reported fixture that contains screen.touchPoint
 * sets screen.touchedBody and stops the query; any other fixture lets the query continue.
 */
package com.ralvarel.fruitlord.game;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

final class TouchQueryCallback implements QueryCallback {
	final GameScreen screen;
	
	TouchQueryCallback(GameScreen s) {
		screen = s;
	}
	
	@Override
	public boolean reportFixture(Fixture f) {
		if(f.testPoint(screen.touchPoint.x, screen.touchPoint.y)) {
			screen.touchedBody = f.getBody();
			return false;
		} else {
			return true;
		}
	}
}
