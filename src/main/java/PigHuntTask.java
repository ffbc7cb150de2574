/**
 * Hunts on map 74 while count is 20 and control has not reached its last table entry, targeting
 * mob 69 and item 221. It uses item 17 when mp is below half and item 16 when hp is low, unless
 * effect 21 is still active.
 */
public final class PigHuntTask extends AutoTask {
	public PigHuntTask() {
		this.init();
	}

	public final String toString() {
		return "Đánh Heo";
	}

	protected final void runBot() {
		GameChar me = GameChar.getInstance();
		if (me.hp <= 0) {
			this.handleDeath(true);
		} else {
			// Any other count, or a stateCode at or past the last table index, skips the whole
			// task.
			if (me.count != 20 || me.control.stateCode >= me.control.table.length - 1) {
				AutoController.instance.skipTask();
				return;
			}

			if (TileMap.mapId == 74) {
				this.setMobTarget(69, -1);
				this.setItemTarget(221);
				if (GameChar.getInstance().mp < GameChar.getInstance().maxMp / 2) {
					GameChar.getInstance().useItem(17);
				}

				// Integer threshold: with a maxHp of 100, unit 16 is used once hp drops to
				// 74 or lower.
				if (GameChar.getInstance().hp < GameChar.getInstance().maxHp * 3 / 4) {
					int nowSeconds = (int)(System.currentTimeMillis() / 1000L);
					boolean effectActive = false;

					// skip when effect 21 still has at least two seconds left
					for(int i = 0; i < GameChar.getInstance().pickups.size(); ++i) {
						Unit effect = (Unit)GameChar.getInstance().pickups.elementAt(i);
						if (effect.template.typeId == 21 && effect.unitSize - (nowSeconds - effect.index) >= 2) {
							effectActive = true;
							break;
						}
					}

					if (!effectActive) {
						GameChar.getInstance().useItem(16);
					}
				}
			} else {
				// Travels to map 74 with -2 and no set coordinates.
				this.goToMap(74, -2, -1, -1);
			}
		}
	}
}
