/**
 * Runs one tick of a quest automation, choosing a single action from the player's quest step
 * (player.count) and sub-state (player.control.stateCode), then returning so the next tick can
 * decide again. Steps below CONST_TABLE[9] are handed to AutoTask. Each later step does one of
 * three things: travels with goToMap, sets hunting targets through setItemTarget and setMobTarget
 * for the base task to act on, or runs a blocking sequence of packets and sleeps, such as selling,
 * upgrading an item, picking up ground items or fighting beside a party leader. The constructor's
 * index picks a row of the static id tables, which the static block builds from CONST_TABLE after
 * initConstants fills it. targetZone carries zone-hopping state between ticks, and sneakyThrow
 * rethrows anything thrown without a checked declaration.
 */
public class AutoQuestTask extends AutoTask {
	/**
	 * Row selector for BOX_IDS, TALK_IDS, RIGHT_IDS, TARGET_IDS and MAP_IDS in step 9; a value of
	 * zero makes step 9 enqueue a message and stop the controller.
	 */
	private int index;
	/**
	 * Not final, because initConstants assigns it from the static block; every other table and
	 * almost every literal in this class is read from it, so it must be filled before anything
	 * else runs.
	 */
	private static int[] CONST_TABLE;
	/**
	 * Map to travel to and work on in step 9, indexed by index; entries the static block never
	 * assigns keep Java's default of zero.
	 */
	private static final int[] BOX_IDS;
	/**
	 * NPC opened for the talk in step 9, indexed by index.
	 */
	private static final int[] TALK_IDS;
	/**
	 * Third argument of that talk's openNpcMenu call; only three rows are set to CONST_TABLE[1]
	 * (1), and the rest stay zero.
	 */
	private static final int[] RIGHT_IDS;
	/**
	 * Slot item that step 9 waits for after the talk and then uses.
	 */
	private static final int[] TARGET_IDS;
	/**
	 * Slot item used just before the TARGET_IDS item in step 9; the row at CONST_TABLE[18] holds
	 * -1.
	 */
	private static final int[] MAP_IDS;
	/**
	 * Skill-book item id per footprint.slotIndex, used by step 14 when defense is high enough.
	 */
	private static final int[] ITEM_IDS;
	/**
	 * Counterpart of ITEM_IDS for step 16, gated on CONST_TABLE[48] instead of CONST_TABLE[47].
	 */
	private static final int[] SKILL_IDS;

	/**
	 * Returns true (CONST_TABLE[1] is 1) once defense reaches CONST_TABLE[38]; otherwise returns
	 * the result of comparing CONST_TABLE[18] with zero.
	 */
	public boolean canRun(GameChar player) {
		if (isAtLeast(player.defense, CONST_TABLE[38])) {
			return CONST_TABLE[1] != 0;
		}
		return CONST_TABLE[18] != 0;
	}

	/**
	 * Called once per tick. mapId and npcId are read only by step 15, where they name the map and
	 * NPC used to hand in the step. Most branches do a single action and return.
	 */
	public void handleEvent(GameChar player, byte mapId, byte npcId) {
		try {
			int target;
			int counter;
			int nowSeconds;
			// Early quest steps are left entirely to the base task's handling.
			if (isLessThan(player.count, CONST_TABLE[9])) {
				super.handleEvent(player, mapId, npcId);
				return;
			}
			// Switches on the raw step number. Case 22 breaks out to the code after the switch,
			// the default case returns, and every other case returns from inside.
			switch (player.count) {
			case 9:
				// Step 9 splits on footprint.slotIndex: zero runs the box routine below, and any
				// other value farms on map CONST_TABLE[44].
				if (isZero(player.footprint.slotIndex)) {
					// Row zero has no box data, so the task announces the fact and stops the whole
					// controller rather than travelling.
					if (isZero(this.index)) {
						MessageTicker.enqueue("H\u00e3y v\u00e0o l\u1edbp!");
						AutoController.instance.stop();
						return;
					}
					int boxId = BOX_IDS[this.index];
					// On the box map the routine uses marked items, selects a bag item, talks to
					// the NPC, uses the resulting items and sells leftovers, all within this one
					// tick.
					if (isEqual(TileMap.mapId, boxId)) {
						GameScreen.openNpcMenu(CONST_TABLE[6], CONST_TABLE[1],
								CONST_TABLE[18]);
						target = CONST_TABLE[18];
						"".length();
						if (" ".length() <= 0)
							return;
						// Uses every slot item whose state.code equals CONST_TABLE[39] or
						// CONST_TABLE[7]; the negated isNotEqual is a plain equality test.
						for (; !isAtLeast(target, player.slots.length); target++) {
							Item slotItem;
							if (isNotNull(slotItem = player.slots[target])
									&& (!isNotEqual(slotItem.state.code,
											CONST_TABLE[39]) || isEqual(
											slotItem.state.code,
											CONST_TABLE[7])))
								PacketSender.getInstance().sendUseItem(slotItem.depth);
						}
						// The pause gives the server time to handle the use packets before bag
						// slot 1 is selected.
						Thread.sleep(1000L);
						Item bagItem;
						// Bag slot CONST_TABLE[1] is optional; when it is empty the select and its
						// wait are skipped and the talk goes ahead anyway.
						if (isNotNull(bagItem = player.bagItems[CONST_TABLE[1]])) {
							PacketSender.getInstance().selectItem(bagItem.state.code);
							Waiter.waitUpdate();
						}
						// Opens the row's talk NPC with option CONST_TABLE[1] and the row's
						// RIGHT_IDS value as the third argument.
						GameScreen.openNpcMenu(TALK_IDS[this.index], CONST_TABLE[1],
								RIGHT_IDS[this.index]);
						// Polls once a second with no limit, returning only after
						// GameChar.findSlotById finds the TARGET_IDS item.
						do {
							Thread.sleep(1000L);
						} while (!isNotNull(GameChar
								.findSlotById(TARGET_IDS[this.index])));
						Item firstItem;
						// The MAP_IDS item is used before the TARGET_IDS item; a missing MAP_IDS
						// item is skipped without affecting the second use.
						if (isNotNull(firstItem = GameChar
								.findSlotById(MAP_IDS[this.index])))
							PacketSender.getInstance().sendUseItem(firstItem.depth);
						Item targetItem;
						if (isNotNull(targetItem = GameChar
								.findSlotById(TARGET_IDS[this.index])))
							PacketSender.getInstance().sendUseItem(targetItem.depth);
						Thread.sleep(1000L);
						// Opens NPC CONST_TABLE[5] before the sell loop, so the sell packets that
						// follow go to that NPC's menu.
						GameScreen.openNpcMenu(CONST_TABLE[5], CONST_TABLE[18],
								CONST_TABLE[18]);
						int slot = CONST_TABLE[18];
						"".length();
						if (-" ".length() > 0)
							return;
						// Sells a slot item when its code is below CONST_TABLE[10], equals
						// CONST_TABLE[40] or CONST_TABLE[41], or its mode equals CONST_TABLE[42];
						// both sellItem arguments are the item's depth.
						for (; !isAtLeast(slot, player.slots.length); slot++) {
							Item sellItem;
							if (isNotNull(sellItem = player.slots[slot])
									&& (!isAtLeast(sellItem.state.code,
											CONST_TABLE[10])
											|| !isNotEqual(
													sellItem.state.code,
													CONST_TABLE[40])
											|| !isNotEqual(
													sellItem.state.code,
													CONST_TABLE[41]) || isEqual(
											sellItem.state.mode,
											CONST_TABLE[42])))
								PacketSender.getInstance().sellItem(sellItem.depth, sellItem.depth);
						}
						// endSell closes the batch, and waitSell blocks until the sale is
						// answered, so the next tick sees the updated slots.
						PacketSender.getInstance().endSell();
						Waiter.waitSell();
						"".length();
						return;
					}
					// Away from the box map, the task travels there; CONST_TABLE[43] is -2, passed
					// as the second goToMap argument where most calls pass -1.
					goToMap(boxId, CONST_TABLE[43], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Non-zero slotIndex: farm on CONST_TABLE[44], travelling there first on another
				// map.
				if (isEqual(TileMap.mapId, CONST_TABLE[44])) {
					setItemTarget(CONST_TABLE[19]);
					setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
					return;
				}
				goToMap(CONST_TABLE[44], CONST_TABLE[19], CONST_TABLE[19],
						CONST_TABLE[19]);
				return;
			case 10:
				// Step 10 pairs each sub-state 0, 1 and 2 with a map and a mob target. Any other
				// sub-state returns without acting.
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[44])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[6], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[44], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[5])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[8], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[5], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[45])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[0], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[45], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			// Step 11 farms in sub-state 0 and hops zones in sub-state 1.
			case 11:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[44])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[44], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					int i = CONST_TABLE[18];
					"".length();
					if (-(0x11 ^ 0x39 ^ (0xb3 ^ 0x9f)) > 0)
						return;
					// Sends a queryChar for every visible character's label before the zone
					// search.
					for (; !isAtLeast(i, GameScreen.chars.size()); i++) {
						GameChar other;
						if (isNotNull(other = (GameChar) GameScreen.chars
								.elementAt(i)))
							PacketSender.getInstance().queryChar(other.label);
					}
					// zone starts from the last chosen zone, so successive hops rotate through the
					// list instead of restarting at the same place.
					int zone = this.targetZone;
					GameScreen screen = GameScreen.getInstance();
					GameChar npcChar;
					// Zone hopping runs only while character CONST_TABLE[46] is visible with a
					// role other than CONST_TABLE[47]; otherwise the branch at the bottom records
					// the current zone.
					if (isNotNull(npcChar = GameScreen.findChar(CONST_TABLE[46]))
							&& isNotEqual(npcChar.role, CONST_TABLE[47])) {
						// Teleports onto that character when it is more than CONST_TABLE[39] away
						// on either axis.
						if (!isAtMost(Math.abs(npcChar.posX - GameChar.getInstance().posX),
								CONST_TABLE[39])
								|| isGreaterThan(Math.abs(npcChar.posY
										- GameChar.getInstance().posY),
										CONST_TABLE[39])) {
							GameChar.teleport(npcChar.posX, npcChar.posY);
							"".length();
						}
						// Blocks until the zone list arrives, so screen.zonePlayers holds current
						// counts before the scan.
						PacketSender.getInstance().requestZoneList();
						Waiter.waitZoneList();
						int bestZone = CONST_TABLE[19];
						// Normalises the start zone: a negative value wraps to the last zone, and
						// a value past the end resets to CONST_TABLE[18].
						if (isNegative(zone)) {
							zone = screen.zonePlayers.length - CONST_TABLE[1];
							"".length();
							if (((0x93 ^ 0xa4) & ~(0x48 ^ 0x7f)) >= " "
									.length())
								return;
						} else if (isAtLeast(zone, screen.zonePlayers.length)) {
							zone = CONST_TABLE[18];
						}
						target = CONST_TABLE[18];
						// The scan starts one past zone and wraps modulo the zone count, stopping
						// on reaching zone again, so the current zone is never picked. With 5
						// zones and zone 2, it checks 3, 4, 0 and 1.
						int next = (zone + CONST_TABLE[1])
								% screen.zonePlayers.length;
						"".length();
						if ("  ".length() > "  ".length())
							return;
						// Pick the fullest zone that is still below the player limit.
						for (; !isEqual(next, zone); next = (next + CONST_TABLE[1])
								% screen.zonePlayers.length) {
							// Keeps the zone with the most players still below CONST_TABLE[48].
							// The comparison is strict, so ties keep the zone met earlier in scan
							// order. If no zone qualifies, bestZone stays -1, and that value is
							// both stored and sent.
							if (isLessThan(screen.zonePlayers[next], CONST_TABLE[48])
									&& isGreaterThan(screen.zonePlayers[next],
											target)) {
								bestZone = next;
								target = screen.zonePlayers[next];
							}
						}
						// Stored before the change request so the next hop starts scanning after
						// this zone.
						this.targetZone = bestZone;
						PacketSender.getInstance().sendChangeZone(bestZone, CONST_TABLE[19]);
						// Waits for the new map to load, then sleeps briefly before the tick ends.
						TileMap.waitLoad();
						Thread.sleep(100L);
						"".length();
						if (-" ".length() > "   ".length())
							return;
						return;
					}
					// Without the marker character, targetZone just follows the current zone.
					this.targetZone = TileMap.zoneId;
					return;
				}
				return;
			case 12: {
				// Step 12 farms on CONST_TABLE[3] in sub-state 0; sub-states 1 to 3 try to upgrade
				// a specific item.
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[3])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[3], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// inBag records whether the item came from a bag slot and must be selected before
				// upgrading. It starts at CONST_TABLE[18], and target starts at -1.
				int inBag = CONST_TABLE[18];
				target = CONST_TABLE[19];
				Item item = null;
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					inBag = CONST_TABLE[1];
					// Built fresh on each call and indexed by footprint.slotIndex. The values
					// match TARGET_IDS, except that the CONST_TABLE[18] entry also gets
					// CONST_TABLE[49].
					int[] itemIds = new int[CONST_TABLE[0]];
					itemIds[CONST_TABLE[18]] = CONST_TABLE[49];
					itemIds[CONST_TABLE[1]] = CONST_TABLE[12];
					itemIds[CONST_TABLE[2]] = CONST_TABLE[13];
					itemIds[CONST_TABLE[3]] = CONST_TABLE[14];
					itemIds[CONST_TABLE[5]] = CONST_TABLE[15];
					itemIds[CONST_TABLE[6]] = CONST_TABLE[16];
					itemIds[CONST_TABLE[8]] = CONST_TABLE[17];
					target = itemIds[player.footprint.slotIndex];
					// Bag slot 1 wins; only when it is empty does the search fall back to the
					// character slots, with inBag cleared.
					if (isNull(item = player.bagItems[CONST_TABLE[1]])) {
						inBag = CONST_TABLE[18];
						item = GameChar.findSlotById(target);
						"".length();
						if ("   ".length() <= 0)
							return;
					}
				} else if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					inBag = CONST_TABLE[1];
					target = CONST_TABLE[50];
					// Sub-state 2 always wants item CONST_TABLE[50], checking bag slot
					// CONST_TABLE[9] first.
					if (isNull(item = player.bagItems[CONST_TABLE[9]])) {
						inBag = CONST_TABLE[18];
						item = GameChar.findSlotById(CONST_TABLE[50]);
						"".length();
						if ((0x86 ^ 0x8d ^ (0x50 ^ 0x5e)) <= 0)
							return;
					}
				} else if (isEqual(player.control.stateCode, CONST_TABLE[3])) {
					inBag = CONST_TABLE[1];
					int itemId;
					// Sub-state 3 picks between two item ids by whether defaultIndex is 1, then
					// checks bag slot CONST_TABLE[53].
					if (isEqual(player.defaultIndex, CONST_TABLE[1])) {
						itemId = CONST_TABLE[51];
						"".length();
						if (null != null)
							return;
					} else {
						itemId = CONST_TABLE[52];
					}
					target = itemId;
					if (isNull(item = player.bagItems[CONST_TABLE[53]])) {
						inBag = CONST_TABLE[18];
						item = GameChar.findSlotById(target);
					}
				}
				// With no item found, farms on CONST_TABLE[5] with the wanted id as item target,
				// so the base task can collect it.
				if (isNull(item)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[5])) {
						setItemTarget(target);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[5], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				int stoneCost = CONST_TABLE[18];
				int goldCost = CONST_TABLE[18];
				// Picks the cost tables in order: isBlank uses the A tables, then isActive uses B,
				// then isNonNull uses C. If none match, both costs stay at CONST_TABLE[18]. The
				// stone cost is the table value divided by 2.
				if (isNonZero(item.isBlank() ? 1 : 0)) {
					stoneCost = GameScreen.stonePointsA[item.index]
							/ CONST_TABLE[2];
					goldCost = GameScreen.goldCostA[item.index];
					"".length();
					if (((0x53 ^ 0xd) & ~(9 ^ 0x57)) > "   ".length())
						return;
				} else if (isNonZero(item.isActive() ? 1 : 0)) {
					stoneCost = GameScreen.stonePointsB[item.index]
							/ CONST_TABLE[2];
					goldCost = GameScreen.goldCostB[item.index];
					"".length();
					if (((0x22 ^ 0x30) & ~(0x96 ^ 0x84)) != 0)
						return;
				} else if (isNonZero(item.isNonNull() ? 1 : 0)) {
					stoneCost = GameScreen.stonePointsC[item.index]
							/ CONST_TABLE[2];
					goldCost = GameScreen.goldCostC[item.index];
				}
				// Shifting by CONST_TABLE[1] doubles each cost, so both stones and threshold must
				// cover two attempts. A table value of 40 gives stoneCost 20, so 40 available
				// stones are needed. A goldCost of 500 needs a threshold of at least 1000.
				if (isAtMost(stoneCost << CONST_TABLE[1],
						GameChar.availableStones())
						&& !isGreaterThan(goldCost << CONST_TABLE[1],
								player.threshold)) {
					// Upgrading is done only on map CONST_TABLE[39], reached with the same -2
					// second argument as the box trip.
					if (isNotEqual(TileMap.mapId, CONST_TABLE[39])) {
						goToMap(CONST_TABLE[39], CONST_TABLE[43], CONST_TABLE[19],
								CONST_TABLE[19]);
						return;
					}
					// A slot item is already in place, so only a bag item is selected and waited
					// for.
					if (isNonZero(inBag)) {
						PacketSender.getInstance().selectItem((int) item.state.code);
						Waiter.waitUpdate();
					}
					// startLevel lets the attempt loop stop as soon as item.index changes.
					int startLevel = item.index;
					GameScreen.openNpcMenu(CONST_TABLE[8], CONST_TABLE[18],
							CONST_TABLE[18]);
					Waiter.waitUpdate();
					// upgradeItem stays set for the whole attempt loop and is cleared right after
					// it.
					GameScreen.upgradeItem = item;
					counter = CONST_TABLE[18];
					"".length();
					if ((102 + 119 - 161 + 132 ^ 88 + 82 - -2 + 25) <= 0)
						return;
					// At most CONST_TABLE[2] (2) attempts, and only while the item's index is
					// still the starting one.
					for (; isLessThan(counter, CONST_TABLE[2])
							&& !isNotEqual(item.index, startLevel); counter++) {
						// Each attempt starts with a fresh materials array of CONST_TABLE[54]
						// entries.
						GameScreen.upgradeMaterials = new Item[CONST_TABLE[54]];
						int used = CONST_TABLE[18];
						int stones = CONST_TABLE[18];
						int slot = CONST_TABLE[18];
						"".length();
						if (-" ".length() >= " ".length())
							return;
						// Gathers stones (code CONST_TABLE[55], mode at most 3) until their
						// stonePointsA values reach stoneCost, nulling each taken slot locally.
						// With cost 10 and stones worth 4, three stones are taken for a total of
						// 12.
						for (; isLessThan(slot, player.slots.length)
								&& !isAtLeast(stones, stoneCost); slot++) {
							Item stone;
							if (isNotNull(stone = player.slots[slot])
									&& isEqual(stone.state.code,
											CONST_TABLE[55])
									&& isAtMost(stone.state.mode,
											CONST_TABLE[3])) {
								player.slots[slot] = null;
								GameScreen.upgradeMaterials[used++] = stone;
								stones += GameScreen.stonePointsA[stone.state.mode];
							}
						}
						// Resends the upgrade every 3 seconds until the first materials entry is
						// null. This method never clears that entry itself, so the loop relies on
						// it being cleared elsewhere.
						do {
							Thread.sleep(3000L);
							PacketSender.getInstance().sendUnitGroup(item,
									GameScreen.upgradeMaterials,
									CONST_TABLE[18] != 0);
							Waiter.waitUpdate();
						} while (!isNull(GameScreen.upgradeMaterials[CONST_TABLE[18]]));
					}
					// The item is used again after the loop whether or not the upgrade succeeded.
					GameScreen.upgradeItem = null;
					PacketSender.getInstance().sendUseItem(item.depth);
					// Only a raised index waits for the task update; both paths then return.
					if (isGreaterThan(item.index, startLevel)) {
						Waiter.waitTask();
						return;
					}
					return;
				}
				// Too few stones or too little threshold: farms on CONST_TABLE[45] with item
				// target 1 to build them up.
				if (isEqual(TileMap.mapId, CONST_TABLE[45])) {
					setItemTarget(CONST_TABLE[1]);
					setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
					return;
				}
				goToMap(CONST_TABLE[45], CONST_TABLE[19], CONST_TABLE[19],
						CONST_TABLE[19]);
				return;
			}
			case 13: {
				Item item;
				// Step 13 first upgrades bag slot 1 while its index is below 2, with costs from
				// the C tables. Only after that is done does it move on to the sub-state logic.
				if (isNotNull(item = player.bagItems[CONST_TABLE[1]])
						&& isLessThan(item.index, CONST_TABLE[2])) {
					// target holds the halved stone cost here, and counter sums stone points
					// inside the attempt loop.
					target = GameScreen.stonePointsC[item.index]
							/ CONST_TABLE[2];
					int goldCost = GameScreen.goldCostC[item.index];
					if (isAtMost(target << CONST_TABLE[1],
							GameChar.availableStones())
							&& !isGreaterThan(goldCost << CONST_TABLE[1],
									player.threshold)) {
						if (isNotEqual(TileMap.mapId, CONST_TABLE[39])) {
							goToMap(CONST_TABLE[39], CONST_TABLE[43],
									CONST_TABLE[19], CONST_TABLE[19]);
							return;
						}
						// Unlike step 12, the item always comes from the bag, so it is always
						// selected first.
						PacketSender.getInstance().selectItem((int) item.state.code);
						Waiter.waitUpdate();
						int startLevel = item.index;
						GameScreen.openNpcMenu(CONST_TABLE[8], CONST_TABLE[18],
								CONST_TABLE[18]);
						Waiter.waitUpdate();
						GameScreen.upgradeItem = item;
						int attempt = CONST_TABLE[18];
						"".length();
						if (((0x2d ^ 0x78) & ~(0x18 ^ 0x4d)) != 0)
							return;
						for (; isLessThan(attempt, CONST_TABLE[2])
								&& !isNotEqual(item.index, startLevel); attempt++) {
							GameScreen.upgradeMaterials = new Item[CONST_TABLE[54]];
							int used = CONST_TABLE[18];
							counter = CONST_TABLE[18];
							int slot = CONST_TABLE[18];
							"".length();
							if (-" ".length() > ((0x37 ^ 0x2c) & ~(0xa4 ^ 0xbf)))
								return;
							for (; isLessThan(slot, player.slots.length)
									&& !isAtLeast(counter, target); slot++) {
								Item stone;
								if (isNotNull(stone = player.slots[slot])
										&& isEqual(stone.state.code,
												CONST_TABLE[55])
										&& isAtMost(stone.state.mode,
												CONST_TABLE[3])) {
									player.slots[slot] = null;
									GameScreen.upgradeMaterials[used++] = stone;
									counter += GameScreen.stonePointsA[stone.state.mode];
								}
							}
							// Same resend loop as step 12, but through sendUnitGroupUnflagged.
							do {
								Thread.sleep(3000L);
								PacketSender.getInstance().sendUnitGroupUnflagged(item,
										GameScreen.upgradeMaterials,
										CONST_TABLE[18] != 0);
								Waiter.waitUpdate();
							} while (!isNull(GameScreen.upgradeMaterials[CONST_TABLE[18]]));
						}
						GameScreen.upgradeItem = null;
						PacketSender.getInstance().sendUseItem(item.depth);
						return;
					}
					// Short on resources: farms on CONST_TABLE[5] with item target 1.
					if (isEqual(TileMap.mapId, CONST_TABLE[5])) {
						setItemTarget(CONST_TABLE[1]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[5], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[5])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[5], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Sub-state 1 needs map CONST_TABLE[56], sub-state 2 needs CONST_TABLE[18], and
				// any other needs CONST_TABLE[57].
				int requiredMap;
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					requiredMap = CONST_TABLE[56];
					"".length();
					if (null != null)
						return;
				} else if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					requiredMap = CONST_TABLE[18];
					"".length();
					if (-"  ".length() > 0)
						return;
				} else {
					requiredMap = CONST_TABLE[57];
				}
				target = requiredMap;
				// Off the required map, the step does nothing; it never travels there itself.
				if (isNotEqual(TileMap.mapId, target))
					return;
				// Both potion checks use half of the maximum, and both require hp above zero, so a
				// dead character uses no potion.
				if (isLessThan(player.hp, player.maxHp / CONST_TABLE[2])
						&& isPositive(player.hp)) {
					player.useItem(CONST_TABLE[40]);
					"".length();
				}
				if (isLessThan(player.mp, player.maxMp / CONST_TABLE[2])
						&& isPositive(player.hp)) {
					player.useItem(CONST_TABLE[41]);
					"".length();
				}
				GameChar enemy;
				// Attacks the first entry of GameScreen.chars, if there is one.
				if (isPositive(GameScreen.chars.size())
						&& isNotNull(enemy = (GameChar) GameScreen.chars
								.elementAt(CONST_TABLE[18]))) {
					Skill skill = AutoTask.currentSkill;
					// Teleports only when the enemy is out of the skill's reach on either axis: x
					// beyond skill.width or y beyond skill.y.
					if (!isAtMost(GameUtils.abs(player.posX - enemy.posX), skill.width)
							|| isGreaterThan(GameUtils.abs(player.posY - enemy.posY),
									skill.y)) {
						int destX;
						// An enemy x at or beyond TileMap.width is clamped to TileMap.width minus
						// CONST_TABLE[27] before teleporting.
						if (isLessThan(enemy.posX, TileMap.width)) {
							destX = enemy.posX;
							"".length();
							if ((0x3d ^ 0x39) <= " ".length())
								return;
						} else {
							destX = TileMap.width - CONST_TABLE[27];
						}
						GameChar.teleport(destX, enemy.posY);
						"".length();
					}
					// Both target lists are cleared so the packet carries exactly this one enemy,
					// with CONST_TABLE[1] as its last argument.
					AutoTask.targetMobs.removeAllElements();
					AutoTask.charTargets.removeAllElements();
					AutoTask.charTargets.addElement(enemy);
					PacketSender.getInstance().sendItemLists(AutoTask.targetMobs,
							AutoTask.charTargets, CONST_TABLE[1]);
					// compareLong compares the long elapsed time directly. When it reaches
					// skill.duration, the skill is restarted, enabled and looked up by name.
					if (isNonNegative(compareLong(System.currentTimeMillis()
							- skill.startTime, skill.duration))) {
						skill.startTime = System.currentTimeMillis();
						skill.enabled = CONST_TABLE[1] != 0;
						player.findEntry(GameScreen.skillNames[skill.definition.id],
								CONST_TABLE[18]);
						return;
					}
				}
				return;
			}
			case 14: {
				Item item;
				// Step 14 first uses the ITEM_IDS book for the current slotIndex when defense
				// reaches CONST_TABLE[47] and the book is held. The assignment to target happens
				// inside the condition.
				if (isAtLeast(player.defense, CONST_TABLE[47])
						&& isNotNull(item = GameChar.findSlotById(target = ITEM_IDS[player.footprint.slotIndex]))) {
					MessageTicker.enqueue("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
					PacketSender.getInstance().sendUseItem(item.depth);
					Thread.sleep(1000L);
				}
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[58])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[58], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					// Sub-state 1 collects ground items only when both the map and the zone match;
					// otherwise it travels there with targetZone as the zone argument.
					if (isEqual(TileMap.mapId, CONST_TABLE[58])
							&& isEqual(this.targetZone, TileMap.zoneId)) {
						int range;
						// A negative searchRange becomes -1, which the loop below treats as no
						// limit. Otherwise the range is squared so it can be compared with squared
						// distances.
						if (isNegative(AutoController.searchRange)) {
							range = CONST_TABLE[19];
							"".length();
							if (((0xae ^ 0xa1) & ~(0x64 ^ 0x6b)) != 0)
								return;
						} else {
							range = AutoController.searchRange
									* AutoController.searchRange;
						}
						target = range;
						ItemDrop nearest = null;
						int i = CONST_TABLE[18];
						"".length();
						if ((((0x61 ^ 0x35) & ~(0x54 ^ 0) ^ (0xe ^ 0x10)) & (92 + 20 - 47 + 67 ^ 75 + 52 - 13 + 40 ^ -" "
								.length())) < 0)
							return;
						// Find the closest matching item on the ground (squared distance).
						for (; !isAtLeast(i, GameScreen.mapItems.size()); i++) {
							ItemDrop mapItem;
							int dx = Math.abs((mapItem = (ItemDrop) GameScreen.mapItems
									.elementAt(i)).originX - player.posX);
							counter = Math.abs(mapItem.originY - player.posY);
							int distance = dx * dx + counter * counter;
							// Accepts an item that is not yet marked active and whose curve code
							// is CONST_TABLE[59]. Either countActive must exceed 2 or an entry
							// with that code must exist. Its squared distance must also be below
							// the best so far. With range 25, an item at 3,4 gives 25 and is
							// rejected, while one at 3,3 gives 18 and becomes the new bound.
							if (isZero(mapItem.active ? 1 : 0)
									&& isEqual(mapItem.curve.code,
											CONST_TABLE[59])
									&& (!isAtMost(GameChar.countActive(),
											CONST_TABLE[2]) || isNonZero(GameChar
											.hasEntryWith(CONST_TABLE[59]) ? 1
											: 0))
									&& (!isNonNegative(target) || isLessThan(
											distance, target))) {
								target = distance;
								nearest = mapItem;
							}
						}
						// With nothing to pick up, targetZone advances modulo CONST_TABLE[60]. The
						// next tick finds the zone mismatched and travels there.
						if (isNull(nearest)) {
							this.targetZone = (this.targetZone + CONST_TABLE[1])
									% CONST_TABLE[60];
							return;
						}
						GameChar.teleport(nearest.x, nearest.y);
						"".length();
						PacketSender.getInstance().pickItem(nearest.kind);
						int tries = CONST_TABLE[18];
						"".length();
						if (null != null)
							return;
						// Polls the pickup result up to CONST_TABLE[6] times. The empty body just
						// counts polls until one reports success.
						for (; !isAtLeast(tries, CONST_TABLE[6])
								&& isZero(Waiter.pollPickup() ? 1 : 0); tries++) {
						}
						// The item is marked active even if no poll succeeded, so it is never
						// chosen again.
						nearest.active = CONST_TABLE[1] != 0;
						return;
					}
					goToMap(CONST_TABLE[58], this.targetZone, CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Sub-state 2 sets the mob target before the item target, the reverse of the other
				// branches.
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[20])) {
						setMobTarget(CONST_TABLE[47], CONST_TABLE[1]);
						setItemTarget(CONST_TABLE[61]);
						return;
					}
					goToMap(CONST_TABLE[20], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			}
			// Step 15 farms in sub-state 0; any other sub-state hands in at the caller's mapId and
			// npcId.
			case 15:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[53])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[53], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isNotEqual(TileMap.mapId, mapId)) {
					// Calls the base goToMap directly, with -2 as the second argument.
					super.goToMap(mapId, CONST_TABLE[43],
							CONST_TABLE[19], CONST_TABLE[19]);
					return;
				}
				GameScreen.openNpcMenu(npcId, CONST_TABLE[18],
						CONST_TABLE[18]);
				// Waits for the task update before advancing, so nextStep runs after the server
				// has taken the hand-in.
				Waiter.waitTask();
				AutoTask.nextStep();
				return;
			case 16: {
				Item item;
				// Step 16 has the same book check as step 14, using SKILL_IDS and the
				// CONST_TABLE[48] defense gate.
				if (isAtLeast(player.defense, CONST_TABLE[48])
						&& isNotNull(item = GameChar.findSlotById(target = SKILL_IDS[player.footprint.slotIndex]))) {
					MessageTicker.enqueue("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
					PacketSender.getInstance().sendUseItem(item.depth);
					Thread.sleep(1000L);
				}
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[62])) {
						setItemTarget(CONST_TABLE[19]);
						// In sub-state 0 the mob target comes from pickMobTarget, using the
						// character's saved mob type, level and range.
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[62], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[62])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[42], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[62], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[63])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[64], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[63], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			}
			case 17:
				// Step 17 farms in sub-state 0; sub-state 1 fights beside a party leader on
				// CONST_TABLE[65].
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[65])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[65], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[65])) {
						GameChar me;
						// Stops the controller when the step is no longer CONST_TABLE[41] or the
						// sub-state has reached the last entry of control.table.
						if (!isEqual((me = GameChar.getInstance()).count, CONST_TABLE[41])
								|| isAtLeast(me.control.stateCode,
										me.control.table.length
												- CONST_TABLE[1])) {
							AutoController.instance.stop();
							return;
						}
						// With no leader, the task opens NPC menu CONST_TABLE[41] and waits 2
						// seconds. It tries again on the next tick.
						if (isNull(me.leader)) {
							GameScreen.openNpcMenu(CONST_TABLE[41], CONST_TABLE[18],
									CONST_TABLE[18]);
							Thread.sleep(2000L);
							return;
						}
						// Follows the leader once the distance exceeds CONST_TABLE[66]; the same
						// radius bounds every target search below.
						if (isGreaterThan(
								GameUtils.distance(me.posX, me.posY,
										me.leader.posX, me.leader.posY),
								CONST_TABLE[66]))
							PursueTask.pursue(me.leader);
						GameChar self = GameChar.getInstance();
						Skill skill = AutoTask.currentSkill;
						// When dodge is set, the task looks for a buff skill to cast instead of
						// currentSkill.
						if (isNonZero(GameChar.dodge ? 1 : 0)) {
							int i = CONST_TABLE[18];
							"".length();
							if ("  ".length() < 0)
								return;
							// Prefer a ready buff skill whose effect is not already active.
							for (; !isAtLeast(i, self.queueF.size()); i++) {
								Skill candidate;
								// A candidate must not be running and must have definition type 2.
								// Skill CONST_TABLE[63] qualifies only while hp is below maxHp
								// times gameMode divided by CONST_TABLE[38].
								if (isNotNull(candidate = (Skill) self.queueF.elementAt(i))
										&& isZero(candidate.isRunning() ? 1 : 0)
										&& isEqual(candidate.definition.type,
												CONST_TABLE[2])
										&& (!isEqual(candidate.definition.id,
												CONST_TABLE[63]) || isLessThan(
												self.hp,
												self.maxHp * GameChar.gameMode
														/ CONST_TABLE[38]))) {
									int active = CONST_TABLE[18];
									int j = CONST_TABLE[18];
									"".length();
									if (null != null)
										return;
									// Scans the character's pickups for an effect whose typeId
									// matches the candidate's effectType. A match sets active and
									// ends the scan.
									while (!isAtLeast(j, self.pickups.size())) {
										Unit effect;
										if (!isNotNull(effect = (Unit) self.pickups
												.elementAt(j))
												|| !isEqual(effect.template.typeId,
														candidate.definition.effectType)) {
											j++;
											continue;
										}
										active = CONST_TABLE[1];
										"".length();
										if (((0x42 ^ 0x63) & ~(0x5b ^ 0x7a)) > 0)
											return;
										break;
									}
									// The first candidate whose effect is absent replaces skill,
									// after a half-second pause, and the search stops.
									if (isZero(active)) {
										skill = candidate;
										Thread.sleep(500L);
										"".length();
										if (((0xda ^ 0x92) & ~(0xe4 ^ 0xac)) != 0)
											return;
										break;
									}
								}
							}
						}
						// Labelled so the mob branch can skip the cooldown update when there is
						// nothing to attack.
						attack: {
							// A buff-type skill is cast with sendBuff and needs no target.
							if (isEqual(skill.definition.type, CONST_TABLE[2])) {
								PacketSender.getInstance().sendBuff();
								"".length();
								if (" ".length() <= 0)
									return;
							} else {
								GameChar found;
								// Returns the first visible character near the leader that has
								// none of the three excluded roles and passes the kind test.
								// Without a leader, found is null.
								findChar: {
									GameChar current;
									if (isNotNull((current = GameChar.getInstance()).leader)) {
										SyncVector chars = GameScreen.chars;
										int i = CONST_TABLE[18];
										"".length();
										if ((142 + 7 - 22 + 58 ^ 22 + 161 - 118 + 123) == 0)
											return;
										for (; !isAtLeast(i, chars.size()); i++) {
											GameChar candidateChar;
											// The kind test passes when either side's kind is 3,
											// when both kinds are 1, or when a non-negative
											// cooldown or hitTimer equals the candidate's age.
											// Because && binds tighter than ||, each pair is
											// grouped.
											if (isNotNull(candidateChar = (GameChar) chars
													.elementAt(i))
													&& isNotEqual(candidateChar.role,
															CONST_TABLE[67])
													&& isNotEqual(candidateChar.role,
															CONST_TABLE[6])
													&& isNotEqual(candidateChar.role,
															CONST_TABLE[47])
													&& (!isNotEqual(
															candidateChar.kind,
															CONST_TABLE[3])
															|| !isNotEqual(
																	current.kind,
																	CONST_TABLE[3])
															|| isEqual(
																	candidateChar.kind,
																	CONST_TABLE[1])
															&& !isNotEqual(
																	current.kind,
																	CONST_TABLE[1])
															|| isNonNegative(current.cooldown)
															&& !isNotEqual(
																	current.cooldown,
																	candidateChar.age) || isNonNegative(current.hitTimer)
															&& isEqual(
																	current.hitTimer,
																	candidateChar.age))
													&& isLessThan(
															GameUtils.distance(
																	candidateChar.posX,
																	candidateChar.posY,
																	current.leader.posX,
																	current.leader.posY),
															CONST_TABLE[66])) {
												found = candidateChar;
												"".length();
												if (-" ".length() > 0)
													return;
												break findChar;
											}
										}
									}
									found = null;
								}
								GameChar enemy = found;
								if (isNotNull(found)) {
									// Pursues only when the enemy is inside the leader radius yet
									// outside skill range, so the character never chases far from
									// the leader.
									if (isLessThan(
											GameUtils.distance(enemy.posX,
													enemy.posY, self.leader.posX,
													self.leader.posY),
											CONST_TABLE[66])
											&& (!isAtMost(GameUtils.abs(self.posX
													- enemy.posX), skill.width) || isGreaterThan(
													GameUtils.abs(self.posY
															- enemy.posY),
													skill.y)))
										PursueTask.pursue(enemy);
									// Characters are sent with CONST_TABLE[2] as the last
									// argument, and mobs below with CONST_TABLE[1].
									PacketSender.getInstance().sendSelectSkill(
											skill.definition.id);
									AutoTask.targetMobs.removeAllElements();
									AutoTask.charTargets.removeAllElements();
									AutoTask.charTargets.addElement(enemy);
									PacketSender.getInstance().sendItemLists(
											AutoTask.targetMobs, AutoTask.charTargets,
											CONST_TABLE[2]);
									"".length();
									if (null != null)
										return;
								} else {
									Actor foundMob;
									// Only mobs with positive hp, a state other than 0 or 1, and
									// within the leader radius are eligible; the first match in
									// list order wins.
									findMob: {
										GameChar current;
										if (isNotNull((current = GameChar.getInstance()).leader)) {
											SyncVector mobs = GameScreen.mobs;
											int i = CONST_TABLE[18];
											"".length();
											if (null != null)
												return;
											for (; !isAtLeast(i, mobs.size()); i++) {
												Actor candidateMob;
												if (isNotNull(candidateMob = (Actor) mobs
														.elementAt(i))
														&& isPositive(candidateMob.hp)
														&& isNonZero(candidateMob.state)
														&& isNotEqual(candidateMob.state,
																CONST_TABLE[1])
														&& isLessThan(
																GameUtils.distance(
																		candidateMob.posX,
																		candidateMob.posY,
																		current.leader.posX,
																		current.leader.posY),
																CONST_TABLE[66])) {
													foundMob = candidateMob;
													"".length();
													if (-(0xac ^ 0xa3 ^ (0xe ^ 5)) > 0)
														return;
													break findMob;
												}
											}
										}
										foundMob = null;
									}
									Actor mob = foundMob;
									// No character and no mob: leaves the attack block, so the
									// skill's cooldown is left alone.
									if (!isNotNull(foundMob)) {
										"".length();
										if ((0x37 ^ 0x39 ^ (0x73 ^ 0x79)) < "  "
												.length())
											return;
										break attack;
									}
									if (isLessThan(
											GameUtils.distance(mob.posX,
													mob.posY, self.leader.posX,
													self.leader.posY),
											CONST_TABLE[66])
											&& (!isAtMost(GameUtils.abs(self.posX
													- mob.posX), skill.width) || isGreaterThan(
													GameUtils.abs(self.posY
															- mob.posY),
													skill.y)))
										moveToMob(mob);
									PacketSender.getInstance().sendSelectSkill(
											skill.definition.id);
									AutoTask.targetMobs.removeAllElements();
									AutoTask.charTargets.removeAllElements();
									AutoTask.targetMobs.addElement(mob);
									PacketSender.getInstance().sendItemLists(AutoTask.targetMobs,
											AutoTask.charTargets,
											CONST_TABLE[1]);
									"".length();
									if (null != null)
										return;
								}
							}
							// Same cooldown restart as step 13; quietMode only skips the findEntry
							// call.
							if (isNonNegative(compareLong(System
									.currentTimeMillis()
									- skill.startTime, skill.duration))) {
								skill.startTime = System
										.currentTimeMillis();
								skill.enabled = CONST_TABLE[1] != 0;
								if (isZero(AutoController.quietMode ? 1 : 0))
									self.findEntry(
											GameScreen.skillNames[skill.definition.id],
											CONST_TABLE[18]);
							}
						}
						// The mana threshold is maxMp times hitPercent divided by CONST_TABLE[38].
						if (isLessThan(
								GameChar.getInstance().mp,
								GameChar.getInstance().maxMp
										* GameChar.hitPercent / CONST_TABLE[38])) {
							GameChar.getInstance().useItem(
									CONST_TABLE[41]);
							"".length();
						}
						// Below the hp threshold, a potion is used unless an effect of type
						// CONST_TABLE[68] has at least 2 seconds left. That time is unitSize minus
						// the seconds since index. With unitSize 30, index 1000 and now 1025, 5
						// seconds remain and the potion is skipped; at 1029 only 1 remains, so the
						// potion is used.
						if (isLessThan(
								GameChar.getInstance().hp,
								GameChar.getInstance().maxHp
										* GameChar.gameMode
										/ CONST_TABLE[38])) {
							// Current time in whole seconds, truncated to int, to match
							// effect.index.
							nowSeconds = (int) (System
									.currentTimeMillis() / 1000L);
							int i = CONST_TABLE[18];
							"".length();
							if ("   ".length() < 0)
								return;
							for (; !isAtLeast(i,
									GameChar.getInstance().pickups.size()); i++) {
								Unit effect;
								if (isEqual((effect = (Unit) GameChar
										.getInstance().pickups
										.elementAt(i)).template.typeId,
										CONST_TABLE[68])
										&& isAtLeast(
												effect.unitSize
														- (nowSeconds - effect.index),
												CONST_TABLE[2]))
									return;
							}
							GameChar.getInstance().useItem(
									CONST_TABLE[40]);
							"".length();
							return;
						}
					} else {
						// Off the fight map, the task travels there using targetZone as the zone
						// argument.
						goToMap(CONST_TABLE[65], this.targetZone, CONST_TABLE[19],
								CONST_TABLE[19]);
					}
					return;
				}
				return;
			case 18:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[27])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[27], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Step 18 farms with a mob and item target in sub-states 1 and 2, on different
				// maps.
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[27])) {
						setItemTarget(CONST_TABLE[69]);
						setMobTarget(CONST_TABLE[55], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[27], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[11])) {
						setItemTarget(CONST_TABLE[70]);
						setMobTarget(CONST_TABLE[7], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[11], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 19:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[11])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[11], CONST_TABLE[19],
							CONST_TABLE[19], CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[62])) {
						// Teleports to a fixed spot before using items.
						GameChar.teleport(CONST_TABLE[76], CONST_TABLE[77]);
						int collected = CONST_TABLE[18];
						boolean used;
						// Uses the bottles while there are any; with none left the step ends for
						// this pass.
						do {
							used = false;
							target = CONST_TABLE[18];
							while (isLessThan(target,
									GameChar.getInstance().slots.length)) {
								Item item = GameChar.getInstance().slots[target];
								if (isNotNull(item)
										&& isEqual(item.state.mode,
												CONST_TABLE[78])) {
									PacketSender.getInstance().sendUseItem(item.depth);
									used = true;
									collected++;
									MessageTicker.enqueue(String.valueOf(new StringBuilder()
											.append("L\u1ea5y \u0110\u01b0\u1ee3c ")
											.append(collected)
											.append(" b\u00ecnh n\u01b0\u1edbc")));
									Thread.sleep(4000L);
								}
								target++;
								"".length();
								if ("  ".length() <= 0)
									return;
							}
							"".length();
						} while (used);
						return;
					}
					goToMap(CONST_TABLE[62], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 20:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[27])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[27], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Step 20 sub-state 1 works on CONST_TABLE[71], with mob target CONST_TABLE[35]
				// and item target CONST_TABLE[72].
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[71])) {
						setMobTarget(CONST_TABLE[35], CONST_TABLE[19]);
						setItemTarget(CONST_TABLE[72]);
						if (isLessThan(GameChar.getInstance().mp,
								GameChar.getInstance().maxMp
										/ CONST_TABLE[2])) {
							GameChar.getInstance().useItem(
									CONST_TABLE[41]);
							"".length();
						}
						// The hp threshold here is maxHp times 3 divided by CONST_TABLE[5]. The
						// same effect check as step 17 can skip the potion.
						if (isLessThan(GameChar.getInstance().hp,
								GameChar.getInstance().maxHp
										* CONST_TABLE[3]
										/ CONST_TABLE[5])) {
							nowSeconds = (int) (System
									.currentTimeMillis() / 1000L);
							int i = CONST_TABLE[18];
							"".length();
							if (" ".length() == 0)
								return;
							for (; !isAtLeast(i,
									GameChar.getInstance().pickups.size()); i++) {
								Unit effect;
								if (isEqual((effect = (Unit) GameChar
										.getInstance().pickups
										.elementAt(i)).template.typeId,
										CONST_TABLE[68])
										&& isAtLeast(
												effect.unitSize
														- (nowSeconds - effect.index),
												CONST_TABLE[2]))
									return;
							}
							GameChar.getInstance().useItem(
									CONST_TABLE[40]);
							"".length();
							return;
						}
						return;
					}
					// Off that map, the task travels to CONST_TABLE[53] with -2 and opens NPC menu
					// CONST_TABLE[47] in the same tick.
					goToMap(CONST_TABLE[53], CONST_TABLE[43], CONST_TABLE[19],
							CONST_TABLE[19]);
					GameScreen.openNpcMenu(CONST_TABLE[47], CONST_TABLE[1],
							CONST_TABLE[18]);
					return;
				}
				return;
			case 21:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[73])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[73], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[73])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[60], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[73], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Sub-state 2 of step 21 uses a different map and mob target from sub-states 0 and
				// 1.
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[74])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[75], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[74], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 22:
				// Step 22 leaves the switch and runs the code after it.
				break;
			case 23:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[79])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[79], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					// Sub-state 1 of step 23 sets an item target only on CONST_TABLE[36].
					// Elsewhere it travels to CONST_TABLE[79], teleports to a fixed spot and uses
					// every slot item with mode CONST_TABLE[84].
					if (isEqual(TileMap.mapId, CONST_TABLE[36])) {
						setItemTarget(CONST_TABLE[81]);
						setMobTarget(CONST_TABLE[19], CONST_TABLE[19]);
						return;
					}
					goToMap(CONST_TABLE[79], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					GameChar.teleport(CONST_TABLE[82], CONST_TABLE[83]);
					target = CONST_TABLE[18];
					while (isLessThan(target,
							GameChar.getInstance().slots.length)) {
						Item item = GameChar.getInstance().slots[target];
						if (isNotNull(item)
								&& isEqual(item.state.mode, CONST_TABLE[84]))
							PacketSender.getInstance().sendUseItem(item.depth);
						target++;
						"".length();
						if (((205 + 7 - 109 + 139 ^ 83 + 26 - 13 + 75) & (0xab ^ 0xa7 ^ (0xc7 ^ 0x92) ^ -" "
								.length())) < 0)
							return;
					}
					// Pauses 2 seconds after the item uses before the tick ends.
					Thread.sleep(2000L);
					return;
				}
				return;
			case 24:
				// Step 24 does nothing.
				return;
			case 25:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[46])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[46], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[46])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[85], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[46], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[86])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[87], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[86], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 26:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[46])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[46], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				// Step 26 sub-state 1 sets both targets on CONST_TABLE[88], with item
				// CONST_TABLE[89] and mob target 1.
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[88])) {
						setItemTarget(CONST_TABLE[89]);
						setMobTarget(CONST_TABLE[1], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[88], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 27:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[46])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[46], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[67])) {
						setItemTarget(CONST_TABLE[90]);
						setMobTarget(CONST_TABLE[26], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[67], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 28:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[67])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[67], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[67])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[32], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[67], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[2])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[47])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[91], CONST_TABLE[1]);
						return;
					}
					goToMap(CONST_TABLE[47], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			case 29:
				if (isZero(player.control.stateCode)) {
					if (isEqual(TileMap.mapId, CONST_TABLE[47])) {
						setItemTarget(CONST_TABLE[19]);
						setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[47], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
					if (isEqual(TileMap.mapId, CONST_TABLE[47])) {
						setItemTarget(CONST_TABLE[19]);
						// Step 29 sub-state 1 passes pickMobTarget's result as the second
						// argument, with CONST_TABLE[92] first.
						setMobTarget(CONST_TABLE[92], pickMobTarget(GameChar.savedMobType,
								GameChar.savedMobLevel,
								GameChar.savedMobRange,
								CONST_TABLE[18] != 0));
						return;
					}
					goToMap(CONST_TABLE[47], CONST_TABLE[19], CONST_TABLE[19],
							CONST_TABLE[19]);
					return;
				}
				return;
			default:
				return;
			}
			// Reached from step 22.
			if (isZero(player.control.stateCode)) {
				if (isEqual(TileMap.mapId, CONST_TABLE[79])) {
					setItemTarget(CONST_TABLE[19]);
					setMobTarget(CONST_TABLE[19], pickMobTarget(GameChar.savedMobType,
							GameChar.savedMobLevel,
							GameChar.savedMobRange,
							CONST_TABLE[18] != 0));
					return;
				}
				goToMap(CONST_TABLE[79], CONST_TABLE[19], CONST_TABLE[19],
						CONST_TABLE[19]);
				return;
			}
			if (isEqual(player.control.stateCode, CONST_TABLE[1])) {
				if (isEqual(TileMap.mapId, CONST_TABLE[79])) {
					setItemTarget(CONST_TABLE[80]);
					setMobTarget(CONST_TABLE[65], CONST_TABLE[1]);
					return;
				}
				goToMap(CONST_TABLE[79], CONST_TABLE[19], CONST_TABLE[19],
						CONST_TABLE[19]);
				return;
			}
		} catch (Throwable thrown) {
			// Sleep interruptions and other checked throwables leave unchanged through
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	public AutoQuestTask(int index) {
		// The base init runs before index is stored.
		super.init();
		// Any int is accepted; index must be within the tables' CONST_TABLE[0] length, or step 9
		// throws.
		this.index = index;
	}

	/**
	 * Fixed display label for this task.
	 */
	public String toString() {
		return "Auto Nhi\u1ec7m V\u1ee5 50";
	}

	private static boolean isLessThan(int input, int expected) {
		return input < expected;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
		// exceptions pass without a throws clause. The RuntimeException return type lets callers
		// write throw.
		throw (T) thrown;
	}

	static {
		// Must run first: every array length, index and value below is read from CONST_TABLE.
		initConstants();
		// Each table is a fresh array of CONST_TABLE[0] entries, filled only at the indices
		// listed; every other entry stays zero.
		int[] ids = new int[CONST_TABLE[0]];
		ids[CONST_TABLE[1]] = CONST_TABLE[1];
		ids[CONST_TABLE[2]] = CONST_TABLE[1];
		ids[CONST_TABLE[3]] = CONST_TABLE[4];
		ids[CONST_TABLE[5]] = CONST_TABLE[4];
		ids[CONST_TABLE[6]] = CONST_TABLE[7];
		ids[CONST_TABLE[8]] = CONST_TABLE[7];
		BOX_IDS = ids;
		ids = new int[CONST_TABLE[0]];
		ids[CONST_TABLE[1]] = CONST_TABLE[9];
		ids[CONST_TABLE[2]] = CONST_TABLE[9];
		ids[CONST_TABLE[3]] = CONST_TABLE[10];
		ids[CONST_TABLE[5]] = CONST_TABLE[10];
		ids[CONST_TABLE[6]] = CONST_TABLE[11];
		ids[CONST_TABLE[8]] = CONST_TABLE[11];
		TALK_IDS = ids;
		ids = new int[CONST_TABLE[0]];
		// Only three rows of RIGHT_IDS get CONST_TABLE[1]; the other rows pass zero to
		// openNpcMenu.
		ids[CONST_TABLE[2]] = CONST_TABLE[1];
		ids[CONST_TABLE[5]] = CONST_TABLE[1];
		ids[CONST_TABLE[8]] = CONST_TABLE[1];
		RIGHT_IDS = ids;
		ids = new int[CONST_TABLE[0]];
		ids[CONST_TABLE[1]] = CONST_TABLE[12];
		ids[CONST_TABLE[2]] = CONST_TABLE[13];
		ids[CONST_TABLE[3]] = CONST_TABLE[14];
		ids[CONST_TABLE[5]] = CONST_TABLE[15];
		ids[CONST_TABLE[6]] = CONST_TABLE[16];
		ids[CONST_TABLE[8]] = CONST_TABLE[17];
		TARGET_IDS = ids;
		ids = new int[CONST_TABLE[0]];
		// MAP_IDS, ITEM_IDS and SKILL_IDS also set the CONST_TABLE[18] row, to -1; BOX_IDS,
		// TALK_IDS and TARGET_IDS leave it at zero.
		ids[CONST_TABLE[18]] = CONST_TABLE[19];
		ids[CONST_TABLE[1]] = CONST_TABLE[20];
		ids[CONST_TABLE[2]] = CONST_TABLE[21];
		ids[CONST_TABLE[3]] = CONST_TABLE[22];
		ids[CONST_TABLE[5]] = CONST_TABLE[23];
		ids[CONST_TABLE[6]] = CONST_TABLE[24];
		ids[CONST_TABLE[8]] = CONST_TABLE[25];
		MAP_IDS = ids;
		ids = new int[CONST_TABLE[0]];
		ids[CONST_TABLE[18]] = CONST_TABLE[19];
		ids[CONST_TABLE[1]] = CONST_TABLE[26];
		ids[CONST_TABLE[2]] = CONST_TABLE[27];
		ids[CONST_TABLE[3]] = CONST_TABLE[28];
		ids[CONST_TABLE[5]] = CONST_TABLE[29];
		ids[CONST_TABLE[6]] = CONST_TABLE[30];
		ids[CONST_TABLE[8]] = CONST_TABLE[31];
		ITEM_IDS = ids;
		ids = new int[CONST_TABLE[0]];
		ids[CONST_TABLE[18]] = CONST_TABLE[19];
		ids[CONST_TABLE[1]] = CONST_TABLE[32];
		ids[CONST_TABLE[2]] = CONST_TABLE[33];
		ids[CONST_TABLE[3]] = CONST_TABLE[34];
		ids[CONST_TABLE[5]] = CONST_TABLE[35];
		ids[CONST_TABLE[6]] = CONST_TABLE[36];
		ids[CONST_TABLE[8]] = CONST_TABLE[37];
		SKILL_IDS = ids;
	}

	private static boolean isAtLeast(int input, int expected) {
		return input >= expected;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	/**
	 * Compares longs directly and returns -1, 0 or 1, so no long difference is narrowed to an int.
	 * Callers pair it with isNonNegative to test at-least.
	 */
	private static int compareLong(long input, long expected) {
		return input < expected ? -1 : input == expected ? 0 : 1;
	}

	private static void initConstants() {
		// 93 entries, indices 0 to 92, matching the highest index read anywhere in the class.
		CONST_TABLE = new int[93];
		CONST_TABLE[0] = 0x4d ^ 0x5b ^ (0xd ^ 0x1c);
		// Entries 1, 2 and 3 are 1, 2 and 3 from string lengths; they serve as small counts,
		// divisors and shift amounts.
		CONST_TABLE[1] = " ".length();
		CONST_TABLE[2] = "  ".length();
		CONST_TABLE[3] = "   ".length();
		CONST_TABLE[4] = 0x29 ^ 0x61;
		CONST_TABLE[5] = 86 + 0 - -51 + 28 ^ 142 + 55 - 93 + 57;
		CONST_TABLE[6] = 73 + 79 - 69 + 56 ^ 16 + 138 - 127 + 115;
		CONST_TABLE[7] = 0xd9 ^ 0xc2;
		CONST_TABLE[8] = 0xd1 ^ 0x8e ^ (0x70 ^ 0x29);
		CONST_TABLE[9] = 0x5c ^ 0x55;
		CONST_TABLE[10] = 53 + 20 - 67 + 165 ^ 97 + 160 - 226 + 130;
		CONST_TABLE[11] = 0xbb ^ 0xb0;
		CONST_TABLE[12] = 0xe8 ^ 0xb6;
		CONST_TABLE[13] = 0x64 ^ 0x44 ^ (1 ^ 0x53);
		CONST_TABLE[14] = 0x45 ^ 0x26;
		CONST_TABLE[15] = 0x81 ^ 0x90 ^ (0xe8 ^ 0x94);
		CONST_TABLE[16] = 0 ^ 0x69;
		CONST_TABLE[17] = 0x5b ^ 0x2c;
		CONST_TABLE[18] = (0x54 ^ 4 ^ "  ".length()) & (219 + 182 - 365 + 207 ^ 113 + 38 - 113 + 123 ^ -" ".length());
		// -1 is passed throughout as the default goToMap argument and target value.
		CONST_TABLE[19] = -" ".length();
		CONST_TABLE[20] = 0x6a ^ 0x42;
		CONST_TABLE[21] = 0x26 ^ 0x51 ^ (0xea ^ 0xac);
		CONST_TABLE[22] = 0x6f ^ 0x1d ^ (0xfd ^ 0xb5);
		CONST_TABLE[23] = 0x76 ^ 0x63 ^ (0x1f ^ 0x49);
		CONST_TABLE[24] = 31 + 234 - 67 + 38 ^ 119 + 130 - 94 + 5;
		CONST_TABLE[25] = 0x5a ^ 0xf;
		CONST_TABLE[26] = 0x55 ^ 0x4d ^ (0x72 ^ 0x43);
		CONST_TABLE[27] = 138 + 210 - 111 + 5 ^ 141 + 134 - 90 + 7;
		CONST_TABLE[28] = 0x6e ^ 0x55;
		CONST_TABLE[29] = 0x22 ^ 0x66;
		CONST_TABLE[30] = 0x3c ^ 0x62 ^ (1 ^ 0x12);
		CONST_TABLE[31] = 0 + 104 - 64 + 106 ^ 17 + 33 - 0 + 146;
		CONST_TABLE[32] = 0xb0 ^ 0x9a;
		CONST_TABLE[33] = 0x4b ^ 0x66 ^ (0xd9 ^ 0xc7);
		CONST_TABLE[34] = 0x42 ^ 0x7e;
		CONST_TABLE[35] = 0xff ^ 0xba;
		CONST_TABLE[36] = 0x1e ^ 0x50;
		CONST_TABLE[37] = 0xa2 ^ 0xad ^ (0x2e ^ 0x76);
		CONST_TABLE[38] = 0x6b ^ 0xf;
		CONST_TABLE[39] = 0xb9 ^ 0xaf;
		CONST_TABLE[40] = 94 + 172 - 130 + 73 ^ 175 + 5 - 102 + 115;
		CONST_TABLE[41] = 0xa8 ^ 0xb9;
		CONST_TABLE[42] = 0x78 ^ 0x6f;
		// -2 is the second goToMap argument for the box, upgrade and hand-in trips.
		CONST_TABLE[43] = -"  ".length();
		CONST_TABLE[44] = 0x28 ^ 0x72 ^ (3 ^ 0x45);
		CONST_TABLE[45] = 143 + 33 - 40 + 35 ^ 86 + 69 - 151 + 129;
		CONST_TABLE[46] = 0xb8 ^ 0xb5;
		CONST_TABLE[47] = 0x43 ^ 0x24 ^ (0xe2 ^ 0x8a);
		CONST_TABLE[48] = 0x2f ^ 0x3b;
		CONST_TABLE[49] = (0x14 ^ 0x37) + (0x3e ^ 0x73) - -(0x49 ^ 5) + (0x89 ^ 0x8f);
		CONST_TABLE[50] = 146 + 50 - 98 + 76;
		CONST_TABLE[51] = 0x74 ^ 8;
		CONST_TABLE[52] = 0xf5 ^ 0x88;
		CONST_TABLE[53] = 0x50 ^ 0x58;
		CONST_TABLE[54] = 0x8b ^ 0x99;
		CONST_TABLE[55] = 0xae ^ 0xb4;
		CONST_TABLE[56] = 0x3f ^ 7;
		CONST_TABLE[57] = 0x4b ^ 9 ^ (0x48 ^ 0x43);
		CONST_TABLE[58] = 0x19 ^ 4;
		CONST_TABLE[59] = 182 + 4 - 107 + 133;
		CONST_TABLE[60] = 0xbd ^ 0xa0 ^ "   ".length();
		CONST_TABLE[61] = 134 + 10 - 137 + 146 + (0xe1 ^ 0xb5) - (87 + 178 - 67 + 2) + (111 + 94 - 112 + 83);
		CONST_TABLE[62] = 0xb ^ 0x7e ^ (0xfd ^ 0xb7);
		CONST_TABLE[63] = 0 ^ 0x2f;
		CONST_TABLE[64] = 118 + 107 - 134 + 42 ^ 154 + 87 - 193 + 109;
		CONST_TABLE[65] = 0x71 ^ 0x50;
		CONST_TABLE[66] = (0xee ^ 0x80) + (0x59 ^ 0x73) - (91 + 4 - 4 + 53) + (58 + 127 - 159 + 166);
		CONST_TABLE[67] = 0x9d ^ 0xac ^ (2 ^ 0x3d);
		CONST_TABLE[68] = 0x74 ^ 0x61;
		CONST_TABLE[69] = 94 + 212 - 90 + 0;
		CONST_TABLE[70] = 114 + 75 - 3 + 31;
		CONST_TABLE[71] = 0x35 ^ 0xb ^ (0x2d ^ 0x59);
		CONST_TABLE[72] = (8 ^ 0x69) + (0xcc ^ 0x99) - (149 + 102 - 189 + 92) + (31 + 4 - -69 + 89);
		CONST_TABLE[73] = 0x2c ^ 0x20;
		CONST_TABLE[74] = 0x9d ^ 0x8d ^ (0xb3 ^ 0x81);
		CONST_TABLE[75] = 0x5d ^ 0x42;
		CONST_TABLE[76] = -(~0x810 & 0x3855) & (~0x4000 & 0x76df);
		CONST_TABLE[77] = -(~0x90 & 0x6ebd) & (~0x1083 & 0x7fff);
		CONST_TABLE[78] = 125 + 183 - 102 + 13;
		CONST_TABLE[79] = 0x26 ^ 0x54 ^ (0x5b ^ 0xa);
		CONST_TABLE[80] = (0x2a ^ 0x5a) + (0x62 ^ 0x6e) - -(0xec ^ 0xb3) + (0x98 ^ 0x93);
		CONST_TABLE[81] = 27 + 100 - -72 + 33;
		CONST_TABLE[82] = ~0x48e7 & 0x4fff;
		CONST_TABLE[83] = -(~0x18e8 & 0x3aef) & (~0x5049 & 0x73ff);
		CONST_TABLE[84] = (0x54 ^ 0x32) + (49 + 120 - 60 + 76) - (75 + 29 - 27 + 168) + (143 + 122 - 118 + 42);
		CONST_TABLE[85] = 0x42 ^ 0x67;
		CONST_TABLE[86] = 0x17 ^ 0x23;
		CONST_TABLE[87] = 0xe8 ^ 0xb7 ^ (0x6e ^ 0x17);
		CONST_TABLE[88] = 0x54 ^ 0x23 ^ (0x6c ^ 0x5b);
		CONST_TABLE[89] = (0x56 ^ 0) + (0 ^ 0x45) - (0x1e ^ 0x79) + (86 + 160 - 119 + 57);
		CONST_TABLE[90] = 131 + 152 - 217 + 172;
		CONST_TABLE[91] = 184 + 167 - 331 + 167 ^ 135 + 109 - 219 + 119;
		CONST_TABLE[92] = 0x44 ^ 0x68;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isNonZero(int input) {
		return input != 0;
	}

	private static boolean isEqual(int input, int expected) {
		return input == expected;
	}

	private static boolean isZero(int input) {
		return input == 0;
	}

	private static boolean isNegative(int input) {
		return input < 0;
	}

	private static boolean isNotEqual(int input, int expected) {
		return input != expected;
	}

	private static boolean isPositive(int input) {
		return input > 0;
	}

	private static boolean isAtMost(int input, int expected) {
		return input <= expected;
	}

	private static boolean isNonNegative(int input) {
		return input >= 0;
	}

	private static boolean isGreaterThan(int input, int expected) {
		return input > expected;
	}
}
