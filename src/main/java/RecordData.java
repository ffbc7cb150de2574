/*
 * Holds threshold rules tied to a GameChar owner and static helpers that persist values in MIDP
 * record stores. A rule is built by parse from a space-separated line, written back by
 * toDataString, and tested by comparing GameState.countUnitsAt for the owner's code against its
 * threshold and lowerBound fields. Each store name gets a "vj" prefix and holds its value in
 * record 1. readString, readByte, saveString and saveByte go through readBytes and saveBytes,
 * which close the store on both success and failure.
 */
import java.io.InputStream;

import javax.microedition.rms.RecordStore;

public class RecordData
{
  public GameChar owner;
  public String name;
  public int column;
  public int range;
  public int threshold;
  public int lowerBound;
  public int upperBound;
  public int limit;
  public static long totalMemory;
  public static int index;
  public static boolean dirty;
  // Small integer constants used throughout the class
  private static int[] constants;

  // Parses "name column range threshold upperBound limit lowerBound"; returns null when both range and limit are zero
  public static RecordData parse(GameChar owner, String line) {
    final RecordData record;
    (record = new RecordData()).owner = owner;
    final String[] split;
    // Each split index comes from the constants table, so name is token 0, column token 1, and so
    // on up to lowerBound at token 6.
    record.name = (split = GameUtils.split(line, " ", 0))[RecordData.constants[1]];
    try {
      record.column = Integer.parseInt(split[RecordData.constants[0]]);
      record.range = Integer.parseInt(split[RecordData.constants[3]]);
      record.threshold = Integer.parseInt(split[RecordData.constants[4]]);
      "".length();
    }
    catch (Exception ex) {
      "".length();
      record.upperBound = RecordData.constants[1];
      record.limit = RecordData.constants[1];
    }
    // A line with fewer than seven tokens lands in this catch, which zeroes upperBound and limit;
    // any fields parsed before the failure keep their values.
    try {
      record.upperBound = Integer.parseInt(split[RecordData.constants[5]]);
      record.limit = Integer.parseInt(split[RecordData.constants[6]]);
      record.lowerBound = Integer.parseInt(split[RecordData.constants[7]]);
      "".length();
      if (0 >= 2) {
        return null;
      }
    }
    catch (Exception ex2) {
      "".length();
      record.upperBound = RecordData.constants[1];
      record.limit = RecordData.constants[1];
    }
    // A rule whose range and limit are both zero can never pass isActive or isExpired, so it is
    // dropped.
    if (isZero(record.range) && isZero(record.limit)) {
      return null;
    }
    return record;
  }

  public boolean isActive() {
    if (isPositive(this.range) && greaterThan(GameState.countUnitsAt(this.owner.code), this.threshold)) {
      return RecordData.constants[0] != 0;
    }
    return RecordData.constants[1] != 0;
  }

  /**
   * Mirrors isActive on the low side: limit must be positive and the count strictly below
   * lowerBound.
   */
  public boolean isExpired() {
    if (isPositive(this.limit) && lessThan(GameState.countUnitsAt(this.owner.code), this.lowerBound)) {
      return RecordData.constants[0] != 0;
    }
    return RecordData.constants[1] != 0;
  }

  /**
   * Returns how far the count is above threshold under the isActive test, else 0; with threshold 3
   * and a count of 5 it returns 2.
   */
  public int getRemaining() {
    if (isPositive(this.range) && greaterThan(GameState.countUnitsAt(this.owner.code), this.threshold)) {
      return GameState.countUnitsAt(this.owner.code) - this.threshold;
    }
    return RecordData.constants[1];
  }

  /**
   * Returns how far the count is below lowerBound under the isExpired test, else 0; with
   * lowerBound 4 and a count of 1 it returns 3.
   */
  public int getExcess() {
    if (isPositive(this.limit) && lessThan(GameState.countUnitsAt(this.owner.code), this.lowerBound)) {
      return this.lowerBound - GameState.countUnitsAt(this.owner.code);
    }
    return RecordData.constants[1];
  }

  /**
   * Each name passes through deleteStore, so the "vj" prefix is added and a store that does not
   * exist is silently skipped.
   */
  public static void clearAll() {
    deleteStore("nj_arrow");
    deleteStore("nj_effect");
    deleteStore("nj_image");
    deleteStore("nj_part");
    deleteStore("nj_skill");
    deleteStore("data");
    deleteStore("dataVersion");
    deleteStore("map");
    deleteStore("mapVersion");
    deleteStore("skill");
    deleteStore("killVersion");
    deleteStore("item");
    deleteStore("itemVersion");
  }

  public static InputStream openResource(final String name) {
    return new String("").getClass().getResourceAsStream(name);
  }

  /**
   * Opens without creating the store and reads record 1; a missing store or record returns null
   * after closing whatever was opened.
   */
  public static byte[] readBytes(final String name) {
    RecordStore store = null;
    try {
      byte[] record = (store = RecordStore.openRecordStore("vj" + name, RecordData.constants[1] != 0)).getRecord(RecordData.constants[0]);
      store.closeRecordStore();
      return record;
    }
    catch (Exception ex) {
      "".length();
      closeStore(store);
      return null;
    }
  }

  // Closes the store that a failed read or write left open.
  private static void closeStore(final RecordStore store) {
    try {
      if (!isNull(store)) {
        store.closeRecordStore();
      }
    }
    catch (Exception ex) {
      "".length();
    }
  }

  /**
   * Opens with create enabled; an existing record 1 is overwritten, while an empty store gets its
   * first record, which MIDP numbers 1, so readBytes finds it.
   */
  public static void saveBytes(final String name, final byte[] data) {
    RecordStore store = null;
    try {
      if (isPositive((store = RecordStore.openRecordStore("vj" + name, RecordData.constants[0] != 0)).getNumRecords())) {
        store.setRecord(RecordData.constants[0], data, RecordData.constants[1], data.length);
        "".length();
        if (-1 < -1) {
          return;
        }
      }
      else {
        store.addRecord(data, RecordData.constants[1], data.length);
        "".length();
      }
      store.closeRecordStore();
    }
    catch (Exception ex) {
      "".length();
      closeStore(store);
    }
  }

  private static void deleteStore(final String name) {
    try {
      RecordStore.deleteRecordStore("vj" + name);
    }
    catch (Exception ex) {
      "".length();
    }
  }

  public static String readString(final String name) {
    final byte[] data;
    // A missing record propagates as null rather than as an empty string.
    if (isNull(data = readBytes(name))) {
      return null;
    }
    try {
      return new String(data, "UTF-8");
    }
    catch (Exception ex) {
      "".length();
      // Falls back to the platform default encoding when UTF-8 decoding fails.
      return new String(data);
    }
  }

  public static void saveString(final String name, final String value) {
    try {
      // A null value throws inside this try and only prints a stack trace, leaving the store
      // untouched.
      saveBytes(name, value.getBytes("UTF-8"));
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return;
    }
  }

  public static int readByte(final String name) {
    final byte[] array;
    if (isNull(array = readBytes(name))) {
      // Returns -1 when nothing is stored, which callers can tell apart from any stored value only
      // for 255, since bytes are read signed.
      return RecordData.constants[2];
    }
    return array[RecordData.constants[1]];
  }

  public static void saveByte(final String name, final int value) {
    try {
      // Keeps only the low 8 bits, so saving 300 stores 44 and saving 200 reads back as -56.
      final byte[] array = new byte[RecordData.constants[0]];
      array[RecordData.constants[1]] = (byte)value;
      saveBytes(name, array);
    }
    catch (Exception ex) {
      "".length();
    }
  }

  private static boolean isNull(final Object o) {
    return o == null;
  }

  private static boolean isPositive(final int n) {
    return n > 0;
  }

  private static boolean lessThan(final int n, final int n2) {
    return n < n2;
  }

  private static boolean isZero(final int n) {
    return n == 0;
  }

  private static boolean greaterThan(final int n, final int n2) {
    return n > n2;
  }

  static {
    initConstants();
  }

  /**
   * Fills the table with {1, 0, -1, 2, 3, 4, 5, 6}, used as booleans, record id 1, offset 0, the
   * -1 default and token indices.
   */
  private static void initConstants() {
    (RecordData.constants = new int[8])[0] = " ".length();
    RecordData.constants[1] = (0x88 ^ 0x85) & ~(0xAE ^ 0xA3);
    RecordData.constants[2] = -" ".length();
    RecordData.constants[3] = "  ".length();
    RecordData.constants[4] = "   ".length();
    RecordData.constants[5] = 0x43 ^ 0x47;
    RecordData.constants[6] = 0x45 ^ 0x40;
    RecordData.constants[7] = 163 + 12 - 156 + 169 ^ 1 + 51 - -112 + 22;
  }

  // Serializes in the same field order that parse reads
  public String toDataString() {
    return new StringBuffer(String.valueOf(this.name)).append(" ").append(this.column).append(" ").append(this.range)
        .append(" ").append(this.threshold).append(" ").append(this.upperBound).append(" ").append(this.limit)
        .append(" ").append(this.lowerBound).toString();
  }
}
