/**
 * Plain data holder for a label's number, title text and level.
 */
public final class LabelTemplate {
    public int number;
    public String title;
    public int level;

}
