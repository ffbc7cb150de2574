/**
 * What a character is doing: the skill of its current action.
 */
public final class CharController {
	/**
	 * Holds one character's current action skill; it is null until one is set.
	 */
	public Skill action;
}
