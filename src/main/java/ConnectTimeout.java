/**
 * Gives a connection attempt twenty seconds; if the client is then still marked active, it
 * interrupts that client's connect thread. An early interrupt only shortens the wait, and any
 * exception quietly ends the run.
 */
final class ConnectTimeout implements Runnable {
   private ConnectTask connection;

   ConnectTimeout(ConnectTask task) {
      this.connection = task;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         // an interrupt only ends the wait early
      }

      try {
         if (!isNonZero(this.connection.link.active ? 1 : 0)) {
            return;
         }
         NetworkClient.getConnectThread(this.connection.link).interrupt();
      } catch (Exception e) {
         return;
      }

   }
}
