/**
 * Animates two kinds of particle effects that remove themselves from GameScreen.effects when done;
 * update advances them each tick and render draws the same position fields. The three-argument
 * constructor makes phase 1: a single sprite that rises to a random height above its start, then
 * homes in on a GameChar target. The two-argument constructor makes phase 2: five particles that
 * float upward while zigzagging around an origin. In both phases the frames alternate between two
 * images according to GameCanvas.ticks.
 */
public final class ParticleEffect
{
    /**
     * Values set once in initConstants; one index is reused for unrelated purposes, such as 1
     * serving as phase, stage and step size.
     */
    private static int[] constants;
    /**
     * Only phase 1 uses it; a null target makes the next update remove the effect.
     */
    private GameChar target;
    /**
     * In phase 1, the y at which rising stops; in phase 2, the baseline that particles start 10
     * above.
     */
    private int floorY;
    private int[] xs;
    /**
     * Per-particle y positions for phase 2; a single negative one ends the whole effect.
     */
    private int[] yOffsets;
    private int[] directions;
    /**
     * Homing countdown in phase 1, held at 100 while rising.
     */
    private int lifetime;
    /**
     * Current y of the phase 1 sprite; update moves it and render draws it there.
     */
    private int originY;
    private int x;
    private int originX;
    /**
     * 1 selects the homing sprite and 2 the particle burst; render treats any value other than 1
     * as the burst.
     */
    private int phase;
    /**
     * Stage within phase 1: 1 while rising, 2 once homing.
     */
    private int delay;
    
    public ParticleEffect(final int originX, final int floorY) {
        this.delay = ParticleEffect.constants[2];
        this.phase = ParticleEffect.constants[3];
        this.originX = originX;
        this.floorY = floorY;
        this.xs = new int[ParticleEffect.constants[4]];
        this.yOffsets = new int[ParticleEffect.constants[4]];
        this.directions = new int[ParticleEffect.constants[4]];
        this.lifetime = ParticleEffect.constants[5];
        // Each of the five particles starts at a random x within 20 of originX and 10 above
        // floorY.
        for (int i = ParticleEffect.constants[6]; !isGreaterOrEqual(i, this.xs.length); ++i) {
            this.xs[i] = GameUtils.randomRange(originX - ParticleEffect.constants[1], originX + ParticleEffect.constants[1]);
            this.yOffsets[i] = floorY - ParticleEffect.constants[7];
            // even particles start drifting right, odd ones left
            this.directions[i] = (isZero(i % ParticleEffect.constants[3]) ? ParticleEffect.constants[2] : ParticleEffect.constants[8]);
        }
    }
    
    public final void render(final ScaledGraphics g) {
        if (isEqual(this.phase, ParticleEffect.constants[2])) {
            // When ticks % 5 is 3 or 4 image 1433 is shown, and when it is 0 to 2 image 1434,
            // giving a five-tick flicker.
            if (isGreater(GameCanvas.ticks % ParticleEffect.constants[4], ParticleEffect.constants[3])) {
                ImageUtil.drawImage(g, ParticleEffect.constants[14], this.x, this.originY, ParticleEffect.constants[6], ParticleEffect.constants[9]);
            }
            else {
                ImageUtil.drawImage(g, ParticleEffect.constants[15], this.x, this.originY, ParticleEffect.constants[6], ParticleEffect.constants[9]);
            }
        }
        else {
            int i = ParticleEffect.constants[6];
            "".length();
            if ((0x25 ^ 0x3D ^ (0xEB ^ 0xAD)) <= "  ".length()) {
                return;
            }
            // Every particle uses the same frame choice, so they flicker in step.
            while (!isGreaterOrEqual(i, this.xs.length)) {
                if (isGreater(GameCanvas.ticks % ParticleEffect.constants[4], ParticleEffect.constants[3])) {
                    ImageUtil.drawImage(g, ParticleEffect.constants[14], this.xs[i], this.yOffsets[i], ParticleEffect.constants[6], ParticleEffect.constants[9]);
                    "".length();
                    if ("  ".length() >= "   ".length()) {
                        return;
                    }
                }
                else {
                    ImageUtil.drawImage(g, ParticleEffect.constants[15], this.xs[i], this.yOffsets[i], ParticleEffect.constants[6], ParticleEffect.constants[9]);
                }
                ++i;
            }
        }
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (ParticleEffect.constants = new int[16])[0] = 40;
        ParticleEffect.constants[1] = 20;
        ParticleEffect.constants[2] = 1;
        ParticleEffect.constants[3] = 2;
        ParticleEffect.constants[4] = 5;
        ParticleEffect.constants[5] = 300;
        ParticleEffect.constants[6] = 0;
        ParticleEffect.constants[7] = 10;
        ParticleEffect.constants[8] = -" ".length();
        ParticleEffect.constants[9] = 3;
        ParticleEffect.constants[10] = 100;
        ParticleEffect.constants[11] = 50;
        ParticleEffect.constants[12] = 4;
        ParticleEffect.constants[13] = -5;
        ParticleEffect.constants[14] = 1433;
        ParticleEffect.constants[15] = 1434;
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isZero(final int a) {
        return a == 0;
    }
    
    public ParticleEffect(final int x, final int originY, final GameChar target) {
        this.x = x;
        this.originY = originY;
        this.originX = x;
        // Rise height is random(40) plus 20 above the start; for example, random returning 15 puts
        // floorY 35 above originY.
        this.floorY = originY - (GameUtils.random(ParticleEffect.constants[0]) + ParticleEffect.constants[1]);
        this.delay = ParticleEffect.constants[2];
        // Phase and stage both start at 1, so the sprite first rises, then homes.
        this.phase = ParticleEffect.constants[2];
        this.target = target;
    }
    
    public final void update() {
        if (isEqual(this.phase, ParticleEffect.constants[2])) {
            if (isNull(this.target)) {
                GameScreen.effects.removeElement(this);
                "".length();
                if (((0x97 ^ 0xAD ^ (0x80 ^ 0xC5)) & (152 + 139 - 211 + 158 ^ 97 + 13 - 66 + 114 ^ -" ".length())) != 0x0) {
                    return;
                }
            }
            else {
                // Rising stage: lifetime is pinned at 100 on every tick, so homing starts with a
                // full 100-tick budget.
                if (isEqual(this.delay, ParticleEffect.constants[2])) {
                    // rise until the floor line is reached, then start homing in on the target
                    if (isGreater(this.originY, this.floorY)) {
                        this.originY -= ParticleEffect.constants[3];
                        // Adds 1 - ticks % 3, so for non-negative ticks x sways by +1, 0 or -1 per
                        // tick.
                        this.x += ParticleEffect.constants[2] - GameCanvas.ticks % ParticleEffect.constants[9];
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                    else {
                        this.delay = ParticleEffect.constants[3];
                    }
                    this.lifetime = ParticleEffect.constants[10];
                    return;
                }
                // Homing stage.
                this.lifetime -= ParticleEffect.constants[2];
                // far from the target it covers a tenth of the distance per tick, close by a quarter
                if (isGreaterOrEqual(GameUtils.abs(this.target.posX - this.x), ParticleEffect.constants[11]) && isGreaterOrEqual(GameUtils.abs(this.target.posY - this.originY), ParticleEffect.constants[11])) {
                    this.x += (this.target.posX - this.x) / ParticleEffect.constants[7];
                    this.originY += (this.target.posY - this.originY) / ParticleEffect.constants[7];
                    "".length();
                    if (-" ".length() > -" ".length()) {
                        return;
                    }
                }
                else {
                    this.x += (this.target.posX - this.x) / ParticleEffect.constants[12];
                    this.originY += (this.target.posY - this.originY) / ParticleEffect.constants[12];
                }
                // After about 100 homing ticks lifetime goes negative: the sprite is pinned to the
                // target, half its baseY above posY, and is removed when lifetime reaches -6.
                if (isNegative(this.lifetime)) {
                    this.x = this.target.posX;
                    this.originY = this.target.posY - this.target.baseY / ParticleEffect.constants[3];
                    if (isLess(this.lifetime, ParticleEffect.constants[13])) {
                        GameScreen.effects.removeElement(this);
                        "".length();
                    }
                }
                else if (isLess(GameUtils.abs(this.target.posX - this.x), ParticleEffect.constants[7]) && isLess(GameUtils.abs(this.target.posY - this.originY), ParticleEffect.constants[7])) {
                    GameScreen.effects.removeElement(this);
                    "".length();
                }
            }
        }
        else if (isEqual(this.phase, ParticleEffect.constants[3])) {
            int i = ParticleEffect.constants[6];
            "".length();
            if (("  ".length() & ("  ".length() ^ -" ".length())) != 0x0) {
                return;
            }
            while (!isGreaterOrEqual(i, this.xs.length)) {
                // Each particle rises by ticks % 5, that is 0 to 4 pixels this tick.
                this.yOffsets[i] -= GameCanvas.ticks % ParticleEffect.constants[4];
                if (isEqual(this.directions[i], ParticleEffect.constants[8])) {
                    this.xs[i] -= ParticleEffect.constants[2];
                    "".length();
                    if (-" ".length() >= (0x43 ^ 0x4D ^ (0x27 ^ 0x19))) {
                        return;
                    }
                }
                else {
                    this.xs[i] += ParticleEffect.constants[2];
                }
                // bounce between the horizontal bounds around the origin
                if (!isGreater(this.xs[i], this.originX - ParticleEffect.constants[1]) || isGreaterOrEqual(this.xs[i], this.originX + ParticleEffect.constants[1])) {
                    this.directions[i] = -this.directions[i];
                }
                // One particle passing above y 0 removes the whole effect; the loop still finishes
                // moving the rest this tick.
                if (isNegative(this.yOffsets[i])) {
                    GameScreen.effects.removeElement(this);
                    "".length();
                }
                ++i;
            }
        }
    }
    
    private static boolean isLess(final int a, final int b) {
        return a < b;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
}
