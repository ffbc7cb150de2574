/*
 * Keeps one shared list of strings that is loaded from the record "V6PKS" when the class
 * initializes and written back after each add, remove or clear. The stored bytes are an int count
 * followed by that many strings in DataOutputStream UTF form. Every member is static, so all
 * callers see the same list.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A list of strings kept in storage under the key "V6PKS".
 */
public final class SavedEntries {
    /**
     * In-memory copy of the list in insertion order; every public method reads or changes it.
     */
    private static SyncVector entries;
    /**
     * Single-element array whose value is the start index of each loop over the list.
     */
    private static int[] indexHolder;
    
    static {
        // Has to run before the read below, since the loop starts from indexHolder[0].
        initIndexHolder();
        entries = new SyncVector();
        entries.removeAllElements();
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(RecordData.readBytes("V6PKS"));
            DataInputStream dataInput = new DataInputStream(inputStream);
            // The count comes first, so the loop knows how many UTF strings follow.
            int count = dataInput.readInt();
            int index = indexHolder[0];
            "".length();
            if (((24 + 51 - -73 + 53 ^ 96 + 29 - 97 + 103) & (0xD7 ^ 0xA1 ^ (0x1F ^ 0x23) ^ -" ".length())) >= -" ".length()) {
                for (; !isAtOrAfter(index, count); ++index) {
                    entries.addElement(dataInput.readUTF());
                }
                dataInput.close();
                inputStream.close();
            }
        }
        catch (Exception e) {
            // Any exception during loading is printed, and the list keeps the strings read before
            // it.
            e.printStackTrace();
        }
    }
    
    private static boolean isAtOrAfter(final int index, final int limit) {
        return index >= limit;
    }
    
    public static boolean contains(final String item) {
        return entries.contains(item);
    }
    
    public static void add(final String item) {
        // Duplicates are skipped, so adding an existing string neither changes the list nor writes
        // storage.
        if (isZero(entries.contains(item) ? 1 : 0)) {
            entries.addElement(item);
            save();
        }
    }
    
    /**
     * Serializes the whole list and replaces the stored record with it; on an exception the list
     * in memory stays as it is.
     */
    private static void save() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutput = new DataOutputStream(outputStream);
        try {
            dataOutput.writeInt(entries.size());
            int index = indexHolder[0];
            "".length();
            if ("   ".length() == "  ".length()) {
                return;
            }
            for (; !isAtOrAfter(index, entries.size()); ++index) {
                dataOutput.writeUTF((String)entries.elementAt(index));
            }
            dataOutput.flush();
            outputStream.flush();
            RecordData.saveBytes("V6PKS", outputStream.toByteArray());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    /**
     * Returns a new vector of labels, so an entry "milk" at position 2 becomes "2. milk".
     */
    public static SyncVector listNumbered() {
        SyncVector result = new SyncVector();
        int index = indexHolder[0];
        "".length();
        if (-" ".length() >= " ".length()) {
            return null;
        }
        while (!isAtOrAfter(index, entries.size())) {
            result.addElement(new StringBuffer(String.valueOf(index)).append(". ").append((String)entries.elementAt(index)).toString());
            ++index;
        }
        return result;
    }
    
    /**
     * Saving after clearing stores a count of zero.
     */
    public static void clear() {
        entries.removeAllElements();
        save();
    }
    
    public static void remove(final String item) {
        // removeElement drops only the first equal entry, and storage is rewritten only when
        // something was present.
        if (isNonZero(entries.contains(item) ? 1 : 0)) {
            entries.removeElement(item);
            "".length();
            save();
        }
    }
    
    private static void initIndexHolder() {
        indexHolder = new int[1];
        indexHolder[0] = (0x4A ^ 0x7E ^ (0x18 ^ 0x79)) & (204 + 212 - 327 + 133 ^ 126 + 99 - 98 + 12 ^ -" ".length());
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
}
