/**
 * Base of the auto-play tasks. AutoController calls runBot() again and again on its thread; by
 * default that runs handleEvent() for the quest the player is on, whose default is the generic
 * quest step: travel to the quest NPC's map, talk to it, wait for the quest to move on. The
 * helpers travel, fight and pick up for the tasks.
 */
public class AutoTask {
	/**
	 * Shared base for auto play. Each runBot() call does one short step and returns, often after a
	 * pause, so the controller's loop moves a task forward a step at a time. The static fields are
	 * shared by all tasks: the quest NPC the server last reported, and the target lists that
	 * nextStep() clears. The helpers move the player by teleport, which also tells the server.
	 */
	public static Skill currentSkill;
	public static SyncVector targetMobs = new SyncVector();
	public static SyncVector charTargets = new SyncVector();
	// The quest NPC of the player's current quest step, from the server.
	public static int questMap = -1;
	public static int questNpc = -1;

	public int mapId;
	public int mapX;
	public int mapY;
	public int targetZone;
	public boolean autoSkill;
	public long lastActionTime;

	public void init() {
		mapId = -1;
		mapX = -1;
		mapY = -1;
		targetZone = -1;
		lastActionTime = System.currentTimeMillis();
	}

	protected void runBot() throws InterruptedException {
		// The ints are narrowed to bytes and -1 stays -1, so with no quest known, handleEvent only
		// waits.
		handleEvent(GameChar.getInstance(), (byte) questMap, (byte) questNpc);
	}

	public void handleEvent(GameChar player, byte map, byte npc) {
		if (map < 0) {
			pause(500);
			return;
		}
		if (TileMap.mapId != map) {
			goToMap(map, -1, -1, -1);
			return;
		}
		// The player teleports onto the NPC before its menu opens; if the NPC is not found in the
		// zone, the menu is opened without moving.
		GameChar keeper = GameScreen.findChar(npc);
		if (keeper != null) {
			GameChar.teleport(keeper.posX, keeper.posY);
		}
		GameScreen.openNpcMenu(npc, 0, 0);
		Waiter.waitTask();
		nextStep();
	}

	public boolean canRun(GameChar player) {
		return true;
	}

	// Travels to a map (and zone, when not negative) through NPC 13, then to a point there.
	public void goToMap(int map, int zone, int x, int y) {
		// Order matters: the map first, then the zone, then the point. Each travel step returns
		// after the load, so the next call checks again from the new place.
		if (TileMap.mapId != map) {
			GameChar keeper = GameScreen.findChar(13);
			if (keeper != null) {
				GameChar.teleport(keeper.posX, keeper.posY);
			}
			GameScreen.openNpcMenu(13, 1, map);
			TileMap.waitLoad();
			return;
		}
		if (zone >= 0 && TileMap.zoneId != zone) {
			PacketSender.getInstance().sendChangeZone(zone, -1);
			TileMap.waitLoad();
			return;
		}
		if (x >= 0 && y >= 0) {
			GameChar.teleport(x, y);
		}
		pause(200);
	}

	public void moveToMob(Actor mob) {
		GameChar me = GameChar.getInstance();
		// Stands 20 px from the mob on the side the player came from: a player left of a mob at x
		// 100 lands at x 80.
		int side = me.posX < mob.posX ? -1 : 1;
		GameChar.teleport(mob.posX + side * 20, mob.posY);
	}

	// Picks up the nearest ground item of a definition (-1: any).
	public void setItemTarget(int definition) {
		GameChar me = GameChar.getInstance();
		ItemDrop nearest = null;
		int best = Integer.MAX_VALUE;
		for (int i = 0; i < GameScreen.mapItems.size(); i++) {
			ItemDrop item = (ItemDrop) GameScreen.mapItems.elementAt(i);
			int distance = Math.abs(item.x - me.posX) + Math.abs(item.y - me.posY);
			// Skips items already marked active, and on a tie keeps the first found. Distance is
			// Manhattan, so an item at (10, 5) seen from (0, 0) scores 15.
			if (!item.active && (definition < 0 || item.curve != null && item.curve.code == definition) && distance < best) {
				best = distance;
				nearest = item;
			}
		}
		// Picks up only when at least one inventory slot is empty.
		if (nearest != null && GameChar.countActive() > 0) {
			GameChar.teleport(nearest.x, nearest.y);
			PacketSender.getInstance().pickItem(nearest.kind);
			// The item is marked only when the pickup is confirmed, so a failed pickup is tried
			// again on the next pass.
			if (Waiter.pollPickup()) {
				nearest.active = true;
			}
			lastActionTime = System.currentTimeMillis();
		}
	}

	// Attacks the nearest living mob of a type (-1: any) and rank (-1: any) with the current skill.
	public void setMobTarget(int type, int rank) {
		GameChar me = GameChar.getInstance();
		Actor target = me.target;
		// Keeps the current target while it lives and matches, so the player does not switch mobs
		// on each pass.
		if (target == null || !GameScreen.isAlive(target) || !matches(target, type, rank)) {
			me.target = target = GameScreen.nearestMob(me, type, rank, null);
		}
		if (target == null || currentSkill == null || currentSkill.isRunning()) {
			pause(200);
			return;
		}
		// The skill's width and y act as its reach on each axis; if the mob is out of reach on
		// either axis, the player first moves beside it.
		if (Math.abs(me.posX - target.posX) > currentSkill.width || Math.abs(me.posY - target.posY) > currentSkill.y) {
			moveToMob(target);
		}
		GameScreen.attack(me, target);
		lastActionTime = System.currentTimeMillis();
		pause(300);
	}

	private static boolean matches(Actor mob, int type, int rank) {
		return (type < 0 || mob.typeId == type) && (rank < 0 || mob.rank == rank);
	}

	// The saved mob type when such a mob of that level is within range here, else -1.
	public int pickMobTarget(int type, int level, int range, boolean anyLevel) {
		GameChar me = GameChar.getInstance();
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			Actor mob = (Actor) GameScreen.mobs.elementAt(i);
			// anyLevel or a negative level skips the rank check, and a negative range skips the
			// distance check. The first match returns the type itself, not the mob.
			if (mob.typeId == type && (anyLevel || level < 0 || mob.rank == level)
					&& (range < 0 || Math.abs(mob.posX - me.posX) <= range)) {
				return type;
			}
		}
		return -1;
	}

	// The player is dead.
	public boolean shouldStop() {
		GameChar me = GameChar.getInstance();
		return me.hp <= 0 || !me.alive;
	}

	// A mob of the zone is dying and will come back.
	public boolean isWaiting() {
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			if (((Actor) GameScreen.mobs.elementAt(i)).state == 1) {
				return true;
			}
		}
		return false;
	}

	// The player died: the task ends.
	public void handleDeath(boolean stop) {
		if (stop) {
			AutoController.instance.stop();
		}
	}

	// Sleeps; an interrupt (the task being stopped) is kept for the controller to see.
	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Setting the flag again lets AutoController.run() see it through Thread.interrupted()
			// and return.
			Thread.currentThread().interrupt();
		}
	}

	public static boolean isBusy() {
		return GameCanvas.activeDialog != null || GameScreen.popup != null || GameScreen.animationLock;
	}

	// The quest moved on: the targets of the last step are dropped.
	public static void nextStep() {
		targetMobs.removeAllElements();
		charTargets.removeAllElements();
		GameChar.getInstance().target = null;
	}
}
