/**
 * Marks a point on the map and reports whether it should be shown in the current game view. A new
 * marker starts with state and flags at 0. The owner field is static, so every marker shares it,
 * and isOutOfBounds reads it.
 */
public final class MapMarker {
   public int state;
   public static Actor owner;
   public int posX;
   public int posY;
   public int extent;
   private static int[] constants;
   static {
      initConstants();
   }

   public byte flags;

   {
      // The instance initializer runs before each constructor body, so both fields are 0 whatever
      // the constructor does.
      this.state = constants[0];
      this.flags = (byte)constants[0];
   }

   public MapMarker(int x, int y) {
      this.posX = x;
      this.posY = y;
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 30;
      constants[2] = 8;
      constants[3] = 1;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   /**
    * Despite the name, this returns true when the point lies inside the view and false when it
    * lies outside it or the shared owner has state 8. The bottom edge allows 30 extra units. For
    * example, with viewY 0, viewHeight 200 and posY 220, the check is 220 > 230, which is false,
    * so the result is true.
    */
   public final boolean isOutOfBounds() {
      if (isLessThan(posX, GameScreen.viewX)) {
         return constants[0] != 0;
      } else if (isGreaterThan(posX, GameScreen.viewX + GameScreen.viewWidth)) {
         return constants[0] != 0;
      } else if (isLessThan(posY, GameScreen.viewY)) {
         return constants[0] != 0;
      } else if (isGreaterThan(posY, GameScreen.viewY + GameScreen.viewHeight + constants[1])) {
         return constants[0] != 0;
      } else if (isNotNull(owner) && isEqual(owner.state, constants[2])) {
         return constants[0] != 0;
      } else {
         return constants[3] != 0;
      }
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }
}
