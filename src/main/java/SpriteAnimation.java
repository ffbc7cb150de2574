/**
 * Plays a sprite animation of one of six kinds at a fixed position. advance steps animFrame by one
 * every tick for kind 0, and every second tick for the other handled kinds. render picks the
 * kind's strip image and reaches the current frame by multiplying or shifting animFrame by that
 * kind's frame size. A kind outside the six handled values neither draws nor advances, and nothing
 * here bounds animFrame.
 */
public final class SpriteAnimation
{
  private int kind;
  private static int[] constants;
  private int posX;
  private int posY;
  /**
   * Tick counter kept by advance for the slower kinds. animFrame steps each time this counter
   * becomes even.
   */
  private int frameCounter;
  public int animFrame;
  static
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[11];
    constants[0] = (0xc7 ^ 0x82 ^ (0xd7 ^ 0xb5)) & (0x2f ^ 0x16 ^ (0x7b ^ 0x65) ^ -" ".length());
    constants[1] = " ".length();
    constants[2] = "  ".length();
    constants[3] = "   ".length();
    constants[4] = 0xa5 ^ 0xa1;
    constants[5] = 0x84 ^ 0x81;
    constants[6] = 77 + 47 - -39 + 17 ^ 84 + 138 - 171 + 109;
    constants[7] = 0x6b ^ 0x4a;
    constants[8] = 0x2b ^ 0x75 ^ (0x10 ^ 0x41);
    constants[9] = 0xb5 ^ 0xc7 ^ (0x76 ^ 0xa);
    constants[10] = 0x2e ^ 0x26;
  }
  
  private static boolean isZero(int i)
  {
    return i == 0;
  }
  
  public final void render(ScaledGraphics graphics)
  {
    if (isZero(kind)) {
      // For kind 0 the frame offset grows by constants[3], which is 3, per frame, so frame 2 is
      // read from offset 6.
      graphics.drawRegion(Images.dotAnimationImage, 
        constants[0], 
        animFrame * constants[3], 
        constants[3], 
        constants[3], 
        constants[0], 
        posX, 
        posY, 
        constants[0]);
    } else if (isEqual(kind, constants[1])) {
      graphics.drawRegion(Images.burstAnimationImage, 
        constants[0], 
        animFrame * constants[6], 
        constants[6], 
        constants[6], 
        constants[0], 
        posX, 
        posY, 
        constants[7]);
    } else if (isEqual(kind, constants[2])) {
      // Kinds from 2 onward are drawn shifted by constants[6] and constants[4] from the stored
      // position.
      graphics.drawRegion(Images.tallAnimationImage, 
        constants[0], 
        animFrame * constants[8], 
        constants[9], 
        constants[8], 
        constants[0], 
        posX + constants[6], 
        posY + constants[4], 
        constants[6]);
    } else if (isEqual(kind, constants[3])) {
      // Shifting by constants[3] (3) multiplies by eight, so frame 2 is read from offset 16.
      graphics.drawRegion(Images.smallAnimationImage, 
        constants[0], 
        animFrame << constants[3], 
        constants[10], 
        constants[10], 
        constants[0], 
        posX + constants[6], 
        posY + constants[4], 
        constants[6]);
    } else if (isEqual(kind, constants[4])) {
      graphics.drawRegion(Images.smallAnimationVariantImage, 
        constants[0], 
        animFrame << constants[3], 
        constants[10], 
        constants[10], 
        constants[0], 
        posX + constants[6], 
        posY + constants[4], 
        constants[6]);
    } else if (isEqual(kind, constants[5])) {
      graphics.drawRegion(Images.mediumAnimationImage, 
        constants[0], 
        animFrame * constants[9], 
        constants[9], 
        constants[9], 
        constants[0], 
        posX + constants[6], 
        posY + constants[4], 
        constants[6]);
    }
  }
  
  public final void advance()
  {
    if (isEqual(kind, constants[1])) {
      frameCounter += constants[1];
      // The counter runs 1, 2, 3, 4 and the frame steps at 2 and 4, because constants[2] is 2.
      if (isZero(frameCounter % constants[2])) {
        animFrame += constants[1];
      }
    } else if (isZero(kind)) {
      // Kind 0 steps every tick and never touches frameCounter.
      animFrame += constants[1];
    } else if ((!isNotEqual(kind, constants[2])) || 
      (!isNotEqual(kind, constants[3])) || 
      (!isNotEqual(kind, constants[4])) || 
      (isEqual(kind, constants[5]))) {
      // these kinds advance one frame every second tick
      frameCounter += constants[1];
      if (isZero(frameCounter % constants[2])) {
        animFrame += constants[1];
      }
    }
  }
  
  /**
   * Animation starts at frame constants[0] with its counter at the same value. The position and
   * kind are fixed for the object's lifetime.
   */
  public SpriteAnimation(int x, int y, int kind)
  {
    animFrame = constants[0];
    frameCounter = constants[0];
    posX = x;
    posY = y;
    this.kind = kind;
  }
  
  private static boolean isNotEqual(int left, int right)
  {
    return left != right;
  }
  
  private static boolean isEqual(int left, int right)
  {
    return left == right;
  }
}
