/*
 * Checks FloatArrayStats min, max and range; range is 7 minus -2.5, giving 9.5, and a one-element
 * array gives 0.
 */
package app.math.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FloatArrayStatsTest
{
	@Test
	public void minMaxAndRange()
	{
		float[] xs = { 3f, -2.5f, 7f, 0f };
		assertEquals(-2.5f, FloatArrayStats.min(xs), 0f);
		assertEquals(7f, FloatArrayStats.max(xs), 0f);
		assertEquals(9.5f, FloatArrayStats.range(xs), 0f);
		assertEquals(0f, FloatArrayStats.range(new float[] { -4f }), 0f);
	}
}
