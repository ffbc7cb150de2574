/**
 * Base of the auto modes, which act each pass from where they were set up: AutoController calls
 * setup() once and update() again and again.
 */
public class AutoMode {
	/**
	 * Holds a saved place and the shared pause flag. The action methods hand travel and fighting
	 * to a private AutoTask helper. setup() clears the pause and resets the helper's place and
	 * action time.
	 */
	public static boolean paused;
	public int savedMapId;
	public int savedZoneId;
	public int savedX;
	public int savedY;
	public boolean anyZone;
	private final AutoTask helper = new AutoTask();

	public static void setEnabled(boolean enabled) {
		paused = !enabled;
	}

	public static ActionTarget targetAt(int x, int y) {
		return new ActionTarget();
	}

	// An attack is on its way.
	public boolean isBusy() {
		// Busy while a dialog, popup or animation lock is up, or while the player's homing
		// projectile is still in flight.
		return AutoTask.isBusy() || GameChar.getInstance().homingProjectile != null;
	}

	public void setup() {
		paused = false;
		helper.init();
	}

	public void update() {
	}

	protected ActionTarget resolve(GameChar attacker, int x, int y, GameChar defender, boolean flag) {
		return targetAt(x, y);
	}

	// Fights the nearest mob.
	public void runIdleAction() {
		helper.setMobTarget(-1, -1);
	}

	public void setTargetIndex(int index) {
		if (index < 0) {
			GameChar.getInstance().target = null;
		}
	}

	public void setTarget(int x, int y) {
		if (x < 0 && y < 0) {
			GameChar.getInstance().attackTarget = null;
		}
	}

	public void moveTo(int map, int zone, int x, int y) {
		// With anyZone set, the zone is passed as -1, so travel stops at the right map without a
		// zone change.
		helper.goToMap(map, anyZone ? -1 : zone, x, y);
	}

	// Attacks the target the filter allows at a height.
	public void attack(int y, boolean flag) {
		helper.setMobTarget(-1, -1);
	}
}
