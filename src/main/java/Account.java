/**
 * The account the player logs in with.
 */
public final class Account {
	/**
	 * The login name and password, held as shared static strings for the whole session.
	 */
	public static String username = "";
	public static String password = "";
}
