/**
 * Keeps process-wide settings in static fields, plus a lazily created shared instance that carries
 * controlMode. load sets the server address from the MIDlet descriptor or from system properties.
 */
public final class Settings {

   private static int[] constants = initConstants();

   /**
    * Starts true, since the constants table holds only the value 1.
    */
   public static boolean enabled = constants[0] != 0;

   private static Settings instance;
   public int controlMode;
   public static byte serverMode;
   public static boolean soundOn;
   /**
    * Where the game's server is: this machine unless the MIDlet's Server-Host and Server-Port
    * properties, or the server.host and server.port system properties, say otherwise.
    */
   public static String serverHost = "localhost";
   public static int serverPort = 19128;

   /**
    * Not synchronized, so the first caller creates the instance.
    */
   public static Settings getInstance() {
      if (instance == null) {
         instance = new Settings();
      }
      return instance;
   }

   /**
    * Descriptor values win over system properties, and if neither is set the defaults stay. A
    * non-numeric port makes parseInt throw after serverHost has already been updated.
    */
   public static void load(javax.microedition.midlet.MIDlet midlet) {
      String host = midlet.getAppProperty("Server-Host");
      String port = midlet.getAppProperty("Server-Port");
      if (host == null) {
         host = System.getProperty("server.host");
      }
      if (port == null) {
         port = System.getProperty("server.port");
      }
      if (host != null) {
         serverHost = host;
      }
      if (port != null) {
         serverPort = Integer.parseInt(port);
      }
   }

   private static int[] initConstants() {
	   int[] values = new int[1];
	   values[0] = 1;
	   return values;
   }

}
