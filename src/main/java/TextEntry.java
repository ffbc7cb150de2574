/**
 * Mutable holder pairing an integer id with title and text strings.
 */
public final class TextEntry
{
    public int id;
    public String title;
    public String text;
}
