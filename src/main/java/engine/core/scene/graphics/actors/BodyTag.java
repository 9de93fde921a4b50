package engine.core.scene.graphics.actors;

/**
 * A body's user data: its name and the sprite or animated image that BodyRenderer draws for it.
 */
public final class BodyTag
{
	private final String name;
	final BodyRenderer sprite;
	final AnimatedImage image;

	public BodyTag( String name, BodyRenderer sprite )
	{
		this.name = name;
		this.sprite = sprite;
		this.image = null;
	}

	public BodyTag( String name, AnimatedImage image )
	{
		this.name = name;
		this.sprite = null;
		this.image = image;
	}

	public String getName( )
	{
		return name;
	}

	float getZ( )
	{
		return sprite != null ? sprite.z : image.z;
	}
}
