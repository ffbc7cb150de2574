/**
 * Draws a branching lightning bolt from a start PathPoint to a list of target points. spawn
 * filters the targets by distance, buildPaths turns them into one tree of PathPoints per target in
 * groups, and tick rebuilds those trees on odd ticks so the bolt flickers, removing the effect
 * from activeTasks after the fifth rebuild. render walks each tree and draws a line from every
 * node to its parent, using the two colors in drawCodes. When reversed and looping are both set,
 * paths chain from one target to the next, render reveals a few more segments each frame, and tick
 * moves the start onto the next target once more than 300 ms have passed.
 */
public final class LightningEffect extends Effect {
   /**
    * Lines counted during the current render call; compared against limit in the looping mode.
    */
   private int segment;
   private int tickCount;
   /**
    * Two colors: index 0 for every line, index 1 for the extra offset line on nodes whose state is
    * -1; spawn overrides index 1.
    */
   private int[] drawCodes;
   /**
    * One tree per target point; each PathPoint's parentIndex refers to another entry of the same
    * group, and -1 or an out-of-range index marks a root that render does not connect.
    */
   private SyncVector[] groups;
   private SyncVector points;
   private PathPoint current;
   /**
    * Time of the last start move, in hundredths of a second (currentTimeMillis / 10).
    */
   private long lastTime;
   private boolean reversed;
   private boolean looping;
   private int frameCounter;
   private static int[] constants;
   /**
    * Number of lines render may draw before returning in the looping mode; it grows by
    * constants[5] each time it is reached and is reset on removal.
    */
   private int limit;

   static {
      initConstants();
   }

   private static boolean isNonZero(int value) {
      return !isZero(value);
   }

   public final void tick() {
      // With no start point, as after a spawn whose list ended up empty, the effect is handed to
      // pendingTasks on every call instead of being animated.
      if(isNull(this.current)) {
         pendingTasks.addElement(this);
      } else {
         try {
            // the bolt is rebuilt on every other frame
            if(isEqual(GameCanvas.ticks % constants[0], constants[3])) {
               // Resets the start and every target to -1, so buildPaths treats all targets as
               // unreached and reattaches them.
               this.current.parentIndex = (byte)constants[8];
               this.current.state = (short)constants[8];

               for(int index = constants[1]; !isAtLeast(index, this.points.size()); ++index) {
                  PathPoint point;
                  (point = (PathPoint)this.points.elementAt(index)).state = (short)constants[8];
                  point.parentIndex = (byte)constants[8];
               }

               // The start moves to the first remaining target only while more than one target is
               // left and more than 30 hundredths of a second have passed; lastTime starts at 0,
               // so the first check passes at once.
               if(isNonZero(this.reversed?1:0) && isNonZero(this.looping?1:0) && isGreater(this.points.size(), constants[3]) && isPositive(compareLong(System.currentTimeMillis() / 10L - this.lastTime, 30L))) {
                  this.lastTime = System.currentTimeMillis() / 10L;
                  this.current = (PathPoint)this.points.elementAt(constants[1]);
                  this.points.removeElementAt(constants[1]);
               }

               this.buildPaths(this.points, this.current, this.reversed);
               // tickCount is 4 on the fifth rebuild, so the bolt is built five times, on odd
               // ticks, before it leaves activeTasks.
               if(isGreater(this.tickCount, constants[14])) {
                  this.limit = constants[5];
                  activeTasks.removeElement(this);
               }

               this.tickCount += constants[3];
            }
         } catch (Exception e) {
            // The exception is printed and swallowed, so the effect stays listed and tries again
            // on the next odd tick.
            e.printStackTrace();
         }

      }
   }

   private static boolean isAtLeast(int value, int other) {
      return !isLess(value, other);
   }

   private static boolean isNotEqual(int value, int other) {
      return !isEqual(value, other);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public final void render(ScaledGraphics painter) {
      // segment counts only this call's lines; growth in the looping mode comes from limit
      // carrying over between frames.
      this.segment = constants[1];
      // frameCounter counts up and is reset to constants[1] when it reaches constants[15].
      if(isAtLeast(this.frameCounter += constants[3], constants[15])) {
         this.frameCounter = constants[1];
      }

      if(isNotNull(this.groups)) {
         for(int group = constants[1]; !isAtLeast(group, this.groups.length); ++group) {
            int index = constants[1];

            while(!isAtLeast(index, this.groups[group].size())) {
               PathPoint point;
               // Nodes without a valid parent inside their own group are skipped and are not
               // counted toward limit.
               if(!isNonNegative((point = (PathPoint)this.groups[group].elementAt(index)).parentIndex) || !isLess(point.parentIndex, this.groups[group].size())) {
                  ++index;
                  continue;
               }

               PathPoint parent = (PathPoint)this.groups[group].elementAt(point.parentIndex);
               if(isNonZero(GameScreen.isOnScreen(point.x, point.y)?1:0) && isNonZero(GameScreen.isOnScreen(parent.x, parent.y)?1:0)) {
                  painter.setColor(this.drawCodes[constants[1]]);
                  painter.drawScaledLine(point.x, point.y, parent.x, parent.y);
                  // Nodes marked -1, such as the end copy of each path, get a second line one unit
                  // to the left in drawCodes[1], and in the looping mode one to the right as well.
                  if(isEqual(point.state, constants[8])) {
                     painter.setColor(this.drawCodes[constants[3]]);
                     painter.drawScaledLine(point.x - constants[3], point.y, parent.x - constants[3], parent.y);
                     if(isNonZero(this.reversed?1:0) && isNonZero(this.looping?1:0)) {
                        painter.drawScaledLine(point.x + constants[3], point.y, parent.x + constants[3], parent.y);
                     }
                  }
               }

               // in the looping mode the bolt grows by a few segments per frame
               if(isNonZero(this.reversed?1:0) && isNonZero(this.looping?1:0)) {
                  this.segment += constants[3];
                  // Example: limit starts at constants[5], so the first frame stops after that
                  // many lines and raises limit; the next frame draws one batch more, and so on
                  // until every line fits.
                  if(isAtLeast(this.segment, this.limit)) {
                     this.limit += constants[5];
                     return;
                  }
               }

               ++index;
            }
         }
      }

   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   public LightningEffect() {
      int[] codes;
      (codes = new int[constants[0]])[constants[1]] = constants[2];
      codes[constants[3]] = constants[4];
      this.drawCodes = codes;
      this.points = new SyncVector();
      this.lastTime = 0L;
      this.reversed = !isZero(constants[1]);
      // looping is true because constants[3] is 1; reversed comes from constants[1] and is
      // replaced by buildPaths whenever the list is not empty.
      this.looping = !isZero(constants[3]);
      this.tickCount = constants[1];
      this.frameCounter = constants[1];
      this.segment = constants[1];
      this.limit = constants[5];
   }

   /**
    * Builds one path tree per point in list. It keeps list itself as points, so removals in tick
    * act on the caller's vector. An empty list leaves every field untouched.
    */
   private void buildPaths(SyncVector list, PathPoint start, boolean reversed) {
      if(isNonZero(list.size())) {
         this.reversed = reversed;
         if(isZero(reversed?1:0)) {
            // orders the target points by ascending x
            SyncVector sorted = list;
            int size = list.size();

            for(int index = constants[1]; !isAtLeast(index, size - constants[3]); ++index) {
               PathPoint first = (PathPoint)sorted.elementAt(index);

               for(int other = index + constants[3]; !isAtLeast(other, size); ++other) {
                  PathPoint candidate = (PathPoint)sorted.elementAt(other);
                  // Selection sort in place: any later point with a smaller x is swapped into
                  // position index. Only the non-reversed mode sorts, and spawn always passes
                  // reversed as true.
                  if(isGreater(first.x, candidate.x)) {
                     sorted.setElementAt(first, other);
                     sorted.setElementAt(candidate, index);
                     first = candidate;
                  }
               }
            }
         }

         this.points = list;
         this.current = start;
         // Only groups[0] gets the start as its root; the other groups begin empty, so their first
         // node gets parent -1 and is not joined to anything.
         this.groups = new SyncVector[list.size()];

         for(int index = constants[1]; !isAtLeast(index, this.groups.length); ++index) {
            this.groups[index] = new SyncVector();
         }

         start.parentIndex = (byte)constants[8];
         this.groups[constants[1]].addElement(start);
         // target -1 means there is no previous target yet, so the first chained path still begins
         // at start.
         int target = constants[8];

         // one main path per target point, made of randomly bent steps
         for(int done = constants[1]; !isAtLeast(done, list.size()); ++done) {
            int fromX = start.x;
            int fromY = start.y;
            // In the reversed mode each path begins at the previous target, chaining start,
            // list[0], list[1] and so on.
            if(isNonZero(reversed?1:0) && isNotEqual(target, constants[8])) {
               PathPoint previous;
               fromX = (previous = (PathPoint)list.elementAt(target)).x;
               fromY = previous.y;
            }

            if(isZero(reversed?1:0)) {
               // picks a random point that has not been reached yet
               int free = constants[1];

               for(int index = constants[1]; !isAtLeast(index, list.size()); ++index) {
                  if(isEqual(((PathPoint)list.elementAt(index)).state, constants[8])) {
                     ++free;
                  }
               }

               int picked = constants[8];
               if(isNonZero(free)) {
                  // choice selects which free point, by its order in list, is taken; that point is
                  // marked with state constants[1] so it is not picked again.
                  int choice = GameUtils.random(free);
                  int seen = constants[1];

                  for(int index = constants[1]; isLess(index, list.size()); ++index) {
                     PathPoint candidate;
                     if(isEqual((candidate = (PathPoint)list.elementAt(index)).state, constants[8])) {
                        if(isEqual(choice, seen)) {
                           candidate.state = (short)constants[1];
                           picked = index;
                           break;
                        }

                        ++seen;
                     }
                  }
               }

               target = picked;
            } else {
               ++target;
            }

            // Nodes are appended to the target's group, and parent starts at that group's last
            // index so the new chain hangs off it.
            int parent = this.groups[target].size() - constants[3];
            PathPoint end;
            // The y difference is negated before GameUtils.atan2, matching the negated sine used
            // for dy below.
            int heading = GameUtils.atan2((end = (PathPoint)list.elementAt(target)).x - fromX, -(end.y - fromY));
            int stepLength = GameUtils.random(constants[9]) + constants[10];

            // Step 0 always lands on the from point itself; each later node lies stepLength times
            // step away from the from point, not from the previous node, at a heading jittered by
            // minus constants[11] plus random(constants[10]), so the chain zigzags around the
            // straight line.
            for(int step = constants[1]; ; ++step) {
               int angle = constants[1];
               if(isNonZero(step)) {
                  angle = heading - constants[11] + GameUtils.random(constants[10]);
               }

               int normalized = GameUtils.normalizeAngle(angle);
               int dx = stepLength * step * GameUtils.cos(normalized) >> constants[10];
               // Both products are shifted right by constants[10] bits, the same shift used for
               // the twigs below.
               int dy = -(stepLength * step * GameUtils.sin(normalized)) >> constants[10];
               PathPoint node = new PathPoint(fromX + dx, fromY + dy, parent++);
               this.groups[target].addElement(node);
               // The chain stops at the first node whose distance is within constants[12] of the
               // target's distance, so it ends just short of the target; the target is attached
               // afterwards.
               if(isAtLeast(GameUtils.distance(fromX, fromY, fromX + dx, fromY + dy), GameUtils.distance(fromX, fromY, end.x, end.y) - constants[12])) {
                  break;
               }
            }
         }

         // closes each path at its target and adds short side twigs
         for(int index = constants[1]; !isAtLeast(index, this.groups.length); ++index) {
            int size = this.groups[index].size();
            PathPoint end;
            (end = (PathPoint)list.elementAt(index)).parentIndex = (byte)(this.groups[index].size() - constants[3]);
            end.state = (short)constants[8];
            PathPoint endCopy;
            (endCopy = new PathPoint(end.x, end.y, end.parentIndex)).state = (short)constants[8];
            this.groups[index].addElement(endCopy);

            // size was taken before the copy was appended, so twigs grow from chain node 1 onward,
            // never from node 0 or the end copy.
            for(int node = constants[3]; !isAtLeast(node, size); ++node) {
               PathPoint base = (PathPoint)this.groups[index].elementAt(node);
               int count = GameUtils.random(constants[0]);

               for(int twig = constants[1]; !isAtLeast(twig, count); ++twig) {
                  // Twig angles are constants[13] plus random(constants[13]) with no relation to
                  // heading, lengths are constants[11] plus random(constants[10]), and state
                  // constants[1] keeps twigs to a single line in render.
                  int angle = constants[13] + GameUtils.random(constants[13]);
                  int length;
                  int dx = (length = constants[11] + GameUtils.random(constants[10])) * GameUtils.cos(GameUtils.normalizeAngle(angle)) >> constants[10];
                  int dy = -(length * GameUtils.sin(GameUtils.normalizeAngle(angle))) >> constants[10];
                  PathPoint branch;
                  (branch = new PathPoint(base.x + dx, base.y + dy, node)).state = (short)constants[1];
                  this.groups[index].addElement(branch);
               }
            }
         }
      }
   }

   private static boolean isEqual(int value, int other) {
      return value == other;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isLess(int value, int other) {
      return value < other;
   }

   /**
    * Sets the second color, trims list in place and builds the paths in the chained mode, since
    * constants[3] is 1 and reversed is passed as true. The effect joins activeTasks even when
    * trimming empties list, in which case tick passes it to pendingTasks.
    */
   public static void spawn(SyncVector list, PathPoint start, int color) {
      LightningEffect effect;
      (effect = new LightningEffect()).drawCodes[constants[3]] = color;

      // drops the points that are too far from the start
      for(int index = constants[1]; !isAtLeast(index, list.size()); ++index) {
         PathPoint point;
         // A point is dropped when its horizontal distance from start is at least constants[6] or
         // its vertical distance at least constants[7]; index steps back so the element shifted
         // into this slot is checked too. Null entries are kept.
         if(isNotNull(point = (PathPoint)list.elementAt(index)) && (!isLess(GameUtils.abs(point.x - start.x), constants[6]) || isAtLeast(GameUtils.abs(point.y - start.y), constants[7]))) {
            list.removeElementAt(index);
            --index;
         }
      }

      effect.buildPaths(list, start, !isZero(constants[3]));
      activeTasks.addElement(effect);
   }

   private static int compareLong(long value, long other) {
      return value < other?-1:(value == other?0:1);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isGreater(int value, int other) {
      return value > other;
   }

   private static boolean isNotNull(Object value) {
      return !isNull(value);
   }

   /**
    * Fills the table once when the class loads; constants[8] is -1, the unreached and no-parent
    * mark, and constants[0], [3] and [14] are 2, 1 and 3.
    */
   private static void initConstants() {
      int[] values = new int[16];
      values[0] = "  ".length();
      values[1] = (0x71 ^ 0x5e) & ~(0x45 ^ 0x6a);
      values[2] = ~0x302 & 0xfcffff;
      values[3] = " ".length();
      values[4] = -(~0x3f9 & 0xbfd) & (~0x4000 & 0xaaffff);
      values[5] = 1 + 35 - -77 + 32 ^ 79 + 53 - 99 + 117;
      values[6] = 0x23 ^ 0x6a ^ (0x3f ^ 0x12);
      values[7] = 0xde ^ 0xc3 ^ (0x67 ^ 0x48);
      values[8] = -" ".length();
      values[9] = 0x43 ^ 0x4c;
      values[10] = 0x5a ^ 0x50;
      values[11] = 0x8d ^ 0x9a ^ (0x68 ^ 0x7a);
      values[12] = 0x5b ^ 0x4f;
      values[13] = (0xe2 ^ 0xb4) + (89 + 15 - 21 + 55) - (0xff ^ 0x85) + (0x7a ^ 0x34);
      values[14] = "   ".length();
      values[15] = 0xa4 ^ 0xa8;
      constants = values;
   }
}
