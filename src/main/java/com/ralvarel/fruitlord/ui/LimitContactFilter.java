/*
 * Box2D contact filter that rejects any contact where either fixture's category is exactly 0x0002,
 * the category FruitFactory gives the limit bar.
 */
package com.ralvarel.fruitlord.ui;

import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;

final class LimitContactFilter implements ContactFilter
{
	final FruitFactory		factory;

	LimitContactFilter( FruitFactory fruitFactory )
	{
		factory = fruitFactory;
	}

	@Override
	public final boolean shouldCollide( Fixture fixtureA, Fixture fixtureB )
	{
		return fixtureA.getFilterData( ).categoryBits != 0x0002 && fixtureB.getFilterData( ).categoryBits != 0x0002;
	}
}
