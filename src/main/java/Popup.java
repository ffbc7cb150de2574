/**
 * Data record for a timed popup with title, text, icon, colour, level, position and entries; the
 * constructor stamps the creation time in milliseconds.
 */
public final class Popup
{
    private static int[] constants;
    
    public long createdAt;
    public int x;
    public int y;
    public byte level;
    public String title;
    public short color;
    public String text;
    public short icon;
    public int duration;
    public SyncVector entries;
    
    static {
        initConstants();
    }
    
    public Popup(final String title, final byte level, final short color, final short icon, final int duration, final String text, final SyncVector entries, final int x, final int y) {
        // These defaults (-1, empty strings, a new vector) are overwritten by the arguments, so a
        // null argument leaves its field null.
        this.title = "";
        this.duration = Popup.constants[0];
        this.text = "";
        this.entries = new SyncVector();
        this.x = Popup.constants[0];
        this.y = Popup.constants[0];
        this.title = title;
        this.color = color;
        this.icon = icon;
        this.duration = duration;
        this.text = text;
        this.entries = entries;
        this.x = x;
        this.y = y;
        this.createdAt = System.currentTimeMillis();
        this.level = level;
    }
    
    private static void initConstants() {
        (Popup.constants = new int[1])[0] = -" ".length();
    }
}
