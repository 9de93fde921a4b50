/*
 * Finds the smallest value, the largest value and the spread of a float array by scanning it
 * linearly.
 */
package app.math.stats;

public final class FloatArrayStats
{

	/**Gets the range between the largest and the smallest value**/
	public static float range(final float[] xs)
	{
		float minX = min(xs);
		float maxX = max(xs);
		
		// On an empty array this is abs(-infinity - infinity), which is positive infinity.
		return Math.abs(maxX - minX);
	}
	
	public static float max(final float[] xs)
	{
		float max = Float.NEGATIVE_INFINITY;
		for(float x : xs)
		{
			max = x > max ? x : max;
		}
		return max;
	}
	
	public static float min(final float[] xs)
	{
		float min = Float.POSITIVE_INFINITY;
		for(float x : xs)
		{
			min = x < min ? x : min;
		}
		return min;
	}
}
