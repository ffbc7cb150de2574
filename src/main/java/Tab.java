/**
 * Chat tab keeping a bounded list of display lines, each a String that may start with a short
 * prefix. addEntry and addLines wrap incoming text to width 160 through the chat font and append
 * it. They keep the view pinned to the bottom only when the open chat already shows this tab's
 * last line. trimLines then caps the list.
 */
public final class Tab
{
    public String title;
    public SyncVector lines = new SyncVector();
    public int id;
    public long timestamp = 0L;

    private static int[] constants;

    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = 160;
        constants[3] = 50;
    }
    
    public Tab(String title, int id)
    {
        this.title = title;
        this.id = id;
    }

    public final void addEntry(String actor, String speech)
    {
        // Follow new lines when the open chat view shows this tab's last line
        int viewAdjust = constants[0];
        if (GameCanvas.chatOpen
                && TabBook.getInstance().currentTab() == this
                && lines.size() - constants[1] == GameCanvas.chatScrollLine) {
            
            viewAdjust = constants[1];
        }
        // The speaker line gets the c3@ prefix and each wrapped speech line gets c0.
        String actorEntry = "c3@" + actor;
        lines.addElement(actorEntry);
        SyncVector speechLines = GameFont.chatFont.wrapText(speech, constants[2]);
        for (int lineIdx = constants[0];
             lineIdx < speechLines.size();
             lineIdx = lineIdx + constants[1])
        {
            String formattedLine = "c0"
                    + speechLines.elementAt(lineIdx);
            lines.addElement(formattedLine);
        }
        if (1 == viewAdjust)
        {
            GameCanvas.getInstance().scrollToEnd();
        }
        trimLines();
    }

    // Keeps at most 50 lines; the first line is never removed
    private void trimLines()
    {
        // Removing at index 1 shifts the rest down, so three passes on 53 lines drop the three
        // oldest lines after the first.
        while (lines.size() > constants[3]) {
            lines.removeElementAt(constants[1]);
        }
    }

    public final void addLines(String text)
    {
        int viewAdjust = constants[0];
        if (GameCanvas.chatOpen
                && TabBook.getInstance().currentTab() == this
                && lines.size() - constants[1] == GameCanvas.chatScrollLine) {
            
            viewAdjust = constants[1];
        }
        SyncVector speechLines = GameFont.chatFont.wrapText(text, constants[2]);
        for (int lineIdx = constants[0];
             lineIdx < speechLines.size();
             lineIdx = lineIdx + constants[1])
        {
            // Wrapped lines are added with no prefix; callers such as TabBook supply their own.
            lines.addElement(speechLines.elementAt(lineIdx));
        }
        if (1 == viewAdjust)
        {
            GameCanvas.getInstance().scrollToEnd();
        }
        trimLines();
    }
}
