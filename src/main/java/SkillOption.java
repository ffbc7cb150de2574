/**
 * Formats one option value into its template's format string by passing "#" and the number to
 * GameUtils.replaceAll, and caches the result on the first call.
 */
public final class SkillOption
{
    private static int[] constants;
    public OptionTemplate source;
    public int value;
    /**
     * Built once; later changes to value or source do not show in the cached text.
     */
    private String cachedText;
    
    public final String getText() {
        if (isNull(this.cachedText)) {
            // Types 62, 64 and 70 show a decimal, so value 1500 becomes 1.5, while other types
            // print 1500.
            if (isNotEqual(this.source.type, SkillOption.constants[0]) && isNotEqual(this.source.type, SkillOption.constants[1]) && isNotEqual(this.source.type, SkillOption.constants[2])) {
                this.cachedText = GameUtils.replaceAll(this.source.format, "#", String.valueOf(this.value));
                "".length();
                if ("   ".length() >= (0xC5 ^ 0xB4 ^ (0xC6 ^ 0xB3))) {
                    return null;
                }
            }
            else {
                // these option types are stored in thousandths
                final float v = this.value / 1000.0f;
                this.cachedText = GameUtils.replaceAll(this.source.format, "#", String.valueOf(v));
            }
        }
        return this.cachedText;
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (SkillOption.constants = new int[3])[0] = 62;
        SkillOption.constants[1] = 64;
        SkillOption.constants[2] = 70;
    }
    
    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
}
