/**
 * An enemy driven by a per-tick state machine. counter, driftX and frameIndex change meaning with
 * the state, so check every state before changing any of them.
 */
public final class Enemy extends Actor {
    /**
     * In the first state this is horizontal drift added to posX every tick. In the attack state it
     * counts approach ticks toward a timeout.
     */
    private int driftX;
    public int hitForce;
    public boolean stunned;
    public static GameChar focus;
    private static int[] constants10;
    public int zOrder;
    public int posY;
    private Enemy parent;
    public int hitDamage;
    public int width;
    /**
     * In falling states this is vertical speed. In idle and waiting states it is a tick count. In
     * the attack state, zero means approaching and constants10[4] means returning home.
     */
    private int counter;
    private static long baseTime;
    public static SpriteData[] animationSets;
    public int height;
    /**
     * A negative value selects the direct attack path. A non-negative value is the effect or
     * particle id spawned on the sequence path.
     */
    private short effectId;
    /**
     * Read only by the 1200 ms timeout in the first state.
     */
    private long stateStartTime;
    /**
     * Shared index into the idle sequence and the attack sequence rows. Each reader wraps it
     * against its own length.
     */
    private int frameIndex;
    private int currentFrame;
    private byte effectKind;
    public int typeId;
    /**
     * Indexed by typeId minus constants10[55]. Every row that can be reached must be non-empty.
     */
    private static byte[][] altPoseTables;
    private byte attackRow;
    /**
     * When set, the enemy removes itself from GameScreen.mobs once health drops to zero or
     * below.
     */
    private boolean removeWhenDead;
    private GameChar altTarget;
    public int state;
    /**
     * Set elsewhere. Delivered and cleared at the start of the next update, unless the state is
     * constants10[3].
     */
    public boolean hitPending;
    private int bounceCooldown;
    public boolean slowed;
    public int homeY;
    public boolean burning;
    /**
     * Indexed by typeId minus constants10[55] on respawn. Every row that can be reached must be
     * non-empty.
     */
    private static byte[][] poseTables;
    private int idleTicks;
    /**
     * Used with % to stagger timings between enemies. Because the value can be negative, the
     * remainder can be negative too.
     */
    public short variation;
    private long attackTime;
    /**
     * The field initializer reads the static table, so constants10 must be filled before the first
     * Enemy is constructed. Otherwise construction fails on a null array.
     */
    public int facing = Enemy.constants10[4];
    private SyncVector events;
    public int posX;
    private GameChar target;
    public boolean rooted;
    public boolean disabled;
    private Placement lookupTable;
    public boolean frozen;
    public boolean ranged;
    public int health;
    public short rangedProjectile;
    /**
     * Centre of the horizontal leash (range from the animation set) and the return point together
     * with homeY.
     */
    public int homeX;
    /**
     * Copied from attackRow when an effect-path attack starts. It also decides whether the direct
     * path aims at the target or at the waypoint.
     */
    private int targetKind;
    public short meleeProjectile;

    // Per-frame step: runs the behaviour of the current state, then passes the state on to the animation.
    public final void update() {
        // The whole update is skipped unless this type has an animation set with frames and the
        // state is non-zero. Ranged enemies skip the currentFrame bounds check, so for them
        // currentFrame is not validated against frames here.
        if (notNull(animationSets[typeId]) && notNull(animationSets[typeId].frames)
                && (!isZero(ranged ? 1 : 0) || isLess(currentFrame, animationSets[typeId].frames.length)
                && notNull(animationSets[typeId].frames[currentFrame]))
                && isNonZero(state)) {
            // With no target, these three type ids are forced into state constants10[8] before any
            // behaviour runs.
            if (isNull(target)
                    && (!isNotEqual(typeId, constants10[55]) || !isNotEqual(typeId, constants10[56])
                    || isEqual(typeId, constants10[57]))) {
                state = constants10[8];
            }
            // While the scene is frozen, living enemies do nothing this tick, including
            // applyState. Enemies with zero or negative health keep running, so death handling
            // still progresses during a freeze.
            if (isNonZero(GameScreen.paused ? 1 : 0) && isPositive(health)) {
                return;
            }
            if (!isNull(events) || isZero(animationSets[typeId].range)) {
                // A hit flagged on an earlier tick is delivered once, unless the state is
                // constants10[3]. The target is dropped afterwards, so the enemy needs a new
                // target before it can strike again.
                if (isNotEqual(state, constants10[3]) && isNonZero(hitPending ? 1 : 0)) {
                    if (notNull(target)) {
                        target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                        target = null;
                    }
                    // The flag is cleared even when there was no target, so a pending hit never
                    // carries over to a later target.
                    hitPending = constants10[1] != 0;
                }
                // Non-positive health overrides whatever state was set, except for enemies whose
                // variation equals constants10[54].
                if (isNotPositive(health) && isNotEqual(this.variation, constants10[54])) {
                    state = constants10[4];
                }
                stateSwitch: switch (state) {
                    case 1:
                        this.stunned = constants10[1] != 0;
                        rooted = constants10[1] != 0;
                        burning = constants10[1] != 0;
                        frozen = constants10[1] != 0;
                        slowed = constants10[1] != 0;
                        if (isNotEqual(typeId, constants10[95]) && isNotEqual(typeId, constants10[96])) {
                            counter += constants10[4];
                            // counter acts as vertical speed here. It grows by constants10[4] per
                            // tick and is added to posY each tick, so the fall accelerates. With a
                            // step of 1, counter goes 1, 2, 3 and posY moves by 1, 3, 6 in total.
                            posY += counter;
                            if (notNull(focus)) {
                                if (notNull(focus.controller)) {
                                    if (isGreater(focus.controller.action.id, constants10[145])) {
                                        // Drift is adjusted only on ticks divisible by the period,
                                        // but posX += driftX below runs every tick. The adjustment
                                        // rate and direction depend on whether the controller's
                                        // action id exceeds constants10[145]. Values of driftX
                                        // between constants10[54] and constants10[4] inclusive are
                                        // left unchanged.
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
                            } else if (notNull(GameChar.getInstance()) && notNull(GameChar.getInstance().controller)) {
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
                            posX += driftX;
                            Enemy self;
                            int frame;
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
                            // These bounds compare the position against tile rows and columns,
                            // each multiplied by constants10[25]. Inside them the enemy keeps
                            // falling and drifting. Leaving them respawns it below.
                            if (isAtMost(posY, GameScreen.floorRow * constants10[25])
                                    && isAtLeast(posX, GameScreen.leftColumn * constants10[25])
                                    && !isGreater(posX, GameScreen.rightColumn * constants10[25])) {
                                // The cooldown stops a single contact with a flagged tile from
                                // reversing the vertical speed on every tick the enemy overlaps
                                // it. A speed above constants10[2] is replaced by the fixed value
                                // constants10[153] instead of being negated.
                                if (isZero(bounceCooldown)
                                        && isEqual(TileMap.flagsAt(posX, posY) & constants10[5], constants10[5])) {
                                    int value;
                                    if (isGreater(counter, constants10[2])) {
                                        value = constants10[153];
                                        "".length();
                                        if ("   ".length() < "   ".length()) {
                                            return;
                                        }
                                    } else {
                                        value = -counter;
                                    }
                                    counter = value;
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
                            // Respawn: motion, position and state are reset and health is refilled
                            // to the type's maxHealth. The chained assignment gives posX and posY
                            // the same value.
                            counter = constants10[1];
                            driftX = constants10[1];
                            posX = posY = constants10[1];
                            health = getEnemyType().maxHealth;
                            state = constants10[1];
                            // Types below constants10[55] get a fixed frame. Types at or above it
                            // take a pose from poseTables, which is why the index subtraction
                            // below is safe from going negative.
                            if (isLess(typeId, constants10[55])) {
                                currentFrame = constants10[1];
                                "".length();
                                if ("  ".length() < 0) {
                                    return;
                                }
                            } else {
                                int tick = GameCanvas.ticks;
                                // Only types at or above constants10[55] reach here, so the
                                // subtraction is never negative. Each table row must be non-empty,
                                // because a zero-length row makes the modulo throw
                                // ArithmeticException. The pose is picked by the global tick, so
                                // every respawn of the same type on the same tick gets the same
                                // frame.
                                int row = GameCanvas.ticks % poseTables[typeId - constants10[55]].length;
                                currentFrame = poseTables[typeId - constants10[55]][row];
                            }
                            idleTicks = constants10[1];
                            // Returning here skips both the dead-enemy removal and applyState at
                            // the end of update, so a respawned enemy starts the next tick with
                            // its new state and the animation is not told about it this tick.
                            return;
                        }
                        // This line is only reached by the two type ids excluded by the check at
                        // the top of this case, because every other type either breaks out of the
                        // switch or returns above. Those two types leave this state once more than
                        // 1200 ms have passed since stateStartTime.
                        if (isPositive(compareLongs(System.currentTimeMillis() - stateStartTime, 1200L))) {
                            state = constants10[1];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                        break;
                    case 2:
                        {
                            idleTicks = constants10[1];
                            // moveType picks the idle behaviour. Values outside 0 to 5 do nothing
                            // here, and the enemy stays in this state.
                            switch (animationSets[typeId].moveType) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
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
                                    counter += constants10[4];
                                    // variation is a short and Java's % keeps the sign of the
                                    // dividend, so a negative variation lowers the threshold
                                    // instead of raising it. For example, a variation of -3 with a
                                    // modulus of 5 gives -3, not 2. The second condition also
                                    // holds the enemy here until the wall clock reaches attackTime
                                    // plus the shared baseTime.
                                    if (isGreater(counter, constants10[11] + this.variation % constants10[11])
                                            && isNonNegative(compareLongs(System.currentTimeMillis() - (attackTime + baseTime), 0L))) {
                                        state = constants10[6];
                                    }
                                    if (isNonZero(ranged ? 1 : 0)) {
                                        int frame;
                                        // Ranged idle enemies alternate between two frames on a
                                        // cycle of constants10[154] ticks. The first frame covers
                                        // the ticks whose remainder is above constants10[4].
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
                                            currentFrame = idleFrame(GameCanvas.ticks);
                                            "".length();
                                            if ("   ".length() < "   ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        // frameIndex must be valid for idleSequence here. It is
                                        // shared with the attack sequences, which may have a
                                        // different length.
                                        currentFrame = animationSets[typeId].idleSequence[frameIndex];
                                    }
                                    counter += constants10[4];
                                    // Same staggering rule as the other idle branch: variation %
                                    // constants10[3] ranges from -(m-1) to m-1 for modulus m, so
                                    // enemies with different variation values leave idle on
                                    // different ticks.
                                    if (isGreater(counter, this.variation % constants10[3])) {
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
                    case 3:
                        {
                            // When parent or altTarget is set, the linked attack logic runs
                            // instead of either path here.
                            if (isNull(parent) && isNull(altTarget)) {
                                // A negative effectId selects the direct approach-and-hit path. A
                                // non-negative one uses the sequence-and-effect path after this
                                // block.
                                if (isNegative(this.effectId)) {
                                    Enemy self;
                                    int frame;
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
                                                        if (isEqual(animationSets[typeId].moveType, constants10[6])) {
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
                                                    frame = attackFrame(GameCanvas.ticks);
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
                                    if (isZero(counter)) {
                                        int aimX = constants10[1];
                                        int aimY = constants10[1];
                                        // targetKind zero aims at the target player and requires
                                        // target to be non-null. constants10[4] aims at the
                                        // waypoint. Any other value leaves the aim at
                                        // constants10[1] on both axes.
                                        if (isZero(targetKind)) {
                                            aimX = target.x;
                                            aimY = target.y;
                                            "".length();
                                            if ((0 ^ 0x25 ^ (0xa3 ^ 0x82)) == 0) {
                                                return;
                                            }
                                        } else if (isEqual(targetKind, constants10[4])) {
                                            aimX = lookupTable.x;
                                            aimY = lookupTable.y;
                                        }
                                        if (!isAtLeast(GameUtils.abs(aimX - posX), constants10[25])
                                                || !isAtLeast(GameUtils.abs(aimX - posX), constants10[6])
                                                || isZero(animationSets[typeId].moveType)) {
                                            Enemy receiver;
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
                                                                nextFrame = attackFrame(GameCanvas.ticks);
                                                                "".length();
                                                                if (null != null) {
                                                                    return;
                                                                }
                                                                break pickFrame;
                                                            }
                                                            receiver = this;
                                                            if (isEqual(animationSets[typeId].frames.length, constants10[3])) {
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
                                        if (isNonZero(ranged ? 1 : 0) && (!isAtLeast(GameUtils.abs(aimX - posX), constants10[49])
                                                || !isAtLeast(GameUtils.abs(aimX - posX), constants10[11])
                                                || isZero(animationSets[typeId].moveType))) {
                                            int nextFrame;
                                            if (isEqual(animationSets[typeId].frames.length, constants10[3])) {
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
                                        // Ranged enemies step through row constants10[4] of their
                                        // attack sequences when far on both axes, and through row
                                        // constants10[1] otherwise. The index wraps before it is
                                        // read.
                                        if (isNonZero(ranged ? 1 : 0)) {
                                            frameIndex += constants10[4];
                                            if (isAtLeast(GameUtils.abs(aimX - posX), constants10[49])
                                                    && isAtLeast(GameUtils.abs(aimY - posY), constants10[11])) {
                                                // frameIndex is shared by both rows and by the idle
                                                // sequence, so it is checked against the length of
                                                // the row actually being read.
                                                if (isAtLeast(frameIndex, animationSets[typeId].attackSequences[constants10[4]].length)) {
                                                    frameIndex = constants10[1];
                                                }
                                                currentFrame = animationSets[typeId].attackSequences[constants10[4]][frameIndex];
                                                "".length();
                                                if ("  ".length() == 0) {
                                                    return;
                                                }
                                            } else {
                                                if (isAtLeast(frameIndex, animationSets[typeId].attackSequences[constants10[1]].length)) {
                                                    frameIndex = constants10[1];
                                                }
                                                currentFrame = animationSets[typeId].attackSequences[constants10[1]][frameIndex];
                                            }
                                        }
                                        if (!isNotEqual(currentFrame, constants10[3]) || !isNotEqual(currentFrame, constants10[7])
                                                || isEqual(currentFrame, constants10[9])) {
                                            // Setting counter to constants10[4] is the handoff to
                                            // the return-home branch below, which tests for
                                            // exactly that value. These frames end the approach
                                            // phase.
                                            counter = constants10[4];
                                        }
                                        // The horizontal step is the gap divided by
                                        // constants10[3], truncated toward zero, so it shrinks as
                                        // the enemy closes in.
                                        if (isNonZero(animationSets[typeId].moveType) && isZero(rooted ? 1 : 0)
                                                && isNonZero(frozen ? 1 : 0) && isNonZero(slowed ? 1 : 0)) {
                                            posX += (aimX - posX) / constants10[3];
                                        }
                                        // This is a leash around homeX. With homeX 100 and range
                                        // 40, anything outside 60..140 sends the enemy back. A
                                        // range of zero means any horizontal movement trips it.
                                        if (isGreater(posX, this.homeX + animationSets[typeId].range)) {
                                            counter = constants10[4];
                                        }
                                        if (isLess(posX, this.homeX - animationSets[typeId].range)) {
                                            counter = constants10[4];
                                        }
                                        // Vertical following applies only to two moveType values
                                        // and is blocked by rooted. It uses its own divisor,
                                        // constants10[21].
                                        if ((!isNotEqual(animationSets[typeId].moveType, constants10[2])
                                                || isEqual(animationSets[typeId].moveType, constants10[6]))
                                                && isZero(rooted ? 1 : 0)) {
                                            posY += (aimY - posY) / constants10[21];
                                        }
                                        // In the attack state driftX is reused as a tick counter
                                        // for the approach. Once it passes constants10[13], the
                                        // trigger condition below fires even if the target was
                                        // never reached, so an approach cannot last forever.
                                        driftX += constants10[4];
                                        // Java binds && tighter than ||, so this is an OR of five
                                        // separate triggers: a ranged enemy horizontally within
                                        // constants10[49] and vertically within constants10[16];
                                        // any enemy within constants10[13] on both axes; driftX
                                        // past constants10[13], which acts as a timeout; counter
                                        // already equal to constants10[4]; or the ranged frame
                                        // index sitting constants10[5] before the end of row
                                        // constants10[1] while the attack id is one of two ids.
                                        // Adding a clause without brackets joins it to its
                                        // neighbour, not to the whole.
                                        if (isNonZero(ranged ? 1 : 0) && isLess(GameUtils.abs(aimX - posX), constants10[49])
                                                && !isAtLeast(GameUtils.abs(aimY - posY), constants10[16])
                                                || isLess(GameUtils.abs(aimX - posX), constants10[13])
                                                && !isAtLeast(GameUtils.abs(aimY - posY), constants10[13])
                                                || !isAtMost(driftX, constants10[13]) || !isNotEqual(counter, constants10[4])
                                                || notNull(animationSets) && notNull(animationSets[typeId].attackSequences)
                                                && isEqual(frameIndex, animationSets[typeId].attackSequences[constants10[1]].length - constants10[5])
                                                && (!isNotEqual(getEnemyType().attackId, constants10[135])
                                                || isEqual(getEnemyType().attackId, constants10[105]))) {
                                            // The counter is moved to the return phase before the
                                            // hit is resolved, so each approach resolves at most
                                            // one attack. The next approach starts only after the
                                            // enemy gets home and leaves idle again.
                                            counter = constants10[4];
                                            // Player targets are resolved by distance. A close
                                            // ranged enemy hits directly with effects. A far one
                                            // uses effects or projectiles depending on ranged.
                                            // Anything else falls through to a plain takeHit.
                                            if (isZero(targetKind)) {
                                                if (isNonZero(ranged ? 1 : 0)
                                                        && isLess(GameUtils.abs(aimX - posX), constants10[49])
                                                        && isLess(GameUtils.abs(aimY - posY), constants10[16])) {
                                                    target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                    hitPending = constants10[1] != 0;
                                                    // Each attack id spawns its own effect set. When the
                                                    // target is not to the right, the same effect id is
                                                    // spawned with the extra byte argument
                                                    // constants10[54], so the call used depends on which
                                                    // side the target is on at the moment of the hit.
                                                    if (isEqual(getEnemyType().attackId, constants10[64])) {
                                                        if (isGreater(target.x, posX)) {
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
                                                    } else if (isEqual(getEnemyType().attackId, constants10[63])) {
                                                        if (isGreater(target.x, posX)) {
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
                                                    } else if (isEqual(getEnemyType().attackId, constants10[156])) {
                                                        AnimationEffect.spawn(constants10[157], target, constants10[3]);
                                                        "".length();
                                                        if (((84 + 8 - 51 + 137 ^ 40 + 26 - -75 + 45) & (48 + 111 - 90
                                                                + 113 ^ 154 + 175 - 255 + 116 ^ -" ".length()))
                                                                <= -" ".length()) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getEnemyType().attackId, constants10[123])) {
                                                        // Screen shake is raised only when the target is the
                                                        // singleton player. shakeTimer is reset in either
                                                        // case.
                                                        if (isSameObject(target, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                        }
                                                        GameScreen.shakeTimer = constants10[1];
                                                        // Three effects are laid along the ground at homeY
                                                        // plus TileMap.baseY, at the target's x and
                                                        // constants10[41] to each side. They use the enemy's
                                                        // home height, not the target's y.
                                                        AnimationEffect.spawn(constants10[124], target.x, homeY + TileMap.baseY, constants10[5]);
                                                        AnimationEffect.spawn(constants10[124], target.x - constants10[41], homeY + TileMap.baseY,
                                                                constants10[5]);
                                                        AnimationEffect.spawn(constants10[124], target.x + constants10[41], homeY + TileMap.baseY,
                                                                constants10[5]);
                                                        "".length();
                                                        if (-" ".length() > (0x4d ^ 0x3a ^ (0xeb ^ 0x98))) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getEnemyType().attackId, constants10[121])) {
                                                        if (isSameObject(target, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        if (isGreater(target.x, posX)) {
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
                                                        // Three effects centre on the target at y minus
                                                        // height / constants10[5], spread by constants10[41]
                                                        // to either side.
                                                        AnimationEffect.spawn(constants10[160], target.x, target.y - target.height / constants10[5],
                                                                constants10[5]);
                                                        AnimationEffect.spawn(constants10[160], target.x - constants10[41],
                                                                target.y - target.height / constants10[5], constants10[5]);
                                                        AnimationEffect.spawn(constants10[160], target.x + constants10[41],
                                                                target.y - target.height / constants10[5], constants10[5]);
                                                        "".length();
                                                        if (-"  ".length() >= 0) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getEnemyType().attackId, constants10[125])) {
                                                        if (isGreater(target.x, posX)) {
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
                                                        AnimationEffect.spawn(constants10[126], target, constants10[5]);
                                                        "".length();
                                                        if ((0x70 ^ 0x4b ^ (0xa3 ^ 0x9d)) <= 0) {
                                                            return;
                                                        }
                                                    } else if (isEqual(getEnemyType().attackId, constants10[82])) {
                                                        if (isSameObject(target, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        AnimationEffect.spawn(constants10[127], target, constants10[5]);
                                                        "".length();
                                                        if ("   ".length() <= 0) {
                                                            return;
                                                        }
                                                    } else if (isNotEqual(getEnemyType().attackId, constants10[100])
                                                            && isNotEqual(getEnemyType().attackId, constants10[128])) {
                                                        if (isNotEqual(getEnemyType().attackId, constants10[84])
                                                                && isNotEqual(getEnemyType().attackId, constants10[129])) {
                                                            if (isNotEqual(getEnemyType().attackId, constants10[130])
                                                                    && isNotEqual(getEnemyType().attackId, constants10[131])) {
                                                                if (isEqual(getEnemyType().attackId, constants10[83])) {
                                                                    if (isGreater(target.x, posX)) {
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
                                                                    AnimationEffect.spawn(constants10[127], target, constants10[4]);
                                                                    "".length();
                                                                    if ((0x86 ^ 0x9d ^ (0x9d ^ 0x83)) == 0) {
                                                                        return;
                                                                    }
                                                                } else if (isNotEqual(getEnemyType().attackId, constants10[133])
                                                                        && isNotEqual(getEnemyType().attackId, constants10[134])) {
                                                                    if (isEqual(getEnemyType().attackId, constants10[105])) {
                                                                        if (isGreater(target.x, posX)) {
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
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[135])) {
                                                                        if (isGreater(target.x, posX)) {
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
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[141])) {
                                                                        if (isGreater(target.x, posX)) {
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
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[142])) {
                                                                        if (isGreater(target.x, posX)) {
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
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[143])) {
                                                                        if (isGreater(target.x, posX)) {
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
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[144])) {
                                                                        if (isGreater(target.x, posX)) {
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
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[81])) {
                                                                        if (isGreater(target.x, posX)) {
                                                                            AnimationEffect.spawn(constants10[164], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            AnimationEffect.spawn(constants10[165], target.x, target.y,
                                                                                    constants10[4]);
                                                                            "".length();
                                                                            if (-(0x1c ^ 0x18) > 0) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[164], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            AnimationEffect.spawn(constants10[165], target.x, target.y,
                                                                                    constants10[54]);
                                                                            "".length();
                                                                            if ("   ".length() < " ".length()) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    } else if (isEqual(getEnemyType().attackId, constants10[80])) {
                                                                        if (isGreater(target.x, posX)) {
                                                                            AnimationEffect.spawn(constants10[164], posX + width / constants10[5],
                                                                                    posY, constants10[4]);
                                                                            AnimationEffect.spawn(constants10[86], target.x, target.y,
                                                                                    constants10[4]);
                                                                            "".length();
                                                                            if (-" ".length() > 0) {
                                                                                return;
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[164], posX - width / constants10[5],
                                                                                    posY, constants10[4], (byte) constants10[54]);
                                                                            AnimationEffect.spawn(constants10[86], target.x, target.y,
                                                                                    constants10[54]);
                                                                            "".length();
                                                                            if ("  ".length() <= -" ".length()) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (isGreater(target.x, posX)) {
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
                                                                    AnimationEffect.spawn(constants10[126], target, constants10[4]);
                                                                    "".length();
                                                                    if (null != null) {
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                if (isSameObject(target, GameChar.getInstance())) {
                                                                    GameScreen.shake = constants10[4];
                                                                    GameScreen.shakeTimer = constants10[1];
                                                                }
                                                                AnimationEffect.spawn(constants10[166], target, constants10[5]);
                                                                AnimationEffect.spawn(constants10[167], target.x - constants10[41],
                                                                        target.y - constants10[41], constants10[4]);
                                                                AnimationEffect.spawn(constants10[167], target.x + constants10[41],
                                                                        target.y - constants10[41], constants10[4]);
                                                                AnimationEffect.spawn(constants10[167], target.x - constants10[21], target.y,
                                                                        constants10[5]);
                                                                AnimationEffect.spawn(constants10[167], target.x + constants10[21], target.y,
                                                                        constants10[5]);
                                                                "".length();
                                                                if (-(0x77 ^ 0x1c ^ (0x4a ^ 0x25)) > 0) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            if (isGreater(target.x, posX)) {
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
                                                            AnimationEffect.spawn(constants10[127], target, constants10[4]);
                                                            "".length();
                                                            if (null != null) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        if (isSameObject(target, GameChar.getInstance())) {
                                                            GameScreen.shake = constants10[4];
                                                            GameScreen.shakeTimer = constants10[1];
                                                        }
                                                        AnimationEffect.spawn(constants10[166], target, constants10[5]);
                                                        AnimationEffect.spawn(constants10[167], target.x - constants10[41],
                                                                target.y - constants10[41], constants10[4]);
                                                        AnimationEffect.spawn(constants10[167], target.x + constants10[41],
                                                                target.y - constants10[41], constants10[4]);
                                                        AnimationEffect.spawn(constants10[167], target.x - constants10[21], target.y,
                                                                constants10[5]);
                                                        AnimationEffect.spawn(constants10[167], target.x + constants10[21], target.y,
                                                                constants10[5]);
                                                        "".length();
                                                        if (" ".length() >= "   ".length()) {
                                                            return;
                                                        }
                                                    }
                                                } else if (!isLess(GameUtils.abs(aimX - posX), constants10[25])
                                                        || isAtLeast(GameUtils.abs(aimY - posY), constants10[16])) {
                                                    if (isNonZero(ranged ? 1 : 0)) {
                                                        if (isEqual(getEnemyType().attackId, constants10[64])) {
                                                            if (isGreater(target.x, posX)) {
                                                                AnimationEffect.spawn(constants10[88], target.x, target.y, constants10[4]);
                                                                "".length();
                                                                if (((0x4d ^ 0x51) & ~(0xad ^ 0xb1)) != 0) {
                                                                    return;
                                                                }
                                                            } else {
                                                                AnimationEffect.spawn(constants10[88], target.x, target.y, constants10[4],
                                                                        (byte) constants10[54]);
                                                                "".length();
                                                                if ((0xa3 ^ 0xa7) <= "   ".length()) {
                                                                    return;
                                                                }
                                                            }
                                                        } else if (isEqual(getEnemyType().attackId, constants10[63])) {
                                                            if (isGreater(target.x, posX)) {
                                                                AnimationEffect.spawn(constants10[56], target.x, target.y, constants10[4]);
                                                                "".length();
                                                                if ("   ".length() < 0) {
                                                                    return;
                                                                }
                                                            } else {
                                                                AnimationEffect.spawn(constants10[56], target.x, target.y, constants10[4],
                                                                        (byte) constants10[54]);
                                                                "".length();
                                                                if (-" ".length() > -" ".length()) {
                                                                    return;
                                                                }
                                                            }
                                                        } else if (isNotEqual(getEnemyType().attackId, constants10[156])
                                                                && isNotEqual(getEnemyType().attackId, constants10[123])) {
                                                            // In these branches the effect is spawned before
                                                            // takeHit, and hitPending is cleared first, so a
                                                            // later tick does not deliver the same hit again.
                                                            if (isEqual(getEnemyType().attackId, constants10[121])) {
                                                                AnimationEffect.spawn(constants10[122], target, constants10[5]);
                                                                hitPending = constants10[1] != 0;
                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                "".length();
                                                                if ((0xc2 ^ 0xc6) == "   ".length()) {
                                                                    return;
                                                                }
                                                            } else if (isEqual(getEnemyType().attackId, constants10[125])) {
                                                                if (isSameObject(target, GameChar.getInstance())) {
                                                                    GameScreen.shake = constants10[4];
                                                                    GameScreen.shakeTimer = constants10[1];
                                                                }
                                                                AnimationEffect.spawn(constants10[169], target, constants10[5]);
                                                                hitPending = constants10[1] != 0;
                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                "".length();
                                                                if (-"   ".length() >= 0) {
                                                                    return;
                                                                }
                                                            } else if (isEqual(getEnemyType().attackId, constants10[82])) {
                                                                // When facing equals constants10[4], the term
                                                                // (facing - constants10[4]) is zero and the
                                                                // projectile starts at posX. Any other facing shifts
                                                                // it by that difference times constants10[31].
                                                                HomingShot.fire(posX + (facing - constants10[4]) * constants10[31],
                                                                        posY - constants10[31], ranged, rangedProjectile, getEnemyType().attackId, hitDamage, this.hitForce, target);
                                                                "".length();
                                                                if (" ".length() < 0) {
                                                                    return;
                                                                }
                                                            } else if (isNotEqual(getEnemyType().attackId, constants10[100])
                                                                    && isNotEqual(getEnemyType().attackId, constants10[128])) {
                                                                if (isNotEqual(getEnemyType().attackId, constants10[84])
                                                                        && isNotEqual(getEnemyType().attackId, constants10[129])) {
                                                                    if (isNotEqual(getEnemyType().attackId, constants10[130])
                                                                            && isNotEqual(getEnemyType().attackId, constants10[131])) {
                                                                        if (isEqual(getEnemyType().attackId, constants10[83])) {
                                                                            AnimationEffect.spawn(constants10[132], target, constants10[5]);
                                                                            hitPending = constants10[1] != 0;
                                                                            target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                            "".length();
                                                                            if ("  ".length() <= ((0x35 ^ 0xa
                                                                                    ^ (0x8f ^ 0xb5)) & (11 + 87 - 68 + 100
                                                                                    ^ 84 + 58 - 129 + 122 ^ -" ".length()))) {
                                                                                return;
                                                                            }
                                                                        } else if (isNotEqual(getEnemyType().attackId, constants10[133])
                                                                                && isNotEqual(getEnemyType().attackId, constants10[134])) {
                                                                            if (isEqual(getEnemyType().attackId, constants10[105])) {
                                                                                AnimationEffect.spawn(constants10[166], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[166], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[166], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if (((0xfb ^ 0xc4) & ~(0x42 ^ 0x7d)) != 0) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[135])) {
                                                                                AnimationEffect.spawn(constants10[170], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[170], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[170], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if ((0x5a ^ 0x5e) < 0) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[141])) {
                                                                                AnimationEffect.spawn(constants10[101], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[101], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[101], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if ("  ".length()
                                                                                        >= (0xd0 ^ 0xbc ^ (0x72 ^ 0x1a))) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[142])) {
                                                                                AnimationEffect.spawn(constants10[102], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[102], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[102], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if (" ".length()
                                                                                        >= (0xf5 ^ 0xc3 ^ (0x6f ^ 0x5d))) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[143])) {
                                                                                AnimationEffect.spawn(constants10[130], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[130], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[130], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if (null != null) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[144])) {
                                                                                AnimationEffect.spawn(constants10[155], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[155], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[155], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if (" ".length() == 0) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[81])) {
                                                                                AnimationEffect.spawn(constants10[171], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[171], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[171], target, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[165], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if ("  ".length() < -" ".length()) {
                                                                                    return;
                                                                                }
                                                                            } else if (isEqual(getEnemyType().attackId, constants10[80])) {
                                                                                AnimationEffect.spawn(constants10[172], target.x + constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[172], target.x - constants10[6],
                                                                                        target.y, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[172], target, constants10[4]);
                                                                                AnimationEffect.spawn(constants10[86], target, constants10[4]);
                                                                                hitPending = constants10[1] != 0;
                                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                                "".length();
                                                                                if ("   ".length() <= ((0x5d ^ 0x4f
                                                                                        ^ (0x78 ^ 0x5f)) & (2 + 162 - 105 + 186
                                                                                        ^ 166 + 23 - 124 + 127 ^ -" ".length()))) {
                                                                                    return;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            AnimationEffect.spawn(constants10[138], target, constants10[4]);
                                                                            hitPending = constants10[1] != 0;
                                                                            target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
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
                                                                                posY - constants10[21], ranged, rangedProjectile, getEnemyType().attackId, hitDamage,
                                                                                this.hitForce, target);
                                                                        "".length();
                                                                        if (-" ".length() > 0) {
                                                                            return;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (isSameObject(target, GameChar.getInstance())) {
                                                                        GameScreen.shake = constants10[4];
                                                                        GameScreen.shakeTimer = constants10[1];
                                                                    }
                                                                    AnimationEffect.spawn(constants10[139], target, constants10[4]);
                                                                    hitPending = constants10[1] != 0;
                                                                    target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                    "".length();
                                                                    if (" ".length() != " ".length()) {
                                                                        return;
                                                                    }
                                                                }
                                                            } else {
                                                                if (isSameObject(target, GameChar.getInstance())) {
                                                                    GameScreen.shake = constants10[4];
                                                                    GameScreen.shakeTimer = constants10[1];
                                                                }
                                                                AnimationEffect.spawn(constants10[140], target, constants10[5]);
                                                                AnimationEffect.spawn(constants10[173], target.x - constants10[21], target.y,
                                                                        constants10[5]);
                                                                AnimationEffect.spawn(constants10[173], target.x + constants10[21], target.y,
                                                                        constants10[5]);
                                                                hitPending = constants10[1] != 0;
                                                                target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                                "".length();
                                                                if ((0x36 ^ 0x32) == "   ".length()) {
                                                                    return;
                                                                }
                                                            }
                                                        } else {
                                                            HomingShot.fire(posX + (facing - constants10[4]) * constants10[16],
                                                                    posY - constants10[21], ranged, rangedProjectile, getEnemyType().attackId, hitDamage, this.hitForce, target);
                                                            "".length();
                                                            if (null != null) {
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        // The vertical start offset scales with facing, so
                                                        // the two facing values give different launch
                                                        // heights.
                                                        HomingShot.fire(posX - constants10[6], posY + facing * constants10[11], ranged, meleeProjectile, getEnemyType().attackId,
                                                                hitDamage, this.hitForce, target);
                                                    }
                                                    hitPending = constants10[1] != 0;
                                                    "".length();
                                                    if ((0x83 ^ 0x87) < 0) {
                                                        return;
                                                    }
                                                } else {
                                                    target.takeHit(hitDamage, this.hitForce, ranged, getEnemyType().attackId);
                                                    "".length();
                                                    if (((0x98 ^ 0xb7 ^ (0x89 ^ 0x9b))
                                                            & (0x61 ^ 0x6b ^ (0x9b ^ 0xac) ^ -" ".length())) != 0) {
                                                        return;
                                                    }
                                                    hitPending = constants10[1] != 0;
                                                }
                                            } else if (isNotEqual(targetKind, constants10[4])) {
                                                "".length();
                                                if (null != null) {
                                                    return;
                                                }
                                            } else {
                                                // Getting within constants10[25] by constants10[16]
                                                // of the waypoint marks it reached. Otherwise a
                                                // projectile is fired at it, and ranged enemies
                                                // launch constants10[21] higher.
                                                if (isLess(GameUtils.abs(aimX - posX), constants10[25])
                                                        && isLess(GameUtils.abs(aimY - posY), constants10[16])) {
                                                    lookupTable.reached = constants10[4] != 0;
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
                                        // Facing follows the aim point on every tick of the
                                        // approach, after any projectile launch, so a launch uses
                                        // the facing from the previous tick.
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
                                    // Return-home branch. Each tick closes the gap to home by (gap
                                    // / constants10[2]), and integer division truncates toward
                                    // zero. Once a gap is smaller in size than that divisor, the
                                    // step is zero and the enemy stops moving. For example, with a
                                    // divisor of 4 a gap of 10 moves 2, 2, 1, 1, 1 and then stalls
                                    // at 3. Arrival therefore depends on the constants10[6]
                                    // tolerance covering the stall gap.
                                    if (isEqual(counter, constants10[4])) {
                                        if (isNonZero(animationSets[typeId].moveType) && isZero(rooted ? 1 : 0) && isZero(frozen ? 1 : 0)
                                                && isZero(slowed ? 1 : 0)) {
                                            posX += (this.homeX - posX) / constants10[2];
                                            posY += (homeY - posY) / constants10[2];
                                        }
                                        // Arrival needs both axes inside the tolerance at once. If
                                        // the enemy cannot move because moveType is zero or it is
                                        // rooted, frozen or slowed, it stays in this branch until
                                        // the flags clear or it already sits within tolerance.
                                        if (isLess(GameUtils.abs(this.homeX - posX), constants10[6])
                                                && isLess(GameUtils.abs(homeY - posY), constants10[6])) {
                                            state = constants10[5];
                                            counter = constants10[1];
                                            driftX = constants10[1];
                                            "".length();
                                            if ("  ".length() <= 0) {
                                                return;
                                            }
                                        }
                                    }
                                    break;
                                }
                                if (isZero(counter)) {
                                    // This path reads target without a null check, so a target
                                    // must be set whenever an enemy with a non-negative effectId
                                    // is in this state with counter zero.
                                    int targetX = target.x;
                                    int targetY = target.y;
                                    // attackRow picks the attack row for this attack. It must be a
                                    // valid index into attackSequences for this type.
                                    targetKind = attackRow;
                                    int newFacing;
                                    // Facing is recomputed from the target every tick of this
                                    // path. Being level with the target counts as facing
                                    // constants10[1].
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
                                        // Running past the end of the row finishes the attack. The
                                        // enemy goes to state constants10[5], and the links to
                                        // parent and altTarget are cleared so the next attack
                                        // takes the direct path in this case. The frame index
                                        // wraps before it is used below, so the lookup stays in
                                        // range.
                                        if (isAtLeast(frameIndex, animationSets[typeId].attackSequences[targetKind].length)) {
                                            frameIndex = constants10[1];
                                            state = constants10[5];
                                            parent = null;
                                            altTarget = null;
                                            counter = constants10[1];
                                            driftX = constants10[1];
                                        }
                                        // The effect fires on the second-to-last frame of the
                                        // attack row. If the sequence has only one frame, that
                                        // index is zero.
                                        if (isEqual(frameIndex, animationSets[typeId].attackSequences[targetKind].length - constants10[4])) {
                                            // effectKind zero spawns an effect at the target.
                                            // effectKind constants10[4] emits particles instead,
                                            // and only for a non-negative effectId. Other kinds
                                            // emit nothing.
                                            if (isZero(effectKind)) {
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
                                            } else if (isEqual(effectKind, constants10[4]) && isNonNegative(this.effectId)) {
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
                                                Particles.emit(effect, targetX, targetY, (byte) layer, (short) duration, flip);
                                            }
                                        }
                                        currentFrame = animationSets[typeId].attackSequences[attackRow][frameIndex];
                                        "".length();
                                        if (" ".length() != " ".length()) {
                                            return;
                                        }
                                    } else {
                                        // Non-ranged enemies on this path spawn the effect at the
                                        // target on every tick counter stays zero. Leaving that
                                        // loop depends on the leash checks below.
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
                                    if (isNonZero(animationSets[typeId].moveType) && isZero(rooted ? 1 : 0) && isNonZero(frozen ? 1 : 0)
                                            && isNonZero(slowed ? 1 : 0)) {
                                        posX += (targetX - posX) / constants10[3];
                                    }
                                    // Same leash as the direct path: leaving homeX plus or minus
                                    // range hands over to the return-home branch.
                                    if (isGreater(posX, this.homeX + animationSets[typeId].range)) {
                                        counter = constants10[4];
                                    }
                                    if (isLess(posX, this.homeX - animationSets[typeId].range)) {
                                        counter = constants10[4];
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                    }
                                    break;
                                }
                                // Return-home for the effect path. It also resets frameIndex on
                                // arrival, so the next attack row starts from constants10[1].
                                if (isEqual(counter, constants10[4])) {
                                    if (isNonZero(animationSets[typeId].moveType) && isZero(rooted ? 1 : 0) && isZero(frozen ? 1 : 0)
                                            && isZero(slowed ? 1 : 0)) {
                                        posX += (this.homeX - posX) / constants10[2];
                                        posY += (homeY - posY) / constants10[2];
                                    }
                                    if (isLess(GameUtils.abs(this.homeX - posX), constants10[6])
                                            && isLess(GameUtils.abs(homeY - posY), constants10[6])) {
                                        state = constants10[5];
                                        frameIndex = constants10[1];
                                        counter = constants10[1];
                                        driftX = constants10[1];
                                        "".length();
                                        if ((0xb4 ^ 0xb0) <= -" ".length()) {
                                            return;
                                        }
                                    }
                                }
                                break;
                            }
                            // Reached only when parent or altTarget is set, because the unlinked
                            // paths above always break out first.
                            updateLinkedAttack();
                            "".length();
                            if (null != null) {
                                return;
                            }
                            break;
                        }
                    case 4:
                        idleTicks = constants10[1];
                        currentFrame = constants10[1];
                        counter += constants10[4];
                        // The wait length is constants10[41] plus variation % constants10[6], and
                        // it can be shorter than constants10[41] when variation is negative.
                        if (isGreater(counter, constants10[41] + this.variation % constants10[6])) {
                            posY -= constants10[5];
                            state = constants10[6];
                            counter = constants10[1];
                            "".length();
                            if ("   ".length() == "  ".length()) {
                                return;
                            }
                        }
                        break;
                    case 5:
                        {
                            // The idle sequence advances only every constants10[2] ticks and only
                            // for ranged enemies. Going past the last index wraps it back, so
                            // reads stay in range.
                            if (isZero(GameCanvas.ticks % constants10[2]) && isNonZero(ranged ? 1 : 0)) {
                                frameIndex += constants10[4];
                                if (isGreater(frameIndex, animationSets[typeId].idleSequence.length - constants10[4])) {
                                    frameIndex = constants10[1];
                                    "".length();
                                    if ((0x22 ^ 0x7a ^ (0xd0 ^ 0x8c)) == 0) {
                                        return;
                                    }
                                }
                            }
                            idleTicks = constants10[1];
                            updateIdle();
                            "".length();
                            if (-" ".length() != -" ".length()) {
                                return;
                            }
                            break;
                        }
                    case 6:
                        idleTicks = constants10[1];
                        counter += constants10[4];
                        // counter again acts as speed, so the drop accelerates until posY reaches
                        // homeY.
                        posY += counter;
                        if (isAtLeast(posY, homeY)) {
                            // posY is clamped to homeY so a large speed cannot overshoot the home
                            // height.
                            posY = homeY;
                            counter = constants10[1];
                            state = constants10[6];
                            "".length();
                            if ((0x47 ^ 0x1f ^ (0x9b ^ 0xc7)) < 0) {
                                return;
                            }
                        }
                        break;
                    case 7:
                        {
                            updateSpecial();
                            "".length();
                            if (((184 + 215 - 382 + 225 ^ 119 + 9 - -11 + 32)
                                    & (0xf ^ 0x42 ^ (0xb8 ^ 0xac) ^ -" ".length())) != 0) {
                                return;
                            }
                            break;
                        }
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
                    case 9:
                        {
                            int tick = GameCanvas.ticks;
                            // This case has no guard on typeId. Any enemy put into this state must
                            // have typeId at least constants10[55], and its row in altPoseTables
                            // must exist and be non-empty.
                            int row = GameCanvas.ticks % altPoseTables[typeId - constants10[55]].length;
                            currentFrame = altPoseTables[typeId - constants10[55]][row];
                            // The alternate pose table ends this state when it yields frame
                            // constants10[4]. If that frame never appears in the row, the state
                            // never ends.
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
                if (isNonZero(removeWhenDead ? 1 : 0) && isNotPositive(health)) {
                    GameScreen.mobs.removeElement(this);
                    "".length();
                }
                // applyState runs last so it sees the state as this tick left it. The early
                // returns for the scene freeze and respawn skip it.
                applyState((byte) constants10[4], state);
            }
        }
    }
}
