/**
 * Bundles an entry's kind, descriptions, codes and flag with name and label text that GameFont's
 * nameFont and labelFont split into lines with a limit of 155, all done once in the constructor.
 */
public final class InfoEntry
{
    private static int[] constants;
    
    public int kind;
    public String[] names;
    public String[] labels;
    public String[] descriptions;
    public short[] codes;
    public short flag;
    
    static {
        initConstants();
    }
    
    public InfoEntry(final byte kind, final String nameKey, final String labelKey, final String[] descriptions, final short[] codes, final short flag) {
        this.kind = kind;
        this.names = GameFont.nameFont.splitLines(nameKey, InfoEntry.constants[0]);
        this.labels = GameFont.labelFont.splitLines(labelKey, InfoEntry.constants[0]);
        this.descriptions = descriptions;
        this.codes = codes;
        this.flag = flag;
    }
    
    private static void initConstants() {
        (InfoEntry.constants = new int[1])[0] = 155;
    }
}
