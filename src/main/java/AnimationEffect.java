/**
 * Plays a sprite animation as a short-lived effect in the shared activeTasks list, either at a
 * fixed point or following a GameChar. The spawn methods and spawnDelayed build an instance, take
 * its Animation from GameScreen.animations and add it to activeTasks; from then on tick advances
 * the frame and removes the effect, and render draws the current frame. A zero deadline means the
 * effect ends after loopsLeft passes through the frames; a non-zero deadline means it keeps
 * looping until that wall-clock time instead. All numeric values come from the constants table
 * filled once by the static initializer.
 */
public final class AnimationEffect extends Effect {
   private int frame;
   private long deadline;
   private int step;
   private int offsetX;
   private int offsetY;
   /**
    * Passes still to play in loop mode; it is stored as a short, so a loop count outside the short
    * range wraps when spawn casts it.
    */
   private short loopsLeft;
   private GameChar target;
   private Animation sprite;
   private static int[] constants;

   static {
      initConstants();
   }

   public final void tick() {
      // Deadline mode: loopsLeft is ignored and the frame wraps back to constants[1] until the
      // current time is strictly past the deadline.
      if(isNonZero(compareLong(this.deadline, 0L))) {
         this.frame += constants[0];
         if(isAtLeast(this.frame, this.sprite.frames.length)) {
            this.frame = constants[1];
         }

         if(isPositive(compareLong(System.currentTimeMillis() - this.deadline, 0L))) {
            // Only the animation whose id equals constants[5] touches the shared
            // GameScreen.animationLock when it ends.
            if(isEqual(this.sprite.id, constants[5])) {
               GameScreen.animationLock = !isZero(constants[1]);
            }

            activeTasks.removeElement(this);
         }
      } else {
         this.frame += constants[0];
         if(isAtLeast(this.frame, this.sprite.frames.length)) {
            // Example with loops 2 and four frames: the frame reaches 4 once, loopsLeft drops to 1
            // and the frame resets; when it reaches 4 again, loopsLeft hits 0 and the effect is
            // removed.
            this.loopsLeft -= constants[0];
            if(isNonPositive(this.loopsLeft)) {
               if(isEqual(this.sprite.id, constants[5])) {
                  GameScreen.animationLock = !isZero(constants[1]);
               }

               activeTasks.removeElement(this);
            } else {
               this.frame = constants[1];
            }
         }
      }

      // drops the effect once its target has left the entity list
      if(isZero(GameCanvas.ticks % constants[6]) && isNotNull(this.target) && isNotSame(this.target, GameChar.getInstance()) && isZero(GameScreen.chars.contains(this.target)?1:0)) {
         // The player character from GameChar.getInstance() is exempt, and the check runs only on
         // ticks that are multiples of constants[6].
         activeTasks.removeElement(this);
      }

   }

   private static boolean isAtLeast(int value, int other) {
      return value >= other;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   public final void render(ScaledGraphics painter) {
      if(isNotNull(this.target)) {
         // A target is followed every frame; without one, the fixed offsets from the point
         // forms of spawn are used.
         this.offsetX = this.target.posX;
         this.offsetY = this.target.posY;
      }

      // step scales only the horizontal frame offset, so a negative step places frame parts on the
      // other side of the anchor while y is unchanged.
      int x = this.offsetX + this.sprite.frames[this.frame].x * this.step;
      int y = this.offsetY + this.sprite.frames[this.frame].y;
      if(isNonZero(GameScreen.isOnScreen(x, y)?1:0)) {
         int image = this.sprite.frames[this.frame].imageIndex;
         // any step other than 1 draws the frame mirrored
         int transform = isEqual(this.step, constants[0])?constants[1]:constants[3];
         ImageUtil.drawImage(painter, image, x, y, transform, constants[4]);
      }

   }

   public static void spawn(int animation, GameChar target, int loops) {
      AnimationEffect effect;
      (effect = new AnimationEffect()).sprite = GameScreen.animations[animation];
      effect.target = target;
      effect.loopsLeft = (short)loops;
      activeTasks.addElement(effect);
   }

   public static void spawnDelayed(int animation, GameChar target, int seconds) {
      AnimationEffect effect;
      (effect = new AnimationEffect()).sprite = GameScreen.animations[animation];
      effect.target = target;
      // The deadline is the current time plus seconds times constants[2]; loopsLeft keeps its
      // constructor value and is not consulted in this mode.
      effect.deadline = System.currentTimeMillis() + (long)(seconds * constants[2]);
      activeTasks.addElement(effect);
   }

   /**
    * constants[0] is 1, used as the frame increment and the default step; constants[3] and
    * constants[4] are 2 and 3 and are passed to ImageUtil.drawImage.
    */
   private static void initConstants() {
      int[] values = new int[7];
      values[0] = " ".length();
      values[1] = (0x6e ^ 0x28 ^ (0xda ^ 0xb2)) & (0xbe ^ 0x93 ^ "   ".length() ^ -" ".length());
      values[2] = ~0x5412 & 0x57fa;
      values[3] = "  ".length();
      values[4] = "   ".length();
      values[5] = 0x6a ^ 0x12;
      values[6] = 133 + 126 - 203 + 88 ^ 99 + 67 - 75 + 64;
      constants = values;
   }

   private static boolean isNonZero(int value) {
      return !isZero(value);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNotSame(Object value, Object other) {
      return value != other;
   }

   private static boolean isEqual(int value, int other) {
      return value == other;
   }

   private static boolean isPositive(int value) {
      return !isNonPositive(value);
   }

   /**
    * Like the fixed-point spawn below, but also sets step, which scales the horizontal frame
    * offsets in render and selects the other transform whenever it is not 1.
    */
   public static void spawn(int animation, int x, int y, int loops, byte step) {
      AnimationEffect effect;
      (effect = new AnimationEffect()).sprite = GameScreen.animations[animation];
      effect.offsetX = x;
      effect.offsetY = y;
      effect.loopsLeft = (short)loops;
      effect.step = step;
      activeTasks.addElement(effect);
   }

   public static void spawn(int animation, int x, int y, int loops) {
      AnimationEffect effect;
      (effect = new AnimationEffect()).sprite = GameScreen.animations[animation];
      effect.offsetX = x;
      effect.offsetY = y;
      effect.loopsLeft = (short)loops;
      activeTasks.addElement(effect);
   }

   public AnimationEffect() {
      // Defaults give a step of 1 and a deadline of 0, so an instance is in loop mode unless
      // spawnDelayed sets a deadline.
      this.step = constants[0];
      this.loopsLeft = (short)constants[1];
      this.deadline = 0L;
   }

   /**
    * Three-way comparison returning -1, 0 or 1, so the deadline tests can use the int helpers.
    */
   private static int compareLong(long value, long other) {
      return value < other?-1:(value == other?0:1);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }
}
