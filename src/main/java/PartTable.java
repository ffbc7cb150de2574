/**
 * The image slots of one body part set (head, body or legs in its poses).
 */
public final class PartTable {
	/**
	 * Null until assigned; each element is one image with its offset.
	 */
	public PartSlot[] slots;
}
