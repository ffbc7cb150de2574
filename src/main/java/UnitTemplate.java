/**
 * Plain holder for a unit template's weight, kind, level and type ids.
 */
public final class UnitTemplate {
   public int weight;
   public byte kind;
   public byte level;
   public int typeId;
   public int subType;
}
