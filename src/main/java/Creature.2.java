/**
 * A drawable actor whose draw method renders its sprite and, depending on its flags, a health bar,
 * rank label and status icons.
 */
public final class Creature extends Actor {
	public int facing = constants[4];
	public int posX;
	public int posY;
	public int targetY;
	public int tick;
	public int spriteIndex;
	public int height;
	public int index;
	private int epoch;
	public int state;
	public int frameCount;
	public int column;
	public int damage;
	public short rank;
	public boolean alive;
	public boolean showsMarker;
	public boolean usesParts;
	public boolean facingLeft;
	public boolean blinking;
	public boolean flipped;
	private long lastFrameTime;
	private byte animFlag;
	private static int[] constants;
	public static SpriteData[] animationSets;

	/** Draws the sprite, the health bar of the current target, the rank label and the status icons. */
	public final void draw(ScaledGraphics graphics) {
		// Everything below runs only when isOutOfRange() returns true; otherwise nothing at all is
		// drawn for this creature.
		if (isNonZero(this.isOutOfRange() ? 1 : 0)) {
			int yOffset = this.posY;
			if (!notEqual(this.spriteIndex, constants[90]) || !notEqual(this.spriteIndex, constants[91]) || !notEqual(this.spriteIndex, constants[92])
					|| isEqual(this.spriteIndex, constants[93])) {
				// The byte counter advances once per draw for these sprites and is reset once it
				// passes the last index of bobOffsets, so it normally stays a valid index.
				this.animFlag = (byte) (this.animFlag + constants[4]);
				if (greaterThan(this.animFlag, GameScreen.bobOffsets.length - constants[4])) {
					this.animFlag = (byte) constants[1];
				}
			}

			// A byte wraps to a negative value past 127, so the offset lookup is skipped for
			// negative values instead of indexing out of bounds.
			if (isNonNegative(this.animFlag)) {
				yOffset += GameScreen.bobOffsets[this.animFlag];
			}

			SpriteData frame = animationSets[this.spriteIndex];
			if (!isZero(this.usesParts ? 1 : 0)) {
				// Composed sprites get a fixed size every draw, overwriting any earlier value.
				this.frameCount = constants[41];
				this.height = constants[41];
			} else {
				// Width and height are read from the first image only while still zero, so a
				// non-zero value set elsewhere is kept.
				if (isZero(this.frameCount)) {
					this.frameCount = ScaledGraphics.getImageWidth(frame.images[constants[1]]);
				}

				if (isZero(this.height)) {
					this.height = ScaledGraphics.getImageHeight(frame.images[constants[1]]);
				}
			}

			this.renderOverlay(graphics, this.posX, yOffset, constants[1]);

			try {
				// The transform passed to drawRegion follows facing, except for the sprite index
				// checked next, which always uses constants[1].
				int offsetX = ((isPositive(this.facing) ? constants[1] : constants[5]));
				if (isEqual(this.spriteIndex, constants[94])) {
					offsetX = constants[1];
				}

				if ((!notEqual(this.spriteIndex, constants[95]) || isEqual(this.spriteIndex, constants[96])) && isEqual(this.state, constants[4])) {
					long currentTime = System.currentTimeMillis();
					// Elapsed time since lastFrameTime picks full height, a reduced height, or a
					// smaller one. At 500 ms the second branch applies; from 1200 ms on the sprite
					// is not drawn at all, though the icons below still are.
					if (isNegative(compareLongs(currentTime - this.lastFrameTime, 400L))) {
						graphics.drawRegion(frame.images[this.epoch], constants[1], constants[1], ScaledGraphics.getImageWidth(frame.images[this.epoch]),
								ScaledGraphics.getImageHeight(frame.images[this.epoch]), offsetX, this.posX, yOffset, Anchor.DEFAULT);
					} else if (isNegative(compareLongs(currentTime - this.lastFrameTime, 800L))) {
						// The multiplication happens before the division, so integer truncation
						// applies only once to the scaled height.
						graphics.drawRegion(frame.images[this.epoch], constants[1], constants[1], ScaledGraphics.getImageWidth(frame.images[this.epoch]),
								ScaledGraphics.getImageHeight(frame.images[this.epoch]) * constants[3] / constants[6], offsetX, this.posX, yOffset, Anchor.DEFAULT);
					} else if (isNegative(compareLongs(currentTime - this.lastFrameTime, 1200L))) {
						graphics.drawRegion(frame.images[this.epoch], constants[1], constants[1], ScaledGraphics.getImageWidth(frame.images[this.epoch]),
								ScaledGraphics.getImageHeight(frame.images[this.epoch]) / constants[3], offsetX, this.posX, yOffset, Anchor.DEFAULT);
					}

					// The icon changes with the frame counter's remainder; remainders beyond the
					// last threshold draw no icon.
					if (lessThan(GameCanvas.ticks % constants[8], constants[5])) {
						ImageUtil.drawIcon(graphics, constants[97], this.posX, yOffset, constants[1], Anchor.DEFAULT);
					} else if (lessThan(GameCanvas.ticks % constants[8], constants[2])) {
						ImageUtil.drawIcon(graphics, constants[98], this.posX, yOffset, constants[1], Anchor.DEFAULT);
					} else if (lessThan(GameCanvas.ticks % constants[8], constants[7])) {
						ImageUtil.drawIcon(graphics, constants[99], this.posX, yOffset, constants[1], Anchor.DEFAULT);
					}
				} else {
					if (isNonZero(this.usesParts ? 1 : 0)) {
						if (isNotNull(this.getFrame().parts)) {
							// composed sprite: each part is an image region drawn at its own offset
							ShapeLayer hitStruct = this.getFrame().parts[this.epoch];

							// kinds, xs and ys of the layout must be at least as long as xs, since
							// all three are indexed by the same i.
							for (int i = constants[1]; !isAtLeast(i, hitStruct.xs.length); ++i) {
								SpriteData op = this.getFrame();
								int rectIndex = hitStruct.kinds[i];
								Rect rect = op.animations[rectIndex];
								if (isPositive(this.facing)) {
									graphics.drawRegion(this.getFrame().images[constants[1]], rect.height, rect.x, rect.width, rect.y, constants[1],
											this.posX + hitStruct.xs[i], yOffset + hitStruct.ys[i] - constants[4], constants[21]);
								} else {
									// When facing is not positive the part offsets are mirrored by
									// subtracting xs from posX instead of adding it.
									graphics.drawRegion(this.getFrame().images[constants[1]], rect.height, rect.x, rect.width, rect.y, constants[5],
											this.posX - hitStruct.xs[i], yOffset + hitStruct.ys[i] - constants[4], constants[25]);
								}
							}
						}
					} else {
						if (isEqual(this.spriteIndex, constants[55])) {
							int currentState = this.state;
							int step = constants[8];
						}

						graphics.drawRegion(frame.images[this.epoch], constants[1], constants[1], ScaledGraphics.getImageWidth(frame.images[this.epoch]),
								ScaledGraphics.getImageHeight(frame.images[this.epoch]), offsetX, this.posX, yOffset, Anchor.DEFAULT);
					}
				}

				this.render(graphics, this.posX, yOffset, constants[1]);
			} catch (Exception e) {
				Exception ex = e;
				ex.printStackTrace();
			}

			int adjustedY = yOffset;
			int energyWidth;
			int hitboxY;
			int boxColor;
			// The health bar is shown only for the world's current target, and not while state
			// equals constants[4].
			if (isNotNull(GameScreen.getInstance().target) && isNonZero(GameScreen.getInstance().target.equals(this) ? 1 : 0)
					&& notEqual(this.state, constants[4])) {
				if (isNonZero(this.usesParts ? 1 : 0)) {
					energyWidth = this.damage;
					// The larger of damage and column is the divisor, so the percentage never
					// exceeds 100; for example column 30 and damage 120 give 25. If both are zero
					// the long division throws ArithmeticException, and it is outside the try
					// block.
					if (lessThan(this.damage, this.column)) {
						energyWidth = this.column;
					}

					hitboxY = (int) (this.column * 100L / energyWidth);
					boxColor = this.frameCount;
					int healthRectHeight = constants[2];
					if (!notEqual(this.rank, constants[4]) || !notEqual(this.rank, constants[5]) || !notEqual(this.rank, constants[3])
							|| isNonZero(this.usesParts ? 1 : 0)) {
						healthRectHeight = constants[7];
						boxColor += boxColor / constants[5];
					}

					// boxColor holds the bar width: the sprite width, enlarged for the listed
					// ranks, plus 2. A 40-wide sprite with no rank boost gives a 42-wide bar.
					boxColor += 2;
					int currentEnergyWidth;
					// The filled part is clamped to at least constants[5] so some fill stays
					// visible at very low percentages.
					if (lessThan(currentEnergyWidth = boxColor * hitboxY / constants[60], constants[5])) {
						currentEnergyWidth = constants[5];
					}

					// adjustedY also positions the rank label and marker below, so they move
					// together with the bar for these sprites.
					if (!notEqual(this.spriteIndex, constants[100]) || isEqual(this.spriteIndex, constants[83])) {
						adjustedY = yOffset - constants[21];
					}

					if (!notEqual(this.spriteIndex, constants[101]) || !notEqual(this.spriteIndex, constants[102])) {
						ImageUtil.drawIcon(graphics, constants[104], this.posX, adjustedY - this.height, constants[1], constants[34]);
					} else {
						graphics.setColor(constants[103]);
						// Background first, then the fill in the getKind() colour, then the
						// outline last so it stays on top of the fill.
						graphics.fillRect(this.posX - boxColor / constants[5] - constants[4], adjustedY - this.height - constants[13], boxColor,
								healthRectHeight);
						graphics.setColor(this.getKind());
						graphics.fillRect(this.posX - boxColor / constants[5] - constants[4], adjustedY - this.height - constants[13], currentEnergyWidth,
								healthRectHeight);
						graphics.setColor(constants[1]);
						graphics.drawRect(this.posX - boxColor / constants[5] - constants[4], adjustedY - this.height - constants[13], boxColor,
								healthRectHeight);
					}
				} else {
					energyWidth = this.damage;
					if (lessThan(this.damage, this.column)) {
						energyWidth = this.column;
					}

					// Same bar computation as the branch above; for sprite indices above
					// constants[105] the base width is halved first.
					hitboxY = (int) (this.column * 100L / energyWidth);
					boxColor = this.frameCount;
					if (greaterThan(this.spriteIndex, constants[105])) {
						boxColor = this.frameCount / constants[5];
					}

					int healthRectHeight = constants[2];
					if (!notEqual(this.rank, constants[4]) || !notEqual(this.rank, constants[5]) || !notEqual(this.rank, constants[3])
							|| isNonZero(this.usesParts ? 1 : 0)) {
						healthRectHeight = constants[7];
						boxColor += boxColor / constants[5];
					}

					boxColor += 2;
					int currentEnergyWidth;
					if (lessThan(currentEnergyWidth = boxColor * hitboxY / constants[60], constants[5])) {
						currentEnergyWidth = constants[5];
					}

					if (!notEqual(this.spriteIndex, constants[100]) || isEqual(this.spriteIndex, constants[83])) {
						adjustedY = yOffset - constants[21];
					}

					if (!notEqual(this.spriteIndex, constants[101]) || !notEqual(this.spriteIndex, constants[102])) {
						ImageUtil.drawIcon(graphics, constants[104], this.posX, adjustedY - this.height, constants[1], constants[34]);
					} else {
						graphics.setColor(constants[103]);
						graphics.fillRect(this.posX - boxColor / constants[5] - constants[4], adjustedY - this.height - constants[13], boxColor,
								healthRectHeight);
						graphics.setColor(this.getKind());
						graphics.fillRect(this.posX - boxColor / constants[5] - constants[4], adjustedY - this.height - constants[13], currentEnergyWidth,
								healthRectHeight);
						graphics.setColor(constants[1]);
						graphics.drawRect(this.posX - boxColor / constants[5] - constants[4], adjustedY - this.height - constants[13], boxColor,
								healthRectHeight);
					}
				}

				// rankNames is indexed by rank, so it must have an entry for each rank drawn here;
				// other positive ranks get no label.
				if (isPositive(this.rank)) {
					if (isEqual(this.rank, constants[4])) {
						GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, adjustedY - this.height - constants[27], constants[5],
								GameFont.textAnchor);
					} else if (isEqual(this.rank, constants[5])) {
						GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, adjustedY - this.height - constants[27], constants[5],
								GameFont.textAnchor);
					} else if (isEqual(this.rank, constants[3])) {
						GameFont.highlightFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, adjustedY - this.height - constants[27], constants[5],
								GameFont.textAnchor);
					}

					if (isNonZero(this.showsMarker ? 1 : 0)) {
						ImageUtil.drawIcon(graphics, constants[106], this.posX, adjustedY - this.height - constants[29], constants[1], constants[34]);
					}
				} else if (isNonZero(this.showsMarker ? 1 : 0)) {
					ImageUtil.drawIcon(graphics, constants[106], this.posX, adjustedY - this.height - constants[16], constants[1], constants[34]);
				}
			} else if (isPositive(this.rank)) {
				if (isEqual(this.rank, constants[4])) {
					GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, yOffset - this.height - constants[21], constants[5], GameFont.textAnchor);
				} else if (isEqual(this.rank, constants[5])) {
					GameFont.primaryFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, yOffset - this.height - constants[21], constants[5], GameFont.textAnchor);
				} else if (isEqual(this.rank, constants[3])) {
					GameFont.highlightFont.drawString(graphics, Texts.rankNames[this.rank], this.posX, yOffset - this.height - constants[21], constants[5], GameFont.textAnchor);
				}

				if (isNonZero(this.showsMarker ? 1 : 0)) {
					ImageUtil.drawIcon(graphics, constants[106], this.posX, yOffset - this.height - constants[23], constants[1], constants[34]);
				}
			} else if (isNonZero(this.showsMarker ? 1 : 0)) {
				ImageUtil.drawIcon(graphics, constants[106], this.posX, yOffset - this.height - constants[6], constants[1], constants[34]);
			}

			if (isNonZero(this.facingLeft ? 1 : 0)) {
				// Alternates the two icons on each frame.
				if (isZero(GameCanvas.ticks % constants[5])) {
					ImageUtil.drawIcon(graphics, constants[107], this.posX, yOffset - this.height / constants[5], constants[1], constants[3]);
				} else {
					ImageUtil.drawIcon(graphics, constants[108], this.posX, yOffset - this.height / constants[5], constants[1], constants[3]);
				}
			}

			if (isNonZero(this.alive ? 1 : 0)) {
				ImageUtil.drawIcon(graphics, constants[109], this.posX, yOffset, constants[1], constants[34]);
			}

			int expandEffect;
			if (isNonZero(this.blinking ? 1 : 0)) {
				// The remainder selects one of three icons; remainders matching none of the checks
				// draw nothing that frame.
				if (isNonZero(expandEffect = GameCanvas.ticks % constants[7]) && notEqual(expandEffect, constants[4])) {
					if (notEqual(expandEffect, constants[5]) && notEqual(expandEffect, constants[3])) {
						if (!notEqual(expandEffect, constants[2]) || isEqual(expandEffect, constants[6])) {
							ImageUtil.drawIcon(graphics, constants[110], this.posX, yOffset - this.height - constants[6], constants[1], constants[3]);
						}
					} else {
						ImageUtil.drawIcon(graphics, constants[111], this.posX, yOffset - this.height - constants[6], constants[1], constants[3]);
					}
				} else {
					ImageUtil.drawIcon(graphics, constants[112], this.posX, yOffset - this.height - constants[6], constants[1], constants[3]);
				}
			}

			if (isNonZero(this.flipped ? 1 : 0)) {
				// The same four icons cycle at each of four positions around the sprite, one per
				// remainder; unmatched remainders draw nothing.
				expandEffect = GameCanvas.ticks % constants[17];
				if (isZero(expandEffect)) {
					ImageUtil.drawIcon(graphics, constants[113], this.posX - this.frameCount / constants[5], yOffset - this.height + this.height / constants[2],
							constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[4])) {
					ImageUtil.drawIcon(graphics, constants[114], this.posX - this.frameCount / constants[5], yOffset - this.height + this.height / constants[2],
							constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[5])) {
					ImageUtil.drawIcon(graphics, constants[115], this.posX - this.frameCount / constants[5], yOffset - this.height + this.height / constants[2],
							constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[3])) {
					ImageUtil.drawIcon(graphics, constants[116], this.posX - this.frameCount / constants[5], yOffset - this.height + this.height / constants[2],
							constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[2])) {
					ImageUtil.drawIcon(graphics, constants[113], this.posX + this.frameCount / constants[5], yOffset - this.height, constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[6])) {
					ImageUtil.drawIcon(graphics, constants[114], this.posX + this.frameCount / constants[5], yOffset - this.height, constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[7])) {
					ImageUtil.drawIcon(graphics, constants[115], this.posX + this.frameCount / constants[5], yOffset - this.height, constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[9])) {
					ImageUtil.drawIcon(graphics, constants[116], this.posX + this.frameCount / constants[5], yOffset - this.height, constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[8])) {
					ImageUtil.drawIcon(graphics, constants[113], this.posX - this.frameCount / constants[5], yOffset, constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[10])) {
					ImageUtil.drawIcon(graphics, constants[114], this.posX - this.frameCount / constants[5], yOffset, constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[11])) {
					ImageUtil.drawIcon(graphics, constants[115], this.posX - this.frameCount / constants[5], yOffset, constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[12])) {
					ImageUtil.drawIcon(graphics, constants[116], this.posX - this.frameCount / constants[5], yOffset, constants[1], constants[3]);
				} else if (isEqual(expandEffect, constants[13])) {
					ImageUtil.drawIcon(graphics, constants[113], this.posX + this.frameCount / constants[5], yOffset - this.height / constants[2], constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[14])) {
					ImageUtil.drawIcon(graphics, constants[114], this.posX + this.frameCount / constants[5], yOffset - this.height / constants[2], constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[15])) {
					ImageUtil.drawIcon(graphics, constants[115], this.posX + this.frameCount / constants[5], yOffset - this.height / constants[2], constants[1],
							constants[3]);
				} else if (isEqual(expandEffect, constants[16])) {
					ImageUtil.drawIcon(graphics, constants[116], this.posX + this.frameCount / constants[5], yOffset - this.height / constants[2], constants[1],
							constants[3]);
				}
			}

		}
	}
}
