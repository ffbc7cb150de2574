/**
 * Position holder; the constructor copies the start y into baseY and leaves it inactive.
 */
public final class Marker {
    public int x;
    public int y;
    public int baseY;
    public boolean active;
    public int maxCount = 3;

    public Marker(int startX, int startY) {
        x = startX;
        y = startY;
        baseY = startY;
        active = false;
    }
}
