/**
 * Saves the character's map, zone and position in setup, then on each update does one of three
 * things. While the mode is not paused and the character is alive, it runs the idle action.
 * Otherwise it clears the target when back at the saved place, or walks back there. While the base
 * mode reports busy, it only re-enables auto mode once an action is ready.
 */
public final class AutoAttackMode extends AutoMode {

	/**
	 * Filled once by initFlags: index 0 holds 1, read as true, and index 1 holds -1, passed as the
	 * cleared target index.
	 */
	private static int[] flags;

	static {
		AutoAttackMode.initFlags();
	}

	private static boolean isPositive(int count) {
		return count > 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	public final void update() {
		if (AutoAttackMode.isNonZero(super.isBusy() ? 1 : 0)) {
			if (AutoAttackMode.isNonZero(GameChar.actionReady ? 1 : 0)) {
				// flags[0] is 1, so this always enables the mode.
				AutoMode.setEnabled(AutoAttackMode.flags[0] != 0);
			}
		} else {
			GameChar targetEntity;
			if (AutoAttackMode.isZero(AutoMode.paused ? 1 : 0) && AutoAttackMode.isNonZero((targetEntity = GameChar.getInstance()).alive ? 1 : 0)) {
				runIdleAction();
			} else if (AutoAttackMode.isEqual(this.savedMapId, TileMap.mapId) && (!AutoAttackMode.isZero(this.anyZone ? 1 : 0) || AutoAttackMode.isEqual(this.savedZoneId, TileMap.zoneId))) {
				// Back at the saved place: clear the current target
				setTargetIndex(AutoAttackMode.flags[1]);
				setTarget(AutoAttackMode.flags[1], AutoAttackMode.flags[1]);
			} else {
				if (AutoAttackMode.isNonZero(GameChar.actionReady ? 1 : 0)) {
					// The walk back waits for an action to be ready, so later updates retry it.
					moveTo(this.savedMapId, this.savedZoneId, this.savedX, this.savedY);
				}
			}
		}
	}

	/**
	 * update compares against these saved values, so setup must run before the first update.
	 */
	public final void setup() {
		super.setup();
		this.savedMapId = TileMap.mapId;
		this.savedZoneId = TileMap.zoneId;
		this.savedX = GameChar.getInstance().posX;
		this.savedY = GameChar.getInstance().posY;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = " ".length();
		flags[1] = -" ".length();
	}

	protected final ActionTarget resolve(GameChar attacker, int x, int y, GameChar defender, boolean linkSkillRacTrung) {
		// Attacks only while the filter is active with at least one entry. Both paths return the
		// target at the attacker's position.
		if (AutoAttackMode.isNonZero(TargetFilter.active ? 1 : 0) && AutoAttackMode.isPositive(TargetFilter.entries.size())) {
			attack(y, linkSkillRacTrung);
			return AutoMode.targetAt(attacker.posX, attacker.posY);
		}
		return AutoMode.targetAt(attacker.posX, attacker.posY);
	}

	public final String toString() {
		return "Tự đánh";
	}

}
