public final class Actor extends Sprite {
    private static int[] constants10;
    public static SpriteData[] animationSets;
    public int state;
    private int epoch;
    /**
     * Instance initializers read constants10, so it must be filled before the first Actor is
     * constructed, or construction throws NullPointerException.
     */
    public int facing = Actor.constants10[4];
    public int posX;
    public int posY;
    private int gapCount;
    private int cooldown;
    private int cooldown2;
    private int angleOffset;
    private int animIndex;
    public int targetY;
    public int frameCount;
    private int frameIndex;
    public boolean blinking;
    public int index;
    public boolean facingLeft;
    private byte attackType;
    private short effectId;
    private byte animRow;
    public boolean active4;
    private Actor parent;
    public GameChar output;
    private GameChar altTarget;
    public int frameIndex2;
    public int column;
    public boolean active;
    public boolean alive;

    /**
     * Two modes keyed on gapCount: the first follows an anchor and can fire an attack, the second
     * walks back to (index, targetY).
     */
    private void updateMotion2() {
        if (isZero8(gapCount)) {
            int anchorX = constants10[1];
            int anchorY = constants10[1];
            if (isNotNull10(parent)) {
                anchorX = parent.posX;
                anchorY = parent.posY;
            }

            // altTarget is checked after parent, so it wins when both are set; with neither set,
            // the anchor stays at the default from constants10.
            if (isNotNull10(altTarget)) {
                anchorX = altTarget.posX;
                anchorY = altTarget.posY;
            }

            // This keeps animIndex equal to animRow, so the length checks below and the palette
            // read at the end of this block use the same row.
            animIndex = animRow;
            if (isAtLeast(posX, anchorX)) {
                facing = constants10[1];
            } else {
                facing = constants10[4];
            }

            if (isNonZero6(active4 ? 1 : 0)) {
                frameIndex += constants10[4];
                // The wrap runs before the release check and the palette read, so frameIndex is
                // always a valid index into the row when it is used.
                if (isAtLeast(frameIndex, animationSets[frameIndex2].palettes[animIndex].length)) {
                    frameIndex = constants10[1];
                    state = constants10[5];
                    // Both targets are cleared when the animation ends, so the next pass anchors
                    // on the default position.
                    parent = null;
                    altTarget = null;
                    gapCount = constants10[1];
                    angleOffset = constants10[1];
                }
                // the attack is released on a fixed frame near the end of the animation
                if (isEqual4(frameIndex, animationSets[frameIndex2].palettes[animIndex].length - constants10[5])) {
                    if (isZero8(attackType)) {
                        int spawnId;
                        if (isEqual4(this.effectId, constants10[54])) {
                            spawnId = constants10[120];
                        } else {
                            spawnId = this.effectId;
                        }

                        int direction;
                        if (isZero8(facing)) {
                            direction = constants10[54];
                        } else {
                            direction = constants10[4];
                        }

                        AnimationEffect.spawnWithStep(spawnId, anchorX, anchorY, constants10[4], (byte) direction);
                    } else if (isEqual4(attackType, constants10[4]) && isNonNegative(this.effectId)) {
                        short spawnId = this.effectId;
                        int direction;
                        if (isZero8(facing)) {
                            direction = constants10[54];
                        } else {
                            direction = constants10[4];
                        }

                        Particles.spawn(spawnId, anchorX, anchorY, (byte) constants10[4], (short) constants10[54], direction);
                    }
                }
                epoch = animationSets[frameIndex2].palettes[animRow][frameIndex];
            }
            // Integer division truncates toward zero, so once the gap is smaller than the divisor,
            // posX stops changing. Chasing needs alive and blinking set; the return move at the
            // other branch needs both cleared.
            if (isNonZero6(animationSets[frameIndex2].height) && isZero8(facingLeft ? 1 : 0) && isNonZero6(alive ? 1 : 0) && isNonZero6(blinking ? 1 : 0)) {
                posX += (anchorX - posX) / constants10[3];
            }
            // leaving the allowed band around the home column switches to the return mode
            if (greaterThan(posX, index + animationSets[frameIndex2].width)) {
                gapCount = constants10[4];
            }
            if (lessThan(posX, index - animationSets[frameIndex2].width)) {
                gapCount = constants10[4];
            }
        } else if (isEqual4(gapCount, constants10[4])) {
            if (isNonZero6(animationSets[frameIndex2].height) && isZero8(facingLeft ? 1 : 0) && isZero8(alive ? 1 : 0) && isZero8(blinking ? 1 : 0)) {
                posX += (index - posX) / constants10[2];
                posY += (targetY - posY) / constants10[2];
            }
            // Both axes must be within the threshold before the actor counts as home and its
            // counters are reset.
            if (lessThan(GameUtils.abs(index - posX), constants10[6])) {
                if (lessThan(GameUtils.abs(targetY - posY), constants10[6])) {
                    state = constants10[5];
                    frameIndex = constants10[1];
                    gapCount = constants10[1];
                    angleOffset = constants10[1];
                }
            }
        }

    }

    /**
     * Any failed bounds or resource check ends with the same early result; only an actor that
     * passes all of them is decided by whether state is non-zero.
     */
    public final boolean isVisible() {
        if (lessThan(posX, Viewport.x)) {
            return constants10[1] != 0;
        } else if (greaterThan(posX, Viewport.x + Viewport.width)) {
            return constants10[1] != 0;

        } else if (lessThan(posY, Viewport.y)) {
            return constants10[1] != 0;

        } else if (greaterThan(posY, Viewport.y + Viewport.height + constants10[31])) {
            return constants10[1] != 0;

        } else if (isNull(animationSets[frameIndex2])) {
            return constants10[1] != 0;
        } else {
            if (isZero8(active4 ? 1 : 0)) {
                // epoch is checked against the image count before images[epoch] is read, which
                // avoids ArrayIndexOutOfBoundsException.
                if (isAtLeast(epoch, animationSets[frameIndex2].images.length)) {
                    return constants10[1] != 0;
                }

                if (isNull(animationSets[frameIndex2].images[epoch])) {
                    return constants10[1] != 0;
                }

                if (notEqual(frameIndex2, constants10[56]) && notEqual(frameIndex2, constants10[57]) && notEqual(frameIndex2, constants10[59])) {
                    if (isEqual4(frameIndex2, constants10[65])) {
                        if (!notEqual(epoch, constants10[4]) || isZero8(epoch)) {
                            return constants10[1] != 0;
                        }
                    }
                } else {
                    if (isEqual4(state, constants10[8])) {
                        return constants10[1] != 0;
                    }
                }
            }

            if (isNonZero6(state)) {
                return constants10[4] != 0;
            } else {
                return constants10[1] != 0;
            }
        }
    }

    private void chooseAnimation() {
        // While paused, nothing changes, including the cooldown2 countdown.
        if (isNonZero6(GameScreen.paused ? 1 : 0)) {
        } else {
            if (isNonZero6(active4 ? 1 : 0)) {
                if (isEqual4(getFrame().id, constants10[80])) {
                    epoch = constants10[10];
                } else if (isEqual4(getFrame().id, constants10[81])) {
                    epoch = constants10[10];
                } else if (isEqual4(getFrame().id, constants10[82])) {
                    epoch = constants10[2];
                } else if (isEqual4(getFrame().id, constants10[83])) {
                    epoch = constants10[13];
                } else {
                    epoch = constants10[11];
                }
            } else {
                epoch = constants10[5];
            }
            // This chain runs after the active4 choice and overrides it for every frame id it
            // matches.
            if ((notEqual(getFrame().id, constants10[63]) && notEqual(getFrame().id, constants10[64]))) {
                if (isEqual4(getFrame().id, constants10[84])) {
                    epoch = constants10[14];
                } else if (notEqual(getFrame().id, constants10[66]) && notEqual(getFrame().id, constants10[76]) && notEqual(getFrame().id, constants10[67]) && notEqual(getFrame().id, constants10[68]) && notEqual(getFrame().id, constants10[69])) {
                    if (notEqual(getFrame().id, constants10[55]) && notEqual(getFrame().id, constants10[65]) && notEqual(getFrame().id, constants10[58]) && notEqual(getFrame().id, constants10[56]) && notEqual(getFrame().id, constants10[85])) {
                        if (notEqual(getFrame().id, constants10[86]) && notEqual(getFrame().id, constants10[87])) {
                            if (notEqual(getFrame().id, constants10[70]) && notEqual(getFrame().id, constants10[88]) && notEqual(getFrame().id, constants10[71]) && notEqual(getFrame().id, constants10[59])) {
                                if (isEqual4(getFrame().id, constants10[79])) {
                                    epoch = constants10[11];
                                } else if (isEqual4(getFrame().id, constants10[75])) {
                                    epoch = constants10[6];
                                } else if (isEqual4(getFrame().id, constants10[57])) {
                                    epoch = constants10[8];
                                }
                            } else {
                                epoch = constants10[2];
                            }
                        } else {
                            epoch = constants10[7];
                        }
                    } else {
                        epoch = constants10[9];
                    }
                } else {
                    epoch = constants10[3];
                }
            } else {
                epoch = constants10[3];
            }
            // Counted once per unpaused call; the push-back lasts until cooldown2 is no longer
            // positive.
            cooldown2 -= constants10[4];
            if (isPositive(cooldown2)) {
                // pushed back against the attacker's facing while inside the allowed band
                if (isNonZero6(animationSets[frameIndex2].height)) {
                    // Unary minus binds tighter than the shift, so this is (-facing3) multiplied
                    // by 2 to the power constants10[4].
                    int push = -output.facing3 << constants10[4];
                    if (greaterThan(posX, index - animationSets[frameIndex2].width)) {
                        if (lessThan(posX, index + animationSets[frameIndex2].width)) {
                            posX -= push;
                        }
                    }
                }
            } else {
                // && binds tighter than ||, so this reads as (output non-null and active) or
                // column == 0.
                if (isNotNull10(output) && !isZero8(active ? 1 : 0) || !isNonZero6(column)) {
                    state = constants10[4];
                    angleOffset = output.facing3 << constants10[3];
                    gapCount = constants10[89];
                    cooldown = constants10[1];
                } else {
                    state = constants10[6];
                    if (isNotNull10(output)) {
                        facing = -output.facing3;
                        // An attacker within the distance threshold replaces the state set just
                        // above.
                        if (lessThan(GameUtils.abs(posX - output.posX), constants10[25])) {
                            state = constants10[5];
                        }
                    }
                    cooldown = constants10[1];
                    angleOffset = constants10[1];
                    gapCount = constants10[1];
                    cooldown2 = constants10[1];
                }
                // output is cleared on both paths, so the next hit must supply a new attacker.
                output = null;
            }
        }
    }

    private static boolean notEqual(int var0, int var1) {
        return var0 != var1;
    }

    private static boolean isNonZero6(int i) {
        return i != 0;
    }

    private static boolean isSame(Object o, Object o1) {
        return o == o1;
    }
}
