/**
 * Holds a title and description together with an integer priority.
 */
public final class TextItem {

   public int priority;
   public String title;
   public String description;

}
