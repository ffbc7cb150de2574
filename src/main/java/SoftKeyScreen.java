/**
 * Base for screens with left, middle and right soft keys. keyPressed records raw key codes in
 * GameCanvas key slots. update then fires any soft key whose slot is pending, or which Navigation
 * accepts, and afterwards clears all key and pointer input. paint resets the drawing origin and
 * clip to the whole screen before drawing the bar and keys, so earlier translation does not shift
 * them.
 */
public abstract class SoftKeyScreen {
   public Button leftKey;
   public Button middleKey;
   public Button rightKey;
   private static int[] constants;
   static {
      initConstants();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public void paint(ScaledGraphics g) {
      // Undoes any current translation so drawing starts at screen coordinates 0,0.
      g.translate(-g.getOriginX(), -g.getOriginY());
      g.setScaledClip(constants[0], constants[0], GameCanvas.screenWidth, GameCanvas.screenHeight);
      UiRenderer.drawSoftKeyBar(g);
      UiRenderer.drawSoftKeys(g, leftKey, middleKey, rightKey);
   }

   // Several handset key codes map onto the same logical key slot
   public void keyPressed(int state) {
      // The codes map to slots as follows: -39 or -2 to slot 8, -38 or -1 to slot 2, -22 or -7 to
      // slot 13, -21 or -6 to slot 12, and -5 or 10 to slot 5. Any other code is ignored.
      switch(state) {
      case -39:
      case -2:
         // Both the held and the pressed flag are set; update reads only the pressed flag.
         GameCanvas.keysHeld[constants[1]] = constants[2] != 0;
         GameCanvas.keyPressed[constants[1]] = constants[2] != 0;
         break;
      case -38:
      case -1:
         GameCanvas.keysHeld[constants[3]] = constants[2] != 0;
         GameCanvas.keyPressed[constants[3]] = constants[2] != 0;
         break;
      case -22:
      case -7:
         GameCanvas.keysHeld[constants[4]] = constants[2] != 0;
         GameCanvas.keyPressed[constants[4]] = constants[2] != 0;
         break;
      case -21:
      case -6:
         GameCanvas.keysHeld[constants[5]] = constants[2] != 0;
         GameCanvas.keyPressed[constants[5]] = constants[2] != 0;
         break;
      case -5:
      case 10:
         GameCanvas.keysHeld[constants[6]] = constants[2] != 0;
         GameCanvas.keyPressed[constants[6]] = constants[2] != 0;
      }

   }

   // A soft key fires when its key press is pending or Navigation accepts it
   public void update() {
      // Checked in the order middle (slot 5), left (slot 12), right (slot 13). More than
      // one key can fire in a single call.
      if(isNotNull(middleKey) && (!isZero(GameCanvas.keyPressed[constants[6]]?1:0) || isNonZero(Navigation.canMoveTo(middleKey)?1:0))) {
         // The pending press and the pointer state are cleared before firing, so the handler sees
         // no leftover input from this press.
         GameCanvas.keyPressed[constants[6]] = constants[0] != 0;
         GameCanvas.pointerPressed = constants[0] != 0;
         // moveDirection is set to -1 both before and after fire, so any value fire leaves there
         // does not carry over.
         Navigation.moveDirection = constants[7];
         GameCanvas.pointerReleased = constants[0] != 0;
         if(isNotNull(middleKey)) {
            middleKey.fire();
         }

         Navigation.moveDirection = constants[7];
      }

      // A null key is skipped even when its slot is pending; the pending flag is then wiped by
      // clearKeys at the end.
      if(isNotNull(leftKey) && (!isZero(GameCanvas.keyPressed[constants[5]]?1:0) || isNonZero(Navigation.canMoveTo(leftKey)?1:0))) {
         GameCanvas.keyPressed[constants[5]] = constants[0] != 0;
         GameCanvas.pointerPressed = constants[0] != 0;
         Navigation.moveDirection = constants[7];
         GameCanvas.pointerReleased = constants[0] != 0;
         if(isNotNull(leftKey)) {
            leftKey.fire();
         }

         Navigation.moveDirection = constants[7];
      }

      if(isNotNull(rightKey) && (!isZero(GameCanvas.keyPressed[constants[4]]?1:0) || isNonZero(Navigation.canMoveTo(rightKey)?1:0))) {
         GameCanvas.keyPressed[constants[4]] = constants[0] != 0;
         GameCanvas.pointerPressed = constants[0] != 0;
         GameCanvas.pointerReleased = constants[0] != 0;
         Navigation.moveDirection = constants[7];
         if(isNotNull(rightKey)) {
            rightKey.fire();
         }

         Navigation.moveDirection = constants[7];
      }

      // Runs on every call, even when no key fired, so key presses never carry over into the next
      // update.
      GameCanvas.clearKeys();
      GameCanvas.clearPointer();
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 0;
      constants[1] = 8;
      constants[2] = 1;
      constants[3] = 2;
      constants[4] = 13;
      constants[5] = 12;
      constants[6] = 5;
      constants[7] = -1;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }
}
