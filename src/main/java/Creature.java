/**
 * Moves a creature horizontally within column ± width of its animation set, and for some movement
 * types also vertically toward targetY. It also sets the epoch value from the frame and type.
 */
public final class Creature extends GameChar {
	private static int[] constants10;
	private int animIndex;
	public static SpriteData[] animationSets;
	public int tick;
	public int frameCount;
	public int variant;
	private int epoch;
	public int damage;
	/**
	 * These initializers read constants10, so the table must be filled before any Creature is
	 * built, or construction throws NullPointerException.
	 */
	public int facing = Creature.constants10[4];
	private int dirY = Creature.constants10[4];
	public int posX;
	public int posY;
	public int column;
	public short mode;
	private long anchor;
	public int state;
	private int cooldown;
	private int gapCount;
	private int angleOffset;
	private byte animFlag;
	public boolean facingLeft;
	public boolean alive;
	public boolean active;
	public int frameIndex2;
	private int frameIndex;
	public boolean blinking;
	public boolean actionQueued;
	public boolean active4;
	public int targetY;
	private Actor fallback;
	public Actor output;

	private void updateMotion() {
		try {
			// While the game is paused, neither position nor state changes.
			if (isNonZero6(GameScreen.paused ? 1 : 0)) {
				return;
			}
			// This reset runs before the alive check, so an active creature is reset even when it
			// is not alive.
			if (isNonZero6(this.active ? 1 : 0)) {
				this.state = Creature.constants10[4];
				// output must be set whenever active is true.
				this.angleOffset = this.output.frameIndex2 << Creature.constants10[3];
				this.gapCount = Creature.constants10[89];
				this.cooldown = Creature.constants10[1];
			}
			if (!isZero8(this.alive ? 1 : 0)) {
				return;
			}
			// A creature that is facingLeft or blinking does not move this tick. Only epoch is
			// reset, below.
			if (isZero8(this.facingLeft ? 1 : 0) && isZero8(this.blinking ? 1 : 0)) {
				byte weights;
				// movement pattern of this creature's type
				switch (Creature.animationSets[this.frameIndex2].height) {
					case 0: {
						if (isEqual4(this.frameIndex2, Creature.constants10[65])) {
							this.state = Creature.constants10[10];
						}
						this.epoch = Creature.constants10[1];
						return;
					}
					case 1:
					case 2:
					case 3: {
						weights = Creature.animationSets[this.frameIndex2].count;
						// When count equals constants10[4], the step is skipped entirely on frames
						// where the modulo matches.
						if (isEqual4(Creature.animationSets[this.frameIndex2].count, Creature.constants10[4])) {
							if (isEqual4(GameCanvas.ticks % Creature.constants10[5], Creature.constants10[4])) {
								return;
							}
						} else if (greaterThan(weights, Creature.constants10[5])) {
							// weights is a byte, so += narrows the sum back to a byte, and a large
							// sum wraps.
							weights += this.mode % Creature.constants10[5];
						} else if (isEqual4(GameCanvas.ticks % Creature.constants10[5], Creature.constants10[4])) {
							weights -= Creature.constants10[4];
						}
						this.posX += weights * this.facing;
						// This is a random roll against the animation set's width, so a wider set
						// changes how often the state switches.
						if (isEqual4(GameUtils.randomRange(Creature.constants10[1], Creature.animationSets[this.frameIndex2].width), Creature.animationSets[this.frameIndex2].width / Creature.constants10[3])) {
							this.state = Creature.constants10[5];
							this.anchor = System.currentTimeMillis();
						}
						// facing is reassigned only when posX leaves the band around column.
						// Inside the band it keeps its previous value.
						if (greaterThan(this.posX, this.column + Creature.animationSets[this.frameIndex2].width)) {
							this.facing = Creature.constants10[54];
							if (!notEqual(this.frameIndex2, Creature.constants10[55]) || isEqual4(this.frameIndex2, Creature.constants10[58])) {
								this.state = Creature.constants10[10];
								this.gapCount = Creature.constants10[1];
							}
						} else if (lessThan(this.posX, this.column - Creature.animationSets[this.frameIndex2].width)) {
							this.facing = Creature.constants10[4];
							if (!notEqual(this.frameIndex2, Creature.constants10[55]) || isEqual4(this.frameIndex2, Creature.constants10[58])) {
								this.state = Creature.constants10[10];
								this.gapCount = Creature.constants10[1];
							}
						}
						if (isZero8(this.active4 ? 1 : 0)) {
							if (lessThan(this.frameIndex2, Creature.constants10[55])) {
								int n2;
								if (greaterThan(GameCanvas.ticks % Creature.constants10[2], Creature.constants10[4])) {
									n2 = Creature.constants10[1];
								} else {
									n2 = Creature.constants10[4];
								}
								this.epoch = n2;
								return;
							}
							this.epoch = this.readTableByte(GameCanvas.ticks);
							return;
						}
						// This index into pixels needs frameIndex within the pixels array's
						// bounds.
						this.epoch = Creature.animationSets[this.frameIndex2].pixels[this.frameIndex];
						return;
					}
					case 4: {
						// The cast wraps the sum into the byte range, as the += in cases 1 to 3
						// does.
						weights = ((byte) (Creature.animationSets[this.frameIndex2].count + this.mode % Creature.constants10[5]));
						this.posX += weights * this.facing;
						// Vertical movement is applied only on some frames, and never for the four
						// listed types.
						if (greaterThan(GameCanvas.ticks % Creature.constants10[11], Creature.constants10[5]) && notEqual(this.frameIndex2, Creature.constants10[90]) && notEqual(this.frameIndex2, Creature.constants10[91]) && notEqual(this.frameIndex2, Creature.constants10[92]) && notEqual(this.frameIndex2, Creature.constants10[93])) {
							this.animFlag = (byte) Creature.constants10[54];
							this.posY += weights * this.dirY;
						}
						// In cases 4 and 5, gapCount is reset on every bound crossing. In cases 1
						// to 3 it is reset only for the listed types.
						if (greaterThan(this.posX, this.column + Creature.animationSets[this.frameIndex2].width)) {
							this.facing = Creature.constants10[54];
							if (!notEqual(this.frameIndex2, Creature.constants10[56]) || isEqual4(this.frameIndex2, Creature.constants10[57])) {
								this.state = Creature.constants10[10];
							}
							this.gapCount = Creature.constants10[1];
						} else if (lessThan(this.posX, this.column - Creature.animationSets[this.frameIndex2].width)) {
							this.facing = Creature.constants10[4];
							if (!notEqual(this.frameIndex2, Creature.constants10[56]) || isEqual4(this.frameIndex2, Creature.constants10[57])) {
								this.state = Creature.constants10[10];
							}
							this.gapCount = Creature.constants10[1];
						}
						if (greaterThan(this.posY, this.targetY + Creature.constants10[25])) {
							this.dirY = Creature.constants10[54];
						} else if (lessThan(this.posY, this.targetY - (Creature.constants10[21] + GameCanvas.ticks % Creature.constants10[11]))) {
							this.dirY = Creature.constants10[4];
						}
						if (isZero8(this.active4 ? 1 : 0)) {
							if (lessThan(this.frameIndex2, Creature.constants10[55])) {
								int n2;
								if (greaterThan(GameCanvas.ticks % Creature.constants10[2], Creature.constants10[4])) {
									n2 = Creature.constants10[1];
								} else {
									n2 = Creature.constants10[4];
								}
								this.epoch = n2;
								return;
							}
							this.epoch = this.readTableByte(GameCanvas.ticks);
							return;
						}
						this.epoch = Creature.animationSets[this.frameIndex2].pixels[this.frameIndex];
						return;
					}
					case 5: {
						weights = ((byte) (Creature.animationSets[this.frameIndex2].count + this.mode % Creature.constants10[5]));
						this.posX += weights * this.facing;
						// turn depends on GameCanvas.ticks, so the vertical step size changes from
						// frame to frame while the horizontal step does not.
						final byte turn = (byte) (weights + (GameCanvas.ticks + this.mode) % Creature.constants10[5]);
						if (greaterThan(GameCanvas.ticks % Creature.constants10[11], Creature.constants10[5])) {
							this.posY += turn * this.dirY;
						}
						if (greaterThan(this.posX, this.column + Creature.animationSets[this.frameIndex2].width)) {
							this.facing = Creature.constants10[54];
							if (notEqual(this.frameIndex2, Creature.constants10[56]) && notEqual(this.frameIndex2, Creature.constants10[57])) {
								this.state = Creature.constants10[5];
							} else {
								this.state = Creature.constants10[10];
							}
							this.gapCount = Creature.constants10[1];
						} else if (lessThan(this.posX, this.column - Creature.animationSets[this.frameIndex2].width)) {
							this.facing = Creature.constants10[4];
							if (notEqual(this.frameIndex2, Creature.constants10[56]) && notEqual(this.frameIndex2, Creature.constants10[57])) {
								this.state = Creature.constants10[5];
							} else {
								this.state = Creature.constants10[10];
							}
							this.gapCount = Creature.constants10[1];
						}
						if (greaterThan(this.posY, this.targetY + Creature.constants10[25])) {
							this.dirY = Creature.constants10[54];
						} else if (lessThan(this.posY, this.targetY - (Creature.constants10[21] + GameCanvas.ticks % Creature.constants10[11]))) {
							this.dirY = Creature.constants10[4];
						}
						// dirY is reset whenever the position is blocked. Snapping Y and changing
						// state happen only on some frames.
						if (isNonZero6(TileMap.isBlocked(this.posX, this.posY, Creature.constants10[5]) ? 1 : 0)) {
							if (greaterThan(GameCanvas.ticks % Creature.constants10[11], Creature.constants10[6])) {
								this.posY = TileMap.adjustY(this.posY);
								this.state = Creature.constants10[2];
								this.gapCount = Creature.constants10[1];
							}
							this.dirY = Creature.constants10[54];
						}
						if (isZero8(this.active4 ? 1 : 0)) {
							if (lessThan(this.frameIndex2, Creature.constants10[55])) {
								int n2;
								if (greaterThan(GameCanvas.ticks % Creature.constants10[2], Creature.constants10[4])) {
									n2 = Creature.constants10[3];
								} else {
									n2 = Creature.constants10[4];
								}
								this.epoch = n2;
								return;
							}
							this.epoch = this.readTableByte(GameCanvas.ticks);
							return;
						}
						this.epoch = Creature.animationSets[this.frameIndex2].pixels[this.frameIndex];
						break;
					}
					default:
						break;
				}
				return;
			}
			this.epoch = Creature.constants10[1];
		} catch (Exception ex) {}
	}

	public final void initialize(final Actor fallback) {
		// actionQueued is true exactly when constants10[4] is nonzero.
		this.actionQueued = (Creature.constants10[4] != 0);
		this.fallback = fallback;
		this.gapCount = Creature.constants10[1];
		this.angleOffset = Creature.constants10[1];
		this.state = Creature.constants10[3];
		// The branches are tested in order and the first match wins, so a type listed in more than
		// one branch takes the earliest one.
		if (notEqual(this.frameIndex2, Creature.constants10[63]) && notEqual(this.frameIndex2, Creature.constants10[64])) {
			if (!notEqual(this.frameIndex2, Creature.constants10[55]) || !notEqual(this.frameIndex2, Creature.constants10[65]) || !notEqual(this.frameIndex2, Creature.constants10[58]) || !notEqual(this.frameIndex2, Creature.constants10[56])) {
				this.frameIndex = Creature.constants10[7];
			} else if (!notEqual(this.frameIndex2, Creature.constants10[66]) || !notEqual(this.frameIndex2, Creature.constants10[67]) || !notEqual(this.frameIndex2, Creature.constants10[68]) || !notEqual(this.frameIndex2, Creature.constants10[69])) {
				this.frameIndex = Creature.constants10[5];
			} else if (isEqual4(this.frameIndex2, Creature.constants10[57])) {
				this.frameIndex = Creature.constants10[9];
			} else if (!notEqual(this.frameIndex2, Creature.constants10[70]) || !notEqual(this.frameIndex2, Creature.constants10[71]) || !notEqual(this.frameIndex2, Creature.constants10[72]) || !notEqual(this.frameIndex2, Creature.constants10[73]) || !notEqual(this.frameIndex2, Creature.constants10[74])) {
				this.frameIndex = Creature.constants10[3];
			} else if (!notEqual(this.frameIndex2, Creature.constants10[75]) || !notEqual(this.frameIndex2, Creature.constants10[76]) || !notEqual(this.frameIndex2, Creature.constants10[77])) {
				this.frameIndex = Creature.constants10[2];
			} else if (!notEqual(this.frameIndex2, Creature.constants10[78]) || !notEqual(this.frameIndex2, Creature.constants10[55]) || !notEqual(this.frameIndex2, Creature.constants10[57]) || !notEqual(this.frameIndex2, Creature.constants10[65]) || !notEqual(this.frameIndex2, Creature.constants10[56]) || isEqual4(this.frameIndex2, Creature.constants10[79])) {
				this.frameIndex = this.resolveFrameIndex(GameCanvas.ticks);
			} else {
				this.frameIndex = Creature.constants10[1];
			}
		} else {
			this.frameIndex = Creature.constants10[1];
		}
		// Position, facing and targetY are not touched here. They keep whatever values they had
		// before.
		this.animIndex = Creature.constants10[1];
	}
}
