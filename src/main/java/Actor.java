/*
 * Each instance is one creature that the game moves and draws every tick, and GameScreen.mobs
 * holds the live ones. The constructor sets the current point and the home point (index, targetY)
 * to the spawn coordinates. It also calls PacketSender.sendMobTypeRequest the first time a type is
 * seen. Callers then configure the creature with initialize, setStyle and the setOwner overloads.
 * The driver is update: it checks that the type's sprite data is ready, delivers any pending hit
 * to output, then dispatches on state to updateMotion, chooseAnimation, updateLinkedAttack or
 * inline code, and finally passes the state to the two-argument update. draw reads the same
 * position, frame and flag fields, and the static tables, baseTime, engine and focus are shared by
 * every instance.
 */
import javax.microedition.lcdui.Image;

/**
 * A mob: its per-type tables, spawn and state machine (idle, wander, chase, attack, knock-back,
 * stun, death, respawn), hit effects and drawing. It also keeps the child effects that play on it.
 */
public final class Actor extends EffectGroup {


  /**
   * Created in the static initializer right after constants10 is filled. The constructor appends
   * the engine MapMarker here for every actor built with typeId constants10[59], so the vector
   * must exist before the first such actor is constructed.
   */
  public static SyncVector sharedState;
  /**
   * Per-type frame lists that getOffset reads. Row k serves typeId constants10[55] + k, so only
   * types at or above constants10[55] may be looked up. A type below that would produce a negative
   * row index.
   */
  private static byte[][] byteTables;
  private int cooldown;
  public int count;
  /**
   * Blocks all self-driven movement in updateMotion and in the chase and return steps of case 3
   * and updateLinkedAttack. draw shows an alternating icon while it is set, and death in case 1 of
   * update clears it.
   */
  public boolean rooted;
  public static GameChar sharedOutput;
  /**
   * Filled by initConstants as the very first step of the static initializer. Every table size and
   * value in this class comes from it. That includes the instance field initializers of animFlag,
   * actionQueued, facing and dirY, which run inside each constructor call, so no Actor can be
   * built before the static initializer has finished.
   */
  private static int[] constants10;
  public int tick;
  /**
   * Horizontal speed added to posX on every tick of the death fall in case 1. It is set from a
   * facing value when the creature is launched. Case 3 reuses it as a tick counter for the
   * approach phase, and most phase changes set it back to constants10[1].
   */
  public int driftX;
  /**
   * Actor this one is linked to, stored by setParent. While parent or altTarget is non-null, case
   * 3 of update hands control to updateLinkedAttack, which aims at the link's position. The end of
   * a ranged linked attack clears the link again.
   */
  private Actor parent;
  /**
   * Pixel width of the sprite. For plain sprites draw measures it from image 0 while it is still
   * zero; for part-built sprites it is fixed at constants10[41]. It sizes the health bar and
   * places the flipped icons, so it stays zero until the first draw.
   */
  public int frameCount;
  /**
   * Index of the image that draw paints from the type's SpriteData, or of the parts entry when
   * usesParts is set. Every state of update writes it. For non-ranged actors, isVisible and
   * update's guard reject any value that is not below the image count or that points at a null
   * image.
   */
  public int currentFrame;
  private int delay;
  /**
   * Static delay from GameUtils.randomRange that every constructor draws again, so all actors
   * share whichever value was drawn last. Case 2 of update leaves the idle pose only after
   * attackTime plus this delay has passed.
   */
  private static long baseTime;
  /**
   * Counter with several uses. It is the vertical speed in the falls of cases 1 and 6 and a tick
   * count in cases 2 and 4. In case 3 and updateLinkedAttack it is a phase flag: constants10[1]
   * means approach and constants10[4] means return home. Each state resets it when it hands over,
   * so no value carries from one state into another.
   */
  public int gapCount;
  public static SpriteData[] animationSets;
  /**
   * Character this actor fights. update delivers pending hits to it with takeHit. chooseAnimation
   * reads its facing for the push-back and sets it to null when the hurt countdown ends. Case 3
   * aims at its position when animIndex is zero, so it must be non-null on those ticks.
   */
  public GameChar output;
  /**
   * Aim selector in case 3 when effectId is negative: zero aims at output, constants10[4] at
   * lookupTable, and any other value at no target. The chase paths also copy animRow into it, and
   * then it selects the palettes row.
   */
  public int animIndex;
  /**
   * A rank above zero draws a Texts.rankNames label over the creature, using highlightFont for
   * rank constants10[3] and primaryFont for the other two listed ranks. Ranks constants10[4],
   * constants10[5] and constants10[3] also get the taller, wider health bar.
   */
  public short rank;
  /**
   * Time stamp that reset takes. draw shrinks the sprite of types constants10[95] and
   * constants10[96] according to the time elapsed since it. Case 1 of update moves those same
   * types to state constants10[1] once 1200 ms have passed.
   */
  private long stateStartTime;
  private int timer;
  private int counter;
  /**
   * Index into GameScreen.bobOffsets. draw adds the offset only while the value is non-negative.
   * Only types constants10[90] to constants10[93] step it forward in draw; updateMotion pattern 4
   * puts other types back to the initial constants10[54].
   */
  private byte animFlag = (byte) constants10[54];
  public int height;
  /**
   * Frames used when a body that fell out of the map area re-enters play at the end of case 1. Row
   * k serves typeId constants10[55] + k.
   */
  private static byte[][] poseTables;
  private byte stateFlag;
  /**
   * Starts as constants10[4] != 0, and initialize assigns the same expression again.
   */
  public boolean actionQueued = constants10[4] != 0;
  /**
   * Second, character-type link, set by setOwner(GameChar). Like parent, while it is set case 3
   * runs updateLinkedAttack. When both links are set, this one's position replaces parent's as the
   * anchor.
   */
  private GameChar altTarget;
  /**
   * Step inside the current animation. For attack frames it indexes a palettes row; for ranged
   * walkers it indexes pixels. Every reader wraps it back to constants10[1] when it passes the end
   * of its row, and does so before the row is read.
   */
  public int frameIndex;
  /**
   * Movement gate: a frozen actor does nothing in updateMotion after the active reset. The chase
   * steps in case 3 and updateLinkedAttack move only when frozen and slowed are both set, while
   * the return-home steps need both clear. The death fall in case 1 clears it, and draw shows an
   * icon for it.
   */
  public boolean frozen;
  private int phase;
  private byte phaseFlag;
  /**
   * When set, every unpaused updateMotion call restarts the launch: state constants10[4],
   * horizontal drift taken from output.facing, and gapCount constants10[89]. output must therefore
   * be set as well, because its facing is read.
   */
  public boolean active;
  public int spawnX;
  public boolean active2;
  /**
   * Frames cycled by case 9 of update. Row k serves typeId constants10[55] + k, and the tick count
   * picks the position within the row.
   */
  private static byte[][] altPoseTables;
  private int step;
  public short mode;
  private long startTime;
  /**
   * Horizontal direction. updateMotion multiplies it into the step (posX += step * facing), and
   * draw checks only its sign to choose the drawRegion transform and the side each part is drawn
   * on.
   */
  public int facing = Actor.constants10[4];
  /**
   * Per-instance vector created with the object. update's main body runs only while it is non-null
   * or the type's width is zero.
   */
  private SyncVector events = new SyncVector();
  public int posY;
  /**
   * Vertical direction multiplier for flying patterns 4 and 5 in updateMotion. It is flipped to
   * constants10[54] or constants10[4] when posY strays too far from targetY, and it is forced to
   * constants10[54] on a blocked tile.
   */
  private int dirY = Actor.constants10[4];
  /**
   * Character on which reportFailure spawns the effects of types constants10[133],
   * constants10[134] and constants10[135]. initialize stores it.
   */
  private GameChar fallback;
  public boolean active3;
  /**
   * Switches the actor to frame sequences taken from palettes and pixels. It skips the image
   * checks in isVisible and update, changes the strike windows in case 3, and excludes the actor
   * from findByCode.
   */
  public boolean ranged;
  private Placement behavior;
  /**
   * Stops wandering in updateMotion. The chase steps need it set, the return steps need it clear,
   * and draw cycles three icons while it is on. Death in case 1 clears it.
   */
  public boolean slowed;
  /**
   * Status flag that only draw reads in this class. While it is set, four icons cycle around the
   * sprite.
   */
  public boolean flipped;
  /**
   * Current position. The home point it returns to is kept separately in index and targetY.
   */
  public int posX;
  /**
   * Key matched by findByCode. The constructor stores it narrowed to short.
   */
  public short code;
  /**
   * Health. draw turns it into the bar percentage. A value at or below zero forces state
   * constants10[4] in update unless mode is constants10[54], and a respawn refills it from maxHp.
   * updateMotion also uses it as the centre of the wander band, with the type's width on either
   * side.
   */
  public int hp;
  private int offset;
  /**
   * Marker placed by the most recently constructed actor of type constants10[59]; each such
   * construction replaces it.
   */
  private static MapMarker engine;
  /**
   * Effect for hits. In case 3 a negative value selects the approach, strike and return path, and
   * zero or above selects the chase that spawns this effect at output. When it is constants10[54],
   * AnimationEffect spawns use constants10[120] instead, and Particles spawn only for non-negative
   * values.
   */
  public short effectId;

  static {
    // Must come first, because every length, index and byte written into the tables below is read
    // from constants10.
    initConstants();
    sharedState = new SyncVector();
    // Slot k of this outer array holds the frame list for typeId constants10[55] + k. Rows created
    // with new byte[...] and given no assignments hold only zeros, so getOffset reads zeros for
    // those types.
    byte[][] table = new byte[constants10[0]][];
    byte[] row;
    row = new byte[constants10[2]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[6];
    row[constants10[3]] = (byte) constants10[7];
    table[constants10[1]] = row;
    table[constants10[4]] = new byte[constants10[4]];
    row = new byte[constants10[8]];
    row[constants10[1]] = (byte) constants10[5];
    row[constants10[4]] = (byte) constants10[5];
    row[constants10[5]] = (byte) constants10[5];
    row[constants10[3]] = (byte) constants10[5];
    row[constants10[2]] = (byte) constants10[3];
    row[constants10[6]] = (byte) constants10[3];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[5]] = row;
    row = new byte[constants10[5]];
    row[constants10[4]] = (byte) constants10[4];
    table[constants10[3]] = row;
    row = new byte[constants10[5]];
    row[constants10[4]] = (byte) constants10[4];
    table[constants10[2]] = row;
    row = new byte[constants10[3]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[6];
    table[constants10[6]] = row;
    table[constants10[7]] = new byte[constants10[4]];
    row = new byte[constants10[7]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[3];
    row[constants10[5]] = (byte) constants10[2];
    row[constants10[3]] = (byte) constants10[2];
    row[constants10[2]] = (byte) constants10[6];
    row[constants10[6]] = (byte) constants10[6];
    table[constants10[9]] = row;
    table[constants10[8]] = new byte[constants10[4]];
    row = new byte[constants10[3]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[6];
    table[constants10[10]] = row;
    row = new byte[constants10[6]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    row[constants10[3]] = (byte) constants10[3];
    row[constants10[2]] = (byte) constants10[2];
    table[constants10[11]] = row;
    row = new byte[constants10[3]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[6];
    table[constants10[12]] = row;
    row = new byte[constants10[3]];
    row[constants10[1]] = (byte) constants10[2];
    row[constants10[4]] = (byte) constants10[6];
    row[constants10[5]] = (byte) constants10[7];
    table[constants10[13]] = row;
    table[constants10[14]] = new byte[constants10[4]];
    row = new byte[constants10[5]];
    row[constants10[4]] = (byte) constants10[4];
    table[constants10[15]] = row;
    row = new byte[constants10[5]];
    row[constants10[4]] = (byte) constants10[4];
    table[constants10[16]] = row;
    row = new byte[constants10[7]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[3];
    row[constants10[5]] = (byte) constants10[2];
    row[constants10[3]] = (byte) constants10[2];
    row[constants10[2]] = (byte) constants10[6];
    row[constants10[6]] = (byte) constants10[6];
    table[constants10[17]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[18]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[19]] = row;
    row = new byte[constants10[2]];
    row[constants10[1]] = (byte) constants10[6];
    row[constants10[4]] = (byte) constants10[7];
    row[constants10[5]] = (byte) constants10[9];
    row[constants10[3]] = (byte) constants10[8];
    table[constants10[20]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[21]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[22]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[23]] = row;
    row = new byte[constants10[2]];
    row[constants10[1]] = (byte) constants10[3];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[6];
    row[constants10[3]] = (byte) constants10[7];
    table[constants10[24]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[25]] = row;
    row = new byte[constants10[2]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    row[constants10[3]] = (byte) constants10[3];
    table[constants10[26]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[27]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[28]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[29]] = row;
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[30]] = row;
    table[constants10[31]] = new byte[constants10[4]];
    table[constants10[32]] = new byte[constants10[4]];
    table[constants10[33]] = new byte[constants10[4]];
    table[constants10[34]] = new byte[constants10[4]];
    row = new byte[constants10[3]];
    row[constants10[4]] = (byte) constants10[4];
    row[constants10[5]] = (byte) constants10[5];
    table[constants10[35]] = row;
    table[constants10[36]] = new byte[constants10[4]];
    table[constants10[37]] = new byte[constants10[4]];
    row = new byte[constants10[7]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    table[constants10[38]] = row;
    row = new byte[constants10[11]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    row[constants10[8]] = (byte) constants10[2];
    row[constants10[10]] = (byte) constants10[2];
    table[constants10[39]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[40]] = row;
    // From slot constants10[40] to constants10[51] every row gets the same contents, but each is a
    // separate array, so changing one row leaves the others unchanged.
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[41]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[42]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[43]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[44]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[45]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[46]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[47]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[48]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[49]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[50]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    table[constants10[51]] = row;
    row = new byte[constants10[5]];
    row[constants10[4]] = (byte) constants10[4];
    table[constants10[52]] = row;
    row = new byte[constants10[5]];
    row[constants10[4]] = (byte) constants10[4];
    table[constants10[53]] = row;
    // The static field is assigned only after every row is in place.
    byteTables = table;

    // Same slot-per-type layout as byteTables, with outer length constants10[53]. Case 9 of update
    // reads it with the tick wrapped by the row length.
    byte[][] altTable = new byte[constants10[53]][];
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    // Slots constants10[1] through constants10[51] receive rows with identical contents, each a
    // separate array.
    altTable[constants10[1]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[4]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[5]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[3]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[2]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[6]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[7]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[9]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[8]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[10]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[11]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[12]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[13]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[14]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[15]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[16]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[17]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[18]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[19]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[20]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[21]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[22]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[23]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[24]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[25]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[26]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[27]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[28]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[29]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[30]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[31]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[32]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[33]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[34]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[35]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[36]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[37]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[38]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[39]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[40]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[41]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[42]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[43]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[44]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[45]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[46]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[47]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[48]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[49]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[50]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    altTable[constants10[51]] = row;
    // A zero-filled row, so case 9 reads only zeros for this type.
    altTable[constants10[52]] = new byte[constants10[4]];
    altPoseTables = altTable;

    // Read once per respawn at the end of case 1, where GameCanvas.ticks picks an entry of the
    // type's row.
    byte[][] poseTable = new byte[constants10[53]][];
    row = new byte[constants10[6]];
    row[constants10[1]] = (byte) constants10[6];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[3];
    row[constants10[3]] = (byte) constants10[5];
    row[constants10[2]] = (byte) constants10[4];
    poseTable[constants10[1]] = row;
    // Rows of length constants10[1] with no assignments. Whether they are empty or zero-filled,
    // the respawn code gives these types frame zero, because its empty-row guard also yields zero.
    poseTable[constants10[4]] = new byte[constants10[1]];
    poseTable[constants10[5]] = new byte[constants10[1]];
    poseTable[constants10[3]] = new byte[constants10[1]];
    poseTable[constants10[2]] = new byte[constants10[1]];
    poseTable[constants10[6]] = new byte[constants10[1]];
    poseTable[constants10[7]] = new byte[constants10[1]];
    row = new byte[constants10[6]];
    row[constants10[1]] = (byte) constants10[6];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[3];
    row[constants10[3]] = (byte) constants10[5];
    row[constants10[2]] = (byte) constants10[4];
    poseTable[constants10[9]] = row;
    row = new byte[constants10[6]];
    row[constants10[1]] = (byte) constants10[6];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[3];
    row[constants10[3]] = (byte) constants10[5];
    row[constants10[2]] = (byte) constants10[4];
    poseTable[constants10[8]] = row;
    row = new byte[constants10[6]];
    row[constants10[1]] = (byte) constants10[6];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[3];
    row[constants10[3]] = (byte) constants10[5];
    row[constants10[2]] = (byte) constants10[4];
    poseTable[constants10[10]] = row;
    poseTable[constants10[11]] = new byte[constants10[1]];
    row = new byte[constants10[6]];
    row[constants10[1]] = (byte) constants10[6];
    row[constants10[4]] = (byte) constants10[2];
    row[constants10[5]] = (byte) constants10[3];
    row[constants10[3]] = (byte) constants10[5];
    row[constants10[2]] = (byte) constants10[4];
    poseTable[constants10[12]] = row;
    poseTable[constants10[13]] = new byte[constants10[1]];
    poseTable[constants10[14]] = new byte[constants10[1]];
    poseTable[constants10[15]] = new byte[constants10[1]];
    poseTable[constants10[16]] = new byte[constants10[1]];
    poseTable[constants10[17]] = new byte[constants10[1]];
    poseTable[constants10[18]] = new byte[constants10[1]];
    poseTable[constants10[19]] = new byte[constants10[1]];
    poseTable[constants10[20]] = new byte[constants10[1]];
    poseTable[constants10[21]] = new byte[constants10[1]];
    poseTable[constants10[22]] = new byte[constants10[1]];
    poseTable[constants10[23]] = new byte[constants10[1]];
    poseTable[constants10[24]] = new byte[constants10[1]];
    poseTable[constants10[25]] = new byte[constants10[1]];
    poseTable[constants10[26]] = new byte[constants10[1]];
    poseTable[constants10[27]] = new byte[constants10[1]];
    poseTable[constants10[28]] = new byte[constants10[1]];
    poseTable[constants10[29]] = new byte[constants10[1]];
    poseTable[constants10[30]] = new byte[constants10[1]];
    poseTable[constants10[31]] = new byte[constants10[1]];
    poseTable[constants10[32]] = new byte[constants10[1]];
    poseTable[constants10[33]] = new byte[constants10[1]];
    poseTable[constants10[34]] = new byte[constants10[1]];
    poseTable[constants10[35]] = new byte[constants10[1]];
    poseTable[constants10[36]] = new byte[constants10[1]];
    poseTable[constants10[37]] = new byte[constants10[1]];
    poseTable[constants10[38]] = new byte[constants10[1]];
    poseTable[constants10[39]] = new byte[constants10[1]];
    poseTable[constants10[40]] = new byte[constants10[1]];
    poseTable[constants10[41]] = new byte[constants10[1]];
    // From slot constants10[42] to constants10[51] the rows repeat the same contents as separate
    // arrays, and slot constants10[52] gets a zero-filled row.
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[42]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[43]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[44]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[45]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[46]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[47]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[48]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[49]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[50]] = row;
    row = new byte[constants10[8]];
    row[constants10[5]] = (byte) constants10[4];
    row[constants10[3]] = (byte) constants10[4];
    row[constants10[2]] = (byte) constants10[5];
    row[constants10[6]] = (byte) constants10[5];
    row[constants10[7]] = (byte) constants10[3];
    row[constants10[9]] = (byte) constants10[3];
    poseTable[constants10[51]] = row;
    poseTable[constants10[52]] = new byte[constants10[4]];
    poseTables = poseTable;
  }

    /**
     * Home column, set to the spawn posX by the constructor. The return-home steps aim at it. The
     * band checks in case 3 and updateLinkedAttack switch to the return phase once posX leaves
     * index plus or minus the type's width.
     */
    public int index;
    public int typeId;
    public int state;
    public int state2;
    /**
     * Home row, the vertical counterpart of index. The fall in case 6 stops on it, and the flying
     * patterns in updateMotion oscillate around it.
     */
    public int targetY;
    /**
     * Refills hp on respawn. The health bar divides by whichever of maxHp and hp is larger.
     */
    public int maxHp;

    /**
     * Only stores the link; no state or counter changes. The next time update runs case 3, it
     * calls updateLinkedAttack and steers toward this actor.
     */
    public final void setParent(Actor parent) {
        this.parent = parent;
    }

    /**
     * Returns the fill colour that draw passes to graphics.setColor for the health bar. Only
     * state2 values above constants10[4] can pick a non-default value: constants10[5] gives
     * constants10[117] and constants10[3] gives constants10[118]. Every other value, including
     * zero and negatives, gives constants10[119].
     */
    public final int getKind() {
        if (isGreater(this.state2, constants10[4])) {
            if (isEqual(this.state2, constants10[5])) {
                return constants10[117];
            }
            else if (isEqual(this.state2, constants10[3])) {
                return constants10[118];
            }
        }
        return constants10[119];
    }

    /**
     * Both the current point (posX, posY) and the home point (index, targetY) start at the spawn
     * coordinates, so a new actor begins at home. animationSets must already be populated when
     * this runs, since the image check reads the entry at typeId.
     */
    public Actor(final short mode, final boolean active3, final boolean rooted, final boolean flipped, final boolean frozen, final boolean slowed, final int typeId, final int state2, final int hp, final int code, final int maxHp, final short posX, final short posY, final byte state, final byte rank, final boolean active2, final boolean ranged) {
        this.active3 = active3;
        this.rooted = rooted;
        this.flipped = flipped;
        this.frozen = frozen;
        this.slowed = slowed;
        this.state2 = state2;
        this.mode = mode;
        this.typeId = typeId;
        this.hp = hp;
        // The cast keeps the low 16 bits. A code of 40000, for example, is stored as -25536, and
        // findByCode compares against the stored short, so it will find the actor only when given
        // that wrapped value.
        this.code = (short)code;
        this.posX = posX;
        this.index = posX;
        this.posY = posY;
        this.targetY = posY;
        // The state argument is kept only when typeId passes all five checks against
        // constants10[55] to constants10[59]. Otherwise state is forced to constants10[8] and the
        // argument is ignored.
        if (isNotEqual(typeId, constants10[55]) && isNotEqual(typeId, constants10[56]) && isNotEqual(typeId, constants10[57]) && isNotEqual(typeId, constants10[58]) && isNotEqual(typeId, constants10[59])) {
            this.state = state;
            "".length();
            if (-(0xc3 ^ 0xc6) >= 0) {
                throw null;
            }
        }
        else {
            this.state = constants10[8];
        }
        this.maxHp = maxHp;
        this.rank = rank;
        this.active2 = active2;
        // Every actor built with this typeId replaces the static engine and Marker.owner, so
        // only the most recent one is reachable through them. The marker is also appended to
        // sharedState, which must already exist at this point.
        if (isEqual(typeId, constants10[59])) {
            // Placed at the home column, constants10[60] less than targetY on the vertical axis.
            Actor.engine = new MapMarker(this.index, this.targetY - constants10[60]);
            Actor.sharedState.addElement(Actor.engine);
            MapMarker.owner = this;
        }
        // typeId must be a valid index into animationSets, and that entry must be non-null.
        // The image array is created only the first time a set is seen, and the send happens
        // together with it. Later actors that share the same typeId therefore do not repeat
        // the request.
        if (isNull(Actor.animationSets[typeId].images)) {
            Actor.animationSets[typeId].images = new Image[constants10[1]];
            PacketSender.getInstance().sendMobTypeRequest(typeId);
        }
        Actor.baseTime = GameUtils.randomRange(constants10[61], constants10[62]);
        this.ranged = ranged;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Assigns every entry of a 174-entry array from a fixed integer expression. Nothing else in
     * this class writes to constants10, so once the static initializer has run the entries act as
     * constants.
     */
    private static void initConstants() {
        (Actor.constants10 = new int[174])[0] = 0x1e ^ 0x2b;
        Actor.constants10[1] = (0x2d ^ 0x58 ^ (0x58 ^ 0x6c)) & (107 + 33 - 38 + 125 ^ 31 + 10 - 15 + 136 ^ -" ".length());
        Actor.constants10[2] = 0xde ^ 0x95 ^ (0xf7 ^ 0xb8);
        Actor.constants10[3] = "   ".length();
        Actor.constants10[4] = " ".length();
        Actor.constants10[5] = "  ".length();
        Actor.constants10[6] = 0xae ^ 0xab;
        Actor.constants10[7] = 0x30 ^ 0x36;
        Actor.constants10[8] = 0xb4 ^ 0xbc;
        Actor.constants10[9] = 0xbb ^ 0xbc;
        Actor.constants10[10] = 0 ^ 9;
        Actor.constants10[11] = 0x77 ^ 0x48 ^ (0x77 ^ 0x42);
        Actor.constants10[12] = (0xca ^ 0x95) & ~(0x1b ^ 0x44) ^ (5 ^ 0xe);
        Actor.constants10[13] = 117 + 106 - 188 + 95 ^ 66 + 129 - 73 + 20;
        Actor.constants10[14] = " ".length() ^ (0x6d ^ 0x61);
        Actor.constants10[15] = 0x2b ^ 0x1c ^ (0x77 ^ 0x4e);
        Actor.constants10[16] = 0x20 ^ 0x2f;
        Actor.constants10[17] = 0x27 ^ 0x6d ^ (0x2f ^ 0x75);
        Actor.constants10[18] = 0x2e ^ 0x6b ^ (0xd ^ 0x59);
        Actor.constants10[19] = 0x88 ^ 0x9a;
        Actor.constants10[20] = 0xad ^ 0xbe;
        Actor.constants10[21] = 0xd9 ^ 0xb4 ^ (0x56 ^ 0x2f);
        Actor.constants10[22] = 0x44 ^ 0x51;
        Actor.constants10[23] = 0x54 ^ 0xe ^ (0x41 ^ 0xd);
        Actor.constants10[24] = 0x35 ^ 0x22;
        Actor.constants10[25] = 0x90 ^ 0x88;
        Actor.constants10[26] = 0x94 ^ 0x8d;
        Actor.constants10[27] = 0x99 ^ 0x83;
        Actor.constants10[28] = 0x52 ^ 0x30 ^ (0x22 ^ 0x5b);
        Actor.constants10[29] = 0x71 ^ 0x23 ^ (0x19 ^ 0x57);
        Actor.constants10[30] = 0x3f ^ 0x22;
        Actor.constants10[31] = 0x6a ^ 0x2b ^ (7 ^ 0x58);
        Actor.constants10[32] = 0x37 ^ 0x28;
        Actor.constants10[33] = 0x86 ^ 0xa6;
        Actor.constants10[34] = 91 + 19 - -17 + 62 ^ 42 + 126 - 80 + 68;
        Actor.constants10[35] = 158 + 165 - 213 + 75 ^ 58 + 122 - 118 + 93;
        Actor.constants10[36] = 103 + 79 - 162 + 127 ^ 150 + 40 - 20 + 6;
        Actor.constants10[37] = 0x3f ^ 0x13 ^ (0xb2 ^ 0xba);
        Actor.constants10[38] = 9 ^ 0x2c;
        Actor.constants10[39] = 0xac ^ 0x8a;
        Actor.constants10[40] = 0x73 ^ 0x54;
        Actor.constants10[41] = 0x1d ^ 0x35;
        Actor.constants10[42] = 4 + 111 - -54 + 5 ^ 82 + 118 - 135 + 70;
        Actor.constants10[43] = 0x2c ^ 3 ^ (0x6f ^ 0x6a);
        Actor.constants10[44] = 146 + 101 - 185 + 111 ^ 61 + 6 - 12 + 79;
        Actor.constants10[45] = 0x26 ^ 0xa;
        Actor.constants10[46] = 169 + 120 - 188 + 134 ^ 178 + 40 - 197 + 177;
        Actor.constants10[47] = 0x3f ^ 0 ^ (0x48 ^ 0x59);
        Actor.constants10[48] = 0x99 ^ 0xb6;
        Actor.constants10[49] = 0x70 ^ 0x40;
        Actor.constants10[50] = 0xf1 ^ 0xc0;
        Actor.constants10[51] = 0x7c ^ 0x4e;
        Actor.constants10[52] = 114 + 46 - 99 + 66 ^ (0xee ^ 0xa2);
        Actor.constants10[53] = 0xf ^ 0x3b;
        Actor.constants10[54] = -" ".length();
        Actor.constants10[55] = 126 + 53 - 142 + 131;
        Actor.constants10[56] = 84 + 163 - 92 + 24;
        Actor.constants10[57] = 27 + 112 - 89 + 125;
        Actor.constants10[58] = (0xf8 ^ 0xa2) + (0x33 ^ 0x7c) - (0x2d ^ 0x64) + (0x96 ^ 0xc7);
        Actor.constants10[59] = 78 + 68 - 68 + 52 + (15 + 34 - -104 + 14) - (151 + 19 - -18 + 0) + (0x3b ^ 0x66);
        Actor.constants10[60] = 0xf6 ^ 0x92;
        Actor.constants10[61] = -(~0x3e8 & 0x3beb) & (~9 & 0x3fdb);
        Actor.constants10[62] = ~0x5010 & 0x5dbc;
        Actor.constants10[63] = 37 + 77 - -43 + 52;
        Actor.constants10[64] = 49 + 143 - 171 + 189;
        Actor.constants10[65] = (0x6a ^ 0xa) + (0xed ^ 0xb5) - (143 + 138 - 182 + 70) + (102 + 32 - -13 + 14);
        Actor.constants10[66] = 153 + 135 - 137 + 18;
        Actor.constants10[67] = 140 + 154 - 131 + 8;
        Actor.constants10[68] = 132 + 97 - 115 + 55 + (0x1f ^ 0x31) - (85 + 96 - 158 + 121) + (0xe5 ^ 0x80);
        Actor.constants10[69] = 44 + 181 - 83 + 40;
        Actor.constants10[70] = (0x35 ^ 0x47) + (146 + 125 - 134 + 17) - (35 + 82 - 23 + 151) + (135 + 99 - 213 + 137);
        Actor.constants10[71] = 53 + 25 - -66 + 41;
        Actor.constants10[72] = (0x7c ^ 0x32) + (0x8b ^ 0x9f) - -(0x8b ^ 0xbf) + (0xd ^ 0x2b);
        Actor.constants10[73] = 178 + 45 - 52 + 23;
        Actor.constants10[74] = 133 + 147 - 247 + 116 + (158 + 176 - 278 + 134) - (107 + 4 - -76 + 5) + (0x31 ^ 0x1c);
        Actor.constants10[75] = 174 + 179 - 288 + 118;
        Actor.constants10[76] = 13 + 117 - 70 + 110;
        Actor.constants10[77] = (0x53 ^ 0x6c) + (105 + 15 - 84 + 121) - (139 + 120 - 139 + 32) + (0x30 ^ 0x4d);
        Actor.constants10[78] = (0x96 ^ 0xa8) + (65 + 16 - -61 + 28) - (0x65 ^ 0x59) + (0x28 ^ 0x27);
        Actor.constants10[79] = (0xa ^ 0x20) + (0xf2 ^ 0x96) - (0x30 ^ 2) + (0x4f ^ 0x1d);
        Actor.constants10[80] = 60 + 70 - 9 + 16 + (0xdd ^ 0xa3) - (9 ^ 0x60) + (0xbd ^ 0x93);
        Actor.constants10[81] = 82 + 154 - 113 + 80;
        Actor.constants10[82] = (0xc4 ^ 0x80) + (0x98 ^ 0x9c) - (0x12 ^ 9) + (0x4b ^ 0x15);
        Actor.constants10[83] = (0x39 ^ 0xa) + (0x60 ^ 0x2b) - (0x7f ^ 0x50) + (0x35 ^ 0x64);
        Actor.constants10[84] = (0x8f ^ 0x94) + (0xda ^ 0xa8) - (0x14 ^ 0x5b) + (0x44 ^ 0xb);
        Actor.constants10[85] = (0x3a ^ 0x2c) + (0x1c ^ 0x46) - -(0x24 ^ 0x30) + (0xb3 ^ 0x83);
        Actor.constants10[86] = (0x18 ^ 0x22) + (9 + 3 - 2 + 162) - (57 + 58 - 29 + 113) + (96 + 51 - 90 + 85);
        Actor.constants10[87] = 4 + 10 - -38 + 132;
        Actor.constants10[88] = 29 + 124 - 108 + 115 + (0x90 ^ 0x81) - (0xd ^ 0x3c) + (0xbe ^ 0x8c);
        Actor.constants10[89] = -(0xba ^ 0xbf);
        Actor.constants10[90] = 10 + 166 - 147 + 176;
        Actor.constants10[91] = 11 + 126 - 76 + 145;
        Actor.constants10[92] = 198 + 54 - 169 + 124;
        Actor.constants10[93] = 99 + 141 - 95 + 63;
        Actor.constants10[94] = 33 + 129 - 47 + 104;
        Actor.constants10[95] = 141 + 96 - 208 + 200 ^ 61 + 74 - 103 + 103;
        Actor.constants10[96] = 0x29 ^ 0x4a;
        Actor.constants10[97] = ~0x622 & 0x7eb;
        Actor.constants10[98] = ~0x5a25 & 0x5bef;
        Actor.constants10[99] = -(~0x11c0 & 0x5bf5) & (~0x1000 & 0x5bff);
        Actor.constants10[100] = (0xbd ^ 0x99) + (0x3e ^ 0x52) - (3 ^ 0x3e) + (0x4d ^ 0x74);
        Actor.constants10[101] = (0x13 ^ 2) + (3 ^ 0x12) - (1 ^ 0x1b) + (58 + 8 - -33 + 35);
        Actor.constants10[102] = (0xfa ^ 0x83) + (0xab ^ 0x85) - (0xe9 ^ 0x87) + (0x6e ^ 0x38);
        Actor.constants10[103] = -" ".length() & (~0 & 0xffffff);
        Actor.constants10[104] = -(~0x23ca & 0x3beb) & (~0x4403 & 0x5fff);
        Actor.constants10[105] = 11 + 54 - 21 + 123;
        Actor.constants10[106] = -(~0x9cd & 0x69cf) & (~0xa10 & 0x6bff);
        Actor.constants10[107] = -(~0x408 & 0x6e49) & (~0x1000 & 0x7e7a);
        Actor.constants10[108] = -(~0x4212 & 0x7b16) & (~0x40 & 0x3d7f);
        Actor.constants10[109] = ~0x3499 & 0x35bb;
        Actor.constants10[110] = ~0x2c02 & 0x2fea;
        Actor.constants10[111] = ~0x6000 & 0x63e7;
        Actor.constants10[112] = ~0x810 & 0xbf6;
        Actor.constants10[113] = ~0x100a & 0x13ff;
        Actor.constants10[114] = ~0x5001 & 0x53f7;
        Actor.constants10[115] = -(~0xea2 & 0x6eab) & (~0x1800 & 0x7bff);
        Actor.constants10[116] = -(~0x2a91 & 0x3e97) & (~0x4002 & 0x57ff);
        Actor.constants10[117] = ~0xb00 & 0x8bff;
        Actor.constants10[118] = ~0x4800 & 0x71dd63;
        Actor.constants10[119] = ~0x6b2c & 0xff6b2c;
        Actor.constants10[120] = 0x39 ^ 2;
        Actor.constants10[121] = 0x53 ^ 0x27;
        Actor.constants10[122] = 0x1e ^ 0x4f ^ (0xc3 ^ 0xc6);
        Actor.constants10[123] = 0x6e ^ 0x1d;
        Actor.constants10[124] = 0xfb ^ 0xaa;
        Actor.constants10[125] = 63 + 81 - 6 + 0;
        Actor.constants10[126] = 0x9d ^ 0xc7;
        Actor.constants10[127] = 0x32 ^ 0x79 ^ (0x70 ^ 0x60);
        Actor.constants10[128] = 33 + 147 - 136 + 117;
        Actor.constants10[129] = (0x3d ^ 0x28) + (0xc ^ 0x30) - (0x76 ^ 0x35) + (4 + 33 - 13 + 124);
        Actor.constants10[130] = 118 + 122 - 147 + 51;
        Actor.constants10[131] = (0xad ^ 0x8b) + (0x72 ^ 0x1c) - (0x71 ^ 0x10) + (0xe4 ^ 0x94);
        Actor.constants10[132] = 189 + 2 - 61 + 125 ^ 1 + 19 - -17 + 94;
        Actor.constants10[133] = (0x99 ^ 0x8b) + (0x6e ^ 0xf) - -(0x3b ^ 0x2d) + (0xb0 ^ 0xab);
        Actor.constants10[134] = (0x6a ^ 0x2d) + (0x49 ^ 0x55) - (0x8e ^ 0x83) + (0x63 ^ 0x2c);
        Actor.constants10[135] = 54 + 76 - 55 + 91;
        Actor.constants10[136] = 54 + 149 - 99 + 111 ^ 87 + 53 - 125 + 161;
        Actor.constants10[137] = 3 + 62 - -102 + 1 ^ 157 + 170 - 198 + 64;
        Actor.constants10[138] = 0x2f ^ 0x51;
        Actor.constants10[139] = 0x57 ^ 0x2e;
        Actor.constants10[140] = 206 + 143 - 271 + 133 ^ 171 + 56 - 95 + 57;
        Actor.constants10[141] = 23 + 178 - 120 + 99 + (11 + 158 - 46 + 47) - (75 + 65 - 35 + 93) + (0xb7 ^ 0x99);
        Actor.constants10[142] = 10 + 76 - -51 + 62;
        Actor.constants10[143] = 196 + 80 - 180 + 104;
        Actor.constants10[144] = (0xe5 ^ 0xb3) + (0xe6 ^ 0x8f) - (84 + 95 - 9 + 11) + (34 + 99 - 40 + 98);
        Actor.constants10[145] = 0x23 ^ 0x34 ^ (0x6a ^ 0x35);
        Actor.constants10[146] = 70 + 34 - 64 + 151;
        Actor.constants10[147] = (0x6d ^ 0x17) + (18 + 3 - -24 + 100) - (101 + 137 - 154 + 109) + (0xf6 ^ 0x8f);
        Actor.constants10[148] = 12 + 73 - -25 + 70 + (32 + 140 - 65 + 58) - (50 + 123 - 16 + 95) + (0x56 ^ 0x31);
        Actor.constants10[149] = 109 + 92 - 187 + 183;
        Actor.constants10[150] = 185 + 59 - 137 + 79;
        Actor.constants10[151] = (0xce ^ 0xa9) + (17 + 36 - 5 + 121) - (180 + 79 - 171 + 95) + (0xdb ^ 0xbf);
        Actor.constants10[152] = (0xf5 ^ 0x9d) + (56 + 24 - 19 + 73) - (31 + 77 - -2 + 45) + (0xcf ^ 0xa4);
        Actor.constants10[153] = -(0xe1 ^ 0xc6 ^ (0x9f ^ 0xbc));
        Actor.constants10[154] = 125 + 173 - 211 + 105 ^ 113 + 30 - 106 + 128;
        Actor.constants10[155] = 0xbc ^ 0x95 ^ (0xe4 ^ 0xa1);
        Actor.constants10[156] = 0x44 ^ 0x36;
        Actor.constants10[157] = 0xc5 ^ 0x8a;
        Actor.constants10[158] = 0x38 ^ 0x6e;
        Actor.constants10[159] = 0x62 ^ 0x65 ^ (0xa ^ 0x55);
        Actor.constants10[160] = 184 + 210 - 256 + 107 ^ 160 + 116 - 115 + 1;
        Actor.constants10[161] = 0x8a ^ 0xbc ^ (0x18 ^ 0x77);
        Actor.constants10[162] = 112 + 48 - 48 + 127 ^ 113 + 103 - 192 + 124;
        Actor.constants10[163] = 58 + 109 - -36 + 46 ^ 55 + 23 - 31 + 85;
        Actor.constants10[164] = 58 + 68 - 56 + 75 + (0xb1 ^ 0x9b) - (0xf1 ^ 0xb2) + (0x1d ^ 0x3a);
        Actor.constants10[165] = 59 + 96 - 98 + 99;
        Actor.constants10[166] = 0x25 ^ 0x43 ^ (0xf ^ 0x19);
        Actor.constants10[167] = 3 ^ 0x6e;
        Actor.constants10[168] = 0x64 ^ 0x40 ^ (0xff ^ 0xa1);
        Actor.constants10[169] = 141 + 128 - 229 + 104 ^ 186 + 70 - 128 + 67;
        Actor.constants10[170] = 187 + 154 - 139 + 50 ^ 3 + 129 - 77 + 105;
        Actor.constants10[171] = 107 + 40 - 21 + 23;
        Actor.constants10[172] = (0x3a ^ 0x77) + (0x82 ^ 0x97) - (0x52 ^ 0x70) + (0xfa ^ 0xa3);
        Actor.constants10[173] = 0x27 ^ 0x4f;
    }

    /**
     * Hurt countdown. checkStage sets it when hp is positive, chooseAnimation subtracts
     * constants10[4] on each unpaused call, and the creature is pushed while the value stays
     * positive.
     */
    private int hurtTicks;
    /**
     * Palette row used for attack frames, set by setStyle. The chase paths copy it into animIndex
     * when an approach tick starts.
     */
    private byte animRow;
    /**
     * Chooses the hit effect type. Zero spawns an AnimationEffect, constants10[4] spawns Particles
     * (only with a non-negative effectId), and any other value spawns nothing.
     */
    private byte attackType;
    /**
     * Placement that case 3 aims at when animIndex is constants10[4]. Its left and top are the aim
     * point, and its visible flag is set once the actor gets within range.
     */
    private Placement lookupTable;

    {
        facing = constants10[4];
    }

    // Get current frame in animation sequences
    public final SpriteData getFrame() {
        // Throws if typeId is outside animationSets. Nothing here checks the range.
        return animationSets[typeId];
    }

    // Frame value for the given step of the current animation set
    private int resolveFrameIndex(int animIndex) {
        // The step is the caller's tick count reduced modulo constants10[6], so consecutive ticks
        // walk through the switch cases in order and then wrap: ticks 0, 1 and 2 return the values
        // of cases 0, 1 and 2 in turn. A negative tick count gives a negative remainder, which
        // matches no case and falls through to constants10[1].
        int step = animIndex % constants10[6];
        // Each listed type has its own fixed frame sequence. A type that is not listed, or a step
        // with no case for the type, gets constants10[1].
        if (isEqual(typeId, constants10[88])) {
            switch (step) {
                case 0:
                    return constants10[6];
                case 1:
                    return constants10[7];
                case 2:
                    return constants10[9];
                case 3:
                    return constants10[8];
                default:
                    break;
            }
        } else if (isEqual(typeId, constants10[55])) {
            switch (step) {
                case 0:
                    return constants10[4];
                case 1:
                    return constants10[5];
                case 2:
                    return constants10[3];
                case 3:
                    return constants10[2];
                case 4:
                    return constants10[6];
                default:
                    break;
            }
        } else if (isEqual(typeId, constants10[56])) {
            switch (step) {
                case 0:
                    return constants10[1];
                case 1:
                    return constants10[5];
                case 2:
                    return constants10[3];
                case 3:
                    return constants10[2];
                case 4:
                    return constants10[6];
            }
        } else if (isEqual(typeId, constants10[57])) {
            switch (step) {
                case 0:
                    return constants10[1];
                case 1:
                    return constants10[5];
                case 2:
                    return constants10[3];
                case 3:
                    return constants10[2];
                case 4:
                    return constants10[6];
            }
        } else if (isEqual(typeId, constants10[65])) {
            switch (step) {
                case 0:
                    return constants10[5];
                case 1:
                    return constants10[3];
                case 2:
                    return constants10[2];
                case 3:
                    return constants10[6];
                case 4:
                    return constants10[7];
            }
        } else if (isEqual(typeId, constants10[58])) {
            switch (step) {
                case 0:
                    return constants10[4];
                case 1:
                    return constants10[5];
                case 2:
                    return constants10[3];
                case 3:
                    return constants10[2];
                case 4:
                    return constants10[6];
            }
        } else if (isEqual(typeId, constants10[79])) {
            switch (step) {
                case 0:
                    return constants10[6];
                case 1:
                    return constants10[7];
                case 2:
                    return constants10[9];
                case 3:
                    return constants10[8];
                case 4:
                    return constants10[10];
            }
        }

        return constants10[1];
    }

    /**
     * Clears hp and stamps stateStartTime, the clock from which draw and case 1 of update measure
     * elapsed time.
     */
    public final void reset() {
        hp = constants10[1];
        long curMillis = System.currentTimeMillis();
        this.stateStartTime = curMillis;
        // active gets the same value in both branches. Only an actor without output also has its
        // hp, state, gap, angle and cooldown reset.
        if (this.output != null) {
            active = constants10[4] != 0;
        } else {
            active = constants10[4] != 0;
            hp = constants10[1];
            state = constants10[4];
            // constants10[89] is the starting vertical speed of the fall in case 1. The same value
            // is used wherever a launch begins.
            gapCount = constants10[89];
            // The drift points against this actor's own facing. With facing f the result is -f
            // multiplied by 2 to the power constants10[5].
            driftX = -facing << constants10[5];
            cooldown = constants10[1];
        }
    }

    /**
     * Stores the three style values that the attack paths read: effectId picks the spawned effect,
     * animRow the palettes row for attack frames, and attackType whether AnimationEffect or
     * Particles is used. Neither state nor any counter changes, so it can be called at any time.
     */
    public final void setStyle(short effectId, byte animRow, byte attackType) {
        this.effectId = effectId;
        this.animRow = animRow;
        this.attackType = attackType;
    }

    /**
     * hurtTicks is the countdown that chooseAnimation consumes from case 7 of update.
     */
    public final void checkStage() {
        // Only a positive hp starts the cooldown and changes state.
        if (isPositive(hp)) {
            hurtTicks = constants10[2];
            state = constants10[9];
        }
    }

    /**
     * Aims the actor at a Placement. animIndex constants10[4] is the value case 3 compares against
     * to use lookupTable.left and top as the aim point, and gapCount constants10[1] starts the
     * approach phase. Unlike setOwner(GameChar), it also sets state to constants10[3] and zeroes
     * driftX.
     */
    public final void setOwner(Placement owner) {
        lookupTable = owner;
        gapCount = constants10[1];
        driftX = constants10[1];
        state = constants10[3];
        animIndex = constants10[4];
    }

    private void moveToTargets() {
        if (isNotNull(this.parent)) {
            if (isNonZero(this.ranged ? 1 : 0)) {
                state = constants10[3];
            } else {
                int dx = this.parent.posX - this.posX;
                int dy = this.parent.posY - this.posY;
                this.posX += dx / constants10[2];
                this.posY += dy / constants10[2];
                int newFacing;
                if (isAtLeast(this.posX, this.parent.posX)) {
                    newFacing = constants10[1];
                } else {
                    newFacing = constants10[4];
                }

                this.facing = newFacing;
                if (!isNotEqual(this.parent.state, constants10[4]) || !isNonZero(this.parent.state)
                        || isLess(GameUtils.abs(dx), constants10[21]) && isLess(GameUtils.abs(dy), constants10[21])) {
                    if (isZero(this.attackType)) {
                        int effect;
                        if (isEqual(this.effectId, constants10[54])) {
                            effect = constants10[120];
                        } else {
                            effect = this.effectId;
                        }

                        int destX = this.parent.posX;
                        int destY = this.parent.posY;
                        int flip;
                        if (isZero(this.facing)) {
                            flip = constants10[54];
                        } else {
                            flip = constants10[4];
                        }

                        AnimationEffect.spawn(effect, destX, destY, 1, (byte) flip);
                    } else if (isEqual(this.attackType, constants10[4]) && isNonNegative(this.effectId)) {
                        short id = this.effectId;
                        int destX = this.parent.posX;
                        int destY = this.parent.posY;
                        int layer = constants10[4];
                        int size = constants10[54];
                        int flip;
                        if (isZero(this.facing)) {
                            flip = constants10[54];
                        } else {
                            flip = constants10[4];
                        }

                        Particles.spawn(id, destX, destY, (byte) layer, (short) size, flip);
                    }

                    this.parent = null;
                }
            }
        }

        if (isNotNull(this.altTarget)) {
            // Unlike the parent branch, this one returns early. With ranged set, neither target
            // moves.
            if (isNonZero(this.ranged ? 1 : 0)) {
                state = constants10[3];
                return;
            }

            int dx = this.altTarget.posX - this.posX;
            int dy = this.altTarget.posY - this.posY;
            this.posX += dx / constants10[2];
            this.posY += dy / constants10[2];
            int newFacing;
            if (isAtLeast(this.posX, this.altTarget.posX)) {
                newFacing = constants10[1];
            } else {
                newFacing = constants10[4];
            }

            this.facing = newFacing;
            // The altTarget counts as arrived when its role equals constants10[6] or
            // constants10[15], or it is within the distance threshold.
            if (!isNotEqual(this.altTarget.role, constants10[6]) || !isNotEqual(this.altTarget.role, constants10[15])
                    || isLess(GameUtils.abs(dx), constants10[21]) && isLess(GameUtils.abs(dy), constants10[21])) {
                if (isZero(this.attackType)) {
                    int effect;
                    if (isEqual(this.effectId, constants10[54])) {
                        effect = constants10[120];
                    } else {
                        effect = this.effectId;
                    }

                    int destX = this.altTarget.posX;
                    int destY = this.altTarget.posY;
                    int flip;
                    if (isZero(this.facing)) {
                        flip = constants10[54];
                    } else {
                        flip = constants10[4];
                    }

                    AnimationEffect.spawn(effect, destX, destY, 1, (byte) flip);
                } else if (isEqual(this.attackType, constants10[4]) && isNonNegative(this.effectId)) {
                    short id = this.effectId;
                    int destX = this.altTarget.posX;
                    int destY = this.altTarget.posY;
                    int layer = constants10[4];
                    int size = constants10[54];
                    int flip;
                    if (isZero(this.facing)) {
                        flip = constants10[54];
                    } else {
                        flip = constants10[4];
                    }

                    Particles.spawn(id, destX, destY, (byte) layer, (short) size, flip);
                }

                this.altTarget = null;
            }
        }

    }


    /**
     * Attack toward a linked target, called from case 3 while parent or altTarget is set. A
     * gapCount of zero is the approach phase and constants10[4] is the return home; any other
     * value does nothing here. The anchor is parent's position, replaced by altTarget's when that
     * is set. With neither link set, it stays at constants10[1] on both axes.
     */
    private void updateLinkedAttack() {
        if (isZero(gapCount)) {
            int anchorX = constants10[1];
            int anchorY = constants10[1];
            if (isNotNull(parent)) {
                anchorX = parent.posX;
                anchorY = parent.posY;
            }

            if (isNotNull(altTarget)) {
                anchorX = altTarget.posX;
                anchorY = altTarget.posY;
            }

            // The attack always plays palettes row animRow, and animIndex is overwritten with it
            // on every approach tick.
            animIndex = animRow;
            if (isAtLeast(posX, anchorX)) {
                facing = constants10[1];
            } else {
                facing = constants10[4];
            }

            if (isNonZero(ranged ? 1 : 0)) {
                // Only ranged actors animate here. The end-of-row check runs before the release
                // check and before the frame read, so frameIndex is already back to zero when it
                // would pass the row's end, and the palettes row is never read past its length.
                frameIndex += constants10[4];
                if (isAtLeast(frameIndex, animationSets[typeId].palettes[animIndex].length)) {
                    frameIndex = constants10[1];
                    // Reaching the row's end finishes the attack: state constants10[5], both links
                    // cleared, and counters zeroed. With no link left, case 3 no longer chooses
                    // this method.
                    state = constants10[5];
                    parent = null;
                    altTarget = null;
                    gapCount = constants10[1];
                    driftX = constants10[1];
                }
                // the attack is released on a fixed frame near the end of the animation
                if (isEqual(frameIndex, animationSets[typeId].palettes[animIndex].length - constants10[5])) {
                    // A zero attackType spawns an AnimationEffect at the anchor, and an effectId
                    // of constants10[54] means the default constants10[120]. The effect fires
                    // once, on the tick frameIndex equals the row length minus constants10[5].
                    if (isZero(attackType)) {
                        int spawnId;
                        if (isEqual(this.effectId, constants10[54])) {
                            spawnId = constants10[120];
                        } else {
                            spawnId = this.effectId;
                        }

                        int direction;
                        if (isZero(facing)) {
                            direction = constants10[54];
                        } else {
                            direction = constants10[4];
                        }

                        AnimationEffect.spawn(spawnId, anchorX, anchorY, constants10[4], (byte) direction);
                    } else if (isEqual(attackType, constants10[4]) && isNonNegative(this.effectId)) {
                        short spawnId = this.effectId;
                        int direction;
                        if (isZero(facing)) {
                            direction = constants10[54];
                        } else {
                            direction = constants10[4];
                        }

                        Particles.spawn(spawnId, anchorX, anchorY, (byte) constants10[4], (short) constants10[54], direction);
                    }
                }
                currentFrame = animationSets[typeId].palettes[animRow][frameIndex];
            }
            // Integer division truncates toward zero, so once the gap is smaller than the divisor,
            // posX stops changing. Chasing needs frozen and slowed set; the return move at the
            // other branch needs both cleared.
            if (isNonZero(animationSets[typeId].height) && isZero(rooted ? 1 : 0) && isNonZero(frozen ? 1 : 0) && isNonZero(slowed ? 1 : 0)) {
                posX += (anchorX - posX) / constants10[3];
            }
            // leaving the allowed band around the home column switches to the return mode
            if (isGreater(posX, index + animationSets[typeId].width)) {
                gapCount = constants10[4];
            }
            if (isLess(posX, index - animationSets[typeId].width)) {
                gapCount = constants10[4];
            }
        } else if (isEqual(gapCount, constants10[4])) {
            if (isNonZero(animationSets[typeId].height) && isZero(rooted ? 1 : 0) && isZero(frozen ? 1 : 0) && isZero(slowed ? 1 : 0)) {
                posX += (index - posX) / constants10[2];
                posY += (targetY - posY) / constants10[2];
            }
            // Both axes must be within tolerance. Arrival sets state constants10[5] and clears
            // frameIndex, gapCount and driftX, so the next attack starts from the first frame.
            if (isLess(GameUtils.abs(index - posX), constants10[6])) {
                if (isLess(GameUtils.abs(targetY - posY), constants10[6])) {
                    state = constants10[5];
                    frameIndex = constants10[1];
                    gapCount = constants10[1];
                    driftX = constants10[1];
                }
            }
        }

    }

    /**
     * Returns true only for an actor inside the view rectangle, which extends constants10[31]
     * further down, with a loaded sprite set and a non-zero state. For non-ranged actors the image
     * at currentFrame must also exist. draw does nothing, icons included, when this returns false.
     */
    public final boolean isVisible() {
        if (isLess(posX, GameScreen.viewX)) {
            return constants10[1] != 0;
        } else if (isGreater(posX, GameScreen.viewX + GameScreen.viewWidth)) {
            return constants10[1] != 0;

        } else if (isLess(posY, GameScreen.viewY)) {
            return constants10[1] != 0;

        } else if (isGreater(posY, GameScreen.viewY + GameScreen.viewHeight + constants10[31])) {
            return constants10[1] != 0;

        } else if (isNull(animationSets[typeId])) {
            return constants10[1] != 0;
        } else {
            if (isZero(ranged ? 1 : 0)) {
                // currentFrame is checked against the image count before images[currentFrame] is read, which
                // avoids ArrayIndexOutOfBoundsException.
                if (isAtLeast(currentFrame, animationSets[typeId].images.length)) {
                    return constants10[1] != 0;
                }

                if (isNull(animationSets[typeId].images[currentFrame])) {
                    return constants10[1] != 0;
                }

                // Types constants10[56], constants10[57] and constants10[59] are hidden while in
                // state constants10[8]. Type constants10[65] is hidden on frame constants10[4] and
                // on frame zero.
                if (isNotEqual(typeId, constants10[56]) && isNotEqual(typeId, constants10[57]) && isNotEqual(typeId, constants10[59])) {
                    if (isEqual(typeId, constants10[65])) {
                        if (!isNotEqual(currentFrame, constants10[4]) || isZero(currentFrame)) {
                            return constants10[1] != 0;
                        }
                    }
                } else {
                    if (isEqual(state, constants10[8])) {
                        return constants10[1] != 0;
                    }
                }
            }

            // Once the view and image checks pass, the answer depends on state alone, and state
            // zero is invisible.
            if (isNonZero(state)) {
                return constants10[4] != 0;
            } else {
                return constants10[1] != 0;
            }
        }
    }

    /**
     * Hurt step, run from case 7 of update. It picks a hurt frame from the sprite set's id, then
     * counts hurtTicks down. While the count stays positive the actor is pushed; when it runs out
     * the actor is either launched or recovers, and output is cleared.
     */
    private void chooseAnimation() {
        // While paused, nothing changes, including the hurtTicks countdown.
        if (isNonZero(GameScreen.paused ? 1 : 0)) {
        } else {
            if (isNonZero(ranged ? 1 : 0)) {
                // Ranged actors pick a frame by sprite id, with constants10[11] for ids that are
                // not listed. Non-ranged actors start from constants10[5].
                if (isEqual(getFrame().id, constants10[80])) {
                    currentFrame = constants10[10];
                } else if (isEqual(getFrame().id, constants10[81])) {
                    currentFrame = constants10[10];
                } else if (isEqual(getFrame().id, constants10[82])) {
                    currentFrame = constants10[2];
                } else if (isEqual(getFrame().id, constants10[83])) {
                    currentFrame = constants10[13];
                } else {
                    currentFrame = constants10[11];
                }
            } else {
                currentFrame = constants10[5];
            }
            // This chain runs after the ranged choice and overrides it for every frame id it
            // matches.
            if ((isNotEqual(getFrame().id, constants10[63]) && isNotEqual(getFrame().id, constants10[64]))) {
                // Id constants10[84] uses constants10[14], and ids constants10[63] and
                // constants10[64] use constants10[3]. Ids that match no group keep the ranged or
                // default choice made above.
                if (isEqual(getFrame().id, constants10[84])) {
                    currentFrame = constants10[14];
                } else if (isNotEqual(getFrame().id, constants10[66]) && isNotEqual(getFrame().id, constants10[76]) && isNotEqual(getFrame().id, constants10[67]) && isNotEqual(getFrame().id, constants10[68]) && isNotEqual(getFrame().id, constants10[69])) {
                    if (isNotEqual(getFrame().id, constants10[55]) && isNotEqual(getFrame().id, constants10[65]) && isNotEqual(getFrame().id, constants10[58]) && isNotEqual(getFrame().id, constants10[56]) && isNotEqual(getFrame().id, constants10[85])) {
                        if (isNotEqual(getFrame().id, constants10[86]) && isNotEqual(getFrame().id, constants10[87])) {
                            if (isNotEqual(getFrame().id, constants10[70]) && isNotEqual(getFrame().id, constants10[88]) && isNotEqual(getFrame().id, constants10[71]) && isNotEqual(getFrame().id, constants10[59])) {
                                if (isEqual(getFrame().id, constants10[79])) {
                                    currentFrame = constants10[11];
                                } else if (isEqual(getFrame().id, constants10[75])) {
                                    currentFrame = constants10[6];
                                } else if (isEqual(getFrame().id, constants10[57])) {
                                    currentFrame = constants10[8];
                                }
                            } else {
                                currentFrame = constants10[2];
                            }
                        } else {
                            currentFrame = constants10[7];
                        }
                    } else {
                        currentFrame = constants10[9];
                    }
                } else {
                    currentFrame = constants10[3];
                }
            } else {
                currentFrame = constants10[3];
            }
            // Counted once per unpaused call; the push-back lasts until hurtTicks is no longer
            // positive.
            hurtTicks -= constants10[4];
            if (isPositive(hurtTicks)) {
                // pushed back against the attacker's facing while inside the allowed band
                if (isNonZero(animationSets[typeId].height)) {
                    // Unary minus binds tighter than the shift, so this is (-facing) multiplied
                    // by 2 to the power constants10[4].
                    int push = -output.facing << constants10[4];
                    if (isGreater(posX, index - animationSets[typeId].width)) {
                        if (isLess(posX, index + animationSets[typeId].width)) {
                            // posX -= (-f multiplied by 2 to the power constants10[4]) adds f
                            // times that power, so the actor moves the way an attacker with facing
                            // f points. output.facing is read here, so output must be set while
                            // the countdown runs for a type whose height is non-zero.
                            posX -= push;
                        }
                    }
                }
            } else {
                // && binds tighter than ||, so this reads as (output non-null and active) or
                // hp == 0.
                if (isNotNull(output) && !isZero(active ? 1 : 0) || !isNonZero(hp)) {
                    // Launch: state constants10[4], horizontal drift taken from the attacker's
                    // facing, and gapCount constants10[89] as the starting speed of the fall.
                    state = constants10[4];
                    // With no attacker (a kill with hp 0) the fling has no push.
                    driftX = isNotNull(output) ? output.facing << constants10[3] : constants10[1];
                    gapCount = constants10[89];
                    cooldown = constants10[1];
                } else {
                    // Recovery. The actor is turned to the negation of the attacker's facing, and
                    // when it is within constants10[25] of the attacker horizontally it goes to
                    // state constants10[5] instead of constants10[6]. All counters and hurtTicks
                    // are zeroed.
                    state = constants10[6];
                    if (isNotNull(output)) {
                        facing = -output.facing;
                        if (isLess(GameUtils.abs(posX - output.posX), constants10[25])) {
                            state = constants10[5];
                        }
                    }
                    cooldown = constants10[1];
                    driftX = constants10[1];
                    gapCount = constants10[1];
                    hurtTicks = constants10[1];
                }
                // Both outcomes clear the attacker, so the next hit must set output again.
                output = null;
            }
        }
    }

	public int variant;
	/**
	 * Time a walk last stopped in updateMotion. Case 2 of update waits until this time plus
	 * baseTime has passed before leaving the idle pose.
	 */
	private long attackTime;

	/**
	 * Wander step, run from case 5 of update. The type's movement pattern, SpriteData.height,
	 * decides how posX and posY change, and each pattern then sets currentFrame. Every exception
	 * in the body is caught and discarded, so a failing step only ends this call and leaves the
	 * fields as they were at that point.
	 */
	private void updateMotion() {
		try {
			if (isNonZero(GameScreen.paused ? 1 : 0)) {
				return;
			}
			// This reset runs before the frozen check, so an active creature is reset even when it
			// is frozen.
			if (isNonZero(this.active ? 1 : 0)) {
				// Needs output to be set, because the drift is taken from its facing.
				this.state = Actor.constants10[4];
				this.driftX = this.output.facing << Actor.constants10[3];
				this.gapCount = Actor.constants10[89];
				this.cooldown = Actor.constants10[1];
			}
			if (!isZero(this.frozen ? 1 : 0)) {
				return;
			}
			// A creature that is rooted or slowed does not move this tick. Only currentFrame is
			// reset, below.
			if (isZero(this.rooted ? 1 : 0) && isZero(this.slowed ? 1 : 0)) {
				byte weights;
				// movement pattern of this creature's type
				switch (Actor.animationSets[this.typeId].height) {
					// Pattern 0 never moves. Type constants10[65] is also put into state
					// constants10[10] on every tick it reaches here.
					case 0: {
						if (isEqual(this.typeId, Actor.constants10[65])) {
							this.state = Actor.constants10[10];
						}
						this.currentFrame = Actor.constants10[1];
						return;
					}
					case 1:
					case 2:
					case 3: {
						// Speed comes from SpriteData.count. A count of constants10[4] skips the
						// ticks where ticks mod constants10[5] equals constants10[4]. Counts above
						// constants10[5] add mode mod constants10[5], so actors of one type walk
						// at slightly different speeds. Other counts lose constants10[4] on those
						// same alternate ticks.
						weights = Actor.animationSets[this.typeId].count;
						if (isEqual(Actor.animationSets[this.typeId].count, Actor.constants10[4])) {
							if (isEqual(GameCanvas.ticks % Actor.constants10[5], Actor.constants10[4])) {
								return;
							}
						} else if (isGreater(weights, Actor.constants10[5])) {
							weights += this.mode % Actor.constants10[5];
						} else if (isEqual(GameCanvas.ticks % Actor.constants10[5], Actor.constants10[4])) {
							weights -= Actor.constants10[4];
						}
						// weights is a byte, but the product with facing is an int, so the sign of
						// facing decides the direction.
						this.posX += weights * this.facing;
						// A random draw between constants10[1] and width that lands exactly on
						// width / constants10[3] stops the walk: state constants10[5], and
						// attackTime is stamped for the delay in case 2.
						if (isEqual(GameUtils.randomRange(Actor.constants10[1], Actor.animationSets[this.typeId].width), Actor.animationSets[this.typeId].width / Actor.constants10[3])) {
							this.state = Actor.constants10[5];
							this.attackTime = System.currentTimeMillis();
						}
						// facing is reassigned only when posX leaves the band around hp.
						// Inside the band it keeps its previous value.
						if (isGreater(this.posX, this.hp + Actor.animationSets[this.typeId].width)) {
							this.facing = Actor.constants10[54];
							// Types constants10[55] and constants10[58] also switch to state
							// constants10[10] at either edge and reset gapCount.
							if (!isNotEqual(this.typeId, Actor.constants10[55]) || isEqual(this.typeId, Actor.constants10[58])) {
								this.state = Actor.constants10[10];
								this.gapCount = Actor.constants10[1];
							}
						} else if (isLess(this.posX, this.hp - Actor.animationSets[this.typeId].width)) {
							this.facing = Actor.constants10[4];
							if (!isNotEqual(this.typeId, Actor.constants10[55]) || isEqual(this.typeId, Actor.constants10[58])) {
								this.state = Actor.constants10[10];
								this.gapCount = Actor.constants10[1];
							}
						}
						// Frame choice. Non-ranged types below constants10[55] alternate between
						// two frames on ticks mod constants10[2]. Other non-ranged types read
						// their byteTables row through getOffset. Ranged actors read
						// pixels[frameIndex], which case 5 of update advances.
						if (isZero(this.ranged ? 1 : 0)) {
							if (isLess(this.typeId, Actor.constants10[55])) {
								if (isGreater(GameCanvas.ticks % Actor.constants10[2], Actor.constants10[4])) {
									this.currentFrame = Actor.constants10[1];
								} else {
									this.currentFrame = Actor.constants10[4];
								}
								return;
							}
							this.currentFrame = this.getOffset(GameCanvas.ticks);
							return;
						}
						this.currentFrame = Actor.animationSets[this.typeId].pixels[this.frameIndex];
						return;
					}
					case 4: {
						// Flying pattern. The speed byte is count plus mode mod constants10[5],
						// applied on every tick without the alternate-tick slowdown of patterns 1
						// to 3.
						weights = ((byte) (Actor.animationSets[this.typeId].count + this.mode % Actor.constants10[5]));
						this.posX += weights * this.facing;
						// Vertical moves happen on ticks where ticks mod constants10[11] exceeds
						// constants10[5]. Types constants10[90] to constants10[93] never move
						// vertically here and keep the bob that draw gives them. The other types
						// have animFlag set back to its initial constants10[54].
						if (isGreater(GameCanvas.ticks % Actor.constants10[11], Actor.constants10[5]) && isNotEqual(this.typeId, Actor.constants10[90]) && isNotEqual(this.typeId, Actor.constants10[91]) && isNotEqual(this.typeId, Actor.constants10[92]) && isNotEqual(this.typeId, Actor.constants10[93])) {
							this.animFlag = (byte) Actor.constants10[54];
							this.posY += weights * this.dirY;
						}
						// The band edges are hp plus or minus the type's width, as in patterns 1
						// to 3. Here gapCount is cleared at either edge for every type, and only
						// constants10[56] and constants10[57] change state.
						if (isGreater(this.posX, this.hp + Actor.animationSets[this.typeId].width)) {
							this.facing = Actor.constants10[54];
							if (!isNotEqual(this.typeId, Actor.constants10[56]) || isEqual(this.typeId, Actor.constants10[57])) {
								this.state = Actor.constants10[10];
							}
							this.gapCount = Actor.constants10[1];
						} else if (isLess(this.posX, this.hp - Actor.animationSets[this.typeId].width)) {
							this.facing = Actor.constants10[4];
							if (!isNotEqual(this.typeId, Actor.constants10[56]) || isEqual(this.typeId, Actor.constants10[57])) {
								this.state = Actor.constants10[10];
							}
							this.gapCount = Actor.constants10[1];
						}
						// posY is held in a band around targetY. Above targetY + constants10[25],
						// dirY becomes constants10[54]; below targetY minus (constants10[21] +
						// ticks mod constants10[11]), it becomes constants10[4]. That lower limit
						// moves with the tick count, so the turning point varies from pass to
						// pass.
						if (isGreater(this.posY, this.targetY + Actor.constants10[25])) {
							this.dirY = Actor.constants10[54];
						} else if (isLess(this.posY, this.targetY - (Actor.constants10[21] + GameCanvas.ticks % Actor.constants10[11]))) {
							this.dirY = Actor.constants10[4];
						}
						if (isZero(this.ranged ? 1 : 0)) {
							if (isLess(this.typeId, Actor.constants10[55])) {
								if (isGreater(GameCanvas.ticks % Actor.constants10[2], Actor.constants10[4])) {
									this.currentFrame = Actor.constants10[1];
								} else {
									this.currentFrame = Actor.constants10[4];
								}
								return;
							}
							this.currentFrame = this.getOffset(GameCanvas.ticks);
							return;
						}
						this.currentFrame = Actor.animationSets[this.typeId].pixels[this.frameIndex];
						return;
					}
					case 5: {
						weights = ((byte) (Actor.animationSets[this.typeId].count + this.mode % Actor.constants10[5]));
						this.posX += weights * this.facing;
						// turn depends on GameCanvas.ticks, so the vertical step size changes from
						// frame to frame while the horizontal step does not.
						final byte turn = (byte) (weights + (GameCanvas.ticks + this.mode) % Actor.constants10[5]);
						if (isGreater(GameCanvas.ticks % Actor.constants10[11], Actor.constants10[5])) {
							this.posY += turn * this.dirY;
						}
						if (isGreater(this.posX, this.hp + Actor.animationSets[this.typeId].width)) {
							this.facing = Actor.constants10[54];
							// At a band edge most types go to state constants10[5], while
							// constants10[56] and constants10[57] go to constants10[10]. gapCount
							// is cleared either way.
							if (isNotEqual(this.typeId, Actor.constants10[56]) && isNotEqual(this.typeId, Actor.constants10[57])) {
								this.state = Actor.constants10[5];
							} else {
								this.state = Actor.constants10[10];
							}
							this.gapCount = Actor.constants10[1];
						} else if (isLess(this.posX, this.hp - Actor.animationSets[this.typeId].width)) {
							this.facing = Actor.constants10[4];
							if (isNotEqual(this.typeId, Actor.constants10[56]) && isNotEqual(this.typeId, Actor.constants10[57])) {
								this.state = Actor.constants10[5];
							} else {
								this.state = Actor.constants10[10];
							}
							this.gapCount = Actor.constants10[1];
						}
						if (isGreater(this.posY, this.targetY + Actor.constants10[25])) {
							this.dirY = Actor.constants10[54];
						} else if (isLess(this.posY, this.targetY - (Actor.constants10[21] + GameCanvas.ticks % Actor.constants10[11]))) {
							this.dirY = Actor.constants10[4];
						}
						// On a tile that TileMap.isBlocked reports with argument constants10[5],
						// dirY is always set to constants10[54]. On ticks where ticks mod
						// constants10[11] exceeds constants10[6], the actor is also snapped by
						// TileMap.adjustY and put into state constants10[2] with gapCount cleared.
						if (isNonZero(TileMap.isBlocked(this.posX, this.posY, Actor.constants10[5]) ? 1 : 0)) {
							if (isGreater(GameCanvas.ticks % Actor.constants10[11], Actor.constants10[6])) {
								this.posY = TileMap.adjustY(this.posY);
								this.state = Actor.constants10[2];
								this.gapCount = Actor.constants10[1];
							}
							this.dirY = Actor.constants10[54];
						}
						// Pattern 5 alternates frames constants10[3] and constants10[4], unlike
						// the constants10[1] and constants10[4] pair of the other patterns.
						if (isZero(this.ranged ? 1 : 0)) {
							if (isLess(this.typeId, Actor.constants10[55])) {
								if (isGreater(GameCanvas.ticks % Actor.constants10[2], Actor.constants10[4])) {
									this.currentFrame = Actor.constants10[3];
								} else {
									this.currentFrame = Actor.constants10[4];
								}
								return;
							}
							this.currentFrame = this.getOffset(GameCanvas.ticks);
							return;
						}
						this.currentFrame = Actor.animationSets[this.typeId].pixels[this.frameIndex];
						break;
					}
					// Patterns above 5 move nothing, and the return that follows skips the frame
					// reset.
					default:
						break;
				}
				return;
			}
			this.currentFrame = Actor.constants10[1];
		} catch (Exception ex) {}
	}

	/**
	 * Prepares the actor for its first ticks. fallback is stored for reportFailure, counters are
	 * zeroed, state becomes constants10[3], and frameIndex gets a per-type starting value. The
	 * first matching branch wins, so a type named in several branches gets the earliest one.
	 */
	public final void initialize(final GameChar fallback) {
		this.actionQueued = (Actor.constants10[4] != 0);
		this.fallback = fallback;
		this.gapCount = Actor.constants10[1];
		this.driftX = Actor.constants10[1];
		this.state = Actor.constants10[3];
		if (isNotEqual(this.typeId, Actor.constants10[63]) && isNotEqual(this.typeId, Actor.constants10[64])) {
			if (!isNotEqual(this.typeId, Actor.constants10[55]) || !isNotEqual(this.typeId, Actor.constants10[65]) || !isNotEqual(this.typeId, Actor.constants10[58]) || !isNotEqual(this.typeId, Actor.constants10[56])) {
				// Types constants10[55], constants10[65], constants10[58] and constants10[56]
				// start at constants10[7].
				this.frameIndex = Actor.constants10[7];
			} else if (!isNotEqual(this.typeId, Actor.constants10[66]) || !isNotEqual(this.typeId, Actor.constants10[67]) || !isNotEqual(this.typeId, Actor.constants10[68]) || !isNotEqual(this.typeId, Actor.constants10[69])) {
				this.frameIndex = Actor.constants10[5];
			} else if (isEqual(this.typeId, Actor.constants10[57])) {
				this.frameIndex = Actor.constants10[9];
			} else if (!isNotEqual(this.typeId, Actor.constants10[70]) || !isNotEqual(this.typeId, Actor.constants10[71]) || !isNotEqual(this.typeId, Actor.constants10[72]) || !isNotEqual(this.typeId, Actor.constants10[73]) || !isNotEqual(this.typeId, Actor.constants10[74])) {
				this.frameIndex = Actor.constants10[3];
			} else if (!isNotEqual(this.typeId, Actor.constants10[75]) || !isNotEqual(this.typeId, Actor.constants10[76]) || !isNotEqual(this.typeId, Actor.constants10[77])) {
				this.frameIndex = Actor.constants10[2];
			} else if (!isNotEqual(this.typeId, Actor.constants10[78]) || !isNotEqual(this.typeId, Actor.constants10[55]) || !isNotEqual(this.typeId, Actor.constants10[57]) || !isNotEqual(this.typeId, Actor.constants10[65]) || !isNotEqual(this.typeId, Actor.constants10[56]) || isEqual(this.typeId, Actor.constants10[79])) {
				this.frameIndex = this.resolveFrameIndex(GameCanvas.ticks);
			} else {
				this.frameIndex = Actor.constants10[1];
			}
		} else {
			// Types constants10[63] and constants10[64] always start at constants10[1].
			this.frameIndex = Actor.constants10[1];
		}
		this.animIndex = Actor.constants10[1];
	}

	public boolean showsMarker;
	public boolean usesParts;

	/** Draws the sprite, the health bar of the current target, the rank label and the status icons. */
	public final void draw(ScaledGraphics graphics) {
		// When isVisible is false nothing is drawn, including the status icons.
		if (isNonZero(this.isVisible() ? 1 : 0)) {
			int yOffset = this.posY;
			// Bob types advance animFlag by constants10[4] on each draw call and wrap to
			// constants10[1] after the last bobOffsets index. The bob therefore runs at the draw
			// rate, not the update rate.
			if (!isNotEqual(this.typeId, constants10[90]) || !isNotEqual(this.typeId, constants10[91]) || !isNotEqual(this.typeId, constants10[92])
					|| isEqual(this.typeId, constants10[93])) {
				this.animFlag = (byte) (this.animFlag + constants10[4]);
				if (isGreater(this.animFlag, GameScreen.bobOffsets.length - constants10[4])) {
					this.animFlag = (byte) constants10[1];
				}
			}

			if (isNonNegative(this.animFlag)) {
				yOffset += GameScreen.bobOffsets[this.animFlag];
			}

			SpriteData frame = animationSets[this.typeId];
			// Part-built sprites have no single image to measure, so frameCount and height are
			// fixed to constants10[41]. Plain sprites measure image 0 only while the cached values
			// are zero, and keep that first measurement afterwards.
			if (!isZero(this.usesParts ? 1 : 0)) {
				this.frameCount = constants10[41];
				this.height = constants10[41];
			} else {
				if (isZero(this.frameCount)) {
					this.frameCount = ScaledGraphics.getImageWidth(frame.images[constants10[1]]);
				}

				if (isZero(this.height)) {
					this.height = ScaledGraphics.getImageHeight(frame.images[constants10[1]]);
				}
			}

			// renderOverlay is called before the sprite and render after it, so what the first
			// paints lies under the sprite and what the second paints lies over it.
			this.renderOverlay(graphics, this.posX, yOffset, constants10[1]);

			try {
				// The drawRegion transform argument is constants10[1] when facing is positive and
				// constants10[5] otherwise. Type constants10[94] always uses constants10[1].
				int offsetX = ((isPositive(this.facing) ? constants10[1] : constants10[5]));
				if (isEqual(this.typeId, constants10[94])) {
					offsetX = constants10[1];
				}

				// Only types constants10[95] and constants10[96] in state constants10[4] take the
				// timed, height-clipped draw; every other case uses the normal path below.
				if ((!isNotEqual(this.typeId, constants10[95]) || isEqual(this.typeId, constants10[96])) && isEqual(this.state, constants10[4])) {
					long currentTime = System.currentTimeMillis();
					// Elapsed time since stateStartTime picks full height, a reduced height, or a
					// smaller one. At 500 ms the second branch applies; from 1200 ms on the sprite
					// is not drawn at all, though the icons below still are.
					if (isNegative(compareLongs(currentTime - this.stateStartTime, 400L))) {
						graphics.drawRegion(frame.images[this.currentFrame], constants10[1], constants10[1], ScaledGraphics.getImageWidth(frame.images[this.currentFrame]),
								ScaledGraphics.getImageHeight(frame.images[this.currentFrame]), offsetX, this.posX, yOffset, Anchor.DEFAULT);
					} else if (isNegative(compareLongs(currentTime - this.stateStartTime, 800L))) {
						// The middle band keeps image height times constants10[3] divided by
						// constants10[6]. The multiplication happens before the integer division,
						// so less precision is lost than dividing first.
						graphics.drawRegion(frame.images[this.currentFrame], constants10[1], constants10[1], ScaledGraphics.getImageWidth(frame.images[this.currentFrame]),
								ScaledGraphics.getImageHeight(frame.images[this.currentFrame]) * constants10[3] / constants10[6], offsetX, this.posX, yOffset, Anchor.DEFAULT);
					} else if (isNegative(compareLongs(currentTime - this.stateStartTime, 1200L))) {
						graphics.drawRegion(frame.images[this.currentFrame], constants10[1], constants10[1], ScaledGraphics.getImageWidth(frame.images[this.currentFrame]),
								ScaledGraphics.getImageHeight(frame.images[this.currentFrame]) / constants10[3], offsetX, this.posX, yOffset, Anchor.DEFAULT);
					}

					// Three icons cycle on ticks mod constants10[8]: below constants10[5] the
					// first, below constants10[2] the second, below constants10[7] the third.
					// Remaining phases draw no icon.
					if (isLess(GameCanvas.ticks % constants10[8], constants10[5])) {
						ImageUtil.drawImage(graphics, constants10[97], this.posX, yOffset, constants10[1], Anchor.DEFAULT);
					} else if (isLess(GameCanvas.ticks % constants10[8], constants10[2])) {
						ImageUtil.drawImage(graphics, constants10[98], this.posX, yOffset, constants10[1], Anchor.DEFAULT);
					} else if (isLess(GameCanvas.ticks % constants10[8], constants10[7])) {
						ImageUtil.drawImage(graphics, constants10[99], this.posX, yOffset, constants10[1], Anchor.DEFAULT);
					}
				} else {
					if (isNonZero(this.usesParts ? 1 : 0)) {
						if (isNotNull(this.getFrame().parts)) {
							// composed sprite: each part is an image region drawn at its own offset
							ShapeLayer hitStruct = this.getFrame().parts[this.currentFrame];

							// Each part i takes its rectangle from animations[kinds[i]] over image
							// 0 and is drawn at offset (xs[i], ys[i] - constants10[4]). A
							// non-positive facing negates the x offset and uses transform
							// constants10[5] with anchor constants10[25] instead of constants10[1]
							// with constants10[21].
							for (int i = constants10[1]; !isAtLeast(i, hitStruct.xs.length); ++i) {
								SpriteData op = this.getFrame();
								int rectIndex = hitStruct.kinds[i];
								Rect rect = op.animations[rectIndex];
								if (isPositive(this.facing)) {
									graphics.drawRegion(this.getFrame().images[constants10[1]], rect.x, rect.y, rect.width, rect.height, constants10[1],
											this.posX + hitStruct.xs[i], yOffset + hitStruct.ys[i] - constants10[4], constants10[21]);
								} else {
									graphics.drawRegion(this.getFrame().images[constants10[1]], rect.x, rect.y, rect.width, rect.height, constants10[5],
											this.posX - hitStruct.xs[i], yOffset + hitStruct.ys[i] - constants10[4], constants10[25]);
								}
							}
						}
					} else {
						if (isEqual(this.typeId, constants10[55])) {
							int currentState = this.state;
							int step = constants10[8];
						}

						graphics.drawRegion(frame.images[this.currentFrame], constants10[1], constants10[1], ScaledGraphics.getImageWidth(frame.images[this.currentFrame]),
								ScaledGraphics.getImageHeight(frame.images[this.currentFrame]), offsetX, this.posX, yOffset, Anchor.DEFAULT);
					}
				}

				this.render(graphics, this.posX, yOffset, constants10[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}

			int adjustedY = yOffset;
			int energyWidth;
			int hitboxY;
			int boxColor;
			// The health bar appears only over the actor that the player singleton targets, and
			// not while state is constants10[4]. target.equals(this) decides the match.
			if (isNotNull(GameChar.getInstance().target) && isNonZero(GameChar.getInstance().target.equals(this) ? 1 : 0)
					&& isNotEqual(this.state, constants10[4])) {
				if (isNonZero(this.usesParts ? 1 : 0)) {
					energyWidth = this.maxHp;
					// The larger of maxHp and hp is the divisor, so the percentage never
					// exceeds 100; for example hp 30 and maxHp 120 give 25. If both are zero
					// the long division throws ArithmeticException, and it is outside the try
					// block.
					if (isLess(this.maxHp, this.hp)) {
						energyWidth = this.hp;
					}

					hitboxY = (int) (this.hp * 100L / energyWidth);
					// boxColor holds the bar width in pixels, starting from the sprite width
					// frameCount. It is not a colour.
					boxColor = this.frameCount;
					int healthRectHeight = constants10[2];
					// Ranked actors and part-built sprites get a bar of height constants10[7]
					// instead of constants10[2], and the width grows by its own constants10[5]-th
					// part.
					if (!isNotEqual(this.rank, constants10[4]) || !isNotEqual(this.rank, constants10[5]) || !isNotEqual(this.rank, constants10[3])
							|| isNonZero(this.usesParts ? 1 : 0)) {
						healthRectHeight = constants10[7];
						boxColor += boxColor / constants10[5];
					}

					// The width then grows by two pixels before the fill width is taken from it.
					boxColor += 2;
					int currentEnergyWidth;
					// Fill width is boxColor times the percentage divided by constants10[60], and
					// never less than constants10[5], so a nearly dead actor still shows some
					// fill. Example: boxColor 50 and percentage 40 give 2000 / constants10[60].
					if (isLess(currentEnergyWidth = boxColor * hitboxY / constants10[60], constants10[5])) {
						currentEnergyWidth = constants10[5];
					}

					// Types constants10[100] and constants10[83] move the bar and labels up by
					// constants10[21].
					if (!isNotEqual(this.typeId, constants10[100]) || isEqual(this.typeId, constants10[83])) {
						adjustedY = yOffset - constants10[21];
					}

					// Types constants10[101] and constants10[102] show image constants10[104]
					// instead of the drawn bar.
					if (!isNotEqual(this.typeId, constants10[101]) || !isNotEqual(this.typeId, constants10[102])) {
						ImageUtil.drawImage(graphics, constants10[104], this.posX, adjustedY - this.height, constants10[1], constants10[34]);
					} else {
						// Three passes over one rectangle centred on posX: a background in colour
						// constants10[103], the fill in getKind's colour, then an outline in
						// colour constants10[1].
						graphics.setColor(constants10[103]);
						graphics.fillRect(this.posX - boxColor / constants10[5] - constants10[4], adjustedY - this.height - constants10[13], boxColor,
								healthRectHeight);
						graphics.setColor(this.getKind());
						graphics.fillRect(this.posX - boxColor / constants10[5] - constants10[4], adjustedY - this.height - constants10[13], currentEnergyWidth,
								healthRectHeight);
						graphics.setColor(constants10[1]);
						graphics.drawRect(this.posX - boxColor / constants10[5] - constants10[4], adjustedY - this.height - constants10[13], boxColor,
								healthRectHeight);
					}
				} else {
					// Same bar for plain sprites, except that types above constants10[105] start
					// from half the sprite width.
					energyWidth = this.maxHp;
					if (isLess(this.maxHp, this.hp)) {
						energyWidth = this.hp;
					}

					hitboxY = (int) (this.hp * 100L / energyWidth);
					boxColor = this.frameCount;
					if (isGreater(this.typeId, constants10[105])) {
						boxColor = this.frameCount / constants10[5];
					}

					int healthRectHeight = constants10[2];
					if (!isNotEqual(this.rank, constants10[4]) || !isNotEqual(this.rank, constants10[5]) || !isNotEqual(this.rank, constants10[3])
							|| isNonZero(this.usesParts ? 1 : 0)) {
						healthRectHeight = constants10[7];
						boxColor += boxColor / constants10[5];
					}

					boxColor += 2;
					int currentEnergyWidth;
					if (isLess(currentEnergyWidth = boxColor * hitboxY / constants10[60], constants10[5])) {
						currentEnergyWidth = constants10[5];
					}

					if (!isNotEqual(this.typeId, constants10[100]) || isEqual(this.typeId, constants10[83])) {
						adjustedY = yOffset - constants10[21];
					}

					if (!isNotEqual(this.typeId, constants10[101]) || !isNotEqual(this.typeId, constants10[102])) {
						ImageUtil.drawImage(graphics, constants10[104], this.posX, adjustedY - this.height, constants10[1], constants10[34]);
					} else {
						graphics.setColor(constants10[103]);
						graphics.fillRect(this.posX - boxColor / constants10[5] - constants10[4], adjustedY - this.height - constants10[13], boxColor,
								healthRectHeight);
						graphics.setColor(this.getKind());
						graphics.fillRect(this.posX - boxColor / constants10[5] - constants10[4], adjustedY - this.height - constants10[13], currentEnergyWidth,
								healthRectHeight);
						graphics.setColor(constants10[1]);
						graphics.drawRect(this.posX - boxColor / constants10[5] - constants10[4], adjustedY - this.height - constants10[13], boxColor,
								healthRectHeight);
					}
				}

				// While the bar is shown, rank labels sit constants10[27] above the sprite top and
				// the marker image constants10[106] sits constants10[29] above it.
				if (isPositive(this.rank)) {
					if (isEqual(this.rank, constants10[4])) {
						GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, adjustedY - this.height - constants10[27], constants10[5],
								GameFont.textAnchor);
					} else if (isEqual(this.rank, constants10[5])) {
						GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, adjustedY - this.height - constants10[27], constants10[5],
								GameFont.textAnchor);
					} else if (isEqual(this.rank, constants10[3])) {
						GameFont.highlightFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, adjustedY - this.height - constants10[27], constants10[5],
								GameFont.textAnchor);
					}

					if (isNonZero(this.showsMarker ? 1 : 0)) {
						ImageUtil.drawImage(graphics, constants10[106], this.posX, adjustedY - this.height - constants10[29], constants10[1], constants10[34]);
					}
				} else if (isNonZero(this.showsMarker ? 1 : 0)) {
					ImageUtil.drawImage(graphics, constants10[106], this.posX, adjustedY - this.height - constants10[16], constants10[1], constants10[34]);
				}
			} else if (isPositive(this.rank)) {
				if (isEqual(this.rank, constants10[4])) {
					GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, yOffset - this.height - constants10[21], constants10[5], GameFont.textAnchor);
				} else if (isEqual(this.rank, constants10[5])) {
					GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, yOffset - this.height - constants10[21], constants10[5], GameFont.textAnchor);
				} else if (isEqual(this.rank, constants10[3])) {
					GameFont.highlightFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, yOffset - this.height - constants10[21], constants10[5], GameFont.textAnchor);
				}

				if (isNonZero(this.showsMarker ? 1 : 0)) {
					ImageUtil.drawImage(graphics, constants10[106], this.posX, yOffset - this.height - constants10[23], constants10[1], constants10[34]);
				}
			} else if (isNonZero(this.showsMarker ? 1 : 0)) {
				// An unranked actor with showsMarker draws only the marker: constants10[16] above
				// the top when the bar is shown, constants10[6] above it otherwise.
				ImageUtil.drawImage(graphics, constants10[106], this.posX, yOffset - this.height - constants10[6], constants10[1], constants10[34]);
			}

			// Rooted actors alternate between images constants10[107] and constants10[108],
			// depending on whether ticks mod constants10[5] is zero.
			if (isNonZero(this.rooted ? 1 : 0)) {
				if (isZero(GameCanvas.ticks % constants10[5])) {
					ImageUtil.drawImage(graphics, constants10[107], this.posX, yOffset - this.height / constants10[5], constants10[1], constants10[3]);
				} else {
					ImageUtil.drawImage(graphics, constants10[108], this.posX, yOffset - this.height / constants10[5], constants10[1], constants10[3]);
				}
			}

			// Frozen draws image constants10[109] at (posX, yOffset) with anchor constants10[34].
			if (isNonZero(this.frozen ? 1 : 0)) {
				ImageUtil.drawImage(graphics, constants10[109], this.posX, yOffset, constants10[1], constants10[34]);
			}

			int expandEffect;
			// Slowed cycles three images on ticks mod constants10[7]. Phases zero and
			// constants10[4] show constants10[112], constants10[5] and constants10[3] show
			// constants10[111], and constants10[2] and constants10[6] show constants10[110]. Any
			// other phase shows nothing.
			if (isNonZero(this.slowed ? 1 : 0)) {
				if (isNonZero(expandEffect = GameCanvas.ticks % constants10[7]) && isNotEqual(expandEffect, constants10[4])) {
					if (isNotEqual(expandEffect, constants10[5]) && isNotEqual(expandEffect, constants10[3])) {
						if (!isNotEqual(expandEffect, constants10[2]) || isEqual(expandEffect, constants10[6])) {
							ImageUtil.drawImage(graphics, constants10[110], this.posX, yOffset - this.height - constants10[6], constants10[1], constants10[3]);
						}
					} else {
						ImageUtil.drawImage(graphics, constants10[111], this.posX, yOffset - this.height - constants10[6], constants10[1], constants10[3]);
					}
				} else {
					ImageUtil.drawImage(graphics, constants10[112], this.posX, yOffset - this.height - constants10[6], constants10[1], constants10[3]);
				}
			}

			// Flipped cycles on ticks mod constants10[17] through four places, each showing images
			// constants10[113] to constants10[116] in turn. The places are: posX minus half of
			// frameCount at yOffset - height + height / constants10[2]; posX plus half at yOffset
			// - height; minus half at yOffset; and plus half at yOffset - height / constants10[2].
			if (isNonZero(this.flipped ? 1 : 0)) {
				expandEffect = GameCanvas.ticks % constants10[17];
				if (isZero(expandEffect)) {
					ImageUtil.drawImage(graphics, constants10[113], this.posX - this.frameCount / constants10[5], yOffset - this.height + this.height / constants10[2],
							constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[4])) {
					ImageUtil.drawImage(graphics, constants10[114], this.posX - this.frameCount / constants10[5], yOffset - this.height + this.height / constants10[2],
							constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[5])) {
					ImageUtil.drawImage(graphics, constants10[115], this.posX - this.frameCount / constants10[5], yOffset - this.height + this.height / constants10[2],
							constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[3])) {
					ImageUtil.drawImage(graphics, constants10[116], this.posX - this.frameCount / constants10[5], yOffset - this.height + this.height / constants10[2],
							constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[2])) {
					ImageUtil.drawImage(graphics, constants10[113], this.posX + this.frameCount / constants10[5], yOffset - this.height, constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[6])) {
					ImageUtil.drawImage(graphics, constants10[114], this.posX + this.frameCount / constants10[5], yOffset - this.height, constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[7])) {
					ImageUtil.drawImage(graphics, constants10[115], this.posX + this.frameCount / constants10[5], yOffset - this.height, constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[9])) {
					ImageUtil.drawImage(graphics, constants10[116], this.posX + this.frameCount / constants10[5], yOffset - this.height, constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[8])) {
					ImageUtil.drawImage(graphics, constants10[113], this.posX - this.frameCount / constants10[5], yOffset, constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[10])) {
					ImageUtil.drawImage(graphics, constants10[114], this.posX - this.frameCount / constants10[5], yOffset, constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[11])) {
					ImageUtil.drawImage(graphics, constants10[115], this.posX - this.frameCount / constants10[5], yOffset, constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[12])) {
					ImageUtil.drawImage(graphics, constants10[116], this.posX - this.frameCount / constants10[5], yOffset, constants10[1], constants10[3]);
				} else if (isEqual(expandEffect, constants10[13])) {
					ImageUtil.drawImage(graphics, constants10[113], this.posX + this.frameCount / constants10[5], yOffset - this.height / constants10[2], constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[14])) {
					ImageUtil.drawImage(graphics, constants10[114], this.posX + this.frameCount / constants10[5], yOffset - this.height / constants10[2], constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[15])) {
					ImageUtil.drawImage(graphics, constants10[115], this.posX + this.frameCount / constants10[5], yOffset - this.height / constants10[2], constants10[1],
							constants10[3]);
				} else if (isEqual(expandEffect, constants10[16])) {
					ImageUtil.drawImage(graphics, constants10[116], this.posX + this.frameCount / constants10[5], yOffset - this.height / constants10[2], constants10[1],
							constants10[3]);
				}
			}

		}
	}

	private int totalFrames;
	public static SpriteData[] infos;
	public int tilePosition;
	// read a byte from this object's type table, the index wraps around the table length
	private int getOffset(int index) {
		// The row is looked up and its length used before the type exclusions are tested, so the
		// excluded types still need a row at typeId - constants10[55]. Example: with a row of
		// length L, tick 17 reads entry 17 mod L.
		int i = index % byteTables[typeId - constants10[55]].length;
		// These six types get constants10[1] whatever their row holds.
		if (isNotEqual(typeId, constants10[141]) && isNotEqual(typeId, constants10[142]) && isNotEqual(typeId, constants10[143])
				&& isNotEqual(typeId, constants10[144]) && isNotEqual(typeId, constants10[81]) && isNotEqual(typeId, constants10[80]))
			return byteTables[typeId - constants10[55]][i];
		return constants10[1];
	}
	// scans the object list from the end for the object with the given slot
	public static Actor findBySlot(int i) {
		// Matches on mode, not on index or code. Each element of GameScreen.mobs is cast to Actor,
		// so the list must hold only Actors; null entries are skipped. Scanning from the end
		// returns the match at the highest position when several share a mode.
		int j = GameScreen.mobs.size() - constants10[4];
		"".length();
		if ("  ".length() == 0) {
			return null;
		}
		for (; !isNegative(j); --j) {
			Actor worldObject;
			if (
				isNotNull(worldObject = (Actor) GameScreen.mobs.elementAt(j)) &&
				isEqual(worldObject.mode, i)
			)
				return worldObject;
		}
		return null;
	}
	// spawns what belongs to this object's type, at the current actor or at the fallback actor
	public final void reportFailure() {
		// The first matching type wins, and each match spawns one AnimationEffect. Types
		// constants10[133], constants10[134] and constants10[135] spawn on fallback, so initialize
		// must have stored it; the others spawn on GameChar.getInstance(). Types constants10[100]
		// and constants10[128] pass constants10[5] as the third argument and the rest pass
		// constants10[4]. A type that matches nothing spawns nothing.
		if (isEqual(typeId, constants10[121])) {
			AnimationEffect.spawn(constants10[122], GameChar.getInstance(), constants10[4]);
			return;
		}
		if (isEqual(typeId, constants10[123])) {
			AnimationEffect.spawn(constants10[124], GameChar.getInstance(), constants10[4]);
			return;
		}
		if (isEqual(typeId, constants10[125])) {
			AnimationEffect.spawn(constants10[126], GameChar.getInstance(), constants10[4]);
			return;
		}
		if (isEqual(typeId, constants10[82])) {
			AnimationEffect.spawn(constants10[127], GameChar.getInstance(), constants10[4]);
			return;
		}
		if (isNotEqual(typeId, constants10[100]) && isNotEqual(typeId, constants10[128])) {
			if (!isNotEqual(typeId, constants10[84]) || !isNotEqual(typeId, constants10[129])) {
				AnimationEffect.spawn(constants10[139], GameChar.getInstance(), constants10[4]);
				return;
			}
			if (!isNotEqual(typeId, constants10[130]) || !isNotEqual(typeId, constants10[131])) {
				AnimationEffect.spawn(constants10[139], GameChar.getInstance(), constants10[4]);
				return;
			}
			if (isEqual(typeId, constants10[83])) {
				AnimationEffect.spawn(constants10[132], GameChar.getInstance(), constants10[4]);
				return;
			}
			if (!isNotEqual(typeId, constants10[133]) || !isNotEqual(typeId, constants10[134])) {
				AnimationEffect.spawn(constants10[138], fallback, constants10[4]);
				return;
			}
			if (isEqual(typeId, constants10[135])) {
				AnimationEffect.spawn(constants10[136], fallback, constants10[4]);
				return;
			}
			if (isEqual(typeId, constants10[135])) {
				AnimationEffect.spawn(constants10[137], fallback, constants10[4]);
				return;
			}
		} else {
			AnimationEffect.spawn(constants10[140], GameChar.getInstance(), constants10[5]);
		}
	}
	/**
	 * Stores the character link only; unlike setOwner(Placement), state and counters are left
	 * unchanged. From the next case 3 tick, update runs updateLinkedAttack toward this target.
	 */
	public final void setOwner(GameChar actor) {
		this.altTarget = actor;
	}
	// scans the object list from the end for an object with the given code whose flag is not set
	public static Actor findByCode(int i) {
		// Matches on code and skips ranged actors. It uses the same backwards scan and Actor cast
		// as findBySlot.
		int j = GameScreen.mobs.size() - constants10[4];
		"".length();
		if (((132 + 98 - 209 + 116 ^ 63 + 18 - 66 + 170) & (0x39 ^ 0x43 ^ (0xc8 ^ 0x82) ^ -" ".length()))
				<= -" ".length()) {
			return null;
		}
		for (; !isNegative(j); j--) {
			Actor worldObject;
			if (isNotNull(worldObject = (Actor) GameScreen.mobs.elementAt(j)) && isEqual(worldObject.code, i)
					&& isZero(worldObject.ranged ? 1 : 0))
				return worldObject;
		}
		return null;
	}

    /**
     * Knock-back force sent with every takeHit and HomingShot.fire call this actor makes.
     */
    public int hitForce;
    /**
     * Cleared when the creature dies, in case 1 of update.
     */
    public boolean stunned;
    /**
     * Static character whose controller's current action id decides how the death drift changes in
     * case 1. When it is null, the player singleton is used instead.
     */
    public static GameChar focus;
    public int zOrder;
    /**
     * Damage sent with every takeHit and HomingShot.fire call this actor makes.
     */
    public int hitDamage;
    /**
     * Half of it offsets the effects that case 3 spawns beside this actor, on the side where
     * output is.
     */
    public int width;
    /**
     * When set, the enemy removes itself from GameScreen.mobs once health drops to zero or
     * below.
     */
    private boolean removeWhenDead;
    /**
     * Set to false each time a hit is delivered. While it is set and state is not constants10[3],
     * update delivers the hit to output at the start of the next tick.
     */
    public boolean hitPending;
    /**
     * Ticks left before the case 1 fall may bounce again. Each bounce sets it to constants10[17],
     * and it counts down only while the body is inside the map area.
     */
    private int bounceCooldown;
    /**
     * Cleared at death in case 1.
     */
    public boolean burning;
    private int idleTicks;
    public boolean disabled;
    /**
     * Projectile id that ranged attacks pass to HomingShot.fire.
     */
    public short rangedProjectile;
    /**
     * Projectile id passed to HomingShot.fire by non-ranged attacks from a distance.
     */
    public short meleeProjectile;

    // Per-frame step: runs the behaviour of the current state, then passes the state on to the animation.
    public final void update() {
        // Nothing runs until the type's SpriteData and its image array exist, and non-ranged
        // actors also need a non-null image at currentFrame. An actor whose state is zero is
        // skipped entirely, including the final state hand-off.
        if (isNotNull(animationSets[typeId]) && isNotNull(animationSets[typeId].images)
                && (!isZero(ranged ? 1 : 0) || isLess(currentFrame, animationSets[typeId].images.length)
                && isNotNull(animationSets[typeId].images[currentFrame]))
                && isNonZero(state)) {
            // Without a character target, types constants10[55], constants10[56] and
            // constants10[57] are put into state constants10[8] before anything else runs.
            if (isNull(output)
                    && (!isNotEqual(typeId, constants10[55]) || !isNotEqual(typeId, constants10[56])
                    || isEqual(typeId, constants10[57]))) {
                state = constants10[8];
            }
            // While the game is paused, living enemies do nothing this tick, including
            // applyState. Enemies with zero or negative health keep running, so death handling
            // still progresses during a freeze.
            if (isNonZero(GameScreen.paused ? 1 : 0) && isPositive(hp)) {
                return;
            }
            if (!isNull(events) || isZero(animationSets[typeId].width)) {
                // A pending hit is delivered at most once: takeHit is called, then output is set
                // to null and hitPending cleared. In state constants10[3] delivery is left to the
                // attack code.
                if (isNotEqual(state, constants10[3]) && isNonZero(hitPending ? 1 : 0)) {
                    if (isNotNull(output)) {
                        output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                        output = null;
                    }
                    hitPending = constants10[1] != 0;
                }
                // Zero or negative hp forces state constants10[4] on every tick, before the
                // switch, so no other state can hold a dead actor. Actors whose mode is
                // constants10[54] are exempt.
                if (isNotPositive(hp) && isNotEqual(this.mode, constants10[54])) {
                    state = constants10[4];
                }
                stateSwitch: switch (state) {
                    // Death fall. The status flags are cleared first. For most types gapCount then
                    // grows by constants10[4] each tick and is added to posY, so the fall
                    // accelerates: from a launch speed g with step s, successive drops are g+s,
                    // g+2s, g+3s.
                    case 1:
                        this.stunned = constants10[1] != 0;
                        rooted = constants10[1] != 0;
                        burning = constants10[1] != 0;
                        frozen = constants10[1] != 0;
                        slowed = constants10[1] != 0;
                        if (isNotEqual(typeId, constants10[95]) && isNotEqual(typeId, constants10[96])) {
                            gapCount += constants10[4];
                            posY += gapCount;
                            // Horizontal drift follows focus's current action, or the player
                            // singleton's when focus is null. If the action id exceeds
                            // constants10[145], every constants10[10]-th tick pushes driftX
                            // constants10[6] further from zero; otherwise every constants10[5]-th
                            // tick pulls it constants10[4] toward zero. Values from
                            // constants10[54] to constants10[4] inclusive are left alone, and a
                            // focus without a controller changes nothing.
                            if (isNotNull(focus)) {
                                if (isNotNull(focus.controller)) {
                                    if (isGreater(focus.controller.action.id, constants10[145])) {
                                        if (isZero(GameCanvas.ticks % constants10[10])) {
                                            if (isGreater(driftX, constants10[4])) {
                                                driftX += constants10[6];
                                                "".length();
                                                if (" ".length() < -" ".length()) {
                                                    return;
                                                }
                                            } else if (isLess(driftX, constants10[54])) {
                                                driftX -= constants10[6];
                                                "".length();
                                                if (" ".length() == ((107 + 41 - 99 + 85 ^ 118 + 79 - 105 + 96)
                                                        & (50 + 26 - -15 + 98 ^ 83 + 97 - 178 + 133 ^ -" ".length()))) {
                                                    return;
                                                }
                                            }
                                        }
                                    } else if (isZero(GameCanvas.ticks % constants10[5])) {
                                        if (isGreater(driftX, constants10[4])) {
                                            driftX -= constants10[4];
                                            "".length();
                                            if (null != null) {
                                                return;
                                            }
                                        } else if (isLess(driftX, constants10[54])) {
                                            driftX += constants10[4];
                                            "".length();
                                            if ("  ".length() > "  ".length()) {
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else if (isNotNull(GameChar.getInstance()) && isNotNull(GameChar.getInstance().controller)) {
                                if (isGreater(GameChar.getInstance().controller.action.id, constants10[145])) {
                                    if (isZero(GameCanvas.ticks % constants10[10])) {
                                        if (isGreater(driftX, constants10[4])) {
                                            driftX += constants10[6];
                                            "".length();
                                            if (" ".length() <= 0) {
                                                return;
                                            }
                                        } else if (isLess(driftX, constants10[54])) {
                                            driftX -= constants10[6];
                                            "".length();
                                            if (null != null) {
                                                return;
                                            }
                                        }
                                    }
                                } else if (isZero(GameCanvas.ticks % constants10[5])) {
                                    if (isGreater(driftX, constants10[4])) {
                                        driftX -= constants10[4];
                                        "".length();
                                        if (" ".length() > "  ".length()) {
                                            return;
                                        }
                                    } else if (isLess(driftX, constants10[54])) {
                                        driftX += constants10[4];
                                    }
                                }
                            }
                            // The drift is applied on every tick, whether or not it was changed
                            // above.
                            posX += driftX;
                            Actor self;
                            int frame;
                            // Falling frame by type, first match wins. Types named in no branch
                            // use constants10[11] when ranged and constants10[5] otherwise. self
                            // is always this, so the chain only decides the value.
                            if (isNotEqual(typeId, constants10[63]) && isNotEqual(typeId, constants10[64])) {
                                if (isNotEqual(typeId, constants10[55]) && isNotEqual(typeId, constants10[65])
                                        && isNotEqual(typeId, constants10[58]) && isNotEqual(typeId, constants10[56])
                                        && isNotEqual(typeId, constants10[85]) && isNotEqual(typeId, constants10[146])) {
                                    if (isNotEqual(typeId, constants10[88]) && isNotEqual(typeId, constants10[70])
                                            && isNotEqual(typeId, constants10[75]) && isNotEqual(typeId, constants10[71])
                                            && isNotEqual(typeId, constants10[72]) && isNotEqual(typeId, constants10[74])
                                            && isNotEqual(typeId, constants10[73])) {
                                        if (isNotEqual(typeId, constants10[86]) && isNotEqual(typeId, constants10[87])) {
                                            if (isEqual(typeId, constants10[57])) {
                                                self = this;
                                                frame = constants10[8];
                                                "".length();
                                                if ("   ".length() == 0) {
                                                    return;
                                                }
                                            } else if (isNotEqual(typeId, constants10[76]) && isNotEqual(typeId, constants10[147])
                                                    && isNotEqual(typeId, constants10[148]) && isNotEqual(typeId, constants10[149])
                                                    && isNotEqual(typeId, constants10[150]) && isNotEqual(typeId, constants10[151])
                                                    && isNotEqual(typeId, constants10[152])) {
                                                if (isEqual(typeId, constants10[78])) {
                                                    self = this;
                                                    frame = constants10[10];
                                                    "".length();
                                                    if (-"  ".length() >= 0) {
                                                        return;
                                                    }
                                                } else if (isEqual(typeId, constants10[77])) {
                                                    self = this;
                                                    frame = constants10[6];
                                                    "".length();
                                                    if ("   ".length() < ((0xc1 ^ 0x9d) & ~(0xf1 ^ 0xad))) {
                                                        return;
                                                    }
                                                } else if (isEqual(typeId, constants10[79])) {
                                                    self = this;
                                                    frame = constants10[11];
                                                    "".length();
                                                    if (-(0xad ^ 0x9c ^ (0x63 ^ 0x56)) > 0) {
                                                        return;
                                                    }
                                                } else {
                                                    self = this;
                                                    int value;
                                                    if (isNonZero(ranged ? 1 : 0)) {
                                                        value = constants10[11];
                                                        "".length();
                                                        if ((0xa ^ 0xe) <= 0) {
                                                            return;
                                                        }
                                                    } else {
                                                        value = constants10[5];
                                                    }
                                                    frame = value;
                                                    "".length();
                                                    if (((4 ^ 0x2f ^ (0x10 ^ 0x35)) & (120 + 120 - 222 + 130
                                                            ^ 111 + 100 - 60 + 3 ^ -" ".length())) != ((86 + 167 - 146
                                                            + 95 ^ 74 + 7 - -48 + 12)
                                                            & (0xf2 ^ 0xc4 ^ (0x4c ^ 0x3d) ^ -" ".length()))) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                self = this;
                                                frame = constants10[3];
                                                "".length();
                                                if (((0xf9 ^ 0xb6 ^ (0x2d ^ 0x4d))
                                                        & (47 + 110 - 30 + 19 ^ 188 + 7 - 166 + 160 ^ -" ".length()))
                                                        > 0) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            self = this;
                                            frame = constants10[7];
                                            "".length();
                                            if (null != null) {
                                                return;
                                            }
                                        }
                                    } else {
                                        self = this;
                                        frame = constants10[2];
                                        "".length();
                                        if (-(162 + 22 - 168 + 154 ^ 66 + 164 - 192 + 136) > 0) {
                                            return;
                                        }
                                    }
                                } else {
                                    self = this;
                                    frame = constants10[9];
                                    "".length();
                                    if (" ".length() != " ".length()) {
                                        return;
                                    }
                                }
                            } else {
                                self = this;
                                frame = constants10[7];
                            }
                            self.currentFrame = frame;
                            // While the body stays inside the map area (posY no greater than
                            // floorRow, posX between leftColumn and rightColumn, each multiplied
                            // by constants10[25]), the fall continues and the bounce check runs.
                            // Leaving that area ends the fall.
                            if (isAtMost(posY, GameScreen.floorRow * constants10[25])
                                    && isAtLeast(posX, GameScreen.leftColumn * constants10[25])
                                    && !isGreater(posX, GameScreen.rightColumn * constants10[25])) {
                                // A tile whose flags include bit constants10[5] bounces the body.
                                // A speed above constants10[2] becomes the fixed constants10[153];
                                // a speed v that is not above it becomes -v. bounceCooldown then
                                // blocks another bounce for constants10[17] ticks.
                                if (isZero(bounceCooldown)
                                        && isEqual(TileMap.flagsAt(posX, posY) & constants10[5], constants10[5])) {
                                    int value;
                                    if (isGreater(gapCount, constants10[2])) {
                                        value = constants10[153];
                                        "".length();
                                        if ("   ".length() < "   ".length()) {
                                            return;
                                        }
                                    } else {
                                        value = -gapCount;
                                    }
                                    gapCount = value;
                                    bounceCooldown = constants10[17];
                                }
                                if (isPositive(bounceCooldown)) {
                                    bounceCooldown -= constants10[4];
                                    "".length();
                                    if (-"  ".length() >= 0) {
                                        return;
                                    }
                                }
                                break;
                            }
                            // Outside the map area the body is reset: position (constants10[1],
                            // constants10[1]), hp refilled from maxHp, counters zeroed, and state
                            // constants10[1].
                            gapCount = constants10[1];
                            driftX = constants10[1];
                            posX = posY = constants10[1];
                            hp = maxHp;
                            state = constants10[1];
                            // Types below constants10[55] have no pose row, so they take
                            // constants10[1].
                            if (isLess(typeId, constants10[55])) {
                                currentFrame = constants10[1];
                                "".length();
                                if ("  ".length() < 0) {
                                    return;
                                }
                            } else {
                                int tick = GameCanvas.ticks;
                                // Only types at or above constants10[55] reach here, so the
                                // subtraction is never negative. A type with an empty row keeps
                                // frame 0. The pose is picked by the global tick, so every respawn
                                // of the same type on the same tick gets the same frame.
                                byte[] poses = poseTables[typeId - constants10[55]];
                                currentFrame = poses.length > 0 ? poses[GameCanvas.ticks % poses.length] : 0;
                            }
                            // This return skips the removeWhenDead check and the closing
                            // two-argument update call for this tick.
                            idleTicks = constants10[1];
                            return;
                        }
                        // Types constants10[95] and constants10[96] do not fall. They leave for
                        // state constants10[1] once 1200 ms have passed since stateStartTime, the
                        // same clock that draw uses to shrink them.
                        if (isPositive(compareLongs(System.currentTimeMillis() - stateStartTime, 1200L))) {
                            state = constants10[1];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                        break;
                    // Idle pose. The type's movement pattern decides the frame and how long the
                    // pause lasts before the switch to state constants10[6].
                    case 2:
                        {
                            idleTicks = constants10[1];
                            switch (animationSets[typeId].height) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    // Patterns 0 to 3 show a still frame chosen by type and count
                                    // gapCount up. They leave once it exceeds constants10[11] +
                                    // mode mod constants10[11] and the baseTime delay after
                                    // attackTime has passed. With mode m the pause gets m mod
                                    // constants10[11] extra ticks, so actors of one type pause for
                                    // different lengths.
                                    if (isNotEqual(typeId, constants10[63]) && isNotEqual(typeId, constants10[64])) {
                                        if (isNotEqual(typeId, constants10[86]) && isNotEqual(typeId, constants10[57])
                                                && isNotEqual(typeId, constants10[65]) && isNotEqual(typeId, constants10[58])
                                                && isNotEqual(typeId, constants10[56]) && isNotEqual(typeId, constants10[85])
                                                && isNotEqual(typeId, constants10[70]) && isNotEqual(typeId, constants10[75])
                                                && isNotEqual(typeId, constants10[87]) && isNotEqual(typeId, constants10[71])) {
                                            if (isNotEqual(typeId, constants10[55]) && isNotEqual(typeId, constants10[56])) {
                                                if (isEqual(typeId, constants10[79])) {
                                                    currentFrame = constants10[2];
                                                    "".length();
                                                    if (-"  ".length() > 0) {
                                                        return;
                                                    }
                                                } else {
                                                    currentFrame = constants10[1];
                                                    "".length();
                                                    if (" ".length() != " ".length()) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                currentFrame = constants10[7];
                                                "".length();
                                                if (null != null) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            currentFrame = constants10[4];
                                            "".length();
                                            if ("   ".length() > "   ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        currentFrame = constants10[4];
                                    }
                                    gapCount += constants10[4];
                                    if (isGreater(gapCount, constants10[11] + this.mode % constants10[11])
                                            && isNonNegative(compareLongs(System.currentTimeMillis() - (attackTime + baseTime), 0L))) {
                                        state = constants10[6];
                                    }
                                    // Ranged actors alternate between frames constants10[1] and
                                    // constants10[4] on ticks mod constants10[154], replacing the
                                    // frame chosen above.
                                    if (isNonZero(ranged ? 1 : 0)) {
                                        int frame;
                                        if (isGreater(GameCanvas.ticks % constants10[154], constants10[4])) {
                                            frame = constants10[1];
                                            "".length();
                                            if (((0x38 ^ 0x30) & ~(0x5a ^ 0x52)) != 0) {
                                                return;
                                            }
                                        } else {
                                            frame = constants10[4];
                                        }
                                        currentFrame = frame;
                                        "".length();
                                        if (" ".length() <= 0) {
                                            return;
                                        }
                                    }
                                    break stateSwitch;
                                // Patterns 4 and 5 keep their walking frames and leave sooner,
                                // once gapCount exceeds mode mod constants10[3].
                                case 4:
                                case 5:
                                    if (isZero(ranged ? 1 : 0)) {
                                        if (isLess(typeId, constants10[55])) {
                                            int frame;
                                            if (isGreater(GameCanvas.ticks % constants10[2], constants10[4])) {
                                                frame = constants10[1];
                                                "".length();
                                                if ("  ".length() == 0) {
                                                    return;
                                                }
                                            } else {
                                                frame = constants10[4];
                                            }
                                            currentFrame = frame;
                                            "".length();
                                            if ((0x19 ^ 0x1d) <= 0) {
                                                return;
                                            }
                                        } else {
                                            currentFrame = getOffset(GameCanvas.ticks);
                                            "".length();
                                            if ("   ".length() < "   ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        currentFrame = animationSets[typeId].pixels[frameIndex];
                                    }
                                    gapCount += constants10[4];
                                    if (isGreater(gapCount, this.mode % constants10[3])) {
                                        state = constants10[6];
                                        break;
                                    }
                                    break stateSwitch;
                                default:
                                    break;
                            }
                            "".length();
                            if ((112 + 14 - 58 + 117 ^ 140 + 172 - 208 + 85) != (67 + 128 - 54 + 26 ^ 36 + 103 - 1 + 25)) {
                                return;
                            }
                            break;
                        }
                    // Attack state. With neither parent nor altTarget set, the actor runs its own
                    // attack against output or lookupTable; with either set, updateLinkedAttack
                    // takes over. A negative effectId selects the approach, strike and return
                    // path; otherwise the chase that spawns effects at output runs.
                    case 3:
                        {
                            if (isNull(parent) && isNull(altTarget)) {
                                if (isNegative(this.effectId)) {
                                    Actor self;
                                    int frame;
                                    // Attack frame by type, first match wins. It is set before the
                                    // phase logic so that the currentFrame checks below see it.
                                    if (isNotEqual(typeId, constants10[63]) && isNotEqual(typeId, constants10[64])) {
                                        if (isNotEqual(typeId, constants10[65]) && isNotEqual(typeId, constants10[58])
                                                && isNotEqual(typeId, constants10[56])) {
                                            if (isEqual(typeId, constants10[57])) {
                                                self = this;
                                                frame = constants10[9];
                                                "".length();
                                                if (((0xad ^ 0xbd) & ~(0xa4 ^ 0xb4)) >= " ".length()) {
                                                    return;
                                                }
                                            } else if (isNotEqual(typeId, constants10[85]) && isNotEqual(typeId, constants10[70])
                                                    && isNotEqual(typeId, constants10[75]) && isNotEqual(typeId, constants10[87])
                                                    && isNotEqual(typeId, constants10[86]) && isNotEqual(typeId, constants10[72])
                                                    && isNotEqual(typeId, constants10[74]) && isNotEqual(typeId, constants10[73])
                                                    && isNotEqual(typeId, constants10[59])) {
                                                if (isEqual(typeId, constants10[77])) {
                                                    self = this;
                                                    frame = constants10[2];
                                                    "".length();
                                                    if (null != null) {
                                                        return;
                                                    }
                                                } else if (isNotEqual(typeId, constants10[78]) && isNotEqual(typeId, constants10[55])
                                                        && isNotEqual(typeId, constants10[57]) && isNotEqual(typeId, constants10[65])
                                                        && isNotEqual(typeId, constants10[56]) && isNotEqual(typeId, constants10[79])) {
                                                    self = this;
                                                    int value;
                                                    if (isGreater(GameCanvas.ticks % constants10[2], constants10[4])) {
                                                        if (isEqual(animationSets[typeId].height, constants10[6])) {
                                                            value = constants10[3];
                                                            "".length();
                                                            if (-" ".length() == "   ".length()) {
                                                                return;
                                                            }
                                                        } else {
                                                            value = constants10[1];
                                                            "".length();
                                                            if (-"  ".length() > 0) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        value = constants10[4];
                                                    }
                                                    frame = value;
                                                    "".length();
                                                    if (((107 + 143 - 117 + 111 ^ 13 + 19 - -73 + 94)
                                                            & (0xbe ^ 0xa5 ^ (0x45 ^ 0x6d) ^ -" ".length()))
                                                            == " ".length()) {
                                                        return;
                                                    }
                                                } else {
                                                    self = this;
                                                    frame = resolveFrameIndex(GameCanvas.ticks);
                                                    "".length();
                                                    if (-(0xe ^ 0xa) >= 0) {
                                                        return;
                                                    }
                                                }
                                            } else {
                                                self = this;
                                                frame = constants10[3];
                                                "".length();
                                                if (-" ".length() >= (0xa6 ^ 0x8d ^ (0x4c ^ 0x63))) {
                                                    return;
                                                }
                                            }
                                        } else {
                                            self = this;
                                            frame = constants10[7];
                                            "".length();
                                            if ("  ".length() != "  ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        self = this;
                                        frame = constants10[7];
                                    }
                                    self.currentFrame = frame;
                                    // Approach phase. The aim point comes from animIndex, and the
                                    // block ends by turning the actor toward that point.
                                    if (isZero(gapCount)) {
                                        int aimX = constants10[1];
                                        int aimY = constants10[1];
                                        // animIndex zero aims at output, which must then be set;
                                        // constants10[4] aims at lookupTable. Any other value
                                        // leaves the aim at (constants10[1], constants10[1]).
                                        if (isZero(animIndex)) {
                                            aimX = output.posX;
                                            aimY = output.posY;
                                            "".length();
                                            if ((0 ^ 0x25 ^ (0xa3 ^ 0x82)) == 0) {
                                                return;
                                            }
                                        } else if (isEqual(animIndex, constants10[4])) {
                                            // lookupTable must be set whenever animIndex is
                                            // constants10[4]; setOwner(Placement) sets both at
                                            // once.
                                            aimX = lookupTable.left;
                                            aimY = lookupTable.top;
                                        }
                                        // Being close on either axis (x gap under constants10[25]
                                        // or y gap under constants10[6]), or having a non-moving
                                        // pattern, switches to a strike frame chosen by type.
                                        if (!isAtLeast(GameUtils.abs(aimX - posX), constants10[25])
                                                || !isAtLeast(GameUtils.abs(aimY - posY), constants10[6])
                                                || isZero(animationSets[typeId].height)) {
                                            Actor receiver;
                                            int nextFrame;
                                            pickFrame: {
                                                if (isNotEqual(typeId, constants10[55]) && isNotEqual(typeId, constants10[65])
                                                        && isNotEqual(typeId, constants10[58]) && isNotEqual(typeId, constants10[56])) {
                                                    if (isEqual(typeId, constants10[57])) {
                                                        receiver = this;
                                                        nextFrame = constants10[9];
                                                        "".length();
                                                        if ((0x8f ^ 0x8b) != (0x8a ^ 0x8e)) {
                                                            return;
                                                        }
                                                    } else {
                                                        if (isNotEqual(typeId, constants10[85]) && isNotEqual(typeId, constants10[70])
                                                                && isNotEqual(typeId, constants10[75])
                                                                && isNotEqual(typeId, constants10[87])
                                                                && isNotEqual(typeId, constants10[86])
                                                                && isNotEqual(typeId, constants10[59])) {
                                                            if (!isNotEqual(typeId, constants10[78])
                                                                    || !isNotEqual(typeId, constants10[55])
                                                                    || !isNotEqual(typeId, constants10[56])
                                                                    || isEqual(typeId, constants10[79])) {
                                                                receiver = this;
                                                                nextFrame = resolveFrameIndex(GameCanvas.ticks);
                                                                "".length();
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                                break pickFrame;
                                                            }
                                                            receiver = this;
                                                            if (isEqual(animationSets[typeId].images.length, constants10[3])) {
                                                                nextFrame = constants10[1];
                                                                "".length();
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                                break pickFrame;
                                                            }
                                                        } else {
                                                            receiver = this;
                                                        }
                                                        nextFrame = constants10[3];
                                                        "".length();
                                                        if (-"   ".length() > 0) {
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    receiver = this;
                                                    nextFrame = constants10[7];
                                                }
                                            }
                                            receiver.currentFrame = nextFrame;
                                        }
                                        // Ranged actors use a wider window (x under
                                        // constants10[49] or y under constants10[11]). They take
                                        // frame constants10[1] when the type has exactly
                                        // constants10[3] images and constants10[3] otherwise.
                                        if (isNonZero(ranged ? 1 : 0) && (!isAtLeast(GameUtils.abs(aimX - posX), constants10[49])
                                                || !isAtLeast(GameUtils.abs(aimY - posY), constants10[11])
                                                || isZero(animationSets[typeId].height))) {
                                            int nextFrame;
                                            if (isEqual(animationSets[typeId].images.length, constants10[3])) {
                                                nextFrame = constants10[1];
                                                "".length();
                                                if ("   ".length() < 0) {
                                                    return;
                                                }
                                            } else {
                                                nextFrame = constants10[3];
                                            }
                                            currentFrame = nextFrame;
                                        }
                                        // Ranged actors advance frameIndex every tick. Far on both
                                        // axes plays palettes row constants10[4], otherwise row
                                        // constants10[1], and each row wraps to zero at its end
                                        // before it is read.
                                        if (isNonZero(ranged ? 1 : 0)) {
                                            frameIndex += constants10[4];
                                            if (isAtLeast(GameUtils.abs(aimX - posX), constants10[49])
                                                    && isAtLeast(GameUtils.abs(aimY - posY), constants10[11])) {
                                                if (isAtLeast(frameIndex, animationSets[typeId].palettes[constants10[4]].length)) {
                                                    frameIndex = constants10[1];
                                                }
                                                currentFrame = animationSets[typeId].palettes[constants10[4]][frameIndex];
                                                "".length();
                                                if ("  ".length() == 0) {
                                                    return;
                                                }
                                            } else {
                                                if (isAtLeast(frameIndex, animationSets[typeId].palettes[constants10[1]].length)) {
                                                    frameIndex = constants10[1];
                                                }
                                                currentFrame = animationSets[typeId].palettes[constants10[1]][frameIndex];
                                            }
                                        }
                                        // Reaching frame constants10[3], constants10[7] or
                                        // constants10[9] sets gapCount to constants10[4], which
                                        // the strike test below treats as a trigger.
                                        if (!isNotEqual(currentFrame, constants10[3]) || !isNotEqual(currentFrame, constants10[7])
                                                || isEqual(currentFrame, constants10[9])) {
                                            gapCount = constants10[4];
                                        }
                                        // Same chase gate as in updateLinkedAttack: a
                                        // constants10[3]-th of the x gap per tick, truncated.
                                        if (isNonZero(animationSets[typeId].height) && isZero(rooted ? 1 : 0)
                                                && isNonZero(frozen ? 1 : 0) && isNonZero(slowed ? 1 : 0)) {
                                            posX += (aimX - posX) / constants10[3];
                                        }
                                        // Leaving index plus or minus the type's width also sets
                                        // gapCount to constants10[4], so the strike fires and the
                                        // return home follows.
                                        if (isGreater(posX, this.index + animationSets[typeId].width)) {
                                            gapCount = constants10[4];
                                        }
                                        if (isLess(posX, this.index - animationSets[typeId].width)) {
                                            gapCount = constants10[4];
                                        }
                                        // Patterns constants10[2] and constants10[6] also close a
                                        // constants10[21]-th of the y gap while not rooted.
                                        if ((!isNotEqual(animationSets[typeId].height, constants10[2])
                                                || isEqual(animationSets[typeId].height, constants10[6]))
                                                && isZero(rooted ? 1 : 0)) {
                                            posY += (aimY - posY) / constants10[21];
                                        }
                                        // Here driftX counts approach ticks, and more than
                                        // constants10[13] of them force the strike.
                                        driftX += constants10[4];
                                        // && binds tighter than ||, so this is an or of five
                                        // cases: a ranged actor within constants10[49] by
                                        // constants10[16]; any actor within constants10[13] on
                                        // both axes; driftX past constants10[13]; gapCount already
                                        // constants10[4]; or frameIndex at row 0's length minus
                                        // constants10[5] for sprite ids constants10[135] and
                                        // constants10[105].
                                        if (isNonZero(ranged ? 1 : 0) && isLess(GameUtils.abs(aimX - posX), constants10[49])
                                                && !isAtLeast(GameUtils.abs(aimY - posY), constants10[16])
                                                || isLess(GameUtils.abs(aimX - posX), constants10[13])
                                                && !isAtLeast(GameUtils.abs(aimY - posY), constants10[13])
                                                || !isAtMost(driftX, constants10[13]) || !isNotEqual(gapCount, constants10[4])
                                                || isNotNull(animationSets) && isNotNull(animationSets[typeId].palettes)
                                                && isEqual(frameIndex, animationSets[typeId].palettes[constants10[1]].length - constants10[5])
                                                && (!isNotEqual(getFrame().id, constants10[135])
                                                || isEqual(getFrame().id, constants10[105]))) {
                                            // Whatever the strike does, gapCount constants10[4]
                                            // makes the next tick a return-home tick.
                                            gapCount = constants10[4];
                                            if (isZero(animIndex)) {
                                                // A ranged actor already within constants10[49] by
                                                // constants10[16] hits output at once with takeHit,
                                                // then spawns extra effects chosen by sprite id.
                                                if (isNonZero(ranged ? 1 : 0)
                                                        && isLess(GameUtils.abs(aimX - posX), constants10[49])
                                                        && isLess(GameUtils.abs(aimY - posY), constants10[16])) {
                                                    output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                    hitPending = constants10[1] != 0;
                                                    // For these ids the effect's orientation depends on
                                                    // the side output is on: the plain spawn when output
                                                    // has the greater x, the constants10[54] variant
                                                    // otherwise.
                                                    if (isEqual(getFrame().id, constants10[64])) {
                                                        if (isGreater(output.posX, posX)) {
                                                            AnimationEffect.spawn(constants10[101], posX, posY, constants10[4]);
                                                            "".length();
                                                            if (-"   ".length() >= 0) {
                                                                return;
                                                            }
                                                        } else {
                                                            AnimationEffect.spawn(constants10[101], posX, posY, constants10[4],
                                                                    (byte) constants10[54]);
                                                            "".length();
                                                            if ((0xcf ^ 0x9d ^ (0x30 ^ 0x66)) < -" ".length()) {
                                                                return;
                                                            }
                                                        }
                                                    } else if (isEqual(getFrame().id, constants10[63])) {
                                                        if (isGreater(output.posX, posX)) {
                                                            AnimationEffect.spawn(constants10[155], posX, posY, constants10[4]);
                                                            "".length();
                                                            if (null != null) {
                                                                return;
                                                            }
                                                        } else {
                                                            AnimationEffect.spawn(constants10[155], posX, posY, constants10[4],
                                                                    (byte) constants10[54]);
                                                            "".length();
                                                            if (-" ".length() >= "  ".length()) {
                                                                return;
                                                            }
                                                        }
                                                    } else if (isEqual(getFrame().id, constants10[156])) {
                                                        AnimationEffect.spawn(constants10[157], output, constants10[3]);
                                                        "".length();
                                                        if (((84 + 8 - 51 + 137 ^ 40 + 26 - -75 + 45) & (48 + 111 - 90
                                                                + 113 ^ 154 + 175 - 255 + 116 ^ -" ".length()))
                                                                <= -" ".length()) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getFrame().id, constants10[123])) {
                                                        // Screen shake is raised only when the target is the
                                                        // singleton player.
                                                        if (isSameObject(output, GameChar.getInstance())) {
                                                            // shake is raised and shakeTimer restarted, but only
                                                            // when the target is the player.
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        // Effect constants10[124] lands at output.posX and
                                                        // at constants10[41] on either side, at height
                                                        // targetY + TileMap.baseY, where targetY is this
                                                        // actor's home row.
                                                        AnimationEffect.spawn(constants10[124], output.posX, targetY + TileMap.baseY, constants10[5]);
                                                        AnimationEffect.spawn(constants10[124], output.posX - constants10[41], targetY + TileMap.baseY,
                                                                constants10[5]);
                                                        AnimationEffect.spawn(constants10[124], output.posX + constants10[41], targetY + TileMap.baseY,
                                                                constants10[5]);
                                                        "".length();
                                                        if (-" ".length() > (0x4d ^ 0x3a ^ (0xeb ^ 0x98))) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getFrame().id, constants10[121])) {
                                                        if (isSameObject(output, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        if (isGreater(output.posX, posX)) {
                                                            AnimationEffect.spawn(constants10[158], posX,
                                                                    posY - height / constants10[5] + constants10[6], constants10[4]);
                                                            "".length();
                                                            if (((0x4f ^ 3) & ~(0xc8 ^ 0x84)) == " ".length()) {
                                                                return;
                                                            }
                                                        } else {
                                                            AnimationEffect.spawn(constants10[159], posX,
                                                                    posY - height / constants10[5] + constants10[6], constants10[4]);
                                                        }
                                                        // Three constants10[160] effects at output.posX and
                                                        // constants10[41] on either side, placed half of
                                                        // output.baseY above output.posY.
                                                        AnimationEffect.spawn(constants10[160], output.posX, output.posY - output.baseY / constants10[5],
                                                                constants10[5]);
                                                        AnimationEffect.spawn(constants10[160], output.posX - constants10[41],
                                                                output.posY - output.baseY / constants10[5], constants10[5]);
                                                        AnimationEffect.spawn(constants10[160], output.posX + constants10[41],
                                                                output.posY - output.baseY / constants10[5], constants10[5]);
                                                        "".length();
                                                        if (-"  ".length() >= 0) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getFrame().id, constants10[125])) {
                                                        if (isGreater(output.posX, posX)) {
                                                            AnimationEffect.spawn(constants10[161], posX + width / constants10[5],
                                                                    posY - height / constants10[5] - constants10[6], constants10[4]);
                                                            "".length();
                                                            if (((7 ^ 0x45) & ~(0x33 ^ 0x71)) >= "   ".length()) {
                                                                return;
                                                            }
                                                        } else {
                                                            AnimationEffect.spawn(constants10[161], posX - width / constants10[5],
                                                                    posY - height / constants10[5] - constants10[6], constants10[4],
                                                                    (byte) constants10[54]);
                                                        }
                                                        AnimationEffect.spawn(constants10[126], output, constants10[5]);
                                                        "".length();
                                                        if ((0x70 ^ 0x4b ^ (0xa3 ^ 0x9d)) <= 0) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getFrame().id, constants10[82])) {
                                                        if (isSameObject(output, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        AnimationEffect.spawn(constants10[127], output, constants10[5]);
                                                        "".length();
                                                        if ("   ".length() <= 0) {
                                                            return;
                                                        }
                                                    } else if (isNotEqual(getFrame().id, constants10[100])
                                                            && isNotEqual(getFrame().id, constants10[128])) {
                                                        if (isNotEqual(getFrame().id, constants10[84])
                                                                && isNotEqual(getFrame().id, constants10[129])) {
                                                            if (isNotEqual(getFrame().id, constants10[130])
                                                                    && isNotEqual(getFrame().id, constants10[131])) {
                                                                if (isEqual(getFrame().id, constants10[83])) {
                                                                    if (isGreater(output.posX, posX)) {
                                                                        AnimationEffect.spawn(constants10[162], posX + width / constants10[5],
                                                                                posY - constants10[6], constants10[4]);
                                                                        "".length();
                                                                        if ("   ".length() == 0) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        AnimationEffect.spawn(constants10[162], posX - width / constants10[5],
                                                                                posY - constants10[6], constants10[4],
                                                                                (byte) constants10[54]);
                                                                    }
                                                                    AnimationEffect.spawn(constants10[127], output, constants10[4]);
                                                                    "".length();
                                                                    if ((0x86 ^ 0x9d ^ (0x9d ^ 0x83)) == 0) {
                                                                        return;
                                                                    }
                                                                } else if (isNotEqual(getFrame().id, constants10[133])
                                                                        && isNotEqual(getFrame().id, constants10[134])) {
                                                                    // Each of these ids spawns one effect half the width
                                                                    // toward output, passing constants10[54] when output
                                                                    // has the smaller x. Ids constants10[81] and
                                                                    // constants10[80] add a second effect on output, and
                                                                    // an id not listed spawns nothing.
                                                                    if (isEqual(getFrame().id, constants10[105])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[163], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            "".length();
                                                                            if ("   ".length() == -" ".length()) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[163], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if ((71 + 139 - 167 + 135 ^ 142 + 45 - 92 + 87)
                                                                                    < 0) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[135])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[155], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            "".length();
                                                                            if (-" ".length() != -" ".length()) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[155], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if (" ".length() <= 0) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[141])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[102], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            "".length();
                                                                            if ("   ".length() < -" ".length()) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[102], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if ("  ".length() == 0) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[142])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[130], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            "".length();
                                                                            if (null != null) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[130], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if (null != null) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[143])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[101], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            "".length();
                                                                            if (" ".length() < 0) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[101], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if (((0x44 ^ 0x7e) & ~(0x12 ^ 0x28)) != 0) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[144])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[130], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            "".length();
                                                                            if (null != null) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[130], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if (" ".length() == 0) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[81])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[164], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            AnimationEffect.spawn(constants10[165], output.posX, output.posY,
                                                                                    constants10[4]);
                                                                            "".length();
                                                                            if (-(0x1c ^ 0x18) > 0) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[164], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            AnimationEffect.spawn(constants10[165], output.posX, output.posY,
                                                                                    constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if ("   ".length() < " ".length()) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getFrame().id, constants10[80])) {
                                                                        if (isGreater(output.posX, posX)) {
                                                                            AnimationEffect.spawn(constants10[164], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            AnimationEffect.spawn(constants10[86], output.posX, output.posY,
                                                                                    constants10[4]);
                                                                            "".length();
                                                                            if (-" ".length() > 0) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[164], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            AnimationEffect.spawn(constants10[86], output.posX, output.posY,
                                                                                    constants10[4], (byte) constants10[54]);
                                                                            "".length();
                                                                            if ("  ".length() <= -" ".length()) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Ids constants10[133] and constants10[134] spawn
                                                                    // constants10[163] beside this actor and
                                                                    // constants10[126] on output.
                                                                    if (isGreater(output.posX, posX)) {
                                                                        AnimationEffect.spawn(constants10[163], posX + width / constants10[5],
                                                                                posY, constants10[4]);
                                                                        "".length();
                                                                        if ((0x36 ^ 0x5a ^ (0x11 ^ 0x79)) == 0) {
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        AnimationEffect.spawn(constants10[163], posX - width / constants10[5],
                                                                                posY, constants10[4], (byte) constants10[54]);
                                                                    }
                                                                    AnimationEffect.spawn(constants10[126], output, constants10[4]);
                                                                    "".length();
                                                                    if (null != null) {
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                if (isSameObject(output, GameChar.getInstance())) {
                                                                    GameScreen.shake = constants10[4];
                                                                    GameScreen.shakeTimer = constants10[1];
                                                                }
                                                                AnimationEffect.spawn(constants10[166], output, constants10[5]);
                                                                AnimationEffect.spawn(constants10[167], output.posX - constants10[41],
                                                                        output.posY - constants10[41], constants10[4]);
                                                                AnimationEffect.spawn(constants10[167], output.posX + constants10[41],
                                                                        output.posY - constants10[41], constants10[4]);
                                                                AnimationEffect.spawn(constants10[167], output.posX - constants10[21], output.posY,
                                                                        constants10[5]);
                                                                AnimationEffect.spawn(constants10[167], output.posX + constants10[21], output.posY,
                                                                        constants10[5]);
                                                                "".length();
                                                                if (-(0x77 ^ 0x1c ^ (0x4a ^ 0x25)) > 0) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            if (isGreater(output.posX, posX)) {
                                                                AnimationEffect.spawn(constants10[155], posX + width / constants10[5], posY,
                                                                        constants10[4]);
                                                                "".length();
                                                                if ("   ".length() <= ((0x8c ^ 0x9f) & ~(0x40 ^ 0x53))) {
                                                                    return;
                                                                }
                                                            } else {
                                                                AnimationEffect.spawn(constants10[155], posX - width / constants10[5], posY,
                                                                        constants10[4], (byte) constants10[54]);
                                                            }
                                                            AnimationEffect.spawn(constants10[168], posX, posY, constants10[4], (byte) facing);
                                                            AnimationEffect.spawn(constants10[127], output, constants10[4]);
                                                            "".length();
                                                            if (null != null) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        if (isSameObject(output, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        AnimationEffect.spawn(constants10[166], output, constants10[5]);
                                                        AnimationEffect.spawn(constants10[167], output.posX - constants10[41],
                                                                output.posY - constants10[41], constants10[4]);
                                                        AnimationEffect.spawn(constants10[167], output.posX + constants10[41],
                                                                output.posY - constants10[41], constants10[4]);
                                                        AnimationEffect.spawn(constants10[167], output.posX - constants10[21], output.posY,
                                                                constants10[5]);
                                                        AnimationEffect.spawn(constants10[167], output.posX + constants10[21], output.posY,
                                                                constants10[5]);
                                                        "".length();
                                                        if (" ".length() >= "   ".length()) {
                                                            return;
                                                        }
                                                    }
                                                } else if (!isLess(GameUtils.abs(aimX - posX), constants10[25])
                                                        || isAtLeast(GameUtils.abs(aimY - posY), constants10[16])) {
                                                    if (isNonZero(ranged ? 1 : 0)) {
                                                        // Ids constants10[64] and constants10[63] only spawn
                                                        // an effect at output here; this branch calls no
                                                        // takeHit for them.
                                                        if (isEqual(getFrame().id, constants10[64])) {
                                                            if (isGreater(output.posX, posX)) {
                                                                AnimationEffect.spawn(constants10[88], output.posX, output.posY, constants10[4]);
                                                                "".length();
                                                                if (((0x4d ^ 0x51) & ~(0xad ^ 0xb1)) != 0) {
                                                                    return;
                                                                }
                                                            } else {
                                                                AnimationEffect.spawn(constants10[88], output.posX, output.posY, constants10[4],
                                                                        (byte) constants10[54]);
                                                                "".length();
                                                                if ((0xa3 ^ 0xa7) <= "   ".length()) {
                                                                    return;
                                                                }
                                                            }
                                                        } else if (isEqual(getFrame().id, constants10[63])) {
                                                            if (isGreater(output.posX, posX)) {
                                                                AnimationEffect.spawn(constants10[56], output.posX, output.posY, constants10[4]);
                                                                "".length();
                                                                if ("   ".length() < 0) {
                                                                    return;
                                                                }
                                                            } else {
                                                                AnimationEffect.spawn(constants10[56], output.posX, output.posY, constants10[4],
                                                                        (byte) constants10[54]);
                                                                "".length();
                                                                if (-" ".length() > -" ".length()) {
                                                                    return;
                                                                }
                                                            }
                                                        } else if (isNotEqual(getFrame().id, constants10[156])
                                                                && isNotEqual(getFrame().id, constants10[123])) {
                                                            if (isEqual(getFrame().id, constants10[121])) {
                                                                AnimationEffect.spawn(constants10[122], output, constants10[5]);
                                                                hitPending = constants10[1] != 0;
                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                "".length();
                                                                if ((0xc2 ^ 0xc6) == "   ".length()) {
                                                                    return;
                                                                }
                                                            } else if (isEqual(getFrame().id, constants10[125])) {
                                                                if (isSameObject(output, GameChar.getInstance())) {
                                                                    GameScreen.shake = constants10[4];
                                                                    GameScreen.shakeTimer = constants10[1];
                                                                }
                                                                AnimationEffect.spawn(constants10[169], output, constants10[5]);
                                                                hitPending = constants10[1] != 0;
                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                "".length();
                                                                if (-"   ".length() >= 0) {
                                                                    return;
                                                                }
                                                            } else if (isEqual(getFrame().id, constants10[82])) {
                                                                // The start x is posX plus (facing - constants10[4])
                                                                // times constants10[31], so with facing equal to
                                                                // constants10[4] it is posX itself, and any other
                                                                // facing shifts it by that multiple.
                                                                HomingShot.fire(posX + (facing - constants10[4]) * constants10[31],
                                                                        posY - constants10[31], ranged, rangedProjectile, getFrame().id, hitDamage, this.hitForce, output);
                                                                "".length();
                                                                if (" ".length() < 0) {
                                                                    return;
                                                                }
                                                            } else if (isNotEqual(getFrame().id, constants10[100])
                                                                    && isNotEqual(getFrame().id, constants10[128])) {
                                                                if (isNotEqual(getFrame().id, constants10[84])
                                                                        && isNotEqual(getFrame().id, constants10[129])) {
                                                                    if (isNotEqual(getFrame().id, constants10[130])
                                                                            && isNotEqual(getFrame().id, constants10[131])) {
                                                                        if (isEqual(getFrame().id, constants10[83])) {
                                                                            AnimationEffect.spawn(constants10[132], output, constants10[5]);
                                                                            hitPending = constants10[1] != 0;
                                                                            output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                            "".length();
                                                                            if ("  ".length() <= ((0x35 ^ 0xa
                                                                                    ^ (0x8f ^ 0xb5)) & (11 + 87 - 68 + 100
                                                                                    ^ 84 + 58 - 129 + 122 ^ -" ".length()))) {
                                                                                return;
                                                                            }
                                                                        } else if (isNotEqual(getFrame().id, constants10[133])
                                                                                && isNotEqual(getFrame().id, constants10[134])) {
                                                                            if (isEqual(getFrame().id, constants10[105])) {
                                                                                AnimationEffect.spawn(constants10[166], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[166], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[166], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if (((0xfb ^ 0xc4) & ~(0x42 ^ 0x7d)) != 0) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[135])) {
                                                                                AnimationEffect.spawn(constants10[170], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[170], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[170], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if ((0x5a ^ 0x5e) < 0) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[141])) {
                                                                                AnimationEffect.spawn(constants10[101], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[101], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[101], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if ("  ".length()
                                                                                        >= (0xd0 ^ 0xbc ^ (0x72 ^ 0x1a))) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[142])) {
                                                                                AnimationEffect.spawn(constants10[102], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[102], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[102], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if (" ".length()
                                                                                        >= (0xf5 ^ 0xc3 ^ (0x6f ^ 0x5d))) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[143])) {
                                                                                AnimationEffect.spawn(constants10[130], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[130], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[130], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if (null != null) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[144])) {
                                                                                AnimationEffect.spawn(constants10[155], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[155], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[155], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if (" ".length() == 0) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[81])) {
                                                                                AnimationEffect.spawn(constants10[171], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[171], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[171], output, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[165], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if ("  ".length() < -" ".length()) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getFrame().id, constants10[80])) {
                                                                                AnimationEffect.spawn(constants10[172], output.posX + constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[172], output.posX - constants10[6],
                                                                                        output.posY, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[172], output, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[86], output, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                                "".length();
                                                                                if ("   ".length() <= ((0x5d ^ 0x4f
                                                                                        ^ (0x78 ^ 0x5f)) & (2 + 162 - 105 + 186
                                                                                        ^ 166 + 23 - 124 + 127 ^ -" ".length()))) {
                                                                                    return;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[138], output, constants10[4]);
                                                                            hitPending = constants10[1] != 0;
                                                                            output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                            "".length();
                                                                            if (((79 + 217 - 188 + 121
                                                                                    ^ 141 + 112 - 188 + 99) & (0x11 ^ 0x26
                                                                                    ^ (0xfa ^ 0x8c) ^ -" ".length()))
                                                                                    != ((0x54 ^ 0x11 ^ (0xc8 ^ 0xb3))
                                                                                    & (0x58 ^ 0x3c ^ (0x79 ^ 0x23)
                                                                                    ^ -" ".length()))) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        HomingShot.fire(posX + (facing - constants10[4]) * constants10[16],
                                                                                posY - constants10[21], ranged, rangedProjectile, getFrame().id, hitDamage,
                                                                                this.hitForce, output);
                                                                        "".length();
                                                                        if (-" ".length() > 0) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (isSameObject(output, GameChar.getInstance())) {
                                                                        GameScreen.shake = constants10[4];
                                                                        GameScreen.shakeTimer = constants10[1];
                                                                    }
                                                                    AnimationEffect.spawn(constants10[139], output, constants10[4]);
                                                                    hitPending = constants10[1] != 0;
                                                                    output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                    "".length();
                                                                    if (" ".length() != " ".length()) {
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                if (isSameObject(output, GameChar.getInstance())) {
                                                                    GameScreen.shake = constants10[4];
                                                                    GameScreen.shakeTimer = constants10[1];
                                                                }
                                                                AnimationEffect.spawn(constants10[140], output, constants10[5]);
                                                                AnimationEffect.spawn(constants10[173], output.posX - constants10[21], output.posY,
                                                                        constants10[5]);
                                                                AnimationEffect.spawn(constants10[173], output.posX + constants10[21], output.posY,
                                                                        constants10[5]);
                                                                hitPending = constants10[1] != 0;
                                                                output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                                "".length();
                                                                if ((0x36 ^ 0x32) == "   ".length()) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            HomingShot.fire(posX + (facing - constants10[4]) * constants10[16],
                                                                    posY - constants10[21], ranged, rangedProjectile, getFrame().id, hitDamage, this.hitForce, output);
                                                            "".length();
                                                            if (null != null) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        // Non-ranged actors at a distance throw
                                                        // meleeProjectile from posX - constants10[6],
                                                        // shifted vertically by facing times
                                                        // constants10[11].
                                                        HomingShot.fire(posX - constants10[6], posY + facing * constants10[11], ranged, meleeProjectile, getFrame().id,
                                                                hitDamage, this.hitForce, output);
                                                    }
                                                    hitPending = constants10[1] != 0;
                                                    "".length();
                                                    if ((0x83 ^ 0x87) < 0) {
                                                        return;
                                                    }
                                                } else {
                                                    // Close on both axes (x under constants10[25], y
                                                    // under constants10[16]) but outside the ranged
                                                    // direct-hit window: takeHit with no effect spawned.
                                                    output.takeHit(hitDamage, this.hitForce, ranged, getFrame().id);
                                                    "".length();
                                                    if (((0x98 ^ 0xb7 ^ (0x89 ^ 0x9b))
                                                            & (0x61 ^ 0x6b ^ (0x9b ^ 0xac) ^ -" ".length())) != 0) {
                                                        return;
                                                    }
                                                    hitPending = constants10[1] != 0;
                                                }
                                            } else if (isNotEqual(animIndex, constants10[4])) {
                                                "".length();
                                                if (null != null) {
                                                    return;
                                                }
                                            } else {
                                                // For a Placement aim, coming within constants10[25]
                                                // by constants10[16] sets its visible flag.
                                                // Otherwise a HomingShot aimed at lookupTable is
                                                // fired, starting constants10[21] higher for ranged
                                                // actors.
                                                if (isLess(GameUtils.abs(aimX - posX), constants10[25])
                                                        && isLess(GameUtils.abs(aimY - posY), constants10[16])) {
                                                    lookupTable.visible = constants10[4] != 0;
                                                    "".length();
                                                    if ("  ".length() <= 0) {
                                                        return;
                                                    }
                                                } else if (isNonZero(ranged ? 1 : 0)) {
                                                    HomingShot.fire(posX - constants10[6], posY + facing * constants10[11] - constants10[21], lookupTable);
                                                    "".length();
                                                    if (((0xb9 ^ 0xad ^ (0xc8 ^ 0x90))
                                                            & (3 ^ 0x4a ^ (0xb1 ^ 0xb4) ^ -" ".length())) != 0) {
                                                        return;
                                                    }
                                                } else {
                                                    HomingShot.fire(posX - constants10[6], posY + facing * constants10[11], lookupTable);
                                                }
                                                hitPending = constants10[1] != 0;
                                            }
                                        }
                                        // Face the aim point: constants10[4] when it lies at a
                                        // greater x, constants10[54] otherwise.
                                        int newFacing;
                                        if (isLess(posX, aimX)) {
                                            newFacing = constants10[4];
                                            "".length();
                                            if (" ".length() < 0) {
                                                return;
                                            }
                                        } else {
                                            newFacing = constants10[54];
                                        }
                                        facing = newFacing;
                                        "".length();
                                        if (-(0xc7 ^ 0xc2) >= 0) {
                                            return;
                                        }
                                        break;
                                    }
                                    // Return phase. It uses the same home-seeking step and arrival
                                    // test as updateLinkedAttack, but frameIndex is not reset on
                                    // arrival.
                                    if (isEqual(gapCount, constants10[4])) {
                                        if (isNonZero(animationSets[typeId].height) && isZero(rooted ? 1 : 0) && isZero(frozen ? 1 : 0)
                                                && isZero(slowed ? 1 : 0)) {
                                            posX += (this.index - posX) / constants10[2];
                                            posY += (targetY - posY) / constants10[2];
                                        }
                                        if (isLess(GameUtils.abs(this.index - posX), constants10[6])
                                                && isLess(GameUtils.abs(targetY - posY), constants10[6])) {
                                            state = constants10[5];
                                            gapCount = constants10[1];
                                            driftX = constants10[1];
                                            "".length();
                                            if ("  ".length() <= 0) {
                                                return;
                                            }
                                        }
                                    }
                                    break;
                                }
                                // Chase path for a non-negative effectId. It aims at output, which
                                // must be set, and plays the animRow attack.
                                if (isZero(gapCount)) {
                                    int targetX = output.posX;
                                    // This local targetY hides the field of the same name inside
                                    // this block, so effects spawn at output.posY. The return
                                    // phase after the block uses the field again.
                                    int targetY = output.posY;
                                    animIndex = animRow;
                                    int newFacing;
                                    if (isAtLeast(posX, targetX)) {
                                        newFacing = constants10[1];
                                        "".length();
                                        if (-" ".length() >= " ".length()) {
                                            return;
                                        }
                                    } else {
                                        newFacing = constants10[4];
                                    }
                                    facing = newFacing;
                                    if (isNonZero(ranged ? 1 : 0)) {
                                        frameIndex += constants10[4];
                                        if (isAtLeast(frameIndex, animationSets[typeId].palettes[animIndex].length)) {
                                            frameIndex = constants10[1];
                                            // Reaching the end of row animIndex ends the attack:
                                            // state constants10[5], links cleared, counters
                                            // zeroed. frameIndex is already zero again before the
                                            // row is read below.
                                            state = constants10[5];
                                            parent = null;
                                            altTarget = null;
                                            gapCount = constants10[1];
                                            driftX = constants10[1];
                                        }
                                        // Here the effect fires at index length minus
                                        // constants10[4]; updateLinkedAttack uses length minus
                                        // constants10[5].
                                        if (isEqual(frameIndex, animationSets[typeId].palettes[animIndex].length - constants10[4])) {
                                            if (isZero(attackType)) {
                                                short effect = this.effectId;
                                                int layer = constants10[4];
                                                int flip;
                                                if (isZero(facing)) {
                                                    flip = constants10[54];
                                                    "".length();
                                                    if (null != null) {
                                                        return;
                                                    }
                                                } else {
                                                    flip = constants10[4];
                                                }
                                                AnimationEffect.spawn(effect, targetX, targetY, layer, (byte) flip);
                                                "".length();
                                                if ("   ".length() < " ".length()) {
                                                    return;
                                                }
                                            } else if (isEqual(attackType, constants10[4]) && isNonNegative(this.effectId)) {
                                                short effect = this.effectId;
                                                int layer = constants10[4];
                                                int duration = constants10[54];
                                                int flip;
                                                if (isZero(facing)) {
                                                    flip = constants10[54];
                                                    "".length();
                                                    if (" ".length() == 0) {
                                                        return;
                                                    }
                                                } else {
                                                    flip = constants10[4];
                                                }
                                                Particles.spawn(effect, targetX, targetY, (byte) layer, (short) duration, flip);
                                            }
                                        }
                                        // animIndex was just set to animRow, so this reads the
                                        // same row whose length was checked above.
                                        currentFrame = animationSets[typeId].palettes[animRow][frameIndex];
                                        "".length();
                                        if (" ".length() != " ".length()) {
                                            return;
                                        }
                                    } else {
                                        // Non-ranged actors spawn the effect at output on every
                                        // approach tick, not just once.
                                        short effect = this.effectId;
                                        int layer = constants10[4];
                                        int flip;
                                        if (isZero(facing)) {
                                            flip = constants10[54];
                                            "".length();
                                            if ((0x73 ^ 0x52 ^ (0x35 ^ 0x10)) < -" ".length()) {
                                                return;
                                            }
                                        } else {
                                            flip = constants10[4];
                                        }
                                        AnimationEffect.spawn(effect, targetX, targetY, layer, (byte) flip);
                                    }
                                    if (isNonZero(animationSets[typeId].height) && isZero(rooted ? 1 : 0) && isNonZero(frozen ? 1 : 0)
                                            && isNonZero(slowed ? 1 : 0)) {
                                        // Chase step: a constants10[3]-th of the x gap, only while
                                        // not rooted and with frozen and slowed both set.
                                        posX += (targetX - posX) / constants10[3];
                                    }
                                    if (isGreater(posX, this.index + animationSets[typeId].width)) {
                                        gapCount = constants10[4];
                                    }
                                    if (isLess(posX, this.index - animationSets[typeId].width)) {
                                        gapCount = constants10[4];
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                    }
                                    break;
                                }
                                // Return home: a 1/constants10[2] share of each gap per tick,
                                // unless rooted, frozen or slowed. Arrival within constants10[6]
                                // on both axes resets frameIndex and the counters and sets state
                                // constants10[5].
                                if (isEqual(gapCount, constants10[4])) {
                                    if (isNonZero(animationSets[typeId].height) && isZero(rooted ? 1 : 0) && isZero(frozen ? 1 : 0)
                                            && isZero(slowed ? 1 : 0)) {
                                        posX += (this.index - posX) / constants10[2];
                                        posY += (targetY - posY) / constants10[2];
                                    }
                                    if (isLess(GameUtils.abs(this.index - posX), constants10[6])
                                            && isLess(GameUtils.abs(targetY - posY), constants10[6])) {
                                        state = constants10[5];
                                        frameIndex = constants10[1];
                                        gapCount = constants10[1];
                                        driftX = constants10[1];
                                        "".length();
                                        if ((0xb4 ^ 0xb0) <= -" ".length()) {
                                            return;
                                        }
                                    }
                                }
                                break;
                            }
                            // A linked parent or altTarget replaces all of the logic above for
                            // this tick.
                            updateLinkedAttack();
                            "".length();
                            if (null != null) {
                                return;
                            }
                            break;
                        }
                    // Stagger: frame constants10[1]. After constants10[41] + mode mod
                    // constants10[6] ticks, posY is reduced by constants10[5] and the actor moves
                    // to state constants10[6] with gapCount cleared.
                    case 4:
                        idleTicks = constants10[1];
                        currentFrame = constants10[1];
                        gapCount += constants10[4];
                        if (isGreater(gapCount, constants10[41] + this.mode % constants10[6])) {
                            posY -= constants10[5];
                            state = constants10[6];
                            gapCount = constants10[1];
                            "".length();
                            if ("   ".length() == "  ".length()) {
                                return;
                            }
                        }
                        break;
                    // Wander. Ranged actors step frameIndex through pixels on every
                    // constants10[2]-th tick, wrapping after the last index, and updateMotion then
                    // moves the actor and sets its frame.
                    case 5:
                        {
                            if (isZero(GameCanvas.ticks % constants10[2]) && isNonZero(ranged ? 1 : 0)) {
                                frameIndex += constants10[4];
                                if (isGreater(frameIndex, animationSets[typeId].pixels.length - constants10[4])) {
                                    frameIndex = constants10[1];
                                    "".length();
                                    if ((0x22 ^ 0x7a ^ (0xd0 ^ 0x8c)) == 0) {
                                        return;
                                    }
                                }
                            }
                            idleTicks = constants10[1];
                            updateMotion();
                            "".length();
                            if (-" ".length() != -" ".length()) {
                                return;
                            }
                            break;
                        }
                    // Fall to the home row. The speed grows each tick and posY is clamped at
                    // targetY; on landing gapCount restarts at zero and state becomes
                    // constants10[6].
                    case 6:
                        idleTicks = constants10[1];
                        gapCount += constants10[4];
                        posY += gapCount;
                        if (isAtLeast(posY, targetY)) {
                            posY = targetY;
                            gapCount = constants10[1];
                            state = constants10[6];
                            "".length();
                            if ((0x47 ^ 0x1f ^ (0x9b ^ 0xc7)) < 0) {
                                return;
                            }
                        }
                        break;
                    // Hurt countdown and push-back, handled entirely by chooseAnimation.
                    case 7:
                        {
                            chooseAnimation();
                            "".length();
                            if (((184 + 215 - 382 + 225 ^ 119 + 9 - -11 + 32)
                                    & (0xf ^ 0x42 ^ (0xb8 ^ 0xac) ^ -" ".length())) != 0) {
                                return;
                            }
                            break;
                        }
                    // Holds frame constants10[1] and changes nothing else, so the actor stays in
                    // this state until the checks before the switch or outside code change state.
                    case 8:
                        {
                            currentFrame = constants10[1];
                            "".length();
                            if (((0xb8 ^ 0x92 ^ (0x8b ^ 0x81))
                                    & (48 + 144 - 173 + 141 ^ 47 + 53 - 98 + 126 ^ -" ".length())) >= " ".length()) {
                                return;
                            }
                            break;
                        }
                    // Cycles this type's altPoseTables row by the global tick, and landing on
                    // frame constants10[4] ends it with state constants10[8]. typeId must be at
                    // least constants10[55] to produce a valid row index.
                    case 9:
                        {
                            int tick = GameCanvas.ticks;
                            int row = GameCanvas.ticks % altPoseTables[typeId - constants10[55]].length;
                            currentFrame = altPoseTables[typeId - constants10[55]][row];
                            if (isEqual(currentFrame, constants10[4])) {
                                state = constants10[8];
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Dead enemies flagged removeWhenDead leave GameScreen.mobs during their own
                // update. applyState below still runs for the removed enemy.
                if (isNonZero(removeWhenDead ? 1 : 0) && isNotPositive(hp)) {
                    GameScreen.mobs.removeElement(this);
                    "".length();
                }
                // Hands the final state to the two-argument update on every tick that gets this
                // far. The early returns above skip this call.
                update((byte) constants10[4], state);
            }
        }
    }
    /**
     * Named comparisons used throughout in place of the bare operators. Each one is a single
     * expression with no side effects.
     */
    private static boolean isEqual(int a, int b) { return a == b; }
    private static boolean isNotEqual(int a, int b) { return a != b; }
    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean isNull(Object o) { return o == null; }
    private static boolean isSameObject(Object a, Object b) { return a == b; }
    private static boolean isPositive(int a) { return a > 0; }
    private static boolean isNotPositive(int a) { return a <= 0; }
    private static boolean isZero(int a) { return a == 0; }
    private static boolean isNonZero(int a) { return a != 0; }
    private static boolean isGreater(int a, int b) { return a > b; }
    private static boolean isLess(int a, int b) { return a < b; }
    private static boolean isAtMost(int a, int b) { return a <= b; }
    /**
     * Returns -1, 0 or 1 according to the order of the two longs. Callers check the sign with
     * isNegative, isPositive or isNonNegative, as in the elapsed-time tests against 400, 800 and
     * 1200 ms.
     */
    private static int compareLongs(long a, long b) { return a < b ? -1 : (a == b ? 0 : 1); }
}
