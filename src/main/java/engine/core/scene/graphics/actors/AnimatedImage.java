package engine.core.scene.graphics.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * An image of an AnimationDrawable that a BodyTag carries, sized like BodyRenderer's sprites.
 */
public final class AnimatedImage extends Image
{
	float z;

	public AnimatedImage( AnimationDrawable drawable )
	{
		super( drawable );
		setSize( getPrefWidth( ) / BodyRenderer.LAYOUT_WIDTH, getPrefHeight( ) / BodyRenderer.LAYOUT_WIDTH );
		setOrigin( Align.center );
	}

	public void setZ( float z )
	{
		this.z = z;
	}
}
