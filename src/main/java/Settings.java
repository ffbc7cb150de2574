public final class Settings {

   private static int[] constants = initConstants();

   /**
    * Always true, because the only constant is set to 1.
    */
   public static boolean enabled = constants[0] != 0;

   private static int[] initConstants() {
	   int[] values = new int[1];
	   values[0] = 1;
	   return values;
   }

}
