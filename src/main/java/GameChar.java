/**
 * The player's character and every other character in the world (and, as Npc, the NPCs). The
 * static part is the player's own state and the settings of its auto-play.
 */
public class GameChar {
	/**
	 * One class serves every character. The static part is a lazily created player singleton with
	 * its settings and inventory helpers, and the instance part is a character's position, stats,
	 * looks and targets. Movement works by destination: teleport sets the position and destination
	 * together, while tick() walks a character toward destX and destY. paint() layers the legs,
	 * body and head from poseOffsets using the animFrame that tick() set, then draws the name. The
	 * inventory helpers scan the player's slots array by definition code.
	 */
	private static GameChar instance;

	public static int savedMobType = -1;
	public static int savedMobLevel = -1;
	public static int savedMobRange = -1;
	// Percent of the maximum HP (gameMode) and MP (hitPercent) below which a potion is used.
	public static int gameMode = 50;
	public static int hitPercent = 50;
	public static int gold;
	public static boolean dodge;
	public static boolean depthOfField;
	public static boolean vibrateEnabled;
	public static boolean soundEnabled;
	public static boolean musicEnabled;
	public static boolean actionReady = true;
	// [pose][part]: the part's image slot, its x offset and its height above the feet. Parts are
	// 0 head, 1 body, 2 legs and 3 what is worn over the body.
	public static int[][][] poseOffsets = {
			{ { 0, -8, 42 }, { 0, -8, 28 }, { 0, -8, 14 }, { 1, -8, 28 } },
			{ { 0, -8, 43 }, { 0, -8, 29 }, { 2, -8, 14 }, { 1, -8, 29 } },
			{ { 0, -8, 43 }, { 0, -8, 29 }, { 3, -8, 14 }, { 1, -8, 29 } } };

	public int posX;
	public int posY;
	public int baseY = 42;
	// 15 marks a hidden character; 5 and 14 are not fought.
	public int role;
	public int kind;
	public int age;
	public int code;
	// The main quest step, and the progress within it.
	public int count;
	public Quest control = new Quest();
	public int defense;
	public int defaultIndex;
	public int threshold;
	public int hp;
	public int maxHp;
	public int mp;
	public int maxMp;
	public int cooldown = -1;
	public int hitTimer = -1;
	public int effectFrame = -1;
	public int facing = 1;
	public int animFrame;
	public byte slot;
	public String label = "";
	public boolean alive = true;
	public boolean actionPending;
	public int head;
	public int body;
	public int legs;
	public int destX;
	public int destY;
	public Item[] slots = new Item[24];
	public Item[] bagItems = new Item[24];
	public SyncVector queueF = new SyncVector();
	public SyncVector pickups = new SyncVector();
	public GameChar leader;
	public GameChar partner;
	public Actor target;
	public Object attackTarget;
	public Object next;
	public SpeechBubble motion;
	public Animation overlaySkin;
	public HomingProjectile homingProjectile;
	public Rect primaryTarget;
	public Rect secondaryTarget;
	public Footprint footprint = new Footprint();
	public CharController controller = new CharController();

	public static GameChar getInstance() {
		if (instance == null) {
			instance = new GameChar();
		}
		return instance;
	}

	// Moves the player to a point at once and tells the server.
	public static void teleport(int x, int y) {
		GameChar me = getInstance();
		// Setting the destination as well stops tick() from walking the character back to the old
		// spot.
		me.posX = me.destX = x;
		me.posY = me.destY = y;
		PacketSender.getInstance().sendPositionIfChanged(x, y);
	}

	public static Item findSlotById(int id) {
		int index = indexOfKey(id);
		return index >= 0 ? getInstance().slots[index] : null;
	}

	// The inventory items of a definition.
	public static SyncVector findItemsByType(int id) {
		SyncVector found = new SyncVector();
		Item[] bag = getInstance().slots;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] != null && bag[i].state != null && bag[i].state.code == id) {
				found.addElement(bag[i]);
			}
		}
		return found;
	}

	// The inventory slot holding a definition, or -1.
	public static int indexOfKey(int id) {
		Item[] bag = getInstance().slots;
		for (int i = 0; i < bag.length; i++) {
			// Returns the first slot in index order, so with two stacks of one definition, useItem
			// always uses the lower slot.
			if (bag[i] != null && bag[i].state != null && bag[i].state.code == id) {
				return i;
			}
		}
		return -1;
	}

	// The upgrade points of the stones (definition 26, modes 0 to 3) in the inventory.
	public static int availableStones() {
		int points = 0;
		Item[] bag = getInstance().slots;
		for (int i = 0; i < bag.length; i++) {
			// Only stones of modes up to 3 count: stones of mode 0 and mode 2 add stonePointsA[0]
			// + stonePointsA[2].
			if (bag[i] != null && bag[i].state != null && bag[i].state.code == 26 && bag[i].state.mode <= 3) {
				points += GameScreen.stonePointsA[bag[i].state.mode];
			}
		}
		return points;
	}

	// The empty inventory slots.
	public static int countActive() {
		int count = 0;
		Item[] bag = getInstance().slots;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] == null) {
				count++;
			}
		}
		return count;
	}

	public static boolean hasEntryWith(int id) {
		return indexOfKey(id) >= 0;
	}

	// Uses an inventory item of a definition (a potion, say).
	public final void useItem(int id) {
		int index = indexOfKey(id);
		if (index >= 0) {
			// The server is sent the item's depth field, not the slot index.
			PacketSender.getInstance().sendUseItem(slots[index].depth);
		}
	}

	// Shows a text over the character: the name of a skill it used, say.
	public final void findEntry(String text, int delay) {
		if (text != null) {
			// A delay of zero or less falls back to 1000.
			SpeechBubble.create(text, delay > 0 ? delay : 1000, this);
		}
	}

	public final void takeHit(int damage, int force, boolean ranged, int attackId) {
		// HP is clamped at 0 and alive follows it, so damage beyond the remaining HP still leaves
		// exactly 0.
		hp = Math.max(0, hp - damage);
		alive = hp > 0;
		AnimationEffect.spawn(attackId, this, 1);
	}

	public final boolean isInTile() {
		return GameScreen.isOnScreen(posX, posY);
	}

	public void tick() {
		// Other characters walk to the place the server last gave.
		int dx = destX - posX;
		int dy = destY - posY;
		if (dx != 0 || dy != 0) {
			// Each axis moves at most 4 px per tick, so a gap of 10 closes in steps of 4, 4 and 2.
			posX += Math.max(-4, Math.min(4, dx));
			posY += Math.max(-4, Math.min(4, dy));
			if (dx != 0) {
				// On purely vertical moves, facing keeps its last value.
				facing = dx > 0 ? 1 : -1;
			}
			// Walking alternates poses 1 and 2 every three ticks; standing uses pose 0.
			animFrame = 1 + GameCanvas.ticks / 3 % 2;
		} else {
			animFrame = 0;
		}
		if (homingProjectile != null) {
			homingProjectile.move();
		}
	}

	public void paint(ScaledGraphics g) {
		if (role == 15) {
			return;
		}
		int[] parts = { head, body, legs };
		// Drawn from legs to head, so each later part overlaps the one below it.
		for (int part = 2; part >= 0; part--) {
			PartTable table = GameScreen.findSprite((byte) parts[part]);
			int[] offset = poseOffsets[animFrame][part];
			// The pose's slot number wraps by the table's slot count, so a table with fewer slots
			// still gives a part.
			PartSlot slot = table.slots[offset[0] % table.slots.length];
			// Facing left mirrors the image (transform 2), flips the part's x offset and shifts it
			// 16 px left, so the sprite stays over the same point.
			ImageUtil.drawImage(g, slot.image, posX + offset[1] * facing + slot.dx - (facing < 0 ? 16 : 0), posY - offset[2] + slot.dy, facing < 0 ? 2 : 0, 0);
		}
		// The name sits 14 px above baseY; the player's own name is drawn in the highlight colour.
		GameFont.nameFont.drawString(g, label, posX, posY - baseY - 14, 2, this == getInstance() ? GameFont.highlightColor : GameFont.nameColor);
		if (homingProjectile != null) {
			homingProjectile.render(g);
		}
	}

	// The projectile reached its target: its hit plays there.
	public final void onProjectileArrived() {
		// The primary target wins over the secondary one; the hit effect plays at its x and y,
		// facing the way the character faces.
		Rect target = primaryTarget != null ? primaryTarget : secondaryTarget;
		if (target != null) {
			AnimationEffect.spawn(0, target.x, target.y, 1, (byte) facing);
		}
	}

	public final void runPendingAction() {
		actionPending = false;
	}
}
