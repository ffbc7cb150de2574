/*
 * A homing projectile that, once fire adds it to activeTasks, steers each tick toward its owner
 * GameChar or a Placement. On arrival or after an age limit it either calls owner.takeHit or makes
 * the placement visible, then removes itself. The static block builds three lookup tables that
 * tick uses to turn the direction of each step into a frame and image value. State shared by all
 * shots sits in static fields: level, set by the owner form of fire, picks particle style and
 * sprite size; trail holds SpriteAnimation particles that shots add to, advance and draw; burst
 * spreads out guided shots. render draws either a level-dependent sprite plus the trail, or, for
 * guided shots, an image cycle chosen by kind.
 */
import java.util.Vector;

public final class HomingShot extends Effect {
   /**
    * Per direction slot, the value 0, 1 or 2 that tick copies into frame; filled with the
    * repeating pattern 0,1,2,1 (slot 0 gives 0, slot 1 gives 1, slot 2 gives 2, slot 3 gives 1),
    * and tick only ever reads slots 0 to 15.
    */
   private static byte[] frames;
   /**
    * Per direction slot 0 to 15, the image value render passes to drawRegion for non-guided shots;
    * slots 0 to 2 stay 0 and neighbouring slots share values.
    */
   private static int[] imageMap;
   /**
    * Ascending angle bounds 0, 15, 37 and so on up to 345 and 370; slot i spans rangeTable[i] to
    * rangeTable[i + 1], and the span 345 to 370 crosses 360, so tick folds it back to slot 0.
    */
   private static int[] rangeTable;
   /**
    * One Vector for every shot, so particles from all shots are advanced and drawn together.
    */
   private static Vector trail;
   /**
    * Written only by the owner form of fire and read by every live shot, so firing a new shot
    * changes the trail and sprite size of shots already in flight.
    */
   private static int level;
   /**
    * Set only by the Placement constructor; targetKind 1 makes tick use it as the goal.
    */
   private Placement target;
   /**
    * Picks the burst heading in the constructor and the image-cycle path in render, and is passed
    * on to takeHit.
    */
   private boolean guided;
   /**
    * For guided shots, selects the image cycle in render; kinds 114, 115, 116, 139, 144 and 163
    * draw something, and any other kind draws nothing. Also forwarded to takeHit.
    */
   private int kind;
   /**
    * dropX and dropY are only carried to owner.takeHit when the shot finishes.
    */
   private int dropX;
   private int dropY;
   private GameChar owner;
   /**
    * Starts at 256; the owner block of tick adds 1024 while it is below 8192, so it tops out at
    * 8448 after eight increases.
    */
   private short speed = (short)HomingShot.constants[40];
   private int posX;
   private int posY;
   private int heading;
   /**
    * dx and dy are speed times cos or sin of heading, shifted right by 10; only setHeading and the
    * owner block of tick recompute them.
    */
   private int dx;
   private int dy;
   private int frameIndex;
   private int frame = HomingShot.constants[0];
   private int image = HomingShot.constants[0];
   /**
    * 0 for owner shots, 1 for Placement shots; tick chooses both the goal and the finishing action
    * from it.
    */
   private int targetKind;
   /**
    * Once above 60 the shot finishes as if it had arrived. Owner shots increment it in the owner
    * block and again in the targetKind 0 block, so they finish on their 31st tick, while Placement
    * shots finish by the 61st.
    */
   private int age;
   private static int burst;
   /**
    * Declared without an initializer, so the array that the static block fills through
    * initConstants is not overwritten later in static initialization.
    */
   private static int[] constants;

   static {
      // Must come first because every table below is built by indexing into constants.
      initConstants();
      HomingShot.trail = new Vector();
      // Shared by every shot, so successive guided shots fan out.
      burst = constants[2];
      // 25 entries; indices 0, 4, 8, 12, 16, 20 and 24 are never assigned and stay 0, which
      // completes the 0,1,2,1 pattern.
      HomingShot.frames = new byte[HomingShot.constants[1]];
      HomingShot.frames[HomingShot.constants[2]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[3]] = (byte)HomingShot.constants[3];
      HomingShot.frames[HomingShot.constants[4]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[5]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[6]] = (byte)HomingShot.constants[3];
      HomingShot.frames[HomingShot.constants[7]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[8]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[9]] = (byte)HomingShot.constants[3];
      HomingShot.frames[HomingShot.constants[10]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[11]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[12]] = (byte)HomingShot.constants[3];
      HomingShot.frames[HomingShot.constants[13]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[14]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[15]] = (byte)HomingShot.constants[3];
      HomingShot.frames[HomingShot.constants[16]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[17]] = (byte)HomingShot.constants[2];
      HomingShot.frames[HomingShot.constants[18]] = (byte)HomingShot.constants[3];
      HomingShot.frames[HomingShot.constants[19]] = (byte)HomingShot.constants[2];
      // 16 entries, one per direction slot that tick can select.
      HomingShot.imageMap = new int[HomingShot.constants[20]];
      HomingShot.imageMap[HomingShot.constants[4]] = HomingShot.constants[7];
      HomingShot.imageMap[HomingShot.constants[21]] = HomingShot.constants[6];
      HomingShot.imageMap[HomingShot.constants[5]] = HomingShot.constants[6];
      HomingShot.imageMap[HomingShot.constants[6]] = HomingShot.constants[6];
      HomingShot.imageMap[HomingShot.constants[7]] = HomingShot.constants[3];
      HomingShot.imageMap[HomingShot.constants[22]] = HomingShot.constants[3];
      HomingShot.imageMap[HomingShot.constants[8]] = HomingShot.constants[4];
      HomingShot.imageMap[HomingShot.constants[9]] = HomingShot.constants[4];
      HomingShot.imageMap[HomingShot.constants[10]] = HomingShot.constants[21];
      HomingShot.imageMap[HomingShot.constants[23]] = HomingShot.constants[5];
      HomingShot.imageMap[HomingShot.constants[11]] = HomingShot.constants[5];
      HomingShot.imageMap[HomingShot.constants[12]] = HomingShot.constants[5];
      HomingShot.imageMap[HomingShot.constants[13]] = HomingShot.constants[2];
      // 18 bounds give 17 slots for the search in tick.
      HomingShot.rangeTable = new int[HomingShot.constants[15]];
      HomingShot.rangeTable[HomingShot.constants[2]] = HomingShot.constants[13];
      HomingShot.rangeTable[HomingShot.constants[3]] = HomingShot.constants[24];
      HomingShot.rangeTable[HomingShot.constants[4]] = HomingShot.constants[25];
      HomingShot.rangeTable[HomingShot.constants[21]] = HomingShot.constants[26];
      HomingShot.rangeTable[HomingShot.constants[5]] = HomingShot.constants[27];
      HomingShot.rangeTable[HomingShot.constants[6]] = HomingShot.constants[28];
      HomingShot.rangeTable[HomingShot.constants[7]] = HomingShot.constants[29];
      HomingShot.rangeTable[HomingShot.constants[22]] = HomingShot.constants[30];
      HomingShot.rangeTable[HomingShot.constants[8]] = HomingShot.constants[31];
      HomingShot.rangeTable[HomingShot.constants[9]] = HomingShot.constants[32];
      HomingShot.rangeTable[HomingShot.constants[10]] = HomingShot.constants[33];
      HomingShot.rangeTable[HomingShot.constants[23]] = HomingShot.constants[34];
      HomingShot.rangeTable[HomingShot.constants[11]] = HomingShot.constants[35];
      HomingShot.rangeTable[HomingShot.constants[12]] = HomingShot.constants[36];
      HomingShot.rangeTable[HomingShot.constants[13]] = HomingShot.constants[37];
      HomingShot.rangeTable[HomingShot.constants[20]] = HomingShot.constants[38];
      HomingShot.rangeTable[HomingShot.constants[14]] = HomingShot.constants[39];
   }

   /**
    * Can add a step in the owner block and again in the goal block, so an owner shot may move
    * twice in one tick.
    */
   public final void tick() {
      SpriteAnimation particle;
      // Level bands above 100, 51 to 100, 31 to 50 and 1 to 30 pass 2, 5, 4 and 3 as
      // SpriteAnimation's third argument; a level of 0 or below adds no particle.
      if (isGreaterThan(level, constants[45])) {
         particle = new SpriteAnimation(this.posX, this.posY, constants[3]);
         trail.addElement(particle);
      } else if (isGreaterThan(level, constants[46]) && isLessOrEqual(level, constants[45])) {
         particle = new SpriteAnimation(this.posX, this.posY, constants[5]);
         trail.addElement(particle);
      } else if (isGreaterThan(level, constants[47]) && isLessOrEqual(level, constants[46])) {
         particle = new SpriteAnimation(this.posX, this.posY, constants[21]);
         trail.addElement(particle);
      } else if (isPositive(level) && isLessOrEqual(level, constants[47])) {
         particle = new SpriteAnimation(this.posX, this.posY, constants[4]);
         trail.addElement(particle);
      }

      // Placement shots never set owner, so it stays null and they skip this block.
      if (isNotNull(this.owner)) {
         int offsetX = this.owner.posX - this.posX;
         // Aims at a point raised by half of owner.baseY, unlike the goal block below, which aims
         // 10 above owner.posY.
         int offsetY = this.owner.posY - (this.owner.baseY >> constants[2]) - this.posY;
         ++this.age;
         // Steers and moves only while the shot is not within 16 on both axes and age is at most
         // 60; otherwise the arrival check below ends the shot.
         if ((!isLessThan(GameUtils.abs(offsetX), constants[20]) || isGreaterOrEqual(GameUtils.abs(offsetY), constants[20])) && isLessOrEqual(this.age, constants[48])) {
            int angle;
            // Steers when the goal is less than 90 degrees off the heading or more than 64 units
            // away (squared distance 4096); a close goal behind the shot leaves the heading
            // unchanged for this step.
            if (!isGreaterOrEqual(Math.abs((angle = GameUtils.atan2(offsetX, offsetY)) - this.heading), constants[41]) || isGreaterThan(offsetX * offsetX + offsetY * offsetY, constants[49])) {
               // Within 15 degrees the heading snaps to the goal; otherwise it turns 15 the
               // shorter way. Example: heading 350 and angle 10 give a difference of -340, which
               // is below -180, so the heading becomes normalizeAngle(365).
               if (isLessThan(Math.abs(angle - this.heading), constants[13])) {
                  this.heading = angle;
               } else if (isNonNegative(angle - this.heading) && !isGreaterOrEqual(angle - this.heading, constants[44]) || !isGreaterOrEqual(angle - this.heading, constants[50])) {
                  this.heading = GameUtils.normalizeAngle(this.heading + constants[13]);
               } else {
                  this.heading = GameUtils.normalizeAngle(this.heading - constants[13]);
               }
            }

            if (isLessThan(this.speed, constants[51])) {
               this.speed += constants[52];
            }

            this.dx = this.speed * GameUtils.cos(this.heading) >> constants[9];
            this.dy = this.speed * GameUtils.sin(this.heading) >> constants[9];
            // Precedence makes this (offsetX + dx) >> 10. The arithmetic shift rounds toward
            // negative infinity, so a sum of -1 still steps -1 while a sum of +1 steps 0.
            int stepX = offsetX + this.dx >> constants[9];
            this.posX += stepX;
            int stepY = offsetY + this.dy >> constants[9];
            this.posY += stepY;
            // The direction of the step just taken, with stepY negated; it is used only to pick
            // the sprite slot.
            int moveAngle = GameUtils.atan2(stepX, -stepY);
            int index = constants[0];
            int found;

            // pick the sprite frame whose angle range contains the direction of travel
            while (true) {
               // Stops one bound early because each test reads index + 1; an angle below 0 or
               // above 370 matches no slot and falls back to 0.
               if (isGreaterOrEqual(index, rangeTable.length - constants[2])) {
                  found = constants[0];
                  break;
               }

               // Both bounds are inclusive, so a shared bound such as 15 matches the lower slot
               // first.
               if (!isGreaterOrEqual(moveAngle, rangeTable[index]) || !isLessOrEqual(moveAngle, rangeTable[index + constants[2]])) {
                  ++index;
                  continue;
               }

               // Slot 16 is folded into slot 0. Example: moveAngle 100 lies in 75 to 105, which is
               // slot 4, giving frame 0 and image 6.
               if (isGreaterOrEqual(index, constants[20])) {
                  found = constants[0];
               } else {
                  found = index;
               }
               break;
            }

            this.frameIndex = found;
            this.frame = frames[this.frameIndex];
            this.image = imageMap[this.frameIndex];
         }
      }

      int deltaX = constants[0];
      int deltaY = constants[0];
      // This path dereferences owner without the earlier null check, so owner shots need a
      // non-null owner; their goal is 10 above owner.posY.
      if (isZero(this.targetKind)) {
         deltaX = this.owner.posX - this.posX;
         deltaY = this.owner.posY - constants[9] - this.posY;
         ++this.age;
         // For owner role of 5 or 14, the shot is also pulled halfway to the owner each tick.
         // Integer division truncates toward zero, so a gap of 1 never closes.
         if (!isNotEqual(this.owner.role, constants[5]) || isEqual(this.owner.role, constants[12])) {
            this.posX += (this.owner.posX - this.posX) / constants[3];
            this.posY += (this.owner.posY - this.posY) / constants[3];
         }

         // takeHit runs on timeout as well as on arrival. Returning here also skips the trail
         // update for this tick.
         if (isLessThan(GameUtils.abs(deltaX), constants[20]) && !isGreaterOrEqual(GameUtils.abs(deltaY), constants[20]) || isGreaterThan(this.age, constants[48])) {
            this.owner.takeHit(this.dropX, this.dropY, this.guided, this.kind);
            activeTasks.removeElement(this);
            return;
         }
      } else if (isEqual(this.targetKind, constants[2])) {
         deltaX = this.target.left - this.posX;
         deltaY = this.target.top - constants[9] - this.posY;
         ++this.age;
         if (isLessThan(GameUtils.abs(deltaX), constants[20]) && !isGreaterOrEqual(GameUtils.abs(deltaY), constants[20]) || isGreaterThan(this.age, constants[48])) {
            // constants[2] is 1, so visible becomes true on arrival or timeout.
            target.visible = constants[2] != 0;
            activeTasks.removeElement(this);
            return;
         }
      }

      // Same steering rule as the owner block, applied to the deltas just computed. dx and dy are
      // not recomputed here, so for Placement shots they keep the values setHeading gave them in
      // the constructor.
      int angle;
      if (!isGreaterOrEqual(Math.abs((angle = GameUtils.atan2(deltaX, deltaY)) - this.heading), constants[41]) || isGreaterThan(deltaX * deltaX + deltaY * deltaY, constants[49])) {
         if (isLessThan(Math.abs(angle - this.heading), constants[13])) {
            this.heading = angle;
         } else if (isNonNegative(angle - this.heading) && !isGreaterOrEqual(angle - this.heading, constants[44]) || !isGreaterOrEqual(angle - this.heading, constants[50])) {
            this.heading = GameUtils.normalizeAngle(this.heading + constants[13]);
         } else {
            this.heading = GameUtils.normalizeAngle(this.heading - constants[13]);
         }
      }

      // Same (delta + velocity) >> 10 step as the owner block.
      int stepX = deltaX + this.dx >> constants[9];
      this.posX += stepX;
      int stepY = deltaY + this.dy >> constants[9];
      this.posY += stepY;
      int index = constants[0];

      // Because trail is static, each live shot's tick calls advance on every particle, including
      // those from other shots. A particle is dropped once its animFrame exceeds 3, and the index
      // is decremented after a removal because later elements shift down into that position.
      while(!isGreaterOrEqual(index, trail.size())) {
         particle = (SpriteAnimation)trail.elementAt(index);
         particle.advance();
         if (isGreaterThan(particle.animFrame, constants[4])) {
            trail.removeElementAt(index);
            --index;
         }

         ++index;
      }

   }

   /**
    * A level of 0 or below draws no sprite for a non-guided shot, but the trail loop still runs.
    */
   public final void render(ScaledGraphics graphics) {
      if (!isNonZero(this.guided ? 1 : 0)) {
         if (isGreaterThan(level, constants[45])) {
            // Only this band uses frame, passing frame * 23 (0, 23 or 46) with 31 and 23; the
            // other bands pass fixed 14 or 8 sizes at 0, 0.
            graphics.drawRegion(Images.projectileSheet, constants[0], this.frame * constants[19], constants[71], constants[19], image, this.posX, this.posY, constants[0]);
         } else if (isGreaterThan(level, constants[46]) && isLessOrEqual(level, constants[45])) {
            graphics.drawRegion(Images.projectileSheet, constants[0], constants[0], constants[12], constants[12], image, this.posX, this.posY, constants[0]);
         } else if (isGreaterThan(level, constants[47]) && isLessOrEqual(level, constants[46])) {
            graphics.drawRegion(Images.projectileSheet, constants[0], constants[0], constants[22], constants[22], image, this.posX, this.posY, constants[0]);
         } else if (isPositive(level) && isLessOrEqual(level, constants[47])) {
            graphics.drawRegion(Images.projectileSheet, constants[0], constants[0], constants[22], constants[22], image, this.posX, this.posY, constants[0]);
         }

         // Draws the whole shared trail, so each non-guided shot in flight draws every particle
         // again.
         for(int index = constants[0]; !isGreaterOrEqual(index, trail.size()); ++index) {
            SpriteAnimation particle;
            if (isNotNull(particle = (SpriteAnimation)trail.elementAt(index))) {
               particle.render(graphics);
            }
         }
      } else {
         int phase = GameCanvas.ticks % constants[7];
         // Period 7: one image for phases 0 to 3, then another for phases 4 to 6.
         if (isEqual(this.kind, constants[53])) {
            if (isLessThan(phase, constants[21])) {
               ImageUtil.drawImage(graphics, constants[54], this.posX, this.posY, constants[0], constants[4]);
            } else {
               ImageUtil.drawImage(graphics, constants[55], this.posX, this.posY, constants[0], constants[4]);
            }
         } else if (isEqual(this.kind, constants[56])) {
            // Period 20 in 4-tick slots; phases 16 to 19 match no branch, so nothing is drawn.
            // Example: ticks 37 gives phase 17, a blank frame.
            if (isLessThan(phase = GameCanvas.ticks % constants[57], constants[21])) {
               ImageUtil.drawImage(graphics, constants[58], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[22])) {
               ImageUtil.drawImage(graphics, constants[59], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[23])) {
               ImageUtil.drawImage(graphics, constants[58], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[20])) {
               ImageUtil.drawImage(graphics, constants[60], this.posX, this.posY, constants[0], constants[4]);
            }
         } else if (isEqual(this.kind, constants[61])) {
            // Period 17: four images in 4-tick slots, with only phase 16 left blank.
            if (isLessThan(phase = GameCanvas.ticks % constants[14], constants[21])) {
               ImageUtil.drawImage(graphics, constants[62], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[22])) {
               ImageUtil.drawImage(graphics, constants[63], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[23])) {
               ImageUtil.drawImage(graphics, constants[64], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[20])) {
               ImageUtil.drawImage(graphics, constants[65], this.posX, this.posY, constants[0], constants[4]);
            }
         } else if (isEqual(this.kind, constants[66])) {
            // Same 20-tick rhythm as kind 115, but two of its four images differ.
            if (isLessThan(phase = GameCanvas.ticks % constants[57], constants[21])) {
               ImageUtil.drawImage(graphics, constants[67], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[22])) {
               ImageUtil.drawImage(graphics, constants[59], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[23])) {
               ImageUtil.drawImage(graphics, constants[68], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[20])) {
               ImageUtil.drawImage(graphics, constants[60], this.posX, this.posY, constants[0], constants[4]);
            }
         } else if (!isNotEqual(this.kind, constants[69]) || isEqual(this.kind, constants[70])) {
            if (isLessThan(phase = GameCanvas.ticks % constants[57], constants[21])) {
               ImageUtil.drawImage(graphics, constants[67], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[22])) {
               ImageUtil.drawImage(graphics, constants[59], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[23])) {
               ImageUtil.drawImage(graphics, constants[68], this.posX, this.posY, constants[0], constants[4]);
            } else if (isLessThan(phase, constants[20])) {
               ImageUtil.drawImage(graphics, constants[60], this.posX, this.posY, constants[0], constants[4]);
            }
         }
      }

   }

   /**
    * Field initializers have already set speed to 256 here, so setHeading derives the starting
    * velocity from that speed.
    */
   private HomingShot(int x, int y, boolean guided, int kind, int dropX, int dropY, GameChar owner) {
      this.targetKind = constants[0];
      this.posX = x;
      this.posY = y;
      this.guided = guided;
      this.kind = kind;
      this.dropX = dropX;
      this.dropY = dropY;
      this.owner = owner;
      if (isNonZero(guided ? 1 : 0)) {
         // The shared burst counter fans guided shots out over headings 90, 180 and 270.
         this.setHeading(burst * constants[41]);
         ++burst;
         // After the 270 heading burst reaches 4 and is reset to 1, so the next guided shot starts
         // at 90 again.
         if (isGreaterThan(burst, constants[4])) {
            burst = constants[2];
            return;
         }
      } else if (isGreaterThan(x, owner.posX)) {
         this.setHeading(constants[42]);
      } else {
         this.setHeading(constants[43]);
      }

   }

   /**
    * level is left unchanged, so these shots take their trail and sprite size from whatever the
    * last owner shot set.
    */
   private HomingShot(int x, int y, Placement target) {
      this.targetKind = constants[2];
      this.posX = x;
      this.posY = y;
      this.target = target;
      if (isGreaterThan(x, target.left)) {
         this.setHeading(constants[42]);
      } else {
         this.setHeading(constants[43]);
      }

      this.speed = (short)constants[40];
   }

   /**
    * Overwrites the shared level before the new shot exists, which affects every live shot from
    * their next tick on.
    */
   public static void fire(int x, int y, boolean guided, short newLevel, int kind, int dropX, int dropY, GameChar owner) {
      level = newLevel;
      activeTasks.addElement(new HomingShot(x, y, guided, kind, dropX, dropY, owner));
   }

   public static void fire(int x, int y, Placement target) {
      activeTasks.addElement(new HomingShot(x, y, target));
   }

   /**
    * Uses the current speed; at the starting speed of 256 the velocity is 256 * cos(angle) >> 10,
    * about a quarter of the cos value.
    */
   private void setHeading(int angle) {
      this.heading = angle;
      this.dx = this.speed * GameUtils.cos(this.heading) >> constants[9];
      this.dy = this.speed * GameUtils.sin(this.heading) >> constants[9];
   }

   /**
    * These helpers each wrap one comparison used by the constructors, tick and render.
    */
   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Fills the 72 values read everywhere by index, for example constants[40] = 256 as the starting
    * speed and constants[48] = 60 as the age limit; editing one entry changes every use of that
    * index, including the table building in the static block.
    */
   private static void initConstants() {
      constants = new int[72];
      constants[0] = 0;
      constants[1] = 25;
      constants[2] = 1;
      constants[3] = 2;
      constants[4] = 3;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 9;
      constants[9] = 10;
      constants[10] = 11;
      constants[11] = 13;
      constants[12] = 14;
      constants[13] = 15;
      constants[14] = 17;
      constants[15] = 18;
      constants[16] = 19;
      constants[17] = 21;
      constants[18] = 22;
      constants[19] = 23;
      constants[20] = 16;
      constants[21] = 4;
      constants[22] = 8;
      constants[23] = 12;
      constants[24] = 37;
      constants[25] = 52;
      constants[26] = 75;
      constants[27] = 105;
      constants[28] = 127;
      constants[29] = 142;
      constants[30] = 165;
      constants[31] = 195;
      constants[32] = 217;
      constants[33] = 232;
      constants[34] = 255;
      constants[35] = 285;
      constants[36] = 307;
      constants[37] = 322;
      constants[38] = 345;
      constants[39] = 370;
      constants[40] = 256;
      constants[41] = 90;
      constants[42] = 240;
      constants[43] = 300;
      constants[44] = 180;
      constants[45] = 100;
      constants[46] = 50;
      constants[47] = 30;
      constants[48] = 60;
      constants[49] = 4096;
      constants[50] = -180;
      constants[51] = 8192;
      constants[52] = 1024;
      constants[53] = 114;
      constants[54] = 1299;
      constants[55] = 1307;
      constants[56] = 115;
      constants[57] = 20;
      constants[58] = 1379;
      constants[59] = 1380;
      constants[60] = 1382;
      constants[61] = 116;
      constants[62] = 1399;
      constants[63] = 1400;
      constants[64] = 1401;
      constants[65] = 1402;
      constants[66] = 139;
      constants[67] = 1459;
      constants[68] = 1461;
      constants[69] = 144;
      constants[70] = 163;
      constants[71] = 31;
   }
}
