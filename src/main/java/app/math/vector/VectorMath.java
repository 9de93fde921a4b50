package app.math.vector;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public abstract class VectorMath
{
	private static float[] buffer;
	
	/**
	 * Rotate a vector about shared origin
	 * 
	 * @param vectorToRotate the vector to be rotated
	 * @param rotation rotation amount in radians counter-clockwise
	 * @return the rotated vector
	 */
	public static Vector2 rotate(Vector2 vectorToRotate, float rotation)
	{
		final Vector2 result = vectorToRotate;
		
		result.set(result.x * MathUtils.cos(rotation) - result.y * MathUtils.sin(rotation), result.x * MathUtils.sin(rotation) + result.y * MathUtils.cos(rotation));
		
		return result;
	}
	
	private static final Vector2 tempA = new Vector2();
	private static final Vector2 tempB = new Vector2();
	
	/**Reuses the buffer only if it already has the right length; the buffer itself is never replaced**/
	public static float[] getXs(final Vector2[] vertices)
	{
		float[] xs = buffer;
		
		if(xs == null || xs.length != vertices.length)
			xs = new float[vertices.length];
		
		for(int i = 0; i < xs.length; i++)
		{
			xs[i] = vertices[i].x;
		}
		
		return xs;
	}
	
	/**Reuses the buffer only if it already has the right length; the buffer itself is never replaced**/
	public static float[] getYs(final Vector2[] vertices)
	{
		float[] ys = buffer;
		
		if(ys == null || ys.length != vertices.length)
			ys = new float[vertices.length];
		
		for(int i = 0; i < ys.length; i++)
		{
			ys[i] = vertices[i].y;
		}
		
		return ys;
	}
}
