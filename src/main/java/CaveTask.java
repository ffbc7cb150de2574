/**
 * Farms three caves in turn, each defined by a mob typeId in state (198, 199, 200) paired with a
 * map, only attacking mobs whose rank equals level. When no matching mob is found, it checks
 * whether any living mob remains, marks that cave cleared, and either finishes the task once all
 * three are cleared or rotates state and mapId to the next cave. Each tick on the right map may
 * instead spend the round using a type 4 skill on another character, then attacks the target with
 * the current skill or a ready substitute. Off the map, it only travels.
 */
public final class CaveTask extends AutoTask {
	/**
	 * Holds 198, 199 or 200; it also indexes keyStates as state - 198, so it must stay in that
	 * range.
	 */
	private int state;
	/**
	 * Starts at 0 and becomes 4 the first time the rotation moves from 198 back to 199.
	 */
	private int level;
	/**
	 * One cleared flag per cave, with index 0 to 2 for types 198 to 200.
	 */
	private boolean[] keyStates;

	public final String toString() {
		return new StringBuffer().append("Hang 9x Lvl ").append(this.level).toString();
	}

	public CaveTask() {
		this.init();
		this.mapId = 157;
		this.autoSkill = true;
		this.targetZone = -2;
		this.state = 199;
		this.level = 0;
		this.keyStates = new boolean[3];
	}

	public final void runBot() throws InterruptedException {
		boolean stopped = super.shouldStop();
		if (stopped) {
			this.handleDeath(true);
		} else {
			if (this.mapId == TileMap.mapId) {
				GameChar player = GameChar.getInstance();
				round:
				if (!AutoTask.isBusy()) {
					Actor target = player.target;
					// A new search runs when there is no target, the target has state 0 or is not
					// ranged, or more than 5 seconds passed since the last action.
					if (target == null || target.state == 0 || !target.ranged || System.currentTimeMillis() - this.lastActionTime > 5000L) {
						Actor found = null;
						SyncVector queue = GameScreen.mobs;

						for(int cnt = 0; cnt < queue.size(); ++cnt) {
							Actor queued = (Actor)queue.elementAt(cnt);
							// Mobs in state 0 or 1 are skipped, and the first match in list order
							// wins.
							if (queued != null && queued.hp > 0 && queued.state != 0 && queued.state != 1 && queued.typeId == this.state && queued.rank == this.level) {
								found = queued;
								break;
							}
						}

						target = found;
						// Waits over 1 second since the last action before treating the cave as
						// empty.
						if (found == null && System.currentTimeMillis() - this.lastActionTime > 1000L && !this.isWaiting()) {
							boolean noMobs = true;
							SyncVector mobs = GameScreen.mobs;

							for(int i = 0; i < mobs.size(); ++i) {
								Actor mob = (Actor)mobs.elementAt(i);
								if (mob != null && mob.hp > 0 && mob.state != 0 && mob.state != 1) {
									noMobs = false;
									break;
								}
							}

							// no living mob left: mark this cave as cleared
							if (noMobs) {
								// For example, state 199 sets keyStates[1].
								this.keyStates[this.state - 198] = true;
								if (this.keyStates[0] && this.keyStates[1] && this.keyStates[2]) {
									AutoController.instance.finishTask();
									break round;
								}
							}

							// rotate to the next cave
							switch (this.state) {
								// The cycle is 199 on map 157, then 200 on map 158, then 198 on
								// map 159, then 199 again; it advances whether or not the cave was
								// just cleared.
								case 198:
									this.state = 199;
									this.mapId = 157;
									if (this.level == 0) {
										this.level = 4;
									}
									break;
								case 199:
									this.state = 200;
									this.mapId = 158;
									break;
								case 200:
									this.state = 198;
									this.mapId = 159;
									break;
							}

							// Ends this round without attacking; the map mismatch sends the next
							// tick into goToMap.
							break round;
						}
					}

					// Type 4 skills go to another character whose target has no hp left. The
					// player first moves closer if more than 50 away on either axis.
					if (GameChar.depthOfField && EntityRegistry.records.size() > 0 && player.footprint.slotIndex == 6 && player.hp > 0) {
						for(int i = 0; i < player.queueF.size(); ++i) {
							Skill skill = (Skill)player.queueF.elementAt(i);
							if (skill != null && skill.definition.type == 4) {
								if (!skill.isRunning()) {
									for(int recordIndex = 0; recordIndex < EntityRegistry.records.size(); ++recordIndex) {
										EntityRecord info;
										// A key equal to player.age is skipped, so the player's
										// own record is never picked.
										if ((info = (EntityRecord)EntityRegistry.records.elementAt(recordIndex)).key != player.age && info.target != null && info.target.hp <= 0) {
											GameChar other = info.target;
											if (Math.abs(player.posX - other.posX) > 50 || Math.abs(player.posY - other.posY) > 50) {
												GameChar.teleport(other.posX, other.posY);
											}

											Thread.sleep(500L);
											PacketSender.getInstance().sendByteEight(info.key);
											skill.startTime = System.currentTimeMillis();
											skill.enabled = true;
											player.findEntry(GameScreen.skillNames[skill.definition.id], 0);
											Thread.sleep(1000L);
											break round;
										}
									}
								}
								// Only the first type 4 skill in queueF is tried; the loop stops
								// there even if that skill is still running.
								break;
							}
						}
					}

					// Attacks only while the target still matches the current cave type and rank.
					if (AutoTask.currentSkill != null && target != null && target.ranged && target.typeId == this.state && target.rank == this.level) {
						Skill chosen = AutoTask.currentSkill;
						// A candidate counts as ready 300 ms before its cooldown ends: with a
						// duration of 5000, after 4700 ms.
						if (chosen.isRunning() && GameChar.dodge) {
							for(int cnt = 0; cnt < player.queueF.size(); ++cnt) {
								Skill candidate = (Skill)player.queueF.elementAt(cnt);
								if (candidate != null && System.currentTimeMillis() - candidate.startTime >= candidate.duration - 300L) {
									boolean dodge = false;
									// Ids 67 to 72 also need player.next to be null and
									// vibrateEnabled, and id 31 needs soundEnabled.
									if (candidate.definition.type == 2) {
										// Percent threshold: a maxHp of 1000 with a gameMode
										// of 30 gives 300.
										if ((player.next == null && GameChar.vibrateEnabled || candidate.definition.id < 67 || candidate.definition.id > 72) && (GameChar.soundEnabled || candidate.definition.id != 31) && (candidate.definition.id != 15 || player.hp < player.maxHp * GameChar.gameMode / 100)) {
											int nowSeconds = (int)(System.currentTimeMillis() / 1000L);
											dodge = true;

											// skip when the same effect still has at least two seconds left
											for(int j = 0; j < player.pickups.size(); ++j) {
												Unit effect;
												if ((effect = (Unit)player.pickups.elementAt(j)) != null && (effect.template.typeId == candidate.definition.effectType || candidate.definition.id == 58 && effect.template.subType == 7) && effect.unitSize - (nowSeconds - effect.index) >= 2) {
													dodge = false;
													break;
												}
											}
										}
									} else if (candidate.definition.type == 3 && target.rank == 0 && target.hp > target.maxHp / 2) {
										if (candidate.definition.id == 4) {
											if (!GameChar.musicEnabled || player.hp >= player.maxHp * GameChar.gameMode / 100) {
												continue;
											}
										}

										dodge = true;
									} else {
										// Only ids 7, 16, 25, 34 and 43 pass, and not on a rank 0
										// target below half hp; 7 and 16 need an unflipped target,
										// 25 and 34 a frozen one, 43 a slowed one.
										if (candidate.definition.id != 7 && candidate.definition.id != 16 && candidate.definition.id != 25 && candidate.definition.id != 34 && candidate.definition.id != 43
												|| target.rank == 0 && target.hp < target.maxHp / 2
												|| (candidate.definition.id == 7 || candidate.definition.id == 16) && target.flipped
												|| (candidate.definition.id == 25 || candidate.definition.id == 34) && !target.frozen
												|| candidate.definition.id == 43 && !target.slowed) {
											continue;
										}

										dodge = true;
									}

									// The first candidate that passes replaces the current skill.
									if (dodge) {
										chosen = candidate;
										Thread.sleep(500L);
										break;
									}
								}
							}
						}

						// For types 1 and 3, width and y act as the horizontal and vertical reach.
						if ((chosen.definition.type == 1 || chosen.definition.type == 3) && (GameUtils.abs(player.posX - target.index) > chosen.width || GameUtils.abs(player.posY - target.targetY) > chosen.y)) {
							this.moveToMob(target);
						}

						PacketSender.getInstance().sendSelectSkill(chosen.definition.id);
						if (chosen.definition.type == 2) {
							PacketSender.getInstance().sendBuff();
						} else {
							AutoTask.targetMobs.removeAllElements();
							AutoTask.charTargets.removeAllElements();
							if (target != null) {
								AutoTask.targetMobs.addElement(target);

								// Fills up to chosen.x targets, adding live mobs within 100
								// horizontally and 50 vertically of the main target.
								for(int cnt = 0; cnt < GameScreen.mobs.size() && AutoTask.targetMobs.size() + AutoTask.charTargets.size() < chosen.x; ++cnt) {
									Actor mob;
									if ((mob = (Actor)GameScreen.mobs.elementAt(cnt)).state != 0 && mob.state != 1 && !mob.equals(target) && target.index - 100 <= mob.index && mob.index <= target.index + 100 && target.targetY - 50 <= mob.targetY && mob.targetY <= target.targetY + 50) {
										AutoTask.targetMobs.addElement(mob);
									}
								}
							}

							PacketSender.getInstance().sendItemLists(AutoTask.targetMobs, AutoTask.charTargets, 1);
						}

						// The cooldown restarts only after a full duration has elapsed.
						if (System.currentTimeMillis() - chosen.startTime >= chosen.duration) {
							chosen.startTime = System.currentTimeMillis();
							chosen.enabled = true;
							if (!AutoController.quietMode) {
								player.findEntry(GameScreen.skillNames[chosen.definition.id], 0);
							}
						}

						this.lastActionTime = System.currentTimeMillis();
						if (chosen.definition.id == 15) {
							Thread.sleep(2000L);
						}
					}
				}

				// Also runs after every break out of round.
				this.setItemTarget(-1);
			} else {
				this.goToMap(this.mapId, this.targetZone, this.mapX, this.mapY);
			}
		}
	}
}
