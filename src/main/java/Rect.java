/**
 * Plain mutable rectangle of integer position and size, with no logic.
 */
public final class Rect {
   public int x;
   public int y;
   public int width;
   public int height;
}
