/**
 * Plain holder for a page range, its count, label and template.
 */
public final class SectionRange {
    public int startPage;
    public int endPage;
    public String label = "";
    public LabelTemplate section;
    public int count;

}
