/**
 * The character's progress in the current quest: the step reached and the steps it has.
 */
public final class Quest {
	public int stateCode;
	/**
	 * Starts as an empty array, not null, so reading its length gives 0.
	 */
	public int[] table = new int[0];
}
