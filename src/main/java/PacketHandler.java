/*
 * Collects packets and connection events as Messages on one queue, so dispatchAll, run by
 * MainController at the start of each update, handles them on the game thread in arrival order.
 * dispatch reads each message's fields in the exact order the server writes them and fills the
 * player, the world lists, the registries and the screens; connection failure and loss ride the
 * queue as pseudo types. login connects with a pending flag so onConnected sends the credentials
 * once the socket is up. choose and sendValue carry popup picks and typed values back to local
 * menus or the server.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

/**
 * The connection's listener. The reader thread queues each packet; the game thread dispatches
 * them by type (GameMessages) and fills what the screens and the world read. It also runs the
 * log in, and tells the user when the connection fails or drops.
 */
public final class PacketHandler implements PacketListener {
	/**
	 * Written by the network callbacks and drained by dispatchAll on the game thread, each message
	 * removed before its handler runs.
	 */
	private static final SyncVector queue = new SyncVector();
	/**
	 * Set by login and consumed by onConnected, so only a connection opened for a log in sends
	 * credentials.
	 */
	private static boolean loginPending;
	/**
	 * The dialog an INPUT_REQUEST opened; sendValue reads its text and clears it.
	 */
	private static InputDialog valueDialog;

	public final void enqueue(Message message) {
		queue.addElement(message);
	}

	// Connects and logs in with Account.username and Account.password.
	public static void login() {
		NetworkClient client = NetworkClient.getInstance();
		client.reset();
		// A log in by hand takes over from a reconnect loop, which ends at its next check.
		NetworkClient.started = false;
		loginPending = true;
		GameCanvas.showWaitMessage(Texts.waitMessage);
		client.connect(Settings.serverHost, Settings.serverPort);
	}

	public final void onConnected() {
		// A random long is stored under "random" only when the key is empty, so later connections
		// keep the same value.
		if (RecordData.readString("random") == null) {
			RecordData.saveString("random", String.valueOf(new java.util.Random().nextLong()));
		}
		if (loginPending) {
			loginPending = false;
			PacketSender.getInstance().sendLogin(Account.username, Account.password, ClientConfig.versionName);
		}
	}

	public final void onConnectionFailed() {
		// Failure and loss travel as pseudo types -1 and -2 through the same queue, so the game
		// thread handles them in order with packets.
		queue.addElement(new Message((byte) -1));
	}

	public final void onConnectionLost() {
		queue.addElement(new Message((byte) -2));
	}

	public static void dispatchAll() {
		// Messages queued while dispatching are handled in the same call; an exception is printed,
		// the loop goes on, and finally closes every message.
		while (queue.size() > 0) {
			Message message = (Message) queue.elementAt(0);
			queue.removeElementAt(0);
			try {
				dispatch(message.type, message.getInput());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				message.close();
			}
		}
	}

	private static void dispatch(byte type, DataInputStream in) throws Exception {
		switch (type) {
		case -1:
			// While NetworkClient.started is set, a failed attempt changes no screen.
			if (!NetworkClient.started) {
				Screens.login.show();
				showMessage(Texts.connectFailed, 0);
			}
			break;
		case -2:
			// A drop while playing brings the reconnect loop; anywhere else the user logs in again.
			if (GameCanvas.currentScreen instanceof GameScreen || GameCanvas.currentScreen == CharacterSelectScreen.getInstance()) {
				AutoController.reset();
				NetworkClient.getInstance().startLoop();
			} else if (!NetworkClient.started) {
				Screens.login.show();
				showMessage(Texts.connectionLost, 0);
			}
			break;
		case GameMessages.LOGIN_FAILED:
			// A refused log in stops the client and any reconnect loop before the server's reason
			// is shown.
			NetworkClient.getInstance().reset();
			NetworkClient.started = false;
			Screens.login.show();
			showMessage(in.readUTF(), 0);
			break;
		case GameMessages.CHAR_LIST:
			readCharList(in);
			break;
		case GameMessages.MESSAGE:
			// The int after the text becomes the dialog's ticks.
			showMessage(in.readUTF(), in.readInt());
			break;
		case GameMessages.NOTICE:
			MessageTicker.enqueue(in.readUTF());
			break;
		case GameMessages.PLAYER:
			readPlayer(in);
			break;
		case GameMessages.MAP:
			readMap(in);
			break;
		case GameMessages.CHAR_ADD:
			readChar(in);
			break;
		case GameMessages.CHAR_MOVE: {
			GameChar c = EntityRegistry.findEntity(in.readInt());
			// For an unknown id the two positions stay unread; dispatchAll closes the message
			// after the handler anyway.
			if (c != null) {
				c.destX = in.readShort();
				c.destY = in.readShort();
			}
			break;
		}
		case GameMessages.CHAR_REMOVE:
			GameScreen.chars.removeElement(EntityRegistry.findEntity(in.readInt()));
			break;
		case GameMessages.NPC_TEMPLATES:
			readNpcTemplates(in);
			break;
		case GameMessages.NPC_ADD: {
			int id = in.readByte();
			// The template index byte must fit Npc.templates, so the NPC_TEMPLATES message has to
			// come first; role and label are filled after construction.
			Npc npc = new Npc(0, 0, 0, in.readByte());
			npc.code = id;
			npc.posX = npc.destX = in.readShort();
			npc.posY = npc.destY = in.readShort();
			npc.role = in.readByte();
			npc.label = npc.template.name;
			GameScreen.npcs.addElement(npc);
			break;
		}
		case GameMessages.ITEM_ADD:
			readItem(in);
			break;
		case GameMessages.ITEM_REMOVE: {
			ItemDrop item = findItem(in.readShort());
			if (item != null) {
				GameScreen.mapItems.removeElement(item);
			}
			break;
		}
		case GameMessages.MOB_ADD:
			readMob(in);
			break;
		case GameMessages.MOB_TYPE:
			readMobType(in);
			break;
		case GameMessages.MOB_HP:
			readMobHp(in);
			break;
		case GameMessages.MOB_ATTACK: {
			Actor mob = findMob(in.readByte());
			int target = in.readInt();
			GameChar c = character(target);
			// An attack from a dead mob, or against an unknown character, is ignored.
			if (mob != null && c != null && mob.hp > 0) {
				mob.output = c;
				mob.initialize(c);
			}
			break;
		}
		case GameMessages.PLAYER_HP: {
			GameChar me = GameChar.getInstance();
			me.hp = in.readInt();
			me.mp = in.readInt();
			me.alive = me.hp > 0;
			break;
		}
		case GameMessages.INVENTORY:
			readInventory(in);
			break;
		case GameMessages.DEFINITIONS:
			for (int n = in.readShort(), i = 0; i < n; i++) {
				// Each definition is read field by field in the server's order: a short, two
				// bytes, two strings, a byte, two shorts and a boolean.
				DefinitionRegistry.register(new Definition(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(), in.readByte(), in.readShort(), in.readShort(), in.readBoolean()));
			}
			break;
		case GameMessages.SKILLS:
			readSkills(in);
			break;
		case GameMessages.EFFECT_IMAGE: {
			short id = in.readShort();
			byte[] png = new byte[in.readInt()];
			in.readFully(png);
			EffectStore.storeImage(id, png);
			// Kept in RMS, so later sessions take it from there without asking.
			RecordData.saveBytes("effect " + id, png);
			break;
		}
		case GameMessages.EFFECT_DATA:
			readEffectData(in);
			break;
		case GameMessages.CHAT: {
			String tab = ChatSession.tabTitle(in.readUTF());
			String speaker = in.readUTF();
			String text = in.readUTF();
			int id = in.readInt();
			TabBook.getInstance().addToTab(tab, speaker, text);
			GameChar c = character(id);
			if (c != null) {
				SpeechBubble.load(text, c);
			}
			break;
		}
		case GameMessages.POPUP: {
			String title = in.readUTF();
			byte kind = in.readByte();
			SyncVector entries = new SyncVector();
			for (int n = in.readByte(), i = 0; i < n; i++) {
				entries.addElement(in.readUTF());
			}
			// A new popup replaces any open one and its selection restarts at 0.
			GameScreen.popup = new Popup(title, kind, (short) 0, (short) 0, 0, "", entries, 0, 0);
			GameScreen.popupIndex = 0;
			break;
		}
		case GameMessages.INPUT_REQUEST: {
			String prompt = in.readUTF();
			int max = in.readInt();
			valueDialog = new InputDialog();
			// The dialog offers only a cancel button here; the typed value leaves later through
			// sendValue.
			valueDialog.show(prompt, new Button(Texts.cancelLabel, GameCanvas.getInstance(), Screens.CLOSE_DIALOG, null), max);
			break;
		}
		case GameMessages.ZONE_LIST: {
			int[] players = new int[in.readByte()];
			for (int i = 0; i < players.length; i++) {
				players[i] = in.readByte();
			}
			GameScreen.getInstance().zonePlayers = players;
			// The signal follows the store, so a thread woken for ZONE_LIST finds zonePlayers
			// already set.
			Waiter.signal(Waiter.ZONE_LIST);
			break;
		}
		case GameMessages.QUEST: {
			GameChar me = GameChar.getInstance();
			me.count = in.readInt();
			me.control.stateCode = in.readInt();
			// Only the table's length is sent, so its entries stay 0; stateCode 2 with length 3
			// counts as the final state in Npc.tick.
			me.control.table = new int[in.readByte()];
			AutoTask.questMap = in.readShort();
			AutoTask.questNpc = in.readByte();
			byte[] kinds = new byte[in.readByte()];
			in.readFully(kinds);
			GameScreen.questNpcs = kinds;
			// Clearing every NPC overlay makes Npc.tick choose again against the new count and
			// state.
			Npc.isInBounds();
			Waiter.signal(Waiter.TASK);
			break;
		}
		case GameMessages.BUFFS: {
			GameChar me = GameChar.getInstance();
			// The list is replaced in full on each message, never merged.
			me.pickups.removeAllElements();
			for (int n = in.readByte(), i = 0; i < n; i++) {
				me.pickups.addElement(new Unit(in.readByte(), in.readInt(), in.readInt(), in.readShort()));
			}
			break;
		}
		case GameMessages.BUFF_TEMPLATES: {
			Unit.templates = new UnitTemplate[in.readByte()];
			for (int i = 0; i < Unit.templates.length; i++) {
				Unit.templates[i] = new UnitTemplate();
				Unit.templates[i].typeId = in.readByte();
				Unit.templates[i].subType = in.readByte();
			}
			break;
		}
		case GameMessages.PARTY: {
			EntityRegistry.records.removeAllElements();
			for (int n = in.readByte(), i = 0; i < n; i++) {
				EntityRegistry.records.addElement(new EntityRecord(in.readInt(), (byte) 0, in.readUTF(), false));
			}
			break;
		}
		case GameMessages.CHAR_INFO:
			MessageTicker.enqueue(in.readUTF() + " " + Texts.statLabels[1] + " " + in.readInt());
			break;
		case GameMessages.GOLD:
			// The static gold and the player's threshold always take the same value here and in
			// readPlayer.
			GameChar.gold = GameChar.getInstance().threshold = in.readInt();
			break;
		case GameMessages.LABELS:
			GameData.labelTemplates = new LabelTemplate[in.readByte()];
			for (int i = 0; i < GameData.labelTemplates.length; i++) {
				LabelTemplate label = new LabelTemplate();
				label.number = in.readInt();
				label.title = in.readUTF();
				label.level = in.readByte();
				GameData.labelTemplates[i] = label;
			}
			break;
		}
	}

	private static void showMessage(String text, int ticks) {
		GameCanvas.showWaitMessage(text);
		// The cast expects showWaitMessage to have left a MessageDialog as the active dialog.
		MessageDialog dialog = (MessageDialog) GameCanvas.activeDialog;
		dialog.setup(text, null, null, new Button(Texts.okLabel, GameCanvas.getInstance(), Screens.CLOSE_DIALOG, null));
		dialog.ticks = ticks;
	}

	// The player or another character of the zone, by id.
	private static GameChar character(int id) {
		// The player is matched by its age field, which readPlayer sets from the server's id.
		return id == GameChar.getInstance().age ? GameChar.getInstance() : EntityRegistry.findEntity(id);
	}

	private static void readCharList(DataInputStream in) throws Exception {
		// The account logged in: it is kept for the next log in.
		SavedEntries.add(Account.username);
		CharacterSelectScreen select = CharacterSelectScreen.getInstance();
		int n = in.readByte();
		select.names = new String[n];
		select.values = new int[n];
		select.descriptions = new String[n];
		select.types = new byte[n];
		select.spriteIndexA = new int[n];
		select.spriteIndexB = new int[n];
		select.spriteIndexC = new int[n];
		select.spriteIndexD = new int[n];
		// A false flag leaves that slot's name and description null and its numbers 0.
		for (int i = 0; i < n; i++) {
			if (in.readBoolean()) {
				select.names[i] = in.readUTF();
				select.values[i] = in.readInt();
				select.descriptions[i] = in.readUTF();
				select.types[i] = in.readByte();
				select.spriteIndexA[i] = in.readByte();
				select.spriteIndexB[i] = in.readByte();
				select.spriteIndexC[i] = in.readByte();
				select.spriteIndexD[i] = in.readByte();
				GameScreen.findSprite((byte) select.spriteIndexA[i]);
				GameScreen.findSprite((byte) select.spriteIndexB[i]);
				GameScreen.findSprite((byte) select.spriteIndexC[i]);
				GameScreen.findSprite((byte) select.spriteIndexD[i]);
			}
		}
		select.dirty = true;
		// A selection outside the new list resets to 0; with n = 2 a remembered index 3 becomes 0.
		if (select.selectedIndex < 0 || select.selectedIndex >= n) {
			select.selectedIndex = 0;
		}
		Screens.clear();
		select.show();
		NetworkClient.wakeAll();
	}

	private static void readPlayer(DataInputStream in) throws Exception {
		GameChar me = GameChar.getInstance();
		me.age = in.readInt();
		me.label = in.readUTF();
		me.defense = in.readInt();
		me.hp = in.readInt();
		me.maxHp = in.readInt();
		me.mp = in.readInt();
		me.maxMp = in.readInt();
		GameChar.gold = me.threshold = in.readInt();
		me.footprint.slotIndex = in.readByte();
		me.head = in.readByte();
		me.body = in.readByte();
		me.legs = in.readByte();
		me.alive = me.hp > 0;
		// The world is entered: a running reconnect loop has done its work.
		NetworkClient.started = false;
		Screens.clear();
		TabBook.reset();
		AutoController.reset();
		GameScreen.getInstance().show();
		if (Loader.items.size() > 0) {
			// Back after a reconnect: the last map shows until the server's arrives.
			Screens.busy = true;
			// The task gets the newest entry's index, so the last stored map reloads.
			new Thread(new IndexedLoadTask(Loader.items.size() - 1)).start();
		}
		NetworkClient.wakeAll();
	}

	private static void readMap(DataInputStream in) throws Exception {
		int map = in.readShort();
		int zone = in.readByte();
		int columns = in.readShort();
		int rows = in.readShort();
		byte[] tiles = new byte[columns * rows];
		in.readFully(tiles);
		GameScreen.getInstance().resetState();
		GameChar me = GameChar.getInstance();
		me.posX = me.destX = in.readShort();
		me.posY = me.destY = in.readShort();
		// Loader.load searches from the end, so for this id it reaches the entry added here first.
		Loader.items.addElement(new Object[] { new int[] { map, zone, columns, rows }, tiles });
		Screens.busy = true;
		new Thread(new DirectLoadTask(map)).start();
	}

	private static void readChar(DataInputStream in) throws Exception {
		int id = in.readInt();
		GameChar c = EntityRegistry.findEntity(id);
		// A known id is updated in place; a new one is added to GameScreen.chars before its fields
		// are read.
		if (c == null) {
			c = new GameChar();
			c.age = id;
			GameScreen.chars.addElement(c);
		}
		c.label = in.readUTF();
		c.posX = c.destX = in.readShort();
		c.posY = c.destY = in.readShort();
		c.head = in.readByte();
		c.body = in.readByte();
		c.legs = in.readByte();
		c.defense = in.readInt();
		c.role = in.readByte();
		// A true flag makes this character the player's leader; false leaves the current leader
		// alone.
		if (in.readBoolean()) {
			GameChar.getInstance().leader = c;
		}
	}

	private static void readNpcTemplates(DataInputStream in) throws Exception {
		Npc.templates = new Template[in.readByte()];
		for (int i = 0; i < Npc.templates.length; i++) {
			Template t = new Template();
			t.name = in.readUTF();
			t.kind = in.readByte();
			t.firstIndex = in.readByte();
			t.secondIndex = in.readByte();
			t.thirdIndex = in.readByte();
			Npc.templates[i] = t;
		}
	}

	private static void readItem(DataInputStream in) throws Exception {
		short kind = in.readShort();
		short definition = in.readShort();
		int x = in.readShort();
		int y = in.readShort();
		int fromX = in.readShort();
		int fromY = in.readShort();
		// A negative fromX selects the four-argument constructor; otherwise the start position is
		// passed as well.
		ItemDrop item = fromX < 0 ? new ItemDrop(kind, definition, x, y) : new ItemDrop(kind, definition, fromX, fromY, x, y);
		GameScreen.mapItems.addElement(item);
	}

	/**
	 * Returns the first drop whose kind matches, or null; drops are keyed by kind here.
	 */
	private static ItemDrop findItem(int kind) {
		for (int i = 0; i < GameScreen.mapItems.size(); i++) {
			ItemDrop item = (ItemDrop) GameScreen.mapItems.elementAt(i);
			if (item.kind == kind) {
				return item;
			}
		}
		return null;
	}

	public static Actor findMob(int id) {
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			Actor mob = (Actor) GameScreen.mobs.elementAt(i);
			if (mob.mode == id) {
				return mob;
			}
		}
		return null;
	}

	private static void readMob(DataInputStream in) throws Exception {
		if (Actor.animationSets == null) {
			// The table has 256 slots, so a type outside 0 to 255 in MOB_ADD throws.
			Actor.animationSets = new SpriteData[256];
		}
		short id = in.readByte();
		int type = in.readInt();
		int hp = in.readInt();
		int maxHp = in.readInt();
		short x = in.readShort();
		short y = in.readShort();
		byte rank = in.readByte();
		boolean ranged = in.readBoolean();
		if (Actor.animationSets[type] == null) {
			Actor.animationSets[type] = new SpriteData();
		}
		Actor old = findMob(id);
		if (old != null) {
			// A mob with the same id is removed first, so a resend replaces it instead of
			// duplicating it.
			GameScreen.mobs.removeElement(old);
		}
		// The state byte is 2 for a living mob and 0 for a dead one.
		Actor mob = new Actor(id, false, false, false, false, false, type, 0, hp, id, maxHp, x, y, (byte) (hp > 0 ? 2 : 0), rank, false, ranged);
		mob.setStyle(in.readShort(), in.readByte(), in.readByte());
		GameScreen.mobs.addElement(mob);
	}

	private static void readMobType(DataInputStream in) throws Exception {
		// Masking makes the byte 0 to 255, so the index is never negative.
		int type = in.readByte() & 0xFF;
		SpriteData data = Actor.animationSets[type];
		if (data == null) {
			data = Actor.animationSets[type] = new SpriteData();
		}
		data.id = in.readByte();
		data.width = in.readByte();
		data.height = in.readByte();
		Image[] images = new Image[in.readByte()];
		for (int i = 0; i < images.length; i++) {
			// Image ids are 3000 + type * 16 + i, so type 2 frame 1 asks for 3033.
			images[i] = ImageUtil.getImage(3000 + type * 16 + i);
		}
		data.palettes = new byte[in.readByte()][];
		for (int i = 0; i < data.palettes.length; i++) {
			data.palettes[i] = new byte[in.readByte()];
			in.readFully(data.palettes[i]);
		}
		data.pixels = new byte[in.readByte()];
		in.readFully(data.pixels);
		for (int n = in.readByte(), i = 0; i < n; i++) {
			EffectStore.getEffect(in.readShort());
		}
		data.images = images;
	}

	private static void readMobHp(DataInputStream in) throws Exception {
		Actor mob = findMob(in.readByte());
		int hp = in.readInt();
		int damage = in.readInt();
		int attacker = in.readInt();
		// All four fields are read before the null check, so an unknown mob still consumes the
		// whole message.
		if (mob == null) {
			return;
		}
		GameChar by = character(attacker);
		// At 0 hp or less the mob is reset rather than given the new hp.
		if (hp <= 0) {
			mob.output = by;
			mob.reset();
			// The kill: a burst where it fell, and orbs flying to the killer.
			GameScreen.effects.addElement(new ParticleEffect(mob.posX, mob.posY));
			if (by != null) {
				GameScreen.effects.addElement(new ParticleEffect(mob.posX, mob.posY, by));
			}
		} else {
			mob.hp = hp;
			if (by != null) {
				// The hurt state pushes the mob back from its attacker.
				mob.output = by;
				mob.checkStage();
			}
		}
		if (damage > 0 && by != null) {
			hitEffects(by, mob);
		}
	}

	// What the attacker's skill shows on a mob it hit: the skill's animation on the mob and a spark
	// on it; a ranged skill flies a projectile, and one that reaches several mobs chains lightning
	// through them.
	private static void hitEffects(GameChar by, Actor mob) {
		// Only the player's own hits use a skill; other attackers show animation 0.
		Skill skill = by == GameChar.getInstance() ? by.controller.action : null;
		int id = skill != null ? skill.id : 0;
		AnimationEffect.spawn(id, mob.posX, mob.posY - 10, 1, (byte) by.facing);
		mob.children.addElement(new AttachedEffect(GameScreen.animations[id], true));
		// Every living mob with state above 1 joins the chain, including the one just hit.
		if (skill != null && skill.x > 1) {
			SyncVector points = new SyncVector();
			for (int i = 0; i < GameScreen.mobs.size(); i++) {
				Actor other = (Actor) GameScreen.mobs.elementAt(i);
				if (other.hp > 0 && other.state > 1) {
					points.addElement(new PathPoint(other.posX, other.posY - 12, -1));
				}
			}
			LightningEffect.spawn(points, new PathPoint(by.posX, by.posY - 20, -1), 0xAAB7FC);
		}
		// A new projectile starts only when none is in flight, aimed at a 16 by 24 box at the
		// mob's position.
		if (skill != null && skill.width > 100 && by.homingProjectile == null) {
			Rect target = new Rect();
			target.x = mob.posX;
			target.y = mob.posY;
			target.width = 16;
			target.height = 24;
			by.primaryTarget = target;
			by.homingProjectile = new HomingProjectile(by, new FrameSet());
			by.homingProjectile.posX = by.posX;
			by.homingProjectile.posY = by.posY - 20;
			by.homingProjectile.frameIndex = 20;
		}
	}

	private static void readInventory(DataInputStream in) throws Exception {
		GameChar me = GameChar.getInstance();
		// The server has used the materials of a pending upgrade.
		for (int i = 0; i < GameScreen.upgradeMaterials.length; i++) {
			GameScreen.upgradeMaterials[i] = null;
		}
		// Equipped slots come before bag items in the message.
		readItems(in, me.slots);
		readItems(in, me.bagItems);
		// LevelUpdater runs on this thread here, before the waiters are woken.
		new LevelUpdater().run();
		Waiter.signal(Waiter.UPDATE);
		Waiter.signal(Waiter.SELL);
	}

	private static void readItems(DataInputStream in, Item[] items) throws Exception {
		int n = in.readByte();
		for (int i = 0; i < items.length; i++) {
			items[i] = null;
		}
		// Entries past the array's length are still read and then dropped, keeping the stream in
		// step: n 5 with 3 slots fills slots 0 to 2.
		for (int i = 0; i < n; i++) {
			if (in.readBoolean()) {
				Item item = new Item();
				item.state = DefinitionRegistry.find(in.readShort());
				item.count = in.readInt();
				item.index = in.readByte();
				item.depth = i;
				item.owner = GameChar.getInstance();
				if (i < items.length) {
					items[i] = item;
				}
			}
		}
	}

	private static void readSkills(DataInputStream in) throws Exception {
		GameChar me = GameChar.getInstance();
		me.queueF.removeAllElements();
		int n = in.readByte();
		// Names are indexed by id & 0xFF, so skill 300 lands at 44.
		String[] names = new String[256];
		for (int i = 0; i < n; i++) {
			Skill skill = new Skill();
			skill.definition = new SkillTemplate();
			skill.id = in.readShort();
			skill.definition.id = skill.id;
			skill.definition.type = in.readByte();
			skill.definition.name = in.readUTF();
			skill.definition.price = in.readInt();
			skill.duration = in.readInt();
			skill.width = in.readShort();
			skill.y = in.readShort();
			skill.x = in.readByte();
			skill.definition.effectType = in.readInt();
			names[skill.id & 0xFF] = skill.definition.name;
			me.queueF.addElement(skill);
			SkillRegistry.addSprite(skill);
			// The first skill in the message becomes both the auto task's and the player's current
			// skill.
			if (i == 0) {
				AutoTask.currentSkill = skill;
				me.controller.action = skill;
			}
		}
		GameScreen.skillNames = names;
	}

	private static void readEffectData(DataInputStream in) throws Exception {
		int id = in.readShort();
		Animation animation = new Animation();
		animation.id = id;
		animation.frames = new AnimationFrame[in.readByte()];
		for (int i = 0; i < animation.frames.length; i++) {
			AnimationFrame frame = new AnimationFrame();
			frame.imageIndex = in.readShort();
			frame.x = in.readByte();
			frame.y = in.readByte();
			animation.frames[i] = frame;
		}
		// An empty frame list or an id outside GameScreen.animations is dropped, keeping the
		// previous animation.
		if (animation.frames.length > 0 && id >= 0 && id < GameScreen.animations.length) {
			GameScreen.animations[id] = animation;
		}
	}

	// An entry picked in a popup: the auto menu runs locally, a zone choice changes zone, an NPC
	// menu entry goes to the server.
	public static void choose(Popup popup, int index) {
		// Level 2 runs the auto menu, 3 a zone choice and 1 an interaction on a new thread; every
		// other level goes to the server.
		if (popup.level == 2) {
			AutoController.choose(index);
		} else if (popup.level == 3) {
			GameScreen.getInstance().chooseFromMenu(index);
		} else if (popup.level == 1) {
			new Thread(new InteractTask(GameScreen.getInstance(), index)).start();
		} else {
			PacketSender.getInstance().sendMenuChoice();
		}
	}

	// The value the player typed for the server's request.
	public static void sendValue() {
		if (valueDialog != null) {
			PacketSender.getInstance().sendInputValue(valueDialog.frame.getText());
			valueDialog = null;
		}
		// The dialog closes even when no request is open.
		GameCanvas.activeDialog = null;
	}
}
