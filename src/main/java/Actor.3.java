public final class Actor extends GameObject {

    private static int[] constants10;
    public static SpriteData[] animationSets;
    public int damage;
    public boolean active3;
    public boolean active;
    public boolean active4;
    public int column;
    public int index;
    private int cooldown;
    // time of the last reset, in milliseconds
    private long lastFrameTime;
    private int cooldown2;
    public int state;
    private int gapCount;
    private int angleOffset;
    private int animIndex;
    public int frameIndex2;

    public int facing;

    public int posX;
    public int posY;
    public int targetY;

    private short effectId;
    private byte animRow;
    private byte attackType;

    public short mode;

    public GameChar output;

    private Actor parent;
    private GameChar altTarget;
    private Placement lookupTable;

    {
        // Runs before every constructor body, so constants10 must be filled before the first Actor
        // is created or this line throws.
        facing = constants10[4];
    }

    // Get current frame in animation sequences
    public final SpriteData getFrame() {
        // Throws if frameIndex2 is outside animationSets. Nothing here checks the range.
        return animationSets[frameIndex2];
    }

    // Frame value for the given step of the current animation set
    private int resolveFrameIndex(int animIndex) {
        // A negative animIndex gives a negative step, which matches no case and ends at the
        // fallback. A zero divisor throws ArithmeticException.
        int step = animIndex % constants10[6];
        if (isEqual(frameIndex2, constants10[88])) {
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
        } else if (isEqual(frameIndex2, constants10[55])) {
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
        } else if (isEqual(frameIndex2, constants10[56])) {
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
        } else if (isEqual(frameIndex2, constants10[57])) {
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
        } else if (isEqual(frameIndex2, constants10[65])) {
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
        } else if (isEqual(frameIndex2, constants10[58])) {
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
        } else if (isEqual(frameIndex2, constants10[79])) {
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

        // Fallback for unknown frame sets and for steps no case covers.
        return constants10[1];
    }

    public final void reset() {
        column = constants10[1];
        long curMillis = System.currentTimeMillis();
        this.lastFrameTime = curMillis;
        // active gets the same value in both branches. Only an actor without output also has its
        // column, state, gap, angle and cooldown reset.
        if (this.output != null) {
            active = constants10[4] != 0;
        } else {
            active = constants10[4] != 0;
            column = constants10[1];
            state = constants10[4];
            gapCount = constants10[89];
            // Java masks the shift count to its low five bits. With facing 1 and a shift of 2 this
            // gives -4.
            angleOffset = -facing << constants10[5];
            cooldown = constants10[1];
        }
    }

    public final void setStyle(short effectId, byte animRow, byte attackType) {
        this.effectId = effectId;
        this.animRow = animRow;
        this.attackType = attackType;
    }

    public final void checkStage() {
        // Only a positive column starts the cooldown and changes state.
        if (isPositive(column)) {
            cooldown2 = constants10[2];
            state = constants10[9];
        }
    }

    /**
     * Replaces any previous owner and restarts the gap, angle, state and animation index.
     */
    public final void setOwner(Placement owner) {
        lookupTable = owner;
        gapCount = constants10[1];
        angleOffset = constants10[1];
        state = constants10[3];
        animIndex = constants10[4];
    }

    /**
     * Returns -1, 0 or 1, the same ordering as Long.compare.
     */
    private static int compareLong(long left, long right) {
        int result = left < right ? -1 : (left == right ? 0 : 1);
        return result;
    }

    private static boolean lessOrEqual(int left, int right) {
        boolean result;
        if (left > right) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    private static boolean isZero8(int value) {
        return value == 0;
    }

    private static boolean greaterThan(int left, int right) {
        boolean result;
        if (left <= right) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    private static boolean lessThan(int left, int right) {
        boolean result;
        if (left < right) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private static boolean isNotNull10(Object value) {
        boolean result;
        if (value != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private void moveToTargets() {
        if (isNotNull10(this.parent)) {
            if (isNonZero(this.active4 ? 1 : 0)) {
                state = constants10[3];
            } else {
                int dx = this.parent.posX - this.posX;
                int dy = this.parent.posY - this.posY;
                // Both axes close a fixed fraction of the gap, truncating toward zero. With a
                // divisor of 2, dx 7 moves 3, so the last pixel or so may never be covered and
                // arrival relies on the distance threshold below.
                this.posX += dx / constants10[2];
                this.posY += dy / constants10[2];
                int newFacing;
                // Facing flips to constants10[1] once the actor is level with or past the parent
                // on x.
                if (isGreaterOrEqual(this.posX, this.parent.posX)) {
                    newFacing = constants10[1];
                } else {
                    newFacing = constants10[4];
                }

                this.facing = newFacing;
                // Arrival is when the parent's state equals constants10[4], the parent's state is
                // zero, or both offsets are under constants10[21]. The offsets are those measured
                // before this step's move.
                if (!notEqual(this.parent.state, constants10[4]) || !isNonZero(this.parent.state)
                        || lessThan(GameUtils.abs(dx), constants10[21]) && lessThan(GameUtils.abs(dy), constants10[21])) {
                    // An attackType of zero spawns an effect. An effectId equal to constants10[54]
                    // is replaced by constants10[120].
                    if (isZero8(this.attackType)) {
                        int effect;
                        if (isEqual(this.effectId, constants10[54])) {
                            effect = constants10[120];
                        } else {
                            effect = this.effectId;
                        }

                        int destX = this.parent.posX;
                        int destY = this.parent.posY;
                        int flip;
                        if (isZero8(this.facing)) {
                            flip = constants10[54];
                        } else {
                            flip = constants10[4];
                        }

                        AnimationEffect.spawnAt(effect, destX, destY, flip);
                    } else if (isEqual(this.attackType, constants10[4]) && isNonNegative(this.effectId)) {
                        short id = this.effectId;
                        int destX = this.parent.posX;
                        int destY = this.parent.posY;
                        int layer = constants10[4];
                        int size = constants10[54];
                        int flip;
                        if (isZero8(this.facing)) {
                            flip = constants10[54];
                        } else {
                            flip = constants10[4];
                        }

                        Particles.spawn(id, destX, destY, (byte) layer, (short) size, flip);
                    }

                    // Clearing the parent makes the hit effect fire exactly once per pursuit.
                    this.parent = null;
                }
            }
        }

        // The parent is handled first, so both targets can be stepped and resolved in one call.
        if (isNotNull10(this.altTarget)) {
            // Unlike the parent branch, this one returns early. With active4 set, neither target
            // moves.
            if (isNonZero(this.active4 ? 1 : 0)) {
                state = constants10[3];
                return;
            }

            int dx = this.altTarget.posX - this.posX;
            int dy = this.altTarget.posY - this.posY;
            this.posX += dx / constants10[2];
            this.posY += dy / constants10[2];
            int newFacing;
            if (isGreaterOrEqual(this.posX, this.altTarget.posX)) {
                newFacing = constants10[1];
            } else {
                newFacing = constants10[4];
            }

            this.facing = newFacing;
            // The altTarget counts as arrived when its level2 equals constants10[6] or
            // constants10[15], or it is within the distance threshold.
            if (!notEqual(this.altTarget.level2, constants10[6]) || !notEqual(this.altTarget.level2, constants10[15])
                    || lessThan(GameUtils.abs(dx), constants10[21]) && lessThan(GameUtils.abs(dy), constants10[21])) {
                if (isZero8(this.attackType)) {
                    int effect;
                    if (isEqual(this.effectId, constants10[54])) {
                        effect = constants10[120];
                    } else {
                        effect = this.effectId;
                    }

                    int destX = this.altTarget.posX;
                    int destY = this.altTarget.posY;
                    int flip;
                    if (isZero8(this.facing)) {
                        flip = constants10[54];
                    } else {
                        flip = constants10[4];
                    }

                    AnimationEffect.spawnAt(effect, destX, destY, flip);
                } else if (isEqual(this.attackType, constants10[4]) && isNonNegative(this.effectId)) {
                    short id = this.effectId;
                    int destX = this.altTarget.posX;
                    int destY = this.altTarget.posY;
                    int layer = constants10[4];
                    int size = constants10[54];
                    int flip;
                    if (isZero8(this.facing)) {
                        flip = constants10[54];
                    } else {
                        flip = constants10[4];
                    }

                    Particles.spawn(id, destX, destY, (byte) layer, (short) size, flip);
                }

                // Clearing the altTarget stops further pursuit after one hit.
                this.altTarget = null;
            }
        }

    }

}
