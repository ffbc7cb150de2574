/**
 * Singleton set of chat tabs plus a list of unique names, with a cursor for the tab on show. The
 * constructor builds four fixed tabs with intro lines. createTab appends further tabs when
 * addToTab names an unknown title, and findTab finds them again by exact title. nextTab and
 * previousTab move the cursor with wraparound, or it can be set directly; currentTab reads the tab
 * at that index. reset drops the singleton, so the next getInstance builds a fresh book.
 */
public final class TabBook
{
    public static boolean hasPending = false;
    public static boolean hasChanged = false;
    public static boolean isReady = false;
    public static boolean isLocked = false;

    private static TabBook instance;
    public SyncVector tabs = new SyncVector();
    /**
     * Starts at 0, the system tab; the static block has already filled constants before any
     * instance exists.
     */
    public int current = constants[1];
    public SyncVector names;

    private static int[] constants;

    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        // Holds 1, 0, 3, 4 and 2. Besides serving as steps and indices, these give the tab ids:
        // system 0, global 1, tell 3, party 4, and 2 for every created tab.
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = 0;
        constants[2] = "   ".length();
        constants[3] = 4;
        constants[4] = "  ".length();
    }

    public TabBook()
    {
        // Set first: filling the tabs below reaches getInstance() through Tab while chat is open.
        instance = this;
        names = new SyncVector();
        Tab systemTab = new Tab(Texts.systemTabTexts[constants[1]], constants[1]);
        tabs.addElement(systemTab);
        Tab globalTab = new Tab(Texts.globalTabTexts[constants[1]], constants[0]);
        tabs.addElement(globalTab);
        // Tabs keep insertion order, so indices 0 to 3 are system, global, tell and party.
        Tab tellTab = new Tab(Texts.tellTabTexts[constants[1]], constants[2]);
        tabs.addElement(tellTab);
        Tab partyTab = new Tab(Texts.partyTabTexts[constants[1]], constants[3]);
        tabs.addElement(partyTab);
        Tab tellRef = findTab(Texts.tellTabTexts[constants[1]]);
        tellRef.addLines("c8" + Texts.tellTabTexts[constants[0]]);
        tellRef.addLines("c8" + Texts.tellTabTexts[constants[4]]);
        tellRef.addLines("c8" + Texts.tellTabTexts[constants[2]]);
        Tab globalRef = findTab(Texts.globalTabTexts[constants[1]]);
        globalRef.addLines("c8" + Texts.globalTabTexts[constants[0]]);
        Tab partyRef = findTab(Texts.partyTabTexts[constants[1]]);
        partyRef.addLines("c8" + Texts.partyTabTexts[constants[0]]);
        Tab systemRef = findTab(Texts.systemTabTexts[constants[1]]);
        systemRef.addLines("c8" + Texts.systemTabTexts[constants[0]]);
    }

    public static TabBook getInstance()
    {
        if (null == instance)
        {
            instance = new TabBook();
            return instance;
        }
        return instance;
    }

    public final void nextTab()
    {
        current = current + constants[0];
        // With four tabs, stepping past index 3 wraps back to 0.
        if (current > tabs.size() - constants[0])
        {
            current = constants[1];
        }
    }

    public final void previousTab()
    {
        current = current - constants[0];
        if (current < 0)
        {
            // Going below 0 wraps to the last tab, including tabs added later.
            current = tabs.size() - constants[0];
        }
    }

    public final void addToTab(String tabName, String actor, String speech)
    {
        // An unknown title gets a new tab appended at the end before the entry is added.
        Tab targetTab = findTab(tabName);
        if (null == targetTab)
        {
            targetTab = createTab(tabName);
        }
        targetTab.addEntry(actor, speech);
    }

    public final boolean hasName(String name)
    {
        for (int nameIdx = constants[1];
             nameIdx < names.size();
             nameIdx = nameIdx + constants[0])
        {
            String existingName = (String) names.elementAt(nameIdx);
            int matchResult = existingName.equals(name) ? 1 : 0;
            if (0 != matchResult)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores a name already present, so names holds no duplicates when filled only through
     * addName.
     */
    public final void addName(String name)
    {
        for (int nameIdx = constants[1];
             nameIdx < names.size();
             nameIdx = nameIdx + constants[0])
        {
            String existingName = (String) names.elementAt(nameIdx);
            int matchResult = existingName.equals(name) ? 1 : 0;
            if (0 != matchResult)
            {
                return;
            }
        }
        names.addElement(name);
    }

    public final void removeName(String name)
    {
        for (int nameIdx = constants[1];
             nameIdx < names.size();
             nameIdx = nameIdx + constants[0])
        {
            String existingName = (String) names.elementAt(nameIdx);
            int matchResult = existingName.equals(name) ? 1 : 0;
            if (0 != matchResult)
            {
                // Returns at the first match.
                names.removeElementAt(nameIdx);
                return;
            }
        }
    }

    public final Tab createTab(String title)
    {
        Tab newTab = new Tab(title, constants[4]);
        if (0 == (GameCanvas.noticeDisabled ? 1 : 0))
        {
            String noticeText = "c2" + Texts.newTabNotice;
            newTab.addLines(noticeText);
        }
        tabs.addElement(newTab);
        return newTab;
    }

    public final Tab findTab(String title)
    {
        for (int tabIdx = constants[1];
             tabIdx < tabs.size();
             tabIdx = tabIdx + constants[0])
        {
            Tab currentTab = (Tab) tabs.elementAt(tabIdx);
            // Exact, case-sensitive title match; the first match wins, and null means no tab has
            // that title.
            int matchResult = currentTab.title.equals(title) ? 1 : 0;
            if (0 != matchResult)
            {
                return currentTab;
            }
        }
        return null;
    }

    /**
     * The old instance is left as it is; the next getInstance builds new tabs holding only their
     * intro lines.
     */
    public static void reset()
    {
        instance = null;
    }

    public final Tab currentTab()
    {
        return (Tab) tabs.elementAt(current);
    }

    public final void selectTab(Tab tab)
    {
        current = tabs.indexOf(tab);
    }

    public final void selectIndex(int idx)
    {
        // No range check here, and currentTab reads this index directly, so it must lie between 0
        // and the tab count minus one.
        current = idx;
    }

    public final void selectLast()
    {
        current = tabs.size() - constants[0];
    }
}
