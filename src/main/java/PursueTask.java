/**
 * Each runBot call performs one step of a loop that keeps the character on map 33 near its leader
 * and fights near that leader. Off that map it calls goToMap with the zone recorded by the
 * constructor. On the map it stops AutoController on a count or control-state check, and calls
 * openNpcMenu while no leader is set. It teleports through pursue when the leader is over 200
 * away, then picks a skill, possibly an idle kind-2 one from queueF, and uses it on a nearby
 * player or mob through PacketSender. It then uses items when mp or hp is low; all numbers come
 * from the constants table filled at class load.
 */
public final class PursueTask extends AutoTask {
   protected final void runBot() throws InterruptedException {
      // Stops the whole automation once hp is zero or negative; constants[0] is 1, so this
      // passes true.
      if(isNonPositive(GameChar.getInstance().hp)) {
         this.handleDeath(constants[0] != 0);
      } else if(isEqual(TileMap.mapId, constants[1])) {
         GameChar self;
         // Stops when count differs from 17 or when stateCode has reached table.length - 1; for
         // example, a table of length 5 stops at stateCode 4 or more.
         if(!isEqual((self = GameChar.getInstance()).count, constants[2]) || isAtLeast(self.control.stateCode, self.control.table.length - constants[0])) {
            AutoController.instance.stop();
            "".length();
            return;
         }

         // Everything below reads leader positions, so with no leader the step only calls
         // openNpcMenu(17, 0, 0), sleeps two seconds and returns, leaving the next call to check
         // again.
         if(isNull(self.leader)) {
            GameScreen.openNpcMenu(constants[2], constants[3], constants[3]);
            Thread.sleep(2000L);
            return;
         }

         // Teleports only when the distance is strictly over 200, so a leader exactly 200 away
         // counts as close.
         if(isGreater(GameUtils.distance(self.posX, self.posY, self.leader.posX, self.leader.posY), constants[4])) {
            pursue(self.leader);
         }

         GameChar me = GameChar.getInstance();
         // Starts from the shared currentSkill. The dodge scan may replace the local choice for
         // this step only, since currentSkill itself is never reassigned here.
         Skill skill = AutoTask.currentSkill;
         // Only when dodge is set is queueF scanned, and the first candidate that passes every
         // test is taken.
         if(GameChar.dodge) {
            int i = constants[3];
            "".length();
            if(" ".length() == 0) {
               return;
            }

            // pick the first idle skill of kind 2 whose effect is not active yet
            for(; !isAtLeast(i, me.queueF.size()); ++i) {
               Skill candidate;
               // Skips null and running skills and keeps only kind 2. Id 47 is taken only while
               // hp is under maxHp * gameMode / 100, e.g. 1000 * 30 / 100 = 300.
               if(isNotNull(candidate = (Skill)me.queueF.elementAt(i)) && isZero(candidate.isRunning()?1:0) && isEqual(candidate.definition.type, constants[5]) && (!isEqual(candidate.definition.id, constants[6]) || isLess(me.hp, me.maxHp * GameChar.gameMode / constants[7]))) {
                  int active = constants[3];
                  int j = constants[3];
                  "".length();
                  if("   ".length() == 0) {
                     return;
                  }

                  while(!isAtLeast(j, me.pickups.size())) {
                     Unit effect;
                     // Any pickup whose template.typeId equals the candidate's effectType marks
                     // that effect as already active, so this candidate is dropped and the outer
                     // loop tries the next queued skill.
                     if(!isNotNull(effect = (Unit)me.pickups.elementAt(j)) || !isEqual(effect.template.typeId, candidate.definition.effectType)) {
                        ++j;
                        continue;
                     }

                     active = constants[0];
                     "".length();
                     if((8 ^ 12) < "  ".length()) {
                        return;
                     }
                     break;
                  }

                  // Only a candidate with no matching pickup replaces skill. The 500 ms sleep
                  // comes before that skill is used below.
                  if(isZero(active)) {
                     skill = candidate;
                     Thread.sleep(500L);
                     "".length();
                     if("   ".length() < "  ".length()) {
                        return;
                     }
                     break;
                  }
               }
            }
         }

         skillUse: {
            // A kind-2 skill goes out through sendBuff and needs no target, so both searches are
            // skipped, but the timer update at the end of the block still runs.
            if(isEqual(skill.definition.type, constants[5])) {
               PacketSender.getInstance().sendBuff();
               "".length();
               if((75 ^ 79) <= 0) {
                  return;
               }
            } else {
               GameChar target;
               playerSearch: {
                  GameChar owner;
                  if(isNotNull((owner = GameChar.getInstance()).leader)) {
                     SyncVector players = GameScreen.chars;
                     int i = constants[3];
                     "".length();
                     if(" ".length() < 0) {
                        return;
                     }

                     for(; !isAtLeast(i, players.size()); ++i) {
                        GameChar other;
                        // A player qualifies when its role is none of 14, 5 or 15, it is under 200
                        // from the leader, and one pairing rule holds. The rules are: either side
                        // has kind 3, both have kind 1, or the owner's cooldown or hitTimer is
                        // non-negative and equals the other's age. The first match in
                        // GameScreen.chars order wins.
                        if(isNotNull(other = (GameChar)players.elementAt(i)) && isNotEqual(other.role, constants[8]) && isNotEqual(other.role, constants[9]) && isNotEqual(other.role, constants[10]) && (!isNotEqual(other.kind, constants[11]) || !isNotEqual(owner.kind, constants[11]) || isEqual(other.kind, constants[0]) && !isNotEqual(owner.kind, constants[0]) || isNonNegative(owner.cooldown) && !isNotEqual(owner.cooldown, other.age) || isNonNegative(owner.hitTimer) && isEqual(owner.hitTimer, other.age)) && isLess(GameUtils.distance(other.posX, other.posY, owner.leader.posX, owner.leader.posY), constants[4])) {
                           target = other;
                           "".length();
                           if("  ".length() < 0) {
                              return;
                           }
                           break playerSearch;
                        }
                     }
                  }

                  // Reached when there is no leader or when no player passed the filter.
                  target = null;
               }

               if(isNotNull(target)) {
                  // Moves only if the target is near the leader and outside the skill's reach box,
                  // meaning the horizontal gap is over width or the vertical gap is over y. For
                  // example, with width 60, a gap of 80 teleports, while a gap of 60 with the
                  // vertical gap within y does not.
                  if(isLess(GameUtils.distance(target.posX, target.posY, me.leader.posX, me.leader.posY), constants[4]) && (!isAtMost(GameUtils.abs(me.posX - target.posX), skill.width) || isGreater(GameUtils.abs(me.posY - target.posY), skill.y))) {
                     pursue(target);
                  }

                  PacketSender.getInstance().sendSelectSkill(skill.definition.id);
                  // Both shared target lists are cleared before one entry is added, so the packet
                  // carries exactly this player. The last argument is 2 here and 1 on the mob
                  // branch.
                  AutoTask.targetMobs.removeAllElements();
                  AutoTask.charTargets.removeAllElements();
                  AutoTask.charTargets.addElement(target);
                  PacketSender.getInstance().sendItemLists(AutoTask.targetMobs, AutoTask.charTargets, constants[5]);
                  "".length();
                  if(" ".length() < (((0x51 ^ 0x68) & ~(0x50 ^ 0x69) ^ (0x14 ^ 0x4d)) & (0x61 ^ 0x20 ^ (0xbc ^ 0xa4) ^ -" ".length()))) {
                     return;
                  }
               } else {
                  Actor mob;
                  mobSearch: {
                     GameChar owner;
                     if(isNotNull((owner = GameChar.getInstance()).leader)) {
                        SyncVector mobs = GameScreen.mobs;
                        int i = constants[3];
                        "".length();
                        if(" ".length() <= 0) {
                           return;
                        }

                        for(; !isAtLeast(i, mobs.size()); ++i) {
                           Actor candidate;
                           // Takes mobs only with hp > 0 and state neither 0 nor 1, within 200
                           // of the leader.
                           if(isNotNull(candidate = (Actor)mobs.elementAt(i)) && isPositive(candidate.hp) && isNonZero(candidate.state) && isNotEqual(candidate.state, constants[0]) && isLess(GameUtils.distance(candidate.posX, candidate.posY, owner.leader.posX, owner.leader.posY), constants[4])) {
                              mob = candidate;
                              "".length();
                              if("   ".length() == 0) {
                                 return;
                              }
                              break mobSearch;
                           }
                        }
                     }

                     mob = null;
                  }

                  // With no player or mob to hit, the step leaves skillUse without touching the
                  // skill timer and goes straight on to the mp and hp checks.
                  if(!isNotNull(mob)) {
                     "".length();
                     if("  ".length() < -" ".length()) {
                        return;
                     }
                     break skillUse;
                  }

                  if(isLess(GameUtils.distance(mob.posX, mob.posY, me.leader.posX, me.leader.posY), constants[4]) && (!isAtMost(GameUtils.abs(me.posX - mob.posX), skill.width) || isGreater(GameUtils.abs(me.posY - mob.posY), skill.y))) {
                     // Mobs are approached with moveToMob instead of pursue, under the same reach
                     // test used for players.
                     this.moveToMob(mob);
                  }

                  PacketSender.getInstance().sendSelectSkill(skill.definition.id);
                  AutoTask.targetMobs.removeAllElements();
                  AutoTask.charTargets.removeAllElements();
                  AutoTask.targetMobs.addElement(mob);
                  PacketSender.getInstance().sendItemLists(AutoTask.targetMobs, AutoTask.charTargets, constants[0]);
                  "".length();
                  if(((0x17 ^ 0x2b ^ (0x7d ^ 0x44)) & (0x46 ^ 0x74 ^ (0xa0 ^ 0x97) ^ -" ".length())) < ((220 + 204 - 413 + 216 ^ 108 + 124 - 189 + 150) & (2 + 51 - -15 + 60 ^ 85 + 10 - -41 + 26 ^ -" ".length()))) {
                     return;
                  }
               }
            }

            // Restarts the timer once at least duration ms have passed since startTime; for
            // example, duration 1000 with 1000 ms elapsed gives compareTimes 0, which passes.
            // findEntry with the skill's name runs only when quietMode is off.
            if(isNonNegative(compareTimes(System.currentTimeMillis() - skill.startTime, skill.duration))) {
               skill.startTime = System.currentTimeMillis();
               skill.enabled = constants[0] != 0;
               if(isZero(AutoController.quietMode?1:0)) {
                  me.findEntry(GameScreen.skillNames[skill.definition.id], constants[3]);
               }
            }
         }

         // Same percent rule: useItem(17) runs when mp < maxMp * brightnessLevel / 100.
         if(isLess(GameChar.getInstance().mp, GameChar.getInstance().maxMp * GameChar.hitPercent / constants[7])) {
            GameChar.getInstance().useItem(constants[2]);
            "".length();
         }

         if(isLess(GameChar.getInstance().hp, GameChar.getInstance().maxHp * GameChar.gameMode / constants[7])) {
            // Current time in whole seconds, the unit in which each effect's index is compared
            // below.
            int now = (int)(System.currentTimeMillis() / 1000L);
            int j = constants[3];
            "".length();
            if(-"   ".length() > 0) {
               return;
            }

            for(; !isAtLeast(j, GameChar.getInstance().pickups.size()); ++j) {
               Unit effect;
               // Remaining seconds = unitSize - (now - index). With at least 2 left, nothing is
               // used. Example: unitSize 30 started 29 s ago leaves 1, so useItem(16) runs.
               if(isEqual((effect = (Unit)GameChar.getInstance().pickups.elementAt(j)).template.typeId, constants[12]) && isAtLeast(effect.unitSize - (now - effect.index), constants[5])) {
                  return;
               }
            }

            // Both exits return, so once hp is low the step ends here. The item is used only when
            // no typeId-21 effect with 2 or more seconds left was found.
            GameChar.getInstance().useItem(constants[13]);
            "".length();
            return;
         }
      } else {
         // Off map 33, travel is requested to map 33 in the zone recorded at construction, with -1
         // for the last two arguments.
         goToMap(constants[1], this.targetZone, constants[14], constants[14]);
      }

   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   /**
    * Records the zone that is current at construction as targetZone. runBot passes it to goToMap
    * whenever the character is off map 33.
    */
   public PursueTask() {
      super.init();
      this.targetZone = TileMap.zoneId;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   static {
      // Fills constants when the class loads, so the table is ready before any instance runs.
      initConstants();
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   public final String toString() {
      return "Dẫn trẻ";
   }

   /**
    * Fifteen values that runBot reads by index. Index 3 holds 0 and starts every loop, and index 0
    * holds 1, which serves as the true flag.
    */
   private static int[] constants;

   private static void initConstants() {
      constants = new int[15];
      constants[0] = 1;
      constants[1] = 33;
      constants[2] = 17;
      constants[3] = 0;
      constants[4] = 200;
      constants[5] = 2;
      constants[6] = 47;
      constants[7] = 100;
      constants[8] = 14;
      constants[9] = 5;
      constants[10] = 15;
      constants[11] = 3;
      constants[12] = 21;
      constants[13] = 16;
      constants[14] = -1;
   }

   /**
    * Orders two longs as -1, 0 or 1. runBot only tests the result for non-negative, which means
    * left >= right.
    */
   private static int compareTimes(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }

   /**
    * Does nothing for a null target. Otherwise it teleports the local character onto the target's
    * coordinates, records the target as partner, and sleeps 100 ms before returning.
    */
   public static void pursue(GameChar target) throws InterruptedException {
      if(isNotNull(target)) {
         GameChar self = GameChar.getInstance();
         GameChar.teleport(target.posX, target.posY);
         "".length();
         self.partner = target;
         Thread.sleep(100L);
      }

   }
}
