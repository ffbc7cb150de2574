/**
 * Sends the use-item request for the owner's depth up to owner.level times, 20 ms apart.
 * GameScreen.repeating is true while this runs. The loop stops early when no active characters
 * remain or the current screen is not a GameScreen. For example, level 3 sends at most three
 * requests.
 */
final class RepeatSendTask implements Runnable {
   
   private final Item owner;

   private static int[] constants;
   static {
      initConstants();
   }

   public final void run() {
      GameScreen.repeating = constants[0] != 0;
      try {
         for (int i = constants[1]; (isLessThan(i, owner.level) && isPositive(GameChar.countActive())); i++) {
            if (isZero(GameCanvas.currentScreen instanceof GameScreen ? 1 : 0)) {
               break;
            }
            PacketSender.getInstance().sendUseItem(owner.depth);
            Thread.sleep(20L);
         }
      } catch (InterruptedException e) {
      }
      GameScreen.repeating = constants[1] != 0;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = 1;
      constants[1] = 0;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   RepeatSendTask(Item owner) {
      this.owner = owner;
   }
}
