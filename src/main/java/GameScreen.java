/**
 * The world screen: the zone's map with its characters, NPCs, mobs and ground items, the player
 * walking and jumping in it, and the popup, chat and notices over it. The static part is the
 * zone's content and the game data the server sends.
 */
public class GameScreen extends Screen implements ActionHandler {
	/**
	 * Command codes that the soft keys built in the constructor pass to handleCommand.
	 */
	public static final int CMD_MENU = 7000;
	public static final int CMD_CHAT = 7001;
	public static final int CMD_CLOSE = 7002;

	/**
	 * Created on the first call of getInstance; the constructor is private, so that call is the
	 * only way to get a GameScreen.
	 */
	private static GameScreen instance;
	public int[] zonePlayers = new int[0];
	/**
	 * The zone's shared lists: tick advances their contents each frame, render draws them, and
	 * resetState empties them all.
	 */
	public static SyncVector chars = new SyncVector();
	public static SyncVector mobs = new SyncVector();
	public static SyncVector npcs = new SyncVector();
	public static SyncVector mapItems = new SyncVector();
	public static SyncVector effects = new SyncVector();
	public static String[] skillNames = new String[0];
	public static int[] stonePointsA = { 1, 2, 5, 10 };
	public static int[] stonePointsB = new int[16];
	public static int[] stonePointsC = new int[16];
	public static int[] goldCostA = new int[16];
	public static int[] goldCostB = new int[16];
	public static int[] goldCostC = new int[16];
	public static int[] bobOffsets = { 0, -1, -2, -1 };
	public static Item upgradeItem;
	public static Item pendingUnit;
	public static Item[] upgradeMaterials = new Item[18];
	public static Item[] pendingUnits = new Item[24];
	public static boolean animationLock;
	public static boolean repeating;
	public static boolean sendingUnits;
	public static boolean paused;
	public static int floorRow;
	public static int leftColumn;
	public static int rightColumn;
	/**
	 * While non-zero, render moves the world view down 2 px on every other frame; tick sets it
	 * back to 0 when shakeTimer counts down to zero.
	 */
	public static int shake;
	public static int shakeTimer;
	public static int popupX;
	public static int popupY;
	/**
	 * drawPopup overwrites this with the screen width minus 20 on every frame, and updatePopup
	 * uses it as the width of the tap area.
	 */
	public static int popupW;
	public static int popupH;
	/**
	 * The world position of the view's top-left corner, set again in each tick; isOnScreen and
	 * drawTiles measure against it.
	 */
	public static int viewX;
	public static int viewY;
	public static int viewWidth;
	public static int viewHeight;
	public static PartTable[] parts = new PartTable[0];
	public static Animation[] animations = new Animation[0];
	// The NPC kinds of the current quest step, read by Npc through prepare() and nextByte().
	public static byte[] questNpcs = new byte[0];
	/**
	 * Index of the next entry of questNpcs. prepare resets it to 0 and nextByte moves it forward.
	 */
	private static int questCursor;
	// An open menu: a server's popup or the client's own.
	public static Popup popup;
	/**
	 * The highlighted entry of the popup; updatePopup wraps it at both ends.
	 */
	public static int popupIndex;
	private final TouchJoystick joystick = new TouchJoystick();
	/**
	 * Vertical speed in pixels per frame, negative while rising. walk adds 2 each frame, up to at
	 * most 20.
	 */
	private int velocityY;
	/**
	 * Set when walk lands the player on a solid tile or on the map's bottom row; only then can a
	 * jump start.
	 */
	private boolean grounded;

	static {
		// Every part id and effect id has data until the server sends its own: one image per
		// part slot, and three frames per effect.
		for (int i = 0; i < 64; i++) {
			// Fills parts for ids 0 to 63. For example, id 3 gets the images 2012 to 2015.
			findSprite((byte) i);
		}
		animations = new Animation[512];
		for (int i = 0; i < animations.length; i++) {
			animations[i] = new Animation();
			animations[i].id = i;
			animations[i].frames = new AnimationFrame[3];
			for (int f = 0; f < 3; f++) {
				animations[i].frames[f] = new AnimationFrame();
				// Frame f of effect i uses image 4000 + 4i + f; effect 5, frame 2 uses 4022. The y
				// offsets -8, -10 and -12 raise each frame 2 px above the one before.
				animations[i].frames[f].imageIndex = 4000 + i * 4 + f;
				animations[i].frames[f].y = -8 - 2 * f;
			}
		}
	}

	public static GameScreen getInstance() {
		if (instance == null) {
			instance = new GameScreen();
		}
		return instance;
	}

	private GameScreen() {
		leftKey = new Button(Texts.menuLabel, this, CMD_MENU, null);
		rightKey = new Button(Texts.sendLabel, this, CMD_CHAT, null);
	}

	/**
	 * The menu key opens the world menu, and the send key opens chat on the shown tab.
	 */
	public final void handleCommand(int code, Object payload) {
		if (code == CMD_MENU) {
			openMenu();
		} else if (code == CMD_CHAT) {
			ChatInput chat = ChatInput.getInstance();
			// Each opening of chat starts with a fresh session.
			chat.session = new ChatSession();
			GameCanvas.chatOpen = true;
			// The system tab only shows notices: lines go to the global one from there.
			TabBook book = TabBook.getInstance();
			// Tab id 0 is the system tab.
			if (book.currentTab().id == 0) {
				book.selectTab(book.findTab(Texts.globalTabTexts[0]));
			}
			// Scrolls the chat to its newest lines before the input opens.
			GameCanvas.getInstance().scrollToEnd();
			chat.open(TabBook.getInstance().currentTab().title);
		} else if (code == CMD_CLOSE) {
			MenuController.getInstance().close();
		}
	}

	// The world menu: the player's skills (to pick the current one), then the auto menu.
	private static void openMenu() {
		SyncVector entries = new SyncVector();
		SyncVector skills = GameChar.getInstance().queueF;
		for (int i = 0; i < skills.size(); i++) {
			Skill skill = (Skill) skills.elementAt(i);
			// "> " marks the skill that attack uses now.
			entries.addElement((skill == AutoTask.currentSkill ? "> " : "") + skill.definition.name);
		}
		entries.addElement("Auto");
		popup = new Popup(Texts.menuLabel, (byte) 3, (short) 0, (short) 0, 0, "", entries, 0, 0);
		// The highlight starts on the first entry.
		popupIndex = 0;
	}

	/**
	 * Indexes follow openMenu's order. With 3 skills, indexes 0 to 2 pick a skill, and 3 (Auto),
	 * like any larger index, opens the auto menu.
	 */
	public final void chooseFromMenu(int index) {
		SyncVector skills = GameChar.getInstance().queueF;
		if (index < skills.size()) {
			AutoTask.currentSkill = (Skill) skills.elementAt(index);
		} else {
			AutoController.openMenu();
		}
	}

	public final void show() {
		super.show();
		// The view size is taken from the canvas each time the screen is shown.
		viewWidth = GameCanvas.screenWidth;
		viewHeight = GameCanvas.screenHeight;
		if (GameCanvas.touchMode) {
			TouchJoystick.showDefaultNotice();
		}
	}

	// Empties the zone, before the next map's content arrives.
	public final void resetState() {
		chars.removeAllElements();
		mobs.removeAllElements();
		npcs.removeAllElements();
		mapItems.removeAllElements();
		effects.removeAllElements();
		Effect.activeTasks.removeAllElements();
		Actor.sharedState.removeAllElements();
		popup = null;
		// Drops the target, so no mob from the old zone stays selected.
		GameChar.getInstance().target = null;
	}

	/**
	 * NPCs are searched first, by code; any other id goes to EntityRegistry.
	 */
	public static GameChar findChar(int id) {
		for (int i = 0; i < npcs.size(); i++) {
			GameChar npc = (GameChar) npcs.elementAt(i);
			if (npc.code == id) {
				return npc;
			}
		}
		return EntityRegistry.findEntity(id);
	}

	// Asks an NPC for its menu, or for one of its entries.
	public static void openNpcMenu(int npc, int menu, int option) {
		PacketSender.getInstance().sendOpenNpcMenu(npc, menu, option);
	}

	public static boolean isOnScreen(int x, int y) {
		// Allows a 40 px margin to the left, right and top, and 60 px below. With viewX 100 and
		// width 240, x must be between 60 and 380, both excluded.
		return x > viewX - 40 && x < viewX + viewWidth + 40 && y > viewY - 40 && y < viewY + viewHeight + 60;
	}

	public static boolean needsSync(Item item) {
		return item != null && item.dirty;
	}

	// The part set of a part id; an id with no data gets one image per slot.
	public static PartTable findSprite(byte id) {
		// Masking maps negative ids to 128..255, so id -1 uses index 255.
		int index = id & 0xFF;
		if (index < parts.length && parts[index] != null) {
			return parts[index];
		}
		PartTable table = new PartTable();
		table.slots = new PartSlot[4];
		for (int i = 0; i < table.slots.length; i++) {
			table.slots[i] = new PartSlot();
			// Slot i of part id n gets image 2000 + 4n + i.
			table.slots[i].image = 2000 + index * 4 + i;
		}
		if (index >= parts.length) {
			// The array grows to exactly index + 1, and the old entries are copied across.
			PartTable[] grown = new PartTable[index + 1];
			System.arraycopy(parts, 0, grown, 0, parts.length);
			parts = grown;
		}
		parts[index] = table;
		return table;
	}

	public static void prepare() {
		questCursor = 0;
	}

	public static byte nextByte() {
		// Gives -1 once every entry has been read, and on an empty array.
		return questCursor < questNpcs.length ? questNpcs[questCursor++] : (byte) -1;
	}

	public static void setPopupSize(int width, int height) {
		popupW = width;
		popupH = height;
	}

	public final void keyPressed(int keyCode) {
		ChatInput chat = ChatInput.getInstance();
		// While chat is open, it takes every key.
		if (chat.active) {
			chat.input.keyPressed(keyCode);
		} else if (popup == null && keyCode >= '0' && keyCode <= 'z' && GameCanvas.nativeInput == false) {
			// A typed character starts a chat line.
			chat.open(keyCode, new ChatSession(), TabBook.getInstance().currentTab().title);
		}
	}

	public final void update() {
		ChatInput chat = ChatInput.getInstance();
		if (chat.active) {
			// Chat comes first, then the popup, then the world, so only one of them reads the keys
			// in a frame.
			updateChat(chat);
		} else if (popup != null) {
			updatePopup();
		} else {
			if (SpeechBubble.current != null && GameCanvas.keyPressed[5]) {
				// Clearing the fire key here lets a speech bubble take the press, so act does not
				// also run in this frame.
				GameCanvas.keyPressed[5] = false;
				SpeechBubble.current.animation.fire();
			}
			if (GameCanvas.touchMode) {
				joystick.update();
			}
			GameChar me = GameChar.getInstance();
			if (GameCanvas.keyPressed[5]) {
				act(me);
			}
			if (GameCanvas.keyPressed[8]) {
				nextTarget(me);
			}
			super.update();
			if (AutoController.running()) {
				// The auto task moves the player itself.
				me.tick();
			} else {
				walk(me);
			}
		}
		// The zone ticks even while chat or a popup is open. Keys and pointer are cleared
		// afterwards, so a press acts in one frame only.
		tick();
		GameCanvas.clearKeys();
		GameCanvas.clearPointer();
	}

	private void updateChat(ChatInput chat) {
		// Left and right go through the chat tabs; the line goes to the tab shown.
		TabBook book = TabBook.getInstance();
		if (GameCanvas.keyPressed[4] || GameCanvas.keyPressed[6]) {
			if (GameCanvas.keyPressed[4]) {
				book.previousTab();
			} else {
				book.nextTab();
			}
			// The channel and the input's title both follow the newly shown tab.
			chat.channel = chat.input.title = book.currentTab().title;
			GameCanvas.getInstance().scrollToEnd();
		}
		if (GameCanvas.keyPressed[12]) {
			chat.sendButton.fire();
		} else if (GameCanvas.keyPressed[13]) {
			chat.backButton.fire();
		} else if (GameCanvas.keyPressed[5]) {
			chat.sendButton.fire();
		}
		// Runs on every frame, whether or not a key fired a button.
		chat.sendButton.tryActivate();
		chat.backButton.tryActivate();
	}

	private void updatePopup() {
		int size = popup.entries.size();
		if (GameCanvas.keyPressed[2] && size > 0) {
			// Adding size - 1 keeps the value non-negative. Index 0 with 4 entries moves up to 3.
			popupIndex = (popupIndex + size - 1) % size;
		}
		if (GameCanvas.keyPressed[8] && size > 0) {
			popupIndex = (popupIndex + 1) % size;
		}
		int lineHeight = GameFont.normal.getHeight() + 4;
		// The tap area starts one row below popup.y, leaving out the title row. With popup.y 50, a
		// row height of 16 and pointerY 90, the row is (90-50-16)/16 = 1. popup.x and popup.y are
		// the ones drawPopup set in the frame before.
		if (GameCanvas.pointerClicked && GameCanvas.isPointerIn(popup.x, popup.y + lineHeight, popupW, size * lineHeight)) {
			popupIndex = (GameCanvas.pointerY - popup.y - lineHeight) / lineHeight;
			// Marking fire makes the tap choose the entry in this same frame.
			GameCanvas.keyPressed[5] = true;
		}
		if ((GameCanvas.keyPressed[5] || GameCanvas.keyPressed[12]) && size > 0) {
			Popup chosen = popup;
			// The popup is cleared before choose runs, so a popup that choose opens stays open.
			popup = null;
			MenuController.selectedIndex = popupIndex;
			PacketHandler.choose(chosen, popupIndex);
		} else if (GameCanvas.keyPressed[13]) {
			MenuController.getInstance().close();
		}
	}

	// Fire: pick up an item at the player's feet, or talk to an NPC in reach, else attack the
	// target with the current skill.
	private void act(GameChar me) {
		// Items come first, then NPCs, then attack. The first match ends the action.
		for (int i = 0; i < mapItems.size(); i++) {
			ItemDrop item = (ItemDrop) mapItems.elementAt(i);
			// An item that is not active and lies within 24 px of the player on both axes is
			// picked up.
			if (!item.active && Math.abs(item.x - me.posX) <= 24 && Math.abs(item.y - me.posY) <= 24) {
				PacketSender.getInstance().pickItem(item.kind);
				return;
			}
		}
		for (int i = 0; i < npcs.size(); i++) {
			Npc npc = (Npc) npcs.elementAt(i);
			if (Math.abs(npc.posX - me.posX) <= 40 && Math.abs(npc.posY - me.posY) <= 40) {
				me.attackTarget = npc;
				openNpcMenu(npc.code, 0, 0);
				return;
			}
		}
		// The player retargets when there is no target, or the target's state is 0, or its hp is 0
		// or less.
		if (me.target == null || me.target.state == 0 || me.target.hp <= 0) {
			nextTarget(me);
		}
		if (me.target != null) {
			attack(me, me.target);
		}
	}

	// Picks the nearest living mob after the current target.
	private static void nextTarget(GameChar me) {
		// The current target is excluded, so with two mobs the presses switch between them. If
		// there is no other living mob, the target stays.
		Actor best = nearestMob(me, -1, -1, me.target);
		if (best != null) {
			me.target = best;
		}
	}

	// The living mob nearest the player of a type and rank (-1: any), other than one, or null.
	public static Actor nearestMob(GameChar me, int type, int rank, Actor except) {
		Actor best = null;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 0; i < mobs.size(); i++) {
			Actor mob = (Actor) mobs.elementAt(i);
			// Manhattan distance. The strict < keeps the earlier mob of the list when two are at
			// the same distance.
			int distance = Math.abs(mob.posX - me.posX) + Math.abs(mob.posY - me.posY);
			if (mob != except && isAlive(mob) && (type < 0 || mob.typeId == type) && (rank < 0 || mob.rank == rank) && distance < bestDistance) {
				best = mob;
				bestDistance = distance;
			}
		}
		return best;
	}

	public static boolean isAlive(Actor mob) {
		// A mob counts as alive only with hp above 0 and a state other than 0 or 1.
		return mob.hp > 0 && mob.state != 0 && mob.state != 1;
	}

	// Attacks a mob with the current skill, unless the skill is still cooling down.
	public static boolean attack(GameChar me, Actor mob) {
		Skill skill = AutoTask.currentSkill;
		// A running skill counts as cooling down, so nothing is sent.
		if (skill == null || skill.isRunning()) {
			return false;
		}
		PacketSender.getInstance().sendSelectSkill(skill.definition.id);
		AutoTask.targetMobs.removeAllElements();
		AutoTask.charTargets.removeAllElements();
		AutoTask.targetMobs.addElement(mob);
		// The target list holds just this mob, and the character list is empty.
		PacketSender.getInstance().sendItemLists(AutoTask.targetMobs, AutoTask.charTargets, 1);
		// The start time is taken after the packets are sent; isRunning is then checked against
		// this skill.
		skill.startTime = System.currentTimeMillis();
		skill.enabled = true;
		me.controller.action = skill;
		// A mob at the same x counts as being on the right.
		me.facing = mob.posX >= me.posX ? 1 : -1;
		return true;
	}

	// Left and right walk, up jumps; solid tiles stop the player and carry him.
	private void walk(GameChar me) {
		boolean[] held = GameCanvas.keysHeld;
		int dx = 0;
		if (held[4] || held[1]) {
			dx = -4;
		}
		// Right is checked last, so it wins when both directions are held.
		if (held[6] || held[3]) {
			dx = 4;
		}
		if (dx != 0) {
			me.facing = dx > 0 ? 1 : -1;
			int x = me.posX + dx;
			// The probe point is 6 px ahead in the facing direction and 12 px above the feet.
			if (!TileMap.isBlocked(x + me.facing * 6, me.posY - 12, 2)) {
				me.posX = x;
			}
			// The walk cycle alternates between frames 1 and 2 every 3 ticks: ticks 0 to 2 give 1,
			// ticks 3 to 5 give 2.
			me.animFrame = 1 + GameCanvas.ticks / 3 % 2;
		} else {
			me.animFrame = 0;
		}
		// Keys 1 and 3 jump as well, so a held diagonal both walks and jumps.
		if (grounded && (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[1] || GameCanvas.keyPressed[3])) {
			velocityY = -14;
			grounded = false;
		}
		// The player jumps at -14 and gravity applies in the same frame, so the rise is
		// 12+10+8+6+4+2 = 42 px before falling starts.
		velocityY = Math.min(velocityY + 2, 20);
		int y = me.posY + velocityY;
		// Rising into a solid tile checks the head at y - baseY. The player stops without moving
		// this frame.
		if (velocityY < 0 && TileMap.isBlocked(me.posX, y - me.baseY, 2)) {
			velocityY = 0;
		} else if (velocityY > 0 && TileMap.isBlocked(me.posX, y, 2)) {
			// On landing, adjustY sets the position from the tile that was hit.
			me.posY = TileMap.adjustY(y);
			velocityY = 0;
			grounded = true;
		} else {
			// In free movement the player stops at the map's bottom row. Math.max keeps the limit
			// at 0 when the map height is 0.
			me.posY = Math.min(y, Math.max(TileMap.height - 1, 0));
			grounded = me.posY >= TileMap.height - 1;
		}
		me.destX = me.posX;
		me.destY = me.posY;
		TileMap.tileType = TileMap.typeAt(me.posX, me.posY - 1);
		// The position goes to PacketSender at most once every 4 frames.
		if (GameCanvas.ticks % 4 == 0) {
			PacketSender.getInstance().sendPositionIfChanged(me.posX, me.posY);
		}
		if (me.homingProjectile != null) {
			me.homingProjectile.move();
		}
	}

	// Advances everything in the zone by one frame.
	private void tick() {
		GameChar me = GameChar.getInstance();
		for (int i = 0; i < chars.size(); i++) {
			((GameChar) chars.elementAt(i)).tick();
		}
		for (int i = 0; i < npcs.size(); i++) {
			((GameChar) npcs.elementAt(i)).tick();
		}
		// The loop runs backwards and checks size, because update can remove mobs while the loop
		// runs. The effect loops below do the same.
		for (int i = mobs.size() - 1; i >= 0; i--) {
			if (i < mobs.size()) {
				((Actor) mobs.elementAt(i)).update();
			}
		}
		for (int i = Effect.activeTasks.size() - 1; i >= 0; i--) {
			if (i < Effect.activeTasks.size()) {
				((Effect) Effect.activeTasks.elementAt(i)).tick();
			}
		}
		for (int i = effects.size() - 1; i >= 0; i--) {
			if (i < effects.size()) {
				((ParticleEffect) effects.elementAt(i)).update();
			}
		}
		// A timer at 0 leaves shake as it is. Only reaching 0 by counting down clears it.
		if (shakeTimer > 0 && --shakeTimer == 0) {
			shake = 0;
		}
		TouchJoystick.tick();
		MessageTicker.refreshChildren();
		// The view follows the player and stays inside the map.
		viewX = Math.max(0, Math.min(me.posX - viewWidth / 2, TileMap.width - viewWidth));
		viewY = Math.max(0, Math.min(me.posY - viewHeight * 2 / 3, TileMap.height - viewHeight));
	}

	public final void render(ScaledGraphics g) {
		g.setColor(0x6090C0);
		g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		int ox = viewX;
		int oy = viewY - (shake != 0 ? GameCanvas.ticks % 2 * 2 : 0);
		// Everything up to the matching translate is drawn in world coordinates. The HUD after it
		// is drawn in screen coordinates.
		g.translate(-ox, -oy);
		drawTiles(g);
		for (int i = 0; i < mapItems.size(); i++) {
			ItemDrop item = (ItemDrop) mapItems.elementAt(i);
			if (!item.active) {
				// A drop with no curve uses image 1000.
				ImageUtil.drawImage(g, 1000 + (item.curve != null ? item.curve.code : 0), item.x, item.y, 0, Anchor.bottomLeft);
			}
		}
		for (int i = 0; i < npcs.size(); i++) {
			((GameChar) npcs.elementAt(i)).paint(g);
		}
		for (int i = 0; i < mobs.size(); i++) {
			((Actor) mobs.elementAt(i)).draw(g);
		}
		// The markers mobs of type 202 set above their home.
		for (int i = 0; i < Actor.sharedState.size(); i++) {
			MapMarker marker = (MapMarker) Actor.sharedState.elementAt(i);
			if (marker.isOutOfBounds()) {
				ImageUtil.drawImage(g, 990, marker.posX, marker.posY, 0, Anchor.CENTER);
			}
		}
		for (int i = 0; i < chars.size(); i++) {
			((GameChar) chars.elementAt(i)).paint(g);
		}
		GameChar me = GameChar.getInstance();
		me.paint(g);
		if (me.target != null) {
			// The target marker is drawn 40 px above the target.
			ImageUtil.drawImage(g, 988, me.target.posX, me.target.posY - 40, 0, Anchor.CENTER);
		}
		for (int i = 0; i < Effect.activeTasks.size(); i++) {
			((Effect) Effect.activeTasks.elementAt(i)).render(g);
		}
		for (int i = 0; i < effects.size(); i++) {
			((ParticleEffect) effects.elementAt(i)).render(g);
		}
		g.translate(ox, oy);
		g.setScaledClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		drawStatus(g, me);
		TouchJoystick.paint(g);
		MessageTicker.render(g);
		if (popup != null) {
			drawPopup(g);
		}
		ChatInput chat = ChatInput.getInstance();
		if (chat.active) {
			drawChat(g);
			chat.paint(g);
			UiRenderer.drawSoftKeyBar(g);
			UiRenderer.drawSoftKeys(g, chat.sendButton, null, chat.backButton);
		} else {
			// The base screen draws its own part only while chat is closed.
			super.render(g);
		}
	}

	// The chat tab over the world: its title and its lines up to the scroll line, colour tags
	// ("c" and a digit) shown as colours.
	private static void drawChat(ScaledGraphics g) {
		Tab tab = TabBook.getInstance().currentTab();
		int lineHeight = GameFont.chatFont.getHeight();
		int rows = 5;
		int top = 62 + lineHeight;
		UiRenderer.drawPanel(4, top - lineHeight - 2, GameCanvas.screenWidth - 8, (rows + 1) * lineHeight + 8, g);
		GameFont.titleFont.drawString(g, "< " + tab.title + " >", GameCanvas.centerX, top - lineHeight, 2);
		// Clamping to the last line lets a scroll line past the end show the newest lines.
		int last = Math.min(GameCanvas.chatScrollLine, tab.lines.size() - 1);
		for (int i = 0; i < rows && last - i >= 0; i++) {
			String line = (String) tab.lines.elementAt(last - i);
			int color = 0xFFFFFF;
			if (line.length() >= 2 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
				// A tag's digit d selects TAG_COLORS[d], and the tag itself is not drawn.
				color = TAG_COLORS[line.charAt(1) - '0'];
				line = line.substring(2);
			}
			GameFont.chatFont.drawString(g, line, 8, top + 3 + (rows - 1 - i) * lineHeight, 0, color);
		}
	}

	private static final int[] TAG_COLORS = { 0xFFFFFF, 0x80FF80, 0xFFE080, 0x80C0FF, 0xFF8080, 0xC080FF, 0x80FFFF, 0xFFC0C0, 0xC0C0C0, 0xFFFFFF };

	private static void drawTiles(ScaledGraphics g) {
		int first = Math.max(0, viewX / TileMap.TILE);
		// Only columns and rows that overlap the view are drawn. A type of 0 is empty, 1 is earth,
		// and any other type is drawn gold.
		int last = Math.min(TileMap.columns - 1, (viewX + viewWidth) / TileMap.TILE);
		for (int row = Math.max(0, viewY / TileMap.TILE); row < TileMap.rows && row * TileMap.TILE < viewY + viewHeight; row++) {
			for (int col = first; col <= last; col++) {
				int type = TileMap.tiles[row * TileMap.columns + col] & 0xFF;
				if (type != 0) {
					g.setColor(type == 1 ? 0x6B4A2B : 0xC0A040);
					g.fillRect(col * TileMap.TILE, row * TileMap.TILE, TileMap.TILE, TileMap.TILE);
					g.setColor(0x3A2A18);
					g.drawRect(col * TileMap.TILE, row * TileMap.TILE, TileMap.TILE - 1, TileMap.TILE - 1);
				}
			}
		}
	}

	private static void drawStatus(ScaledGraphics g, GameChar me) {
		g.setColor(0x000000);
		g.fillRect(2, 2, 62, 12);
		g.setColor(0xD02020);
		// Bars are 60 px at full value, using integer division: 30 of 120 hp gives 15 px. A
		// maximum of 0 draws nothing instead of dividing by zero.
		g.fillRect(3, 3, me.maxHp > 0 ? 60 * me.hp / me.maxHp : 0, 5);
		g.setColor(0x2040E0);
		g.fillRect(3, 9, me.maxMp > 0 ? 60 * me.mp / me.maxMp : 0, 4);
		GameFont.small.drawString(g, TileMap.mapId + "-" + TileMap.zoneId, GameCanvas.screenWidth - 2, 2, 1);
		Skill skill = AutoTask.currentSkill;
		if (skill != null) {
			skill.render(GameCanvas.screenWidth - 22, 18, g);
		}
		String running = AutoController.label();
		if (running != null) {
			GameFont.small.drawString(g, running, 2, 16, 0, GameFont.highlightColor);
		}
	}

	private static void drawPopup(ScaledGraphics g) {
		int lineHeight = GameFont.normal.getHeight() + 4;
		int size = popup.entries.size();
		popupW = GameCanvas.screenWidth - 20;
		popup.x = 10;
		// The panel has one title row above the entries and is centred vertically, but never
		// higher than 10 px from the top. The x and y set here are what updatePopup hit-tests in
		// the next frame.
		popup.y = Math.max(10, GameCanvas.centerY - (size + 1) * lineHeight / 2);
		UiRenderer.drawPanel(popup.x, popup.y, popupW, (size + 1) * lineHeight + 4, g);
		GameFont.titleFont.drawString(g, popup.title, GameCanvas.centerX, popup.y + 2, 2);
		for (int i = 0; i < size; i++) {
			int y = popup.y + (i + 1) * lineHeight;
			if (i == popupIndex) {
				UiRenderer.fillHighlight(popup.x + 2, y, popupW - 4, lineHeight, g);
			}
			GameFont.normal.drawString(g, popup.entries.elementAt(i).toString(), popup.x + 6, y + 2, 0);
		}
	}
}
