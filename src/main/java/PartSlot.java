/**
 * One image of a part and its offset.
 */
public final class PartSlot {
	/**
	 * All three fields start at 0 until set by their owner.
	 */
	public int image;
	public int dx;
	public int dy;
}
