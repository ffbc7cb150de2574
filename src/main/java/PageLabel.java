/**
 * Turns a label template and a page number into display text. The two-argument constructor picks
 * the template from GameData.labelTemplates by kind. describe returns only the title after
 * GameUtils.replaceAll runs it with "#" and the page number. describeRange adds a page span whose
 * length depends on the template's level. The no-argument constructor leaves section null, so
 * section must be set before either method is called.
 */
public final class PageLabel {
    public LabelTemplate section;
    public byte kind;
    public int page;
    private static int[] constants;

    static {
        initConstants();
    }

    public PageLabel() {

    }

    // The span shown after the label depends on the template's level: 50, 10, 5, 3 pages or none.
    public final String describeRange() {
        // Levels 0, 1 and 21 to 26 skip this block and get the 50-page span at the end. For
        // example, page 120 shows (71-120).
        if (isNonZero(section.level) && isNotEqual(section.level, constants[0]) && isNotEqual(section.level, constants[1]) && isNotEqual(section.level, constants[2]) && isNotEqual(section.level, constants[3]) && isNotEqual(section.level, constants[4]) && isNotEqual(section.level, constants[5]) && isNotEqual(section.level, constants[6])) {
            // Levels 6 to 9 and 19 give a 10-page span. For example, page 30 shows (21-30).
            if (!isNotEqual(section.level, constants[7]) || !isNotEqual(section.level, constants[8]) || !isNotEqual(section.level, constants[9]) || !isNotEqual(section.level, constants[10]) || !isNotEqual(section.level, constants[11])) {
                return new StringBuffer().append(GameUtils.replaceAll(section.title, "#", String.valueOf(page))).append(" (").append(page - constants[16] + constants[0]).append("-").append(page).append(")").toString();
            }
            // Levels 2 to 5, 10 to 15, 17, 18 and 20 give a 5-page span. For example, page 12
            // shows (8-12).
            if (!isNotEqual(section.level, constants[12]) || !isNotEqual(section.level, constants[13]) || !isNotEqual(section.level, constants[14]) || !isNotEqual(section.level, constants[15]) || !isNotEqual(section.level, constants[16]) || !isNotEqual(section.level, constants[17]) || !isNotEqual(section.level, constants[18]) || !isNotEqual(section.level, constants[19]) || !isNotEqual(section.level, constants[20]) || !isNotEqual(section.level, constants[21]) || !isNotEqual(section.level, constants[22]) || !isNotEqual(section.level, constants[23]) || !isNotEqual(section.level, constants[24])) {
                return new StringBuffer().append(GameUtils.replaceAll(section.title, "#", String.valueOf(page))).append(" (").append(page - constants[15] + constants[0]).append("-").append(page).append(")").toString();
            }
            // Only level 16 gets a 3-page span, such as (10-12) for page 12.
            if (isEqual(section.level, constants[25])) {
                return new StringBuffer().append(GameUtils.replaceAll(section.title, "#", String.valueOf(page))).append(" (").append(page - constants[13] + constants[0]).append("-").append(page).append(")").toString();
            }
            // The checks above match every level from 0 to 26, so only a negative level or one
            // above 26 reaches this span-free result.
            return GameUtils.replaceAll(section.title, "#", String.valueOf(page));
        }
        return new StringBuffer().append(GameUtils.replaceAll(section.title, "#", String.valueOf(page))).append(" (").append(page - constants[26] + constants[0]).append("-").append(page).append(")").toString();
    }

    public final String describe() {
        return GameUtils.replaceAll(section.title, "#", String.valueOf(page));
    }

    private static void initConstants() {
        // The span lengths are at index 26 (50), 16 (10), 15 (5) and 13 (3). Index 0 holds the 1
        // that is added back so the span includes the current page.
        constants = new int[27];
        constants[0] = " ".length();
        constants[1] = 21;
        constants[2] = 22;
        constants[3] = 23;
        constants[4] = 24;
        constants[5] = 25;
        constants[6] = 26;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 19;
        constants[12] = "  ".length();
        constants[13] = "   ".length();
        constants[14] = 4;
        constants[15] = 5;
        constants[16] = 10;
        constants[17] = 11;
        constants[18] = 12;
        constants[19] = 13;
        constants[20] = 14;
        constants[21] = 15;
        constants[22] = 17;
        constants[23] = 18;
        constants[24] = 20;
        constants[25] = 16;
        constants[26] = 50;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    /**
     * kind must be a valid index into GameData.labelTemplates, or the array lookup throws.
     */
    public PageLabel(byte kind, int page) {
        this.kind = kind;
        this.page = page;
        section = GameData.labelTemplates[kind];
    }
}
