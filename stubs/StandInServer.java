import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's server, which is not part of this project. It speaks the client's
 * framing (type, 2-byte length or the -32 long form, the -27 key, then the rolling XOR both
 * ways), keeps accounts, characters and zones in memory, and answers what the client's jobs send
 * with the GameMessages table the client reads: log in, characters, the world and its zones, mobs
 * that fight back and respawn, drops, items, chat, NPC menus, quests and effect data. Every answer
 * is computed from what it was sent and its own state.
 *
 * java StandInServer [--port 19128] [--level 1] [--quest 1]
 * (--level and --quest: the level and main quest step of new characters.) On its console, "stop"
 * closes the port and every connection, "start" opens the port again with the same accounts.
 */
public final class StandInServer implements Runnable {
	static final int ZONES = 3;
	static final int TILE = 24;
	static final int GROUND = 8;
	static final int START_MAP = 1;

	// The level and main quest step new characters start with.
	public int level;
	public int quest;
	private ServerSocket listener;
	private final int port;
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, Zone> zones = new HashMap<>();
	private final List<Session> sessions = new ArrayList<>();
	private final Random random = new Random();
	private int nextCharId = 1000;
	private int nextDrop = 1;
	private volatile boolean running = true;

	public static void main(String[] args) throws IOException {
		int port = 19128;
		int level = 1;
		int quest = 1;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--level")) {
				level = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--quest")) {
				quest = Integer.parseInt(args[i + 1]);
			}
		}
		System.out.println("stand-in server on port " + port);
		StandInServer server = start(port, level, quest);
		java.io.BufferedReader console = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			if (line.trim().equals("stop")) {
				server.stop();
				System.out.println("stopped");
			} else if (line.trim().equals("start")) {
				server.resume();
				System.out.println("listening on port " + port);
			}
		}
	}

	public static StandInServer start(int port, int level, int quest) throws IOException {
		StandInServer server = new StandInServer(port, level, quest);
		server.resume();
		Thread ticker = new Thread(server::tickLoop, "stand-in world");
		ticker.setDaemon(true);
		ticker.start();
		return server;
	}

	private StandInServer(int port, int level, int quest) {
		this.port = port;
		this.level = level;
		this.quest = quest;
	}

	// Listens on the port again, keeping the accounts and the world.
	public void resume() throws IOException {
		listener = new ServerSocket(port);
		running = true;
		new Thread(this, "stand-in accept").start();
	}

	public void stop() {
		running = false;
		try {
			listener.close();
		} catch (IOException ignored) {
		}
		synchronized (this) {
			for (Session s : new ArrayList<>(sessions)) {
				s.close();
			}
		}
	}

	public void run() {
		while (running) {
			try {
				Socket socket = listener.accept();
				Session session = new Session(socket);
				synchronized (this) {
					sessions.add(session);
				}
				new Thread(session, "stand-in client").start();
			} catch (IOException e) {
				return;
			}
		}
	}

	// ---------------------------------------------------------------- data

	static final class Account {
		String password;
		final List<Player> chars = new ArrayList<>();
	}

	static final class Player {
		int id;
		String name;
		int gender;
		int head;
		int level;
		int hp;
		int maxHp = 100;
		int mp;
		int maxMp = 50;
		int gold = 100;
		int classIndex;
		int quest;
		int questStep;
		int map = START_MAP;
		int zone;
		int x = 60;
		int y = GROUND * TILE;
		int skill;
		int kills;
		long deadUntil;
		final int[][] inventory = new int[24][];
		final int[][] equipment = new int[8][];
		final List<int[]> buffs = new ArrayList<>();
		Npc leader;
	}

	static final class Npc {
		int id;
		int template;
		int x;
	}

	static final class Mob {
		int id;
		int type;
		int hp;
		int maxHp;
		int x;
		int y = GROUND * TILE;
		int rank;
		boolean ranged;
		long respawnAt;
		long nextHit;
		Session target;
	}

	static final class Drop {
		int kind;
		int code;
		int x;
		int y = GROUND * TILE;
	}

	final class Zone {
		final int map;
		final int zone;
		final int columns;
		final byte[] tiles;
		final List<Npc> npcs = new ArrayList<>();
		final List<Mob> mobs = new ArrayList<>();
		final List<Drop> drops = new ArrayList<>();
		final List<Session> players = new ArrayList<>();

		// A side view: ground on the two bottom rows, a platform, a wall two tiles high, and NPC
		// 13 (the gatekeeper, who changes zones and maps) near the start.
		Zone(int map, int zone) {
			this.map = map;
			this.zone = zone;
			columns = 40 + map % 5 * 8;
			tiles = new byte[columns * 10];
			for (int c = 0; c < columns; c++) {
				tiles[GROUND * columns + c] = 1;
				tiles[(GROUND + 1) * columns + c] = 1;
			}
			for (int c = 10; c < 14; c++) {
				tiles[5 * columns + c] = 1;
			}
			tiles[7 * columns + 20] = 1;
			tiles[6 * columns + 20] = 1;
			tiles[7 * columns + 2] = (byte) 99;
			npc(13, 0, 100);
			npc(20 + map % 20, 1 + map % 6, 300);
			int type = mobType(map);
			for (int i = 0; i < 4; i++) {
				Mob mob = new Mob();
				mob.id = i + 1;
				mob.type = type;
				mob.maxHp = mob.hp = 30 + type % 50;
				mob.x = 560 + i * 90;
				// The cave mobs (types 198 to 200) fight from afar; one of each cave is stronger.
				mob.ranged = type >= 198 && type <= 200;
				mob.rank = mob.ranged && i == 0 ? 4 : 0;
				mobs.add(mob);
			}
			for (int i = 0; i < 2; i++) {
				Drop drop = new Drop();
				drop.kind = nextDrop++;
				drop.code = dropCode(map);
				drop.x = 380 + i * 40;
				drops.add(drop);
			}
		}

		private void npc(int id, int template, int x) {
			Npc npc = new Npc();
			npc.id = id;
			npc.template = template;
			npc.x = x;
			npcs.add(npc);
		}

		Mob mob(int id) {
			for (Mob m : mobs) {
				if (m.id == id) {
					return m;
				}
			}
			return null;
		}

		void broadcast(Packet packet, Session except) {
			for (Session s : new ArrayList<>(players)) {
				if (s != except) {
					s.send(packet);
				}
			}
		}
	}

	// The mobs each map has: the ones the quests and tasks look for, else one by the map's id.
	static int mobType(int map) {
		int[][] table = { { 28, 5 }, { 4, 6 }, { 46, 7 }, { 63, 23 }, { 47, 24 }, { 50, 26 }, { 11, 27 }, { 12, 30 }, { 34, 31 },
				{ 35, 33 }, { 13, 37 }, { 52, 38 }, { 64, 1 }, { 14, 41 }, { 15, 44 }, { 74, 69 }, { 40, 15 }, { 157, 199 },
				{ 158, 200 }, { 159, 198 } };
		return lookup(table, map, 2 + map % 60);
	}

	// What lies on each map's ground and what its mobs drop.
	static int dropCode(int map) {
		int[][] table = { { 74, 221 }, { 29, 212 }, { 40, 213 }, { 50, 216 }, { 11, 217 }, { 35, 230 }, { 78, 232 }, { 64, 236 }, { 14, 238 } };
		return lookup(table, map, 16 + map % 2);
	}

	// The value a table's rows give a map, or the fallback.
	static int lookup(int[][] table, int map, int fallback) {
		for (int[] row : table) {
			if (row[0] == map) {
				return row[1];
			}
		}
		return fallback;
	}

	synchronized Zone zone(int map, int zone) {
		String key = map + ":" + zone;
		Zone z = zones.get(key);
		if (z == null) {
			z = new Zone(map, zone);
			zones.put(key, z);
		}
		return z;
	}

	// ---------------------------------------------------------------- world clock

	private void tickLoop() {
		while (true) {
			try {
				Thread.sleep(200);
				tick();
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private synchronized void tick() {
		long now = System.currentTimeMillis();
		for (Zone z : zones.values()) {
			for (Mob mob : z.mobs) {
				if (mob.hp <= 0) {
					if (now >= mob.respawnAt) {
						mob.hp = mob.maxHp;
						mob.x = 480 + random.nextInt(z.columns * TILE - 560);
						mob.target = null;
						z.broadcast(mobAdd(mob), null);
					}
					continue;
				}
				// A mob goes for a player close by, and hurts him while he is within its reach.
				Session near = null;
				for (Session s : z.players) {
					if (s.player.hp > 0 && Math.abs(s.player.x - mob.x) < 80 && (near == null || s == mob.target)) {
						near = s;
					}
				}
				if (near == null) {
					continue;
				}
				if (mob.target != near) {
					mob.target = near;
					z.broadcast(new Packet(GameMessages.MOB_ATTACK).b(mob.id).i(near.player.id), null);
				}
				if (Math.abs(near.player.x - mob.x) <= 40 && now >= mob.nextHit) {
					mob.nextHit = now + 1500;
					Player p = near.player;
					p.hp = Math.max(0, p.hp - (3 + mob.type % 7));
					if (p.hp == 0) {
						p.deadUntil = now + 5000;
					}
					near.send(new Packet(GameMessages.PLAYER_HP).i(p.hp).i(p.mp));
				}
			}
			for (Session s : z.players) {
				Player p = s.player;
				if (p.hp == 0 && p.deadUntil > 0 && now >= p.deadUntil) {
					p.deadUntil = 0;
					p.hp = p.maxHp;
					s.send(new Packet(GameMessages.PLAYER_HP).i(p.hp).i(p.mp));
				}
			}
		}
	}

	// ---------------------------------------------------------------- messages

	static final class Packet {
		final byte type;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);
		boolean longForm;

		Packet(byte type) {
			this.type = type;
		}

		Packet b(int v) {
			try {
				out.writeByte(v);
			} catch (IOException ignored) {
			}
			return this;
		}

		Packet s(int v) {
			try {
				out.writeShort(v);
			} catch (IOException ignored) {
			}
			return this;
		}

		Packet i(int v) {
			try {
				out.writeInt(v);
			} catch (IOException ignored) {
			}
			return this;
		}

		Packet z(boolean v) {
			return b(v ? 1 : 0);
		}

		Packet u(String v) {
			try {
				out.writeUTF(v);
			} catch (IOException ignored) {
			}
			return this;
		}

		Packet raw(byte[] v) {
			bytes.write(v, 0, v.length);
			return this;
		}
	}

	Packet mobAdd(Mob mob) {
		return new Packet(GameMessages.MOB_ADD).b(mob.id).i(mob.type).i(mob.hp).i(mob.maxHp).s(mob.x).s(mob.y).b(mob.rank).z(mob.ranged).s(-1).b(0).b(0);
	}

	Packet charAdd(Player p, boolean leader) {
		return new Packet(GameMessages.CHAR_ADD).i(p.id).u(p.name).s(p.x).s(p.y).b(p.head).b(p.gender).b(10 - p.gender * 9).i(p.level).b(0).z(leader);
	}

	final class Session implements Runnable {
		private final Socket socket;
		private DataInputStream in;
		private DataOutputStream out;
		private byte[] key;
		private int readPos;
		private int writePos;
		Account account;
		String accountName;
		Player player;
		Zone zone;
		int lastPopup;

		Session(Socket socket) {
			this.socket = socket;
		}

		public void run() {
			try {
				in = new DataInputStream(socket.getInputStream());
				out = new DataOutputStream(socket.getOutputStream());
				while (running) {
					byte type = decode(in.readByte());
					int length = key == null ? in.readUnsignedShort() : (decode(in.readByte()) & 0xFF) << 8 | decode(in.readByte()) & 0xFF;
					byte[] body = new byte[length];
					in.readFully(body);
					for (int i = 0; key != null && i < length; i++) {
						body[i] = decode(body[i]);
					}
					if (type == -27 && key == null) {
						sendKey();
					} else {
						synchronized (StandInServer.this) {
							handle(type, new DataInputStream(new java.io.ByteArrayInputStream(body)));
						}
					}
				}
			} catch (IOException e) {
				// The client went away.
			} finally {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
			synchronized (StandInServer.this) {
				sessions.remove(this);
				leaveZone();
			}
		}

		private byte decode(byte b) {
			if (key == null) {
				return b;
			}
			byte r = (byte) (key[readPos] ^ b);
			readPos = (readPos + 1) % key.length;
			return r;
		}

		private byte encode(int b) {
			if (key == null) {
				return (byte) b;
			}
			byte r = (byte) (key[writePos] ^ b);
			writePos = (writePos + 1) % key.length;
			return r;
		}

		// The key goes out plain; both sides then chain it: key[i + 1] ^= key[i].
		private void sendKey() throws IOException {
			byte[] raw = new byte[8];
			random.nextBytes(raw);
			synchronized (out) {
				out.writeByte(-27);
				out.writeShort(raw.length + 1);
				out.writeByte(raw.length);
				out.write(raw);
				out.flush();
			}
			for (int i = 0; i < raw.length - 1; i++) {
				raw[i + 1] ^= raw[i];
			}
			key = raw;
		}

		void send(Packet packet) {
			byte[] body = packet.bytes.toByteArray();
			try {
				synchronized (out) {
					if (packet.longForm) {
						out.writeByte(encode(-32));
						out.writeByte(encode(packet.type));
						for (int shift = 24; shift >= 0; shift -= 8) {
							out.writeByte(encode(body.length >> shift));
						}
					} else {
						out.writeByte(encode(packet.type));
						out.writeByte(encode(body.length >> 8));
						out.writeByte(encode(body.length));
					}
					for (byte b : body) {
						out.writeByte(encode(b));
					}
					out.flush();
				}
			} catch (IOException e) {
				close();
			}
		}

		void message(String text) {
			send(new Packet(GameMessages.MESSAGE).u(text).i(0));
		}

		void notice(String text) {
			send(new Packet(GameMessages.NOTICE).u(text));
		}

		private void handle(byte type, DataInputStream in) throws IOException {
			switch (type) {
			case -29:
				handleAccount(in.readByte(), in);
				break;
			case -28:
				handleSub(in.readByte(), in);
				break;
			case -19:
				enterWorld(in.readUTF());
				break;
			case 1:
				if (player != null) {
					player.x = in.readShort();
					player.y = in.readShort();
					zone.broadcast(new Packet(GameMessages.CHAR_MOVE).i(player.id).s(player.x).s(player.y), this);
				}
				break;
			case 28:
				changeZone(in.readByte(), in.readByte());
				break;
			case 41:
				if (player != null) {
					player.skill = in.readShort();
				}
				break;
			case 4:
			case 73:
			case 60:
			case 61:
				attack(type, in);
				break;
			case 74:
				buff();
				break;
			case 11:
				useItem(in.readByte());
				break;
			case 125:
				effect(in.readByte(), in.readShort());
				break;
			case -22:
				chat(in.readUTF(), in.readUTF());
				break;
			case 21:
				upgrade(in);
				break;
			case GameMessages.MOB_TYPE_REQUEST:
				mobType(in.readByte() & 0xFF);
				break;
			case GameMessages.SELECT_ITEM:
				equip(in.readShort());
				break;
			case GameMessages.SELL_ITEM:
				sell(in.readByte(), in.readByte());
				break;
			case GameMessages.END_SELL:
				sendInventory();
				break;
			case GameMessages.QUERY_CHAR:
				queryChar(in.readUTF());
				break;
			case GameMessages.ZONE_LIST_REQUEST:
				sendZoneList();
				break;
			case GameMessages.PICK_ITEM:
				pick(in.readShort());
				break;
			case 112:
				giveUnits(in);
				break;
			default:
				// The other messages (item sync, repeated sends) change nothing here; the client
				// is told its inventory as it stands.
				if (player != null) {
					sendInventory();
				}
			}
		}

		private void handleAccount(byte sub, DataInputStream in) throws IOException {
			if (sub != -127) {
				return; // -125: the client's device info
			}
			String name = in.readUTF();
			String password = in.readUTF();
			if (name.trim().isEmpty()) {
				send(new Packet(GameMessages.LOGIN_FAILED).u("The account name is empty"));
				return;
			}
			Account a = accounts.get(name);
			if (a == null) {
				a = new Account();
				a.password = password;
				accounts.put(name, a);
			} else if (!a.password.equals(password)) {
				send(new Packet(GameMessages.LOGIN_FAILED).u("Wrong password"));
				return;
			}
			account = a;
			accountName = name;
			sendStaticData();
			sendCharList();
		}

		private void sendStaticData() {
			Packet defs = new Packet(GameMessages.DEFINITIONS).s(500);
			for (int code = 0; code < 500; code++) {
				String itemName = code == 16 ? "HP potion" : code == 17 ? "MP potion" : code == 26 ? "Stone" : "Item " + code;
				defs.s(code).b(code == 26 ? 0 : code % 16).b(code == 16 || code == 17 ? 24 : code % 8).u(itemName).u("").b(code % 5).s(0).s(16).z(true);
			}
			send(defs);
			String[][] templates = { { "Gatekeeper", "0" }, { "Elder", "1" }, { "Smith", "2" }, { "Master of the East", "9" },
					{ "Master of the West", "10" }, { "Master of the North", "11" }, { "Merchant", "13" } };
			Packet npcs = new Packet(GameMessages.NPC_TEMPLATES).b(templates.length);
			for (int i = 0; i < templates.length; i++) {
				npcs.u(templates[i][0]).b(Integer.parseInt(templates[i][1])).b(30 + i).b(40 + i).b(50 + i);
			}
			send(npcs);
			Packet buffs = new Packet(GameMessages.BUFF_TEMPLATES).b(32);
			for (int i = 0; i < 32; i++) {
				buffs.b(i).b(i % 8);
			}
			send(buffs);
			send(new Packet(GameMessages.LABELS).b(3).i(0).u("Page #").b(0).i(1).u("Floor #").b(6).i(2).u("Room #").b(16));
		}

		private void sendCharList() {
			Packet p = new Packet(GameMessages.CHAR_LIST).b(3);
			for (int i = 0; i < 3; i++) {
				if (i < account.chars.size()) {
					Player c = account.chars.get(i);
					p.z(true).u(c.name).i(c.level).u(c.gender == 0 ? "Male" : "Female").b(c.head).b(10 - c.gender * 9).b(c.gender).b(c.head).b(60 + c.gender);
				} else {
					p.z(false);
				}
			}
			send(p);
		}

		private void handleSub(byte sub, DataInputStream in) throws IOException {
			if (sub == -125) {
				createChar(in.readUTF(), in.readByte(), in.readByte());
			} else if (sub == -88) {
				npcMenu(in.readByte(), in.readByte(), in.readByte() & 0xFF);
			} else if (sub == -72) {
				chooseEntry(in.readByte());
			} else if (sub == -87) {
				notice("NPC " + lastPopup + " heard: " + in.readUTF());
			}
		}

		private void createChar(String name, int gender, int head) {
			if (account == null) {
				return;
			}
			if (name.trim().isEmpty()) {
				message("The name is empty");
				return;
			}
			for (Account a : accounts.values()) {
				for (Player c : a.chars) {
					if (c.name.equalsIgnoreCase(name)) {
						message("The name " + name + " is taken");
						return;
					}
				}
			}
			if (account.chars.size() >= 3) {
				message("There is no free character slot");
				return;
			}
			Player c = new Player();
			c.id = nextCharId++;
			c.name = name;
			c.gender = gender;
			c.head = head;
			c.level = level;
			c.quest = quest;
			c.maxHp = c.hp = 100 + level * 10;
			c.maxMp = c.mp = 50 + level * 5;
			c.inventory[0] = new int[] { 16, 5 };
			c.inventory[1] = new int[] { 17, 5 };
			c.inventory[2] = new int[] { 26, 10 };
			c.equipment[1] = new int[] { 94 + gender, 1, 0 };
			account.chars.add(c);
			sendCharList();
		}

		private void enterWorld(String name) {
			if (account == null) {
				return;
			}
			for (Player c : account.chars) {
				if (c.name.equals(name)) {
					player = c;
				}
			}
			if (player == null) {
				message("No character " + name);
				return;
			}
			Player p = player;
			send(new Packet(GameMessages.PLAYER).i(p.id).u(p.name).i(p.level).i(p.hp).i(p.maxHp).i(p.mp).i(p.maxMp).i(p.gold).b(p.classIndex)
					.b(p.head).b(10 - p.gender * 9).b(p.gender));
			sendInventory();
			sendSkills();
			sendQuest();
			send(new Packet(GameMessages.BUFFS).b(0));
			moveTo(p.map, p.zone, p.x, p.y);
			send(new Packet(GameMessages.MESSAGE).u("Welcome, " + p.name + ": map " + p.map + ", zone " + p.zone).i(40));
		}

		private void sendSkills() {
			send(new Packet(GameMessages.SKILLS).b(3)
					.s(0).b(1).u("Strike").i(500).i(800).s(60).s(30).b(1).i(0)
					.s(1).b(3).u("Blast").i(501).i(2000).s(140).s(50).b(3).i(1)
					.s(2).b(2).u("Guard").i(502).i(5000).s(0).s(0).b(0).i(5));
		}

		private void sendQuest() {
			Player p = player;
			int questMap = START_MAP + p.quest % 3;
			int questNpc = 20 + questMap % 20;
			send(new Packet(GameMessages.QUEST).i(p.quest).i(p.questStep).b(3).s(questMap).b(questNpc).b(1).b(1 + questMap % 6));
		}

		void sendInventory() {
			Packet p = new Packet(GameMessages.INVENTORY);
			items(p, player.inventory);
			items(p, player.equipment);
			send(p);
		}

		private void items(Packet p, int[][] items) {
			p.b(items.length);
			for (int[] item : items) {
				p.z(item != null);
				if (item != null) {
					p.s(item[0]).i(item[1]).b(item.length > 2 ? item[2] : 0);
				}
			}
		}

		// Puts the player in a zone: the map, then what is in it, and tells the others.
		private void moveTo(int map, int zoneId, int x, int y) {
			leaveZone();
			Player p = player;
			p.map = map;
			p.zone = zoneId;
			p.x = x;
			p.y = y;
			zone = zone(map, zoneId);
			Packet m = new Packet(GameMessages.MAP).s(map).b(zoneId).s(zone.columns).s(10).raw(zone.tiles).s(x).s(y);
			m.longForm = true;
			send(m);
			for (Npc npc : zone.npcs) {
				send(new Packet(GameMessages.NPC_ADD).b(npc.id).b(npc.template).s(npc.x).s(GROUND * TILE).b(0));
			}
			if (p.leader != null) {
				send(new Packet(GameMessages.CHAR_ADD).i(p.leader.id).u("Child").s(p.leader.x).s(GROUND * TILE).b(2).b(3).b(4).i(1).b(0).z(true));
			}
			for (Drop d : zone.drops) {
				send(new Packet(GameMessages.ITEM_ADD).s(d.kind).s(d.code).s(d.x).s(d.y).s(-1).s(-1));
			}
			for (Mob mob : zone.mobs) {
				if (mob.hp > 0) {
					send(mobAdd(mob));
				}
			}
			for (Session other : zone.players) {
				send(charAdd(other.player, false));
				other.send(charAdd(p, false));
				other.notice(p.name + " entered zone " + zoneId);
			}
			zone.players.add(this);
			sendParty(zone);
		}

		// The players of a zone play as its party.
		private void sendParty(Zone z) {
			Packet p = new Packet(GameMessages.PARTY).b(z.players.size());
			for (Session s : z.players) {
				p.i(s.player.id).u(s.player.name);
			}
			z.broadcast(p, null);
		}

		private void leaveZone() {
			if (zone != null) {
				zone.players.remove(this);
				zone.broadcast(new Packet(GameMessages.CHAR_REMOVE).i(player.id), this);
				sendParty(zone);
				for (Mob mob : zone.mobs) {
					if (mob.target == this) {
						mob.target = null;
					}
				}
				zone = null;
			}
		}

		private void changeZone(int target, int key) {
			if (player == null) {
				return;
			}
			if (key == -1 && target >= 0 && target < ZONES) {
				moveTo(player.map, target, 60, GROUND * TILE);
			} else if (key >= 0 && player.inventory[key] != null) {
				// A gate opened with a key item leads to the next map.
				moveTo(player.map + 1, 0, 60, GROUND * TILE);
			}
		}

		private void npcMenu(int npc, int menu, int option) {

			if (player == null) {
				return;
			}
			lastPopup = npc;
			int questMap = START_MAP + player.quest % 3;
			if (npc == 13 && menu == 1) {
				moveTo(option, 0, 60, GROUND * TILE);
			} else if (npc == 13) {
				Packet p = new Packet(GameMessages.POPUP).u("Zones").b(1).b(ZONES);
				for (int z = 0; z < ZONES; z++) {
					p.u("Zone " + z + " (" + zone(player.map, z).players.size() + ")");
				}
				send(p);
			} else if (npc == 17 && player.leader == null) {
				Npc child = new Npc();
				child.id = nextCharId++;
				child.x = player.x + 30;
				player.leader = child;
				send(new Packet(GameMessages.CHAR_ADD).i(child.id).u("Child").s(child.x).s(GROUND * TILE).b(2).b(3).b(4).i(1).b(0).z(true));
			} else if (npc == 20 + questMap % 20 && player.map == questMap) {
				// The quest giver: each talk is a step; the last one moves the quest on.
				if (++player.questStep >= 3) {
					player.questStep = 0;
					player.quest++;
				}
				sendQuest();
				notice("Quest " + player.quest + " step " + player.questStep);
			} else if (menu == 0 && npc != 4 && npc != 5 && npc != 6) {
				send(new Packet(GameMessages.POPUP).u("NPC " + npc).b(0).b(3).u("Talk").u("Ask").u("Bye"));
			} else {
				// Shops and smiths answer with the inventory.
				sendInventory();
			}
		}

		private void chooseEntry(int index) {
			if (index == 0) {
				notice("NPC " + lastPopup + ": welcome, " + player.name);
			} else if (index == 1) {
				send(new Packet(GameMessages.INPUT_REQUEST).u("NPC " + lastPopup + ": what do you ask?").i(20));
			}
		}

		private void attack(byte type, DataInputStream in) throws IOException {
			if (player == null || zone == null || player.hp <= 0) {
				return;
			}
			List<Integer> ids = new ArrayList<>();
			if (type == 60) {
				while (in.available() > 0) {
					ids.add((int) in.readByte());
				}
			} else if (type == 4 || type == 73) {
				for (int n = in.readByte(), i = 0; i < n; i++) {
					ids.add((int) in.readByte());
				}
			}
			int power = player.skill == 1 ? 25 : 15;
			for (int id : ids) {
				Mob mob = zone.mob(id);
				if (mob == null || mob.hp <= 0) {
					continue;
				}
				int damage = power + player.level / 2 + random.nextInt(5) - mob.rank * 3;
				mob.hp = Math.max(0, mob.hp - Math.max(1, damage));
				mob.target = this;
				zone.broadcast(new Packet(GameMessages.MOB_HP).b(mob.id).i(mob.hp).i(damage).i(player.id), null);
				if (mob.hp == 0) {
					mob.respawnAt = System.currentTimeMillis() + 5000;
					player.kills++;
					player.gold += 5;
					send(new Packet(GameMessages.GOLD).i(player.gold));
					Drop drop = new Drop();
					drop.kind = nextDrop++;
					drop.code = dropCode(zone.map);
					drop.x = mob.x;
					zone.drops.add(drop);
					zone.broadcast(new Packet(GameMessages.ITEM_ADD).s(drop.kind).s(drop.code).s(drop.x).s(drop.y).s(mob.x).s(mob.y - 20), null);
				}
			}
		}

		private void buff() {
			if (player == null) {
				return;
			}
			player.buffs.add(new int[] { 5, (int) (System.currentTimeMillis() / 1000), 10000 });
			Packet p = new Packet(GameMessages.BUFFS).b(player.buffs.size());
			for (int[] b : player.buffs) {
				p.b(b[0]).i(b[1]).i(b[2]).s(0);
			}
			send(p);
		}

		private void useItem(int slot) {
			if (player == null || slot < 0 || slot >= player.inventory.length || player.inventory[slot] == null) {
				return;
			}
			int[] item = player.inventory[slot];
			if (item[0] == 16) {
				player.hp = Math.min(player.maxHp, player.hp + 50);
			} else if (item[0] == 17) {
				player.mp = Math.min(player.maxMp, player.mp + 30);
			}
			if (--item[1] <= 0) {
				player.inventory[slot] = null;
			}
			send(new Packet(GameMessages.PLAYER_HP).i(player.hp).i(player.mp));
			sendInventory();
		}

		private void pick(int kind) {
			if (player == null || zone == null) {
				return;
			}
			for (Drop d : zone.drops) {
				if (d.kind == kind && Math.abs(d.x - player.x) <= 60) {
					if (!add(d.code, 1)) {
						message("The bag is full");
						return;
					}
					zone.drops.remove(d);
					zone.broadcast(new Packet(GameMessages.ITEM_REMOVE).s(kind), null);
					sendInventory();
					return;
				}
			}
		}

		private boolean add(int code, int count) {
			for (int[] item : player.inventory) {
				if (item != null && item[0] == code) {
					item[1] += count;
					return true;
				}
			}
			for (int i = 0; i < player.inventory.length; i++) {
				if (player.inventory[i] == null) {
					player.inventory[i] = new int[] { code, count };
					return true;
				}
			}
			return false;
		}

		private void equip(int code) {
			for (int i = 0; player != null && i < player.inventory.length; i++) {
				int[] item = player.inventory[i];
				if (item != null && item[0] == code) {
					int slot = code % player.equipment.length;
					player.inventory[i] = player.equipment[slot];
					player.equipment[slot] = item;
					break;
				}
			}
			if (player != null) {
				sendInventory();
			}
		}

		private void sell(int slot, int amount) {
			if (player != null && slot >= 0 && slot < player.inventory.length && player.inventory[slot] != null) {
				player.inventory[slot] = null;
				player.gold += 10 * Math.max(1, amount);
				send(new Packet(GameMessages.GOLD).i(player.gold));
			}
			if (player != null) {
				sendInventory();
			}
		}

		// The item at the anchor gains a level for the stones sent with it.
		private void upgrade(DataInputStream in) throws IOException {
			in.readBoolean();
			int anchor = in.readByte();
			int stones = 0;
			while (in.available() > 0) {
				int slot = in.readByte();
				if (slot >= 0 && slot < player.inventory.length && player.inventory[slot] != null && player.inventory[slot][0] == 26) {
					stones += player.inventory[slot][1];
					player.inventory[slot] = null;
				}
			}
			int[] item = anchor >= 0 && anchor < player.inventory.length ? player.inventory[anchor] : null;
			if (item != null && stones > 0) {
				player.inventory[anchor] = new int[] { item[0], item[1], (item.length > 2 ? item[2] : 0) + 1 };
			}
			sendInventory();
		}

		private void giveUnits(DataInputStream in) throws IOException {
			in.readByte();
			while (in.available() > 0) {
				int slot = in.readByte();
				if (slot >= 0 && slot < player.inventory.length) {
					player.inventory[slot] = null;
				}
			}
			sendInventory();
		}

		private void chat(String channel, String text) {
			if (player == null) {
				return;
			}
			if (channel.equals("#1") || channel.equals("#0")) {
				zone.broadcast(new Packet(GameMessages.CHAT).u("#1").u(player.name).u(text).i(player.id), null);
			} else if (channel.equals("#4")) {
				send(new Packet(GameMessages.CHAT).u("#4").u(player.name).u(text).i(player.id));
			} else {
				// A private line: to the partner named by the tab, or on the tell tab by its first
				// word.
				String to = channel;
				String line = text;
				if (channel.equals("#3")) {
					int space = text.indexOf(' ');
					to = space > 0 ? text.substring(0, space) : text;
					line = space > 0 ? text.substring(space + 1) : "";
				}
				for (Session s : sessions) {
					if (s.player != null && s.player.name.equals(to)) {
						s.send(new Packet(GameMessages.CHAT).u(player.name).u(player.name).u(line).i(player.id));
						send(new Packet(GameMessages.CHAT).u(to).u(player.name).u(line).i(player.id));
						return;
					}
				}
				notice(to + " is not playing");
			}
		}

		private void queryChar(String name) {
			for (Account a : accounts.values()) {
				for (Player c : a.chars) {
					if (c.name.equals(name)) {
						send(new Packet(GameMessages.CHAR_INFO).u(c.name).i(c.level).i(c.hp));
						return;
					}
				}
			}
		}

		private void sendZoneList() {
			if (player == null) {
				return;
			}
			Packet p = new Packet(GameMessages.ZONE_LIST).b(ZONES);
			for (int z = 0; z < ZONES; z++) {
				p.b(zone(player.map, z).players.size());
			}
			send(p);
		}

		// A mob type: its attack row, leash, movement, frames, rows and idle frames, and the
		// effects it plays.
		private void mobType(int type) {
			send(new Packet(GameMessages.MOB_TYPE).b(type).b(1).b(60).b(1).b(16).b(2).b(4).b(0).b(1).b(2).b(3).b(4).b(4).b(5).b(6).b(7)
					.b(2).b(0).b(1).b(1).s(type % 64));
		}

		private void effect(int kind, int id) {
			if (kind == 1) {
				byte[] png = blankPng(id);
				send(new Packet(GameMessages.EFFECT_IMAGE).s(id).i(png.length).raw(png));
			} else {
				send(new Packet(GameMessages.EFFECT_DATA).s(id).b(4).s(4000 + id * 4).b(0).b(-8).s(4001 + id * 4).b(0).b(-10).s(4002 + id * 4).b(0)
						.b(-12).s(4003 + id * 4).b(0).b(-14));
			}
		}
	}

	// A plain 16 by 16 tile, its shade taken from the id: there is no art behind it.
	static byte[] blankPng(int id) {
		try {
			BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 16; x++) {
				for (int y = 0; y < 16; y++) {
					image.setRGB(x, y, x == 0 || y == 0 || x == 15 || y == 15 ? 0x303030 : 0x606060 + (id * 0x1F3B5 & 0x7F7F7F));
				}
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ImageIO.write(image, "png", bytes);
			return bytes.toByteArray();
		} catch (IOException e) {
			return new byte[0];
		}
	}
}
