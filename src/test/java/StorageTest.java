/*
 * Runs with the emulator started but no server. It reads and writes RMS through RecordData and
 * checks what clearAll removes. It checks that SavedEntries ignores duplicates and persists a
 * count-prefixed list, and runs several parsers and number helpers on fixed inputs against their
 * expected outputs.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 12: the RMS store ("vj" + key) with its absent keys, clearAll's caches, the saved entries
 * list, the bundled resource, and the parsing rules of RecordData, Script, PageLabel and the
 * number helpers.
 */
public class StorageTest {
	@Test
	public void recordStore() {
		Phone.start();
		// Missing keys read as -1 for a byte and null for a string.
		assertEquals(-1, RecordData.readByte("absent"));
		assertNull(RecordData.readString("absent"));
		RecordData.saveByte("b", 200);
		// 200 is stored as one byte and read back signed: 200 - 256 = -56.
		assertEquals("bytes read back signed", -56, RecordData.readByte("b"));
		RecordData.saveString("s", "Tiếng Việt");
		assertEquals("Tiếng Việt", RecordData.readString("s"));
		RecordData.saveBytes("map", new byte[] { 1 });
		RecordData.clearAll();
		assertNull("clearAll drops the caches", RecordData.readBytes("map"));
		assertEquals("and keeps the rest", "Tiếng Việt", RecordData.readString("s"));
	}

	@Test
	public void savedEntriesAreUniqueNumberedAndStored() throws Exception {
		Phone.start();
		SavedEntries.clear();
		SavedEntries.add("ana");
		SavedEntries.add("bo");
		// The repeat of "ana" is not added, so two entries remain in insertion order.
		SavedEntries.add("ana");
		assertEquals(2, SavedEntries.listNumbered().size());
		// Numbering starts at 0, so the second entry reads "1. bo".
		assertEquals("1. bo", SavedEntries.listNumbered().elementAt(1));
		// The list is stored under "V6PKS" as an int count followed by one UTF string per entry.
		DataInputStream stored = new DataInputStream(new ByteArrayInputStream(RecordData.readBytes("V6PKS")));
		assertEquals(2, stored.readInt());
		assertEquals("ana", stored.readUTF());
		assertEquals("bo", stored.readUTF());
		SavedEntries.remove("ana");
		assertFalse(SavedEntries.contains("ana"));
	}

	@Test
	public void parsingRules() {
		Phone.start();
		// The bundled resource: its first line is title:author:version.
		assertEquals("RPG client", ResourceInfo.title);
		assertEquals(167, ResourceInfo.version);

		// RecordData.parse: "name column range threshold upperBound limit lowerBound".
		GameChar owner = new GameChar();
		owner.code = 16;
		// Read in that order: column 3, range 1, threshold 5, upper bound 0, limit 1, lower bound
		// 2; toDataString gives the same text back.
		RecordData rule = RecordData.parse(owner, "Potion 3 1 5 0 1 2");
		assertEquals("Potion", rule.name);
		assertEquals(5, rule.threshold);
		assertEquals(2, rule.lowerBound);
		assertEquals("Potion 3 1 5 0 1 2", rule.toDataString());
		// With range 0 and limit 0, parse returns null.
		assertNull("neither a range nor a limit", RecordData.parse(owner, "Potion 3 0 5 0 0 2"));
		Definition potion = new Definition((short) 16, (byte) 0, (byte) 24, "HP", "", (byte) 0, (short) 0, (short) 0, true);
		Item held = new Item();
		held.state = potion;
		held.count = 7;
		// The rule's checks look at the player's first slot, which here holds 7 of a definition
		// with id 16, the same number as the owner's code.
		GameChar.getInstance().slots[0] = held;
		assertTrue(rule.isActive());
		// With 7 held, isActive is true and getRemaining gives 2; at 1 held, isExpired is true and
		// getExcess gives 1.
		assertEquals(2, rule.getRemaining());
		held.count = 1;
		assertTrue(rule.isExpired());
		assertEquals(1, rule.getExcess());

		// Script: codes pick the tag and text; others keep only the name; bad lines are skipped.
		Texts.load();
		Script script = new Script();
		script.parseScript("Sword,1,12000,3\nBow,9,5,1\nbroken");
		// Code 1 gives the c1 tag, with scriptTexts[2] before 12000 formatted as 12,000 and
		// scriptTexts[0] before 3. Code 9 keeps only the name, and "broken", which has no commas,
		// is dropped.
		assertEquals("c1Sword " + Texts.scriptTexts[2] + " 12,000 " + Texts.scriptTexts[0] + " 3\nBow\n", script.output);

		// PageLabel: the span by the template's level.
		LabelTemplate ten = new LabelTemplate();
		ten.title = "Floor #";
		ten.level = 6;
		LabelTemplate none = new LabelTemplate();
		none.title = "Hall #";
		none.level = 40;
		GameData.labelTemplates = new LabelTemplate[] { ten, none };
		// Level 6 shows a span of ten, 30 falling in 21-30, while level 40 gives no span; in both
		// the # in the title is replaced by the number.
		assertEquals("Floor 30 (21-30)", new PageLabel((byte) 0, 30).describeRange());
		assertEquals("Hall 3", new PageLabel((byte) 1, 3).describeRange());
		// kind takes the template index passed first.
		assertEquals(1, new PageLabel((byte) 1, 3).kind);

		// The number helpers: square roots are floored, thousands grouped.
		assertEquals(4, GameUtils.sqrt(16));
		// 15 floors to 3.
		assertEquals(3, GameUtils.sqrt(15));
		assertEquals(1, GameUtils.distance(0, 0, 1, 0));
		assertEquals("-1,234,567", GameUtils.formatThousands("-1234567"));
		// The trailing separator still counts as a third part.
		assertEquals(3, GameUtils.split("a,b,", ",", 0).length);

		// An item's stat found by its code.
		ItemStat stat = new ItemStat();
		stat.section = potion;
		stat.page = 42;
		held.children = new SyncVector();
		held.children.addElement(stat);
		// findValue matches the stat whose section has code 16 and returns its page, 42; a code no
		// stat has, 85, gives -1.
		assertEquals(42, held.findValue(16));
		assertEquals(-1, held.findValue(85));
	}
}
