/*
 * Checks that VectorMath rotates a vector in place and splits vertices into x and y arrays in
 * order.
 */
package app.math.vector;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class VectorMathTest
{
	@Test
	public void rotateTurnsCounterClockwiseInPlace()
	{
		Vector2 v = new Vector2(2f, 1f);
		// A quarter turn counterclockwise maps (2, 1) to (-1, 2); assertSame shows the same vector
		// is returned.
		assertSame(v, VectorMath.rotate(v, MathUtils.PI / 2f));
		assertEquals(-1f, v.x, 1e-3f);
		assertEquals(2f, v.y, 1e-3f);
	}

	@Test
	public void getXsAndYsKeepVertexOrder()
	{
		Vector2[] vertices = { new Vector2(1f, 4f), new Vector2(2f, 5f), new Vector2(3f, 6f) };
		assertArrayEquals(new float[] { 1f, 2f, 3f }, VectorMath.getXs(vertices), 0f);
		assertArrayEquals(new float[] { 4f, 5f, 6f }, VectorMath.getYs(vertices), 0f);
		assertEquals(1, VectorMath.getXs(new Vector2[] { new Vector2() }).length);
	}
}
