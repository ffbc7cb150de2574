/**
 * The kind of a skill option line and its text, "#" standing for the value.
 */
public final class OptionTemplate {
	/**
	 * Both fields are plain public data; the class has no logic.
	 */
	public int type;
	public String format;
}
