/**
 * What the client tells the server about itself, and the frame length of the game loop.
 */
public final class ClientConfig {
	/**
	 * Static values that can be changed; frameMillis of 50 gives twenty frames a second.
	 */
	public static byte clientType = 1;
	public static byte channelId = 0;
	public static byte platformId = 0;
	public static int buildNumber = 167;
	public static String versionName = "1.6.7";
	public static int frameMillis = 50;
}
