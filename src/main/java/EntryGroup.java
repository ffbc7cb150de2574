/**
 * Plain data holder for a title, an array of InfoEntry items and an index.
 */
public final class EntryGroup {
    public String title;
    public InfoEntry[] entries;
    public int index;
}
