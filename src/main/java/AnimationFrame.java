/**
 * One frame of an Animation: an image id and its offset from the effect's position.
 */
public final class AnimationFrame {
	/**
	 * Plain fields; AttachedEffect adds x and y to the point it is drawn at.
	 */
	public int x;
	public int y;
	public int imageIndex;
}
