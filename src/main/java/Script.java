/**
 * Holds text fields and counters for a script entry, and turns comma-separated script records into
 * display text in output. parseScript rebuilds output on each call. It reads one record per line
 * and picks a two-character prefix and a text from Texts.scriptTexts by the record's numeric code.
 * It then joins these with the formatted amount and the last field. A record that cannot be parsed
 * is dropped without affecting the rest.
 */
public final class Script
{
    public String source;
    public String caption;
    public String hint;
    public String output;
    public String prefix;
    public ScriptItem[] items;
    public int count;
    public int selected;
    public int cost;
    public int level;
    public int bonus;
    public int index;
    public int gap;
    public int fill;
    public int opacity;
    public int height;

    private static int[] constants;

    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        // Holds 0 to 6 in order; parseScript uses them both as token positions and as the command
        // codes it compares.
        constants = new int[7];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
    }
    
    /**
     * Every string field starts empty rather than null; items and the numeric fields keep their
     * Java defaults.
     */
    public Script()
    {
        source = "";
        caption = "";
        hint = "";
        output = "";
        prefix = "";
        new SyncVector();
    }

    public final void parseScript(String rawText)
    {
        String[] scriptLines = GameUtils.split(rawText, "\n", 0);
        // Output is cleared before parsing, so each call replaces earlier results. If the loop
        // stops early, output holds only the lines built so far.
        output = "";
        try
        {
            for (int lineIdx = constants[0];
                 lineIdx < scriptLines.length;
                 ++lineIdx)
            {
                String trimmedLine = scriptLines[lineIdx].trim();
                // Blank or whitespace-only lines add nothing to output.
                int emptyLine = trimmedLine.equals("") ? 1 : 0;
                if (0 != emptyLine)
                {
                    continue;
                }
                try
                {
                    // Expected record is name, code, amount and a trailing field. Fewer than two
                    // fields, or a code that is not an integer, throws, and the inner catch skips
                    // just this line. Codes 0 to 5 also need all four fields.
                    String[] tokens = GameUtils.split(trimmedLine, ",", 0);
                    String commandName = tokens[constants[0]];
                    int commandCode = Integer.parseInt(tokens[constants[1]]);
                    // Worked example: "Bob,1,2500,x" takes the code 1 branch and becomes c1Bob,
                    // space, scriptTexts[2], space, formatted 2500, space, scriptTexts[0], space,
                    // x.
                    if (0 == commandCode)
                    {
                        // Codes 0 and 4 append their text directly after the name with no
                        // separating space, unlike the other codes.
                        commandName = "c0" + commandName;
                        commandName += Texts.scriptTexts[constants[1]]
                                + " "
                                + GameUtils.formatThousands(tokens[constants[2]])
                                + " "
                                + Texts.scriptTexts[constants[0]]
                                + " "
                                + tokens[constants[3]];
                    }
                    else if (constants[1] == commandCode)
                    {
                        commandName = "c1" + commandName;
                        commandName += " "
                                + Texts.scriptTexts[constants[2]]
                                + " "
                                + GameUtils.formatThousands(tokens[constants[2]])
                                + " "
                                + Texts.scriptTexts[constants[0]]
                                + " "
                                + tokens[constants[3]];
                    }
                    else if (constants[2] == commandCode)
                    {
                        commandName = "c2" + commandName;
                        commandName += " "
                                + Texts.scriptTexts[constants[3]]
                                + " "
                                + GameUtils.formatThousands(tokens[constants[2]])
                                + " "
                                + Texts.scriptTexts[constants[0]]
                                + " "
                                + tokens[constants[3]];
                    }
                    else if (constants[3] == commandCode)
                    {
                        // Code 3 shares the c1 prefix with codes 1 and 4, and code 5 shares c2
                        // with code 2; only the middle text differs.
                        commandName = "c1" + commandName;
                        commandName += " "
                                + Texts.scriptTexts[constants[4]]
                                + " "
                                + GameUtils.formatThousands(tokens[constants[2]])
                                + " "
                                + Texts.scriptTexts[constants[0]]
                                + " "
                                + tokens[constants[3]];
                    }
                    else if (constants[4] == commandCode)
                    {
                        commandName = "c1" + commandName;
                        commandName += Texts.scriptTexts[constants[5]]
                                + " "
                                + GameUtils.formatThousands(tokens[constants[2]])
                                + " "
                                + Texts.scriptTexts[constants[0]]
                                + " "
                                + tokens[constants[3]];
                    }
                    else if (constants[5] == commandCode)
                    {
                        commandName = "c2" + commandName;
                        commandName += " "
                                + Texts.scriptTexts[constants[6]]
                                + " "
                                + GameUtils.formatThousands(tokens[constants[2]])
                                + " "
                                + Texts.scriptTexts[constants[0]]
                                + " "
                                + tokens[constants[3]];
                    }
                    // A code outside 0 to 5 keeps the name unchanged, so "Ann,9" adds the line
                    // Ann.
                    output += commandName + "\n";
                }
                catch (Exception lineException)
                {
                }
            }
        }
        catch (Exception parseException)
        {
        }
    }
}
