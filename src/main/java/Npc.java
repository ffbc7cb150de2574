/**
 * Draws and animates an entity that an NPC_ADD message places, shaped by one of the shared
 * templates from the NPC_TEMPLATES message. tick chooses an overlay animation from
 * GameScreen.animations by comparing the player's count, slot index and control state with the
 * template kind, and keeps it once chosen. A QUEST message calls isInBounds to clear every overlay
 * so the next tick chooses again. paint draws one image for three template kinds or three posed
 * parts otherwise, then the overlay, the name and a target marker.
 */
public final class Npc
extends GameChar
{
	public static Template[] templates;
	private static int[] constants3;

	static {
		// constants3 is filled here, before any method can read it; every numeric value in this
		// class is read from it.
		initConstants();
	}
	
	/**
	 * An overlay is picked only while none is set. Once set, it stays until cleared, for example
	 * by isInBounds.
	 */
	public final void tick() {
        // Each test reads GameChar.getInstance(), so count, footprint.slotIndex and control are
        // whatever the latest PLAYER and QUEST messages stored.
        if (isNull(this.overlaySkin)) {
            // Template kind required at each footprint index
            final byte[] kindBySlot = new byte[constants3[2]];
            // Resulting table: index 0 holds -1, indices 1 and 2 hold 9, 3 and 4 hold 10, 5 and 6
            // hold 11.
            kindBySlot[constants3[0]] = (byte)constants3[1];
            // Kinds pair up on adjacent slots, so a template of kind 10 matches only slot index 3
            // or 4.
            kindBySlot[constants3[3]] = (byte)constants3[4];
            kindBySlot[constants3[5]] = (byte)constants3[4];
            kindBySlot[constants3[6]] = (byte)constants3[7];
            kindBySlot[constants3[8]] = (byte)constants3[7];
            kindBySlot[constants3[9]] = (byte)constants3[10];
            kindBySlot[constants3[11]] = (byte)constants3[10];
            // The count must be 9 or 10 and the footprint index above 0, so index 0 never matches.
            // The index must stay below 7 or the lookup throws.
            if (isAtLeast(getInstance().count, constants3[4]) && isAtMost(getInstance().count, constants3[7]) && isPositive(getInstance().footprint.slotIndex) && isEqual(kindBySlot[getInstance().footprint.slotIndex], this.template.kind)) {
                // For example count 9, slot index 2 and template kind 9 pass the test above; count
                // 11 or slot index 0 send the call to the else branch.
                if (isNotNull(getInstance().control)) {
                    // route.index + 1 equals steps.length only on the final step, e.g. index 4 of
                    // 5 steps. On earlier steps this path leaves the overlay unset.
                    if (isNotNull(getInstance().control) && isEqual(getInstance().control.stateCode + constants3[3], getInstance().control.table.length)) {
                        // A null entry in GameScreen.animations leaves overlaySkin null, so the
                        // whole choice simply runs again on the next tick.
                        this.overlaySkin = GameScreen.animations[constants3[12]];
                        "".length();
                        if (((32 + 75 - 100 + 139 ^ 0 + 8 - -76 + 51) & (0x48 ^ 0x18 ^ (0x16 ^ 0x53) ^ -" ".length())) == (124 + 81 - 56 + 34 ^ 72 + 30 - 65 + 142)) {
                            return;
                        }
                        this.effectFrame = constants3[0];
                    }
                }
                else {
                    // With no route, the overlay uses skin 57 and restarts at frame 0.
                    this.overlaySkin = GameScreen.animations[constants3[13]];
                    this.effectFrame = constants3[0];
                }
            }
            else {
                // This path runs when the footprint test fails. A byte from World.nextByte, read
                // after World.prepare, takes the place of the footprint lookup.
                GameScreen.prepare();
                "".length();
                // prepare and nextByte run again on each tick that fails the test above while no
                // overlay is set.
                final byte nextByte = GameScreen.nextByte();
                // Nothing is set when the byte differs from the template kind.
                if (!isNull(getInstance().control) || isNotEqual(nextByte, this.template.kind)) {
                    if (isNotNull(getInstance().control) && isEqual(nextByte, this.template.kind)) {
                        // Unlike the footprint path, a route not yet on its final step still gets
                        // skin 57 here.
                        if (isEqual(getInstance().control.stateCode + constants3[3], getInstance().control.table.length)) {
                            this.overlaySkin = GameScreen.animations[constants3[12]];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                        else {
                            this.overlaySkin = GameScreen.animations[constants3[13]];
                        }
                        // Both the 62 and the 57 choice of this path restart the overlay at frame
                        // 0.
                        this.effectFrame = constants3[0];
                    }
                }
                else {
                    // Reached only with no control and a byte equal to the template kind,
                    // mirroring the no-control case of the first path.
                    this.overlaySkin = GameScreen.animations[constants3[13]];
                    this.effectFrame = constants3[0];
                }
            }
        }
        // Runs whether or not an overlay was chosen.
        super.tick();
    }
	
	public Template template;
	
	/**
	 * templateIndex must be a valid index into templates, and templates must be filled before any
	 * Marker is built.
	 */
	public Npc(int lvl, int x, int y, int templateIndex) {
		posX = x;
		posY = y;
		// The first argument lands in role, the value paint compares with 15; NPC_ADD passes 0
		// here and overwrites role from the message afterwards.
		role = lvl;
		template = templates[templateIndex];
	}

	// Clears the overlay animation of every marker in the world.
	public static void isInBounds() {
		// The size is read again on each pass, and an empty list leaves the loop at once.
		for (int i = constants3[0]; !isAtLeast(i, GameScreen.npcs.size());
				++i) {
			// The cast throws if World.overlays holds anything other than a Marker.
			final GameChar marker = (Npc)GameScreen.npcs
					.elementAt(i);
			marker.overlaySkin = null;
			// -1 keeps paint from drawing the overlay, which needs a frame of at least 0.
			marker.effectFrame = constants3[1];
		}
	}
	
	/**
	 * The tile and role test comes first, so a hidden entity also skips the overlay step and its
	 * effectFrame stops advancing until it is drawn again.
	 */
	public final void paint(ScaledGraphics g) {
		// Draws nothing unless the marker is in the tile, and never on level 15.
		if (!(isNonZero(isInTile() ? 1 : 0) && isNotEqual(role, constants3[14]))) {
			return;
		}
		// A nonzero kind uses the plain entity drawing. A null template draws nothing.
		if (isNonZero(kind)) {
			super.paint(g);
		} else if (isNotNull(template)) {
			// Kinds 13, 31 and 27 draw a single fixed image index, 1060, 1291 or 1224, at the
			// position; the targeted one adds a marker above.
			if (isEqual(template.kind, constants3[15])) {
				// Frame 988 marks the player's current attack target, one pixel above baseY.
				if (isNotNull(getInstance().attackTarget)
						&& isNonZero(getInstance().attackTarget.equals(this) ? 1
								: 0)) {
					ImageUtil.drawImage(g, constants3[16], this.posX,
							this.posY - this.baseY - constants3[3],
							constants3[0], constants3[17]);
				}
				// The amount drawn is the static GameChar.gold, set by the GOLD and PLAYER
				// messages, so every kind-13 entity shows the same value.
				ImageUtil.drawImage(g, constants3[18], this.posX,
						this.posY, constants3[0], constants3[17]);
				// The gold amount sits 12 pixels plus one font height above posY.
				GameFont.valueFont.drawString(g,
						String.valueOf(GameChar.gold), this.posX, this.posY
								- constants3[7] - constants3[5]
								- GameFont.baseFont.getHeight(),
						constants3[5]);
			} else if (isEqual(template.kind, constants3[19])) {
				// Kinds 31 and 27 repeat the target marker of kind 13 but show no amount.
				if (isNotNull(getInstance().attackTarget)
						&& isNonZero(getInstance().attackTarget.equals(this) ? 1
								: 0)) {
					ImageUtil.drawImage(g, constants3[16], this.posX,
							this.posY - this.baseY - constants3[3],
							constants3[0], constants3[17]);
				}
				ImageUtil.drawImage(g, constants3[20], this.posX,
						this.posY, constants3[0], constants3[17]);
			} else if (isEqual(template.kind, constants3[21])) {
				if (isNotNull(getInstance().attackTarget)
						&& isNonZero(getInstance().attackTarget.equals(this) ? 1
								: 0)) {
					ImageUtil.drawImage(g, constants3[16], this.posX,
							this.posY - this.baseY - constants3[3],
							constants3[0], constants3[17]);
				}
				ImageUtil.drawImage(g, constants3[22], this.posX,
						this.posY, constants3[0], constants3[17]);
			} else {
				// The three template indices must lie within GameScreen.parts; they come straight
				// from the bytes of the NPC_TEMPLATES message.
				final PartTable table = GameScreen.parts[template.firstIndex];
				final PartTable table2 = GameScreen.parts[template.secondIndex];
				final PartTable table3 = GameScreen.parts[template.thirdIndex];
				// poseOffsets[animFrame][part] holds a slot index, an x and a y. Facing 1 adds the
				// x offsets; any other facing subtracts them to mirror around posX. For example,
				// pose x 3 and slot dx 2 give posX + 5 or posX - 5.
				if (isEqual(this.facing, constants3[3])) {
					// The y offset is subtracted and the slot's dy added for either facing: pose y
					// 10 with dy 2 draws at posY - 8.
					ImageUtil.drawImage(g, table.slots[GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[0]]].image, this.posX + GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[3]] + table.slots[GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[0]]].dx, this.posY - GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[5]] + table.slots[GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[0]]].dy, constants3[0], constants3[0]);
					ImageUtil.drawImage(g, table2.slots[GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[0]]].image, this.posX + GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[3]] + table2.slots[GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[0]]].dx, this.posY - GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[5]] + table2.slots[GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[0]]].dy, constants3[0], constants3[0]);
					ImageUtil.drawImage(g, table3.slots[GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[0]]].image, this.posX + GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[3]] + table3.slots[GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[0]]].dx, this.posY - GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[5]] + table3.slots[GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[0]]].dy, constants3[0], constants3[0]);
					"".length();
					if (" ".length() >= "  ".length()) {
						return;
					}
				} else {
					ImageUtil.drawImage(g, table.slots[GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[0]]].image, this.posX - GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[3]] - table.slots[GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[0]]].dx, this.posY - GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[5]] + table.slots[GameChar.poseOffsets[this.animFrame][constants3[0]][constants3[0]]].dy, constants3[5], constants3[23]);
					ImageUtil.drawImage(g, table2.slots[GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[0]]].image, this.posX - GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[3]] - table2.slots[GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[0]]].dx, this.posY - GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[5]] + table2.slots[GameChar.poseOffsets[this.animFrame][constants3[3]][constants3[0]]].dy, constants3[5], constants3[23]);
					ImageUtil.drawImage(g, table3.slots[GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[0]]].image, this.posX - GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[3]] - table3.slots[GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[0]]].dx, this.posY - GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[5]] + table3.slots[GameChar.poseOffsets[this.animFrame][constants3[5]][constants3[0]]].dy, constants3[5], constants3[23]);
				}
				// The overlay frame's imageIndex, x and y place it relative to posX and posY.
				if (isNonNegative(this.effectFrame)
						&& isNotNull(this.overlaySkin)
						&& isZero(this.kind)) {
					ImageUtil.drawImage(
							g,
							this.overlaySkin.frames[this.effectFrame].imageIndex,
							this.posX + this.overlaySkin.frames[this.effectFrame].x,
							this.posY + this.overlaySkin.frames[this.effectFrame].y,
							constants3[0], constants3[6]);
					// Advances on every second canvas frame and wraps to 0 at the end of the
					// skin's frames.
					if (isZero(GameCanvas.ticks % constants3[5])) {
						// A four-frame skin steps 0, 1, 2, 3 and back to 0, one full loop every 8
						// ticks.
						this.effectFrame += constants3[3];
						if (isAtLeast(this.effectFrame,
								this.overlaySkin.frames.length)) {
							this.effectFrame = constants3[0];
						}
					}
				}
				// A targeted marker lifts its name 7 pixels instead of 3, leaving room for frame
				// 988 drawn 2 pixels above baseY.
				if (isNotNull(getInstance().attackTarget)
						&& isNonZero(getInstance().attackTarget.equals(this) ? 1
								: 0)) {
					// With posY 100, baseY 30 and a 10-pixel base font, the name sits at y 53 when
					// targeted and 57 otherwise, and the marker at 68.
					GameFont.nameFont.drawString(g, this.template.name,
							this.posX, this.posY - this.baseY
									- GameFont.baseFont.getHeight()
									- constants3[2], constants3[5],
							GameFont.nameColor);
					ImageUtil.drawImage(g, constants3[16], this.posX,
							this.posY - this.baseY - constants3[5],
							constants3[0], constants3[17]);
				} else {
					GameFont.nameFont.drawString(g, this.template.name,
							this.posX, this.posY - this.baseY
									- constants3[6]
									- GameFont.baseFont.getHeight(),
							constants3[5], GameFont.nameColor);
				}
			}
		}
	}
	
	/**
	 * One-line comparisons used by tick, paint and isInBounds; isAtLeast(a, b) is a >= b and
	 * isAtMost(a, b) is a <= b.
	 */
	private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * Index 23 is the highest one written and read, so the array must keep at least 24 entries or
     * the static initialiser throws.
     */
    private static void initConstants() {
        (Npc.constants3 = new int[24])[0] = 0;
        // The string-length entries are small counts: index 1 holds -1 and indices 3, 5, 6 and 8
        // hold 1, 2, 3 and 4.
        Npc.constants3[1] = -" ".length();
        Npc.constants3[2] = 7;
        Npc.constants3[3] = " ".length();
        Npc.constants3[4] = 9;
        Npc.constants3[5] = "  ".length();
        Npc.constants3[6] = "   ".length();
        Npc.constants3[7] = 10;
        Npc.constants3[8] = "    ".length();
        Npc.constants3[9] = 5;
        Npc.constants3[10] = 11;
        Npc.constants3[11] = 6;
        Npc.constants3[12] = 62;
        Npc.constants3[13] = 57;
        Npc.constants3[14] = 15;
        Npc.constants3[15] = 13;
        Npc.constants3[16] = 988;
        Npc.constants3[17] = 33;
        Npc.constants3[18] = 1060;
        Npc.constants3[19] = 31;
        Npc.constants3[20] = 1291;
        Npc.constants3[21] = 27;
        Npc.constants3[22] = 1224;
        Npc.constants3[23] = 24;
    }

}
