/**
 * The auto-attack filter: when active, only the listed targets are attacked.
 */
public final class TargetFilter {
	public static boolean active;
	public static SyncVector entries = new SyncVector();
}
