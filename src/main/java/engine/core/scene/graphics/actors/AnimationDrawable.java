/*
 * Draws an Animation as a scene2d drawable. Its clock advances by the frame delta on each draw and
 * picks the key frame for that time, which is drawn scaled about its centre by an extra factor.
 */
package engine.core.scene.graphics.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

/**
 * Draws the frame of its animation for the time it has been drawn, scaled about its centre.
 */
public final class AnimationDrawable extends BaseDrawable implements TransformDrawable
{
	private final Animation<TextureRegion> animation;
	private float stateTime;
	private float scale = 1f;

	public AnimationDrawable( Animation<TextureRegion> animation )
	{
		this.animation = animation;
		// The minimum size comes from the first frame only.
		TextureRegion frame = animation.getKeyFrame( 0f );
		setMinWidth( frame.getRegionWidth( ) );
		setMinHeight( frame.getRegionHeight( ) );
	}

	public void setScale( float scale )
	{
		this.scale = scale;
	}

	@Override
	public void draw( Batch batch, float x, float y, float width, float height )
	{
		draw( batch, x, y, width / 2f, height / 2f, width, height, 1f, 1f, 0f );
	}

	@Override
	public void draw( Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX,
					float scaleY, float rotation )
	{
		// The clock advances once per draw, so two draws in one frame play the animation twice as
		// fast.
		stateTime += Gdx.graphics.getDeltaTime( );
		// The extra scale multiplies the caller's scale; e.g. 0.5 with scaleX 2 draws at 1.
		batch.draw( animation.getKeyFrame( stateTime ), x, y, originX, originY, width, height, scaleX * scale, scaleY * scale,
						rotation );
	}
}
