/**
 * Holds one entry of the shared EntityRegistry.records vector, with a kind code picked from a
 * fixed table by a type byte, a name, and a target found from the record's key. The two
 * constructors fill different fields, and neither adds the record to the vector. The static
 * methods only reach records already held in EntityRegistry.records, where they clear or
 * re-resolve targets.
 */
public final class EntityRecord {

   public short kind;
   public int level;
   public GameChar target;
   public int key;
   /**
    * Entries 0 to 6 give the kind for type bytes 0 to 6, and entry 7 is the 0 that both loops
    * start from.
    */
   private static int[] constants = initConstants();
   public String name;
   public boolean locked;
   public int group;

   private static int[] initConstants() {
	   int[] values = new int[8];
	   values[0] = 647;
	   values[1] = 1182;
	   values[2] = 1181;
	   values[3] = 643;
	   values[4] = 645;
	   values[5] = 676;
	   values[6] = 1119;
	   values[7] = 0;
	   return values;
   }

   public EntityRecord(byte type, int group, String name, int level) {
      // A type outside 0 to 6 matches no case, so kind stays 0.
      switch(type) {
      case 0:
         this.kind = (short)constants[0];
         break;
      case 1:
         this.kind = (short)constants[1];
         break;
      case 2:
         this.kind = (short)constants[2];
         break;
      case 3:
         this.kind = (short)constants[3];
         break;
      case 4:
         this.kind = (short)constants[4];
         break;
      case 5:
         this.kind = (short)constants[5];
         break;
      case 6:
         this.kind = (short)constants[6];
      }

      this.name = name;
      this.group = group;
      this.level = level;
   }

   // Drops the target of the first record with the given key.
   public static void clearEntry(int key) {
      // Later records with the same key keep their targets, and if no key matches, nothing
      // changes.
      for (int i = constants[7]; !isAtLeast(i, EntityRegistry.records.size()); i++) { 
         EntityRecord record;
         if(isEqual((record = (EntityRecord)EntityRegistry.records.elementAt(i)).key, key)) {
            record.target = null;
            return;
         }
      }

   }

   private static boolean isEqual(int value1, int value2) {
	   return value1 == value2;
   }

   private static boolean isAtLeast(int value1, int value2) {
	   return value1 >= value2;
   }

   private static boolean differs(int value1, int value2) {
	   return value1 != value2;
   }

   /**
    * This constructor leaves group and level at 0 and sets key, locked and target, which the other
    * constructor leaves unset.
    */
   public EntityRecord(int key, byte type, String name, boolean locked) {
      this.key = key;
      this.locked = locked;
      switch(type) {
      case 0:
         this.kind = (short)constants[0];
         break;
      case 1:
         this.kind = (short)constants[1];
         break;
      case 2:
         this.kind = (short)constants[2];
         break;
      case 3:
         this.kind = (short)constants[3];
         break;
      case 4:
         this.kind = (short)constants[4];
         break;
      case 5:
         this.kind = (short)constants[5];
         break;
      case 6:
         this.kind = (short)constants[6];
      }

      this.name = name;
      // A key equal to the current instance's age binds the target directly to that instance
      // rather than looking it up in the registry.
      if(isEqual(key, GameChar.getInstance().age)) {
         this.target = GameChar.getInstance();
      } else {
         this.target = EntityRegistry.findEntity(key);
      }

   }

   // Re-resolves the target of every record not keyed to the current instance.
   public static void resolveEntries() {
      for (int i = constants[7]; !isAtLeast(i, EntityRegistry.records.size()); i++) {
         EntityRecord record;
         // Records keyed to the instance are skipped, so they keep the direct target the
         // constructor gave them.
         if(differs((record = (EntityRecord)EntityRegistry.records.elementAt(i)).key, GameChar.getInstance().age)) {
            record.target = EntityRegistry.findEntity(record.key);
         }
      }

   }
}
