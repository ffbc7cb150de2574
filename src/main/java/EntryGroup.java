/**
 * Fields start null or zero until filled by the caller.
 */
public final class EntryGroup {
    public String title;
    public GroupEntry[] entries;
    public int index;
}
