/**
 * Output of TouchScroller.step; frame -1 means no tile is selected.
 */
public final class ScrollResult {
    public int frame = -1;
    public boolean flipped = false;
    public boolean moved;
}
