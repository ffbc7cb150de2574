/**
 * Moves a projectile toward its owner's current target on each tick and draws it with a sprite
 * picked by flight direction. move aims at the primary target, or at the secondary one when the
 * primary is null, and eases the position toward it with per-axis accumulated velocity while
 * counting down frameIndex. On arrival, when the count runs out, or when there is no target, the
 * projectile detaches itself from the owner and notifies it. render turns the offset to the target
 * into an angle, finds its slot in rangeTable, and then uses tileBytes and frameOffsets to choose
 * the frame and the offset. The static initializer builds all three tables from constants before
 * any instance exists.
 */
public final class HomingProjectile
{
  /**
   * Maps a direction slot to an index into frameSet.frameIndices.
   */
  private static byte[] tileBytes = null;
  private static int[] constants;
  /**
   * Slot i covers angles from rangeTable[i] through rangeTable[i + 1], both ends inclusive.
   */
  private static int[] rangeTable;
  /**
   * Per direction slot, the value render passes as the fifth argument of drawImage.
   */
  private static int[] frameOffsets;
  /**
   * The latest Y step added to velY: the Y offset to the target shifted left by two, which is four
   * times that offset.
   */
  private int deltaY;
  public int posY;
  public int posX;
  private int targetX;
  private FrameSet frameSet;
  private int deltaX;
  /**
   * Accumulated Y velocity. After each use it is masked with constants[12], so only those bits
   * carry into the next tick.
   */
  private int velY;
  /**
   * Counted down by one per move while it is positive. Flight ends once it is zero, and a negative
   * value never reaches zero.
   */
  public int frameIndex;
  private GameChar owner;
  private int velX;
  private int targetY;
  private static boolean isLessOrEqual(int left, int right)
  {
    return left <= right;
  }
  
  private static boolean isNotNull(Object object)
  {
    return object != null;
  }
  
  private static boolean isNegative(int i)
  {
    return i < 0;
  }
  
  private static void initTables()
  {
    constants = new int[43];
    constants[0] = 20 + 156 - 97 + 93 ^ 100 + 70 - 94 + 105;
    constants[1] = " ".length();
    constants[2] = "  ".length();
    constants[3] = "   ".length();
    constants[4] = 0xa2 ^ 0xa7;
    constants[5] = 0x34 ^ 0xe ^ (6 ^ 0x3a);
    constants[6] = 0x56 ^ 0x3e ^ (0x76 ^ 0x19);
    constants[7] = 94 + 143 - 91 + 0 ^ 24 + 136 - 139 + 134;
    constants[8] = 0x3a ^ 0xe ^ (0x65 ^ 0x5b);
    constants[9] = 0x78 ^ 0x73;
    constants[10] = 0x97 ^ 0x8d ^ (0x27 ^ 0x30);
    constants[11] = 30 + 122 - 68 + 48 ^ 24 + 100 - 26 + 40;
    constants[12] = 0x76 ^ 0x79;
    constants[13] = 180 + 132 - 153 + 25 ^ 65 + 113 - 56 + 47;
    constants[14] = 17 + 83 - -87 + 22 ^ 141 + 0 - 80 + 134;
    constants[15] = 0x89 ^ 0xb7 ^ (0x81 ^ 0xac);
    constants[16] = 0x11 ^ 0x4;
    constants[17] = 52 + 62 - 85 + 115 ^ 3 + 19 - -11 + 101;
    constants[18] = 0x15 ^ 0x56 ^ (0x77 ^ 0x23);
    constants[19] = 0x4b ^ 0x16 ^ (0x69 ^ 0x11);
    constants[20] = 0xf2 ^ 0xc6;
    constants[21] = 0x74 ^ 0x6 ^ (0x26 ^ 0x50);
    constants[22] = 0x74 ^ 0x3f;
    constants[23] = 0x52 ^ 0x3b;
    constants[24] = (0xc4 ^ 0x9f) + (0xbf ^ 0x90) - (0x91 ^ 0xab) + (0x15 ^ 0x3a);
    constants[25] = 138 + 2 - 79 + 81;
    constants[26] = 0xb0 ^ 0xb8;
    constants[27] = 28 + 72 - -19 + 46;
    constants[28] = (0x31 ^ 0x45) + (0x5f ^ 0x62) - (0xdf ^ 0xc0) + (0x6b ^ 0x5a);
    constants[29] = 97 + 171 - 114 + 63;
    constants[30] = 226 + 113 - 251 + 140 + (0x33 ^ 0x66) - (123 + 110 - 125 + 53) + (0x29 ^ 0x79);
    constants[31] = 27 + 152 - 23 + 50 ^ 146 + 52 - 5 + 1;
    constants[32] = 188 + 200 - 274 + 141;
    constants[33] = ~0x2a82 & 0x2b9f;
    constants[34] = ~0x48c8 & 0x49fb;
    constants[35] = ~0xe8c & 0xfce;
    constants[36] = 0x19 ^ 0x9;
    constants[37] = -(~0x910 & 0x7d17) & (~0x80 & 0x75df);
    constants[38] = ~0x4205 & 0x4377;
    constants[39] = (0x58 ^ 0x66) & (0x43 ^ 0x35) + (0x39 ^ 0x18) - (0x3c ^ 0x31) + (0xff ^ 0x89);
    constants[40] = 153 + 71 - 131 + 80 ^ 86 + 46 - 71 + 84;
    constants[41] = 0xaf ^ 0xb1;
    constants[42] = -(0xa ^ 0xf);
  }
  
  public final void render(ScaledGraphics graphics)
  {
    // The Y offset is negated before atan2, so a target above the projectile gives a positive
    // second argument.
    int direction = GameUtils.atan2(targetX - posX, 
      -(targetY - posY));
    int index = constants[39];
    // find the angle range the direction falls into; the first range is used when none matches
    while (true)
    {
      // Stopping one entry short of the end keeps index + 1 inside rangeTable. When no pair
      // brackets the angle, direction falls back to constants[39], the slot the search starts
      // from.
      if (isGreaterOrEqual(index, rangeTable.length - constants[1]))
      {
        direction = constants[39];
        break;
      }
      if ((isGreaterOrEqual(direction, rangeTable[index])) && 
        (isLessOrEqual(direction, rangeTable[(index + constants[1])])))
      {
        // Slots at or past constants[36] wrap back to the starting slot, so the last range shares
        // its sprite with the first.
        if (isGreaterOrEqual(index, constants[36])) {
          index = constants[39];
        }
        direction = index;
        break;
      }
      index++;
    }
    try
    {
      // From here on, direction is a slot, not an angle. Any exception from the table lookups,
      // including a null frameSet, or from the draw is caught, so that frame is simply not drawn.
      ImageUtil.drawImage(graphics, 
        frameSet.frameIndices[tileBytes[direction]], 
        posX, 
        posY, 
        frameOffsets[direction], 
        constants[3]);
    }
    catch (Exception exception) {}
  }
  
  public final void move()
  {
    // With neither target present, control skips the homing step and goes straight to the detach
    // and notify code at the end.
    if ((!isNull(owner.primaryTarget)) || 
      (isNotNull(owner.secondaryTarget)))
    {
      if (isNotNull(owner.primaryTarget))
      {
        targetX = owner.primaryTarget.x;
        // The aim point is the target's x, with its y raised by height / constants[21].
        targetY = 
          (owner.primaryTarget.y - 
          owner.primaryTarget.height / 
          constants[21]);
      }
      else if (isNotNull(owner.secondaryTarget))
      {
        targetX = owner.secondaryTarget.x;
        targetY = 
          (owner.secondaryTarget.y - 
          owner.secondaryTarget.height / 
          constants[21]);
      }
      int dx = targetX - posX;
      int dy = targetY - posY;
      // The shift divides velocity when it is applied. It starts at constants[21] and drops to 2
      // or 3 below the two dx + dy thresholds. Because the sum is signed, a target up and to the
      // left gives a small or negative sum and picks the smaller shift.
      int shift = constants[21];
      if (isLess(dx + dy, constants[41]))
      {
        shift = constants[2];
      }
      else if (isLess(dx + dy, constants[40]))
      {
        shift = constants[3];
      }
      if (isNotEqual(posX, targetX))
      {
        // Offsets below constants[4] on the positive side, or above constants[42] on the negative
        // side, snap straight onto the target and skip the velocity step.
        if ((isPositive(dx)) && (isLess(dx, constants[4])))
        {
          posX = targetX;
        }
        else if ((isNegative(dx)) && (isGreater(dx, constants[42])))
        {
          posX = targetX;
        }
        else
        {
          // Worked example: dx = 10 gives deltaX = 40. From rest that makes velX = 40, so with
          // shift 2 posX moves by 40 >> 2 = 10. The mask then keeps only the bits of constants[12]
          // for the next tick.
          deltaX = targetX - posX << constants[2];
          velX += deltaX;
          posX += velX >> shift;
          velX &= constants[12];
        }
      }
      if (isNotEqual(posY, targetY))
      {
        if ((isPositive(dy)) && (isLess(dy, constants[4])))
        {
          posY = targetY;
        }
        else if ((isNegative(dy)) && (isGreater(dy, constants[42])))
        {
          posY = targetY;
        }
        else
        {
          // Same scheme as the X axis, applied to Y.
          deltaY = targetY - posY << constants[2];
          velY += deltaY;
          posY += velY >> shift;
          velY &= constants[12];
        }
      }
      // Every edge starts at constants[39]. The branches below replace them with the aim point
      // plus or minus the target's width or height divided by constants[21].
      int left = constants[39];
      int top = constants[39];
      int right = constants[39];
      int bottom = constants[39];
      if (isNotNull(owner.primaryTarget))
      {
        left = 
          (targetX - 
          owner.primaryTarget.width / constants[21]);
        right = 
          (targetX + 
          owner.primaryTarget.width / constants[21]);
        top = 
          (targetY - 
          owner.primaryTarget.height / constants[21]);
        bottom = 
          (targetY + 
          owner.primaryTarget.height / constants[21]);
      }
      else if (isNotNull(owner.secondaryTarget))
      {
        left = 
          (targetX - 
          owner.secondaryTarget.width / constants[21]);
        right = 
          (targetX + 
          owner.secondaryTarget.width / constants[21]);
        top = 
          (targetY - 
          owner.secondaryTarget.height / constants[21]);
        bottom = 
          (targetY + 
          owner.secondaryTarget.height / constants[21]);
      }
      if (isPositive(frameIndex)) {
        frameIndex -= constants[1];
      }
      // keep flying while the timer runs and the target area is not reached
      if ((isNonZero(frameIndex)) && 
        ((!isGreaterOrEqual(posX, left)) || 
        (!isLessOrEqual(posX, right)) || 
        (!isGreaterOrEqual(posY, top)) || 
        (isGreater(posY, bottom)))) {
        return;
      }
    }
    // Reached on arrival, on timeout, or with no target. The projectile is unlinked before the
    // callbacks run, so the owner already has no homingProjectile while onProjectileArrived and
    // runPendingAction execute.
    this.owner.homingProjectile = null;
    int zero = constants[39];
    this.velY = zero;
    this.velX = zero;
    this.deltaY = zero;
    this.deltaX = zero;
    this.targetY = zero;
    this.targetX = zero;
    this.posY = zero;
    this.posX = zero;
    this.owner.onProjectileArrived();
    if (isNonZero(this.owner.actionPending ? 1 : 0)) {
      this.owner.runPendingAction();
    }
  }
  
  private static boolean isNonZero(int i)
  {
    return i != 0;
  }
  
  private static boolean isPositive(int i)
  {
    return i > 0;
  }
  
  private static boolean isNull(Object object)
  {
    return object == null;
  }
  
  /**
   * initTables must run first, because every index and value below comes from constants. Entries
   * that are not assigned keep Java's default of zero, and each finished array is then stored in
   * its static field.
   */
  static
  {
    initTables();
    byte[] tiles = new byte[constants[0]];
    tiles[constants[1]] = ((byte)constants[1]);
    tiles[constants[2]] = ((byte)constants[2]);
    tiles[constants[3]] = ((byte)constants[1]);
    tiles[constants[4]] = ((byte)constants[1]);
    tiles[constants[5]] = ((byte)constants[2]);
    tiles[constants[6]] = ((byte)constants[1]);
    tiles[constants[7]] = ((byte)constants[1]);
    tiles[constants[8]] = ((byte)constants[2]);
    tiles[constants[9]] = ((byte)constants[1]);
    tiles[constants[10]] = ((byte)constants[1]);
    tiles[constants[11]] = ((byte)constants[2]);
    tiles[constants[12]] = ((byte)constants[1]);
    tiles[constants[13]] = ((byte)constants[1]);
    tiles[constants[14]] = ((byte)constants[2]);
    tiles[constants[15]] = ((byte)constants[1]);
    tiles[constants[16]] = ((byte)constants[1]);
    tiles[constants[17]] = ((byte)constants[2]);
    tiles[constants[18]] = ((byte)constants[1]);
    tileBytes = tiles;
    int[] ranges = new int[constants[14]];
    ranges[constants[1]] = constants[12];
    ranges[constants[2]] = constants[19];
    ranges[constants[3]] = constants[20];
    ranges[constants[21]] = constants[22];
    ranges[constants[6]] = constants[25];
    ranges[constants[4]] = constants[23];
    ranges[constants[5]] = constants[24];
    ranges[constants[26]] = constants[27];
    ranges[constants[9]] = constants[30];
    ranges[constants[7]] = constants[28];
    ranges[constants[8]] = constants[29];
    ranges[constants[31]] = constants[32];
    ranges[constants[12]] = constants[35];
    ranges[constants[10]] = constants[33];
    ranges[constants[11]] = constants[34];
    ranges[constants[36]] = constants[37];
    ranges[constants[13]] = constants[38];
    rangeTable = ranges;
    int[] offsets = new int[constants[36]];
    offsets[constants[3]] = constants[6];
    offsets[constants[21]] = constants[5];
    offsets[constants[6]] = constants[2];
    offsets[constants[4]] = constants[5];
    offsets[constants[5]] = constants[5];
    offsets[constants[26]] = constants[2];
    offsets[constants[9]] = constants[21];
    offsets[constants[7]] = constants[3];
    offsets[constants[8]] = constants[3];
    offsets[constants[31]] = constants[4];
    offsets[constants[12]] = constants[1];
    offsets[constants[10]] = constants[4];
    offsets[constants[11]] = constants[4];
    frameOffsets = offsets;
  }
  
  /**
   * frameIndex starts at constants[39]. The frame set is stored as given and only read later by
   * render.
   */
  public HomingProjectile(GameChar owner, FrameSet frameSet)
  {
    this.frameSet = null;
    frameIndex = constants[39];
    this.owner = owner;
    this.frameSet = frameSet;
  }
  
  private static boolean isGreaterOrEqual(int left, int right)
  {
    return left >= right;
  }
  
  private static boolean isGreater(int left, int right)
  {
    return left > right;
  }
  
  private static boolean isLess(int left, int right)
  {
    return left < right;
  }
  
  private static boolean isNotEqual(int left, int right)
  {
    return left != right;
  }
}
