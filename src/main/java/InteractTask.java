/**
 * Runs one interaction attempt, meant to be executed as a Runnable, and ends by requesting a zone
 * change for the stored slot. It looks up the character with key 13 first. If that character
 * exists and its role is not 15, the task moves the player next to it when more than 22 units away
 * on either axis, then sends the request with index -1. Otherwise the request is sent only when
 * the tile type is one of 99, 103, 134, 135, 136 or 137 and key 37 or key 35 resolves to an index.
 * The screen argument is not stored.
 */
final class InteractTask implements Runnable {
   private final int slot;
   
   private static int[] constants;
   static {
      initConstants();
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   InteractTask(GameScreen screen, int slot) {
      super();
      this.slot = slot;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static void initConstants() {
      constants = new int[12];
      constants[0] = 13;
      constants[1] = -1;
      constants[2] = 15;
      constants[3] = 22;
      constants[4] = 99;
      constants[5] = 103;
      constants[6] = 134;
      constants[7] = 135;
      constants[8] = 136;
      constants[9] = 137;
      constants[10] = 37;
      constants[11] = 35;
   }

   public final void run() {
      // A null result or a role of 15 sends control on to the tile-type checks below.
      GameChar gatekeeper = GameScreen.findChar(constants[0]);
      // i stays -1 on the character branch, so that branch always sends -1 as the second argument.
      int i = constants[1];

      // Actor 13 with a role other than 15 takes priority over the tile checks.
      if (isNotNull(gatekeeper)
            && isNotEqual(gatekeeper.role, constants[2])) {
         // Walk towards the actor when it is out of reach
         if (!isAtMost(Math.abs(gatekeeper.posX
               - GameChar.getInstance().posX), constants[3])
               || isGreaterThan(Math.abs(gatekeeper.posY
                  - GameChar.getInstance().posY), constants[3])) {
            // For example, a character at posX 100 with the player at 130 gives a distance of 30,
            // which is over 22, so the player is moved.
            GameChar.teleport(gatekeeper.posX, gatekeeper.posY);
         }
      } else if (isNotEqual(TileMap.tileType, constants[4])
            && isNotEqual(TileMap.tileType, constants[5])
            && isNotEqual(TileMap.tileType, constants[6])
            && isNotEqual(TileMap.tileType, constants[7])
            && isNotEqual(TileMap.tileType, constants[8])
            && !isEqual(TileMap.tileType, constants[9])) {
         // Any tile type outside the six listed values ends the task without sending anything.
         return;
      } else if (isNegative(i = GameChar
            .indexOfKey(constants[10]))) {
         // Key 37 is tried first, and key 35 only when 37 gives a negative index; both negative
         // means nothing is sent.
         if (isNegative(i = GameChar.indexOfKey(constants[11]))) {
            return;
         }
      }
      PacketSender.getInstance().sendChangeZone(slot, i);
      // Blocks until the map has loaded, then pauses 100 ms; an interrupt only prints the trace
      // and run still returns normally.
      TileMap.waitLoad();
      try {
         Thread.sleep(100L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
