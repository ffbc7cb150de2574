/**
 * Plain holder of one slot: an index with a kind and a level.
 */
public final class Slot
{
	/**
	 * The byte fields hold -128..127, and the index holds up to 32767.
	 */
	public short index;
    public byte kind;
    public byte level;
}
