/**
 * One stat line of an item: its definition and value.
 */
public final class ItemStat {
	/**
	 * Both fields start as null and 0; the class has no code to set them.
	 */
	public Definition section;
	public int page;
}
