/**
 * The ids and layouts of the messages the server sends, and the ids of the outgoing messages
 * that PacketSender's table does not hold. The listener (PacketHandler) and the server stand-in
 * share this table. Frames carry the type byte; "str" is writeUTF.
 */
public final class GameMessages {
	// ---- server to client ----
	/** str reason. The login was refused; the client drops the connection. */
	public static final byte LOGIN_FAILED = 2;
	/** byte n, then per slot: bool filled; if filled str name, int level, str description, byte type, byte partA..partD. */
	public static final byte CHAR_LIST = 3;
	/** str text, int ticks (0: stays until closed). A message box. */
	public static final byte MESSAGE = 4;
	/** str text. A notice for the ticker. */
	public static final byte NOTICE = 5;
	/** The player: int id, str name, int level, int hp, int maxHp, int mp, int maxMp, int gold, byte class, byte head, byte body, byte legs. */
	public static final byte PLAYER = 6;
	/** short map, byte zone, short columns, short rows, tile types, short x, short y. Clears the zone. */
	public static final byte MAP = 7;
	/** int id, str name, short x, short y, byte head, byte body, byte legs, int level, byte status, bool the player's leader. */
	public static final byte CHAR_ADD = 8;
	/** int id, short x, short y. */
	public static final byte CHAR_MOVE = 9;
	/** int id. */
	public static final byte CHAR_REMOVE = 10;
	/** byte n, then per template: str name, byte kind, byte first, byte second, byte third part. */
	public static final byte NPC_TEMPLATES = 11;
	/** byte id, byte template, short x, short y, byte status. */
	public static final byte NPC_ADD = 12;
	/** short kind, short definition, short x, short y, short fromX, short fromY (fromX < 0: lying there). */
	public static final byte ITEM_ADD = 13;
	/** short kind. */
	public static final byte ITEM_REMOVE = 14;
	/** byte id, int type, int hp, int maxHp, short x, short y, byte rank, bool ranged, short effect (-1: a direct attack), byte attack row, byte attack kind. */
	public static final byte MOB_ADD = 15;
	/** byte type, byte id, byte leash width, byte move type, byte frames, byte rows, per row byte n and n frame bytes, byte n idle frames. */
	public static final byte MOB_TYPE = 16;
	/** byte id, int hp, int damage, int attacker (-1: none). hp 0 is a death. */
	public static final byte MOB_HP = 17;
	/** byte id, int target. The mob attacks a character. */
	public static final byte MOB_ATTACK = 18;
	/** int hp, int mp. */
	public static final byte PLAYER_HP = 19;
	/** byte n, then per inventory slot: bool filled; if filled short definition, int count, byte level. Then the same for the equipment. */
	public static final byte INVENTORY = 20;
	/** short n, then per definition: short code, byte mode, byte category, str name, str description, byte priority, short group, short maxLevel, bool enabled. */
	public static final byte DEFINITIONS = 21;
	/** byte n, then per skill: short id, byte type, str name, int icon, int cooldown, short rangeX, short rangeY, byte targets, int effect. */
	public static final byte SKILLS = 22;
	/** short id, int length, the PNG bytes. */
	public static final byte EFFECT_IMAGE = 23;
	/** short id, byte n, per frame: short image, byte x, byte y. */
	public static final byte EFFECT_DATA = 24;
	/** str tab, str speaker, str text, int speaker id. */
	public static final byte CHAT = 25;
	/** str title, byte kind (0 NPC menu, 1 zone choice), byte n, n str entries. */
	public static final byte POPUP = 26;
	/** str prompt, int max length. The server asks the player for a value. */
	public static final byte INPUT_REQUEST = 27;
	/** byte n, n bytes: the players in each zone. */
	public static final byte ZONE_LIST = 28;
	/** int quest step, int progress, byte steps, byte n quest NPC kinds. */
	public static final byte QUEST = 29;
	/** byte n, then per buff: byte template, int start seconds, int duration ms, short flags. */
	public static final byte BUFFS = 30;
	/** byte n, per template: byte type, byte sub type. */
	public static final byte BUFF_TEMPLATES = 31;
	/** byte n, per member: int id, str name. The party. */
	public static final byte PARTY = 32;
	/** str name, int level, int hp. The answer to a character query. */
	public static final byte CHAR_INFO = 33;
	/** int gold. */
	public static final byte GOLD = 34;
	/** byte n, then per page label template: int number, str title ("#" for the page), byte level. */
	public static final byte LABELS = 35;

	// ---- client to server ----
	/** byte type: the images and data of a mob type. */
	public static final byte MOB_TYPE_REQUEST = 50;
	/** short definition: puts an item forward (to equip or to upgrade). */
	public static final byte SELECT_ITEM = 51;
	/** byte slot, byte amount. */
	public static final byte SELL_ITEM = 52;
	/** Ends a sale. */
	public static final byte END_SELL = 53;
	/** str name. */
	public static final byte QUERY_CHAR = 54;
	/** Asks for ZONE_LIST. */
	public static final byte ZONE_LIST_REQUEST = 55;
	/** short kind: picks up a ground item. */
	public static final byte PICK_ITEM = 58;
}
