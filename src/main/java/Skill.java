/**
 * Holds one skill icon's placement, cooldown timing and option slots, and is registered by id in
 * SkillRegistry. render draws the image keyed by the template's price field, centred at the given
 * point, and while the time since startTime is below duration it covers the image with a shrinking
 * 18-pixel cooldown box; isRunning reports the same window. getX, getY and getWidth let Layout's
 * custom values override the stored ones.
 */
public final class Skill
{
    private static int[] constants;
    
    public short id;
    public SkillTemplate definition;
    /**
     * Starts false; render also clears it once the cooldown has expired.
     */
    public boolean enabled = Skill.constants[0] != 0;
    public int frame;
    public int duration;
    public long startTime;
    public SkillOption[] slots;
    public int x;
    public int y;
    public int width;
    public int height;
    public int depth;
    
    public final int getX()
    {
        if (isNonZero(Layout.useCustomX ? 1 : 0))
        {
            return Layout.customX;
        }
        return this.x;
    }
    
    public final int getY()
    {
        if (isNonZero(Layout.useCustomY ? 1 : 0))
        {
            return Layout.customY;
        }
        return this.y;
    }
    
    public final int getWidth()
    {
        if (isNonZero(Layout.useCustomWidth ? 1 : 0))
        {
            return Layout.customWidth;
        }
        return this.width;
    }
    
    public final void render(int x, int y, ScaledGraphics g)
    {
        ImageUtil.drawImage(g, this.definition.price, x, y, constants[0], Anchor.CENTER);
        final long now = System.currentTimeMillis();
        final long elapsed = now - this.startTime;
        if (isNegative(compareDuration(elapsed, this.duration)))
        {
            // cooldown overlay, shrinking from the top as the elapsed time nears the duration
            g.setColor(constants[1]);
            // When enabled, the overlay flashes lighter while ticks % 6 is 3 to 5.
            if (isNonZero(this.enabled ? 1 : 0) && isGreater(GameCanvas.ticks % constants[2], constants[3]))
            {
                g.setColor(constants[4]);
            }
            // Scales elapsed time to 0..17 rows; for example, duration 1000 and elapsed 250 give
            // 4, so the box starts 5 above centre and is 14 tall.
            final int progressHeight = (int)(elapsed * 18L / this.duration);
            g.fillRect(x - constants[5], y - constants[5] + progressHeight, constants[6], constants[6] - progressHeight);
        }
        else
        {
            this.enabled = (constants[0] != 0);
        }
    }
    
    /**
     * True while fewer than duration milliseconds have passed since startTime.
     */
    public final boolean isRunning()
    {
        final long now = System.currentTimeMillis();
        final long elapsed = now - this.startTime;
        if (isNegative(compareElapsed(elapsed, this.duration)))
        {
            return constants[7] != 0;
        }
        return constants[0] != 0;
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (Skill.constants = new int[8])[0] = 0;
        Skill.constants[1] = 0x333333;
        Skill.constants[2] = 6;
        Skill.constants[3] = 2;
        Skill.constants[4] = 0x444444;
        Skill.constants[5] = 9;
        Skill.constants[6] = 18;
        Skill.constants[7] = 1;
    }
    
    private static boolean isNonZero(final int a) {
        return a != 0;
    }
    
    private static boolean isNegative(final int a) {
        return a < 0;
    }
    
    private static int compareElapsed(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static int compareDuration(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
