/**
 * An effect animation: its frames in order.
 */
public final class Animation {
	/**
	 * A data holder: an id and the ordered frames that AttachedEffect steps through.
	 */
	public int id;
	public AnimationFrame[] frames;
}
