/**
 * Runs the reconnect cycle on its own thread. It resets the client, pauses five seconds and
 * reconnects to the stored host and port, then restores the server mode, logs in and waits up to
 * ten seconds. Next it enters the world with the selected character and waits five more. An
 * interrupt skips the rest of that round, and the loop ends once started is false or the login
 * screen is showing.
 */
final class ReconnectLoop implements Runnable {
   private NetworkClient owner;

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   ReconnectLoop(NetworkClient client) {
      this.owner = client;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void run() {
      while(true) {
         try {
            GameCanvas.prepareReconnect();
            this.owner.reset();
            Thread.sleep(5000L);
            this.owner.connect(NetworkClient.host, NetworkClient.port);
            Settings.serverMode = NetworkClient.mode;
            PacketSender.getInstance().sendLogin(Account.username, Account.password, ClientConfig.versionName);
            NetworkClient.waitFor(10000L);
            PacketSender.getInstance().sendEnterWorld(CharacterSelectScreen.selectedName);
            NetworkClient.waitFor(5000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         if (!isNonZero(NetworkClient.started ? 1 : 0) || isSame(GameCanvas.currentScreen, Screens.login)) {
            return;
         }
      }
   }
}
