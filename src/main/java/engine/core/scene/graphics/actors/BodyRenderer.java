package engine.core.scene.graphics.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * A body's sprite. A region of w pixels on the 480-pixel-wide layout spans w / 480 world units.
 */
public final class BodyRenderer extends Sprite
{
	static final float LAYOUT_WIDTH = 480f;

	private static final Array<Body> bodies = new Array<Body>( );

	float z;

	public BodyRenderer( TextureRegion region )
	{
		super( region );
		setSize( region.getRegionWidth( ) / LAYOUT_WIDTH, region.getRegionHeight( ) / LAYOUT_WIDTH );
		setOriginCenter( );
	}

	public void setZ( float z )
	{
		this.z = z;
	}

	/** Draws the sprite of each body whose user data is a BodyTag at the body's position and angle, lowest z first. */
	public static void render( SpriteBatch batch, World world )
	{
		world.getBodies( bodies );
		for ( int i = bodies.size - 1; i >= 0; i-- )
			if ( !( bodies.get( i ).getUserData( ) instanceof BodyTag ) ) bodies.removeIndex( i );
		bodies.sort( ( a, b ) -> Float.compare( ( (BodyTag)a.getUserData( ) ).getZ( ), ( (BodyTag)b.getUserData( ) ).getZ( ) ) );
		for ( Body body : bodies )
		{
			BodyTag tag = (BodyTag)body.getUserData( );
			Vector2 position = body.getPosition( );
			float degrees = body.getAngle( ) * MathUtils.radiansToDegrees;
			if ( tag.sprite != null )
			{
				tag.sprite.setCenter( position.x, position.y );
				tag.sprite.setRotation( degrees );
				tag.sprite.draw( batch );
			}
			else
			{
				tag.image.setPosition( position.x, position.y, Align.center );
				tag.image.setRotation( degrees );
				tag.image.draw( batch, 1f );
			}
		}
		bodies.clear( );
	}
}
