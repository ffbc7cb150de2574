/*
 * Splits a strip image into rows that are each tileSize pixels tall and draws one chosen row
 * through ScaledGraphics. The constructor works out every row's top offset once, so drawing needs
 * only a bounds check and an array lookup.
 */
import javax.microedition.lcdui.Image;

// An image made of equally tall rows stacked vertically; draws one row at a time.
public final class ImageStrip {

   private int startX;
   private int[] rowOffsets;
   /**
    * Must be nonzero, or the row count division in the constructor throws.
    */
   private int tileSize;
   private Image image;
   private int rowCount;

   private static int[] zeroIndex = initConstants();

   private int imageHeight;


   private static boolean isAtLeast(int value1, int value2) {
	   return value1 >= value2;
   }

   private static int[] initConstants() {
	   return new int[1];
   }

   public ImageStrip(Image image, int startX, int tileSize) {
      this.image = image;
      this.startX = startX;
      this.tileSize = tileSize;
      this.imageHeight = image.getHeight();
      // Integer division drops a partial last row, so a 100-pixel image with tileSize 32 gives 3
      // rows at offsets 0, 32 and 64.
      rowCount = this.imageHeight / tileSize;
      rowOffsets = new int[rowCount];
      for (int row = zeroIndex[0]; !isAtLeast(row, rowCount); ++row) {
         rowOffsets[row] = row * tileSize;
      }
   }

   private static boolean isNonNegative(int value) {
	   return value >= 0;
   }

   private static boolean isBelow(int value1, int value2) {
	   return value1 < value2;
   }

   // Rows outside the strip are silently ignored.
   public final void drawTile(int row, int dstX, int dstY, int srcX, int srcY, ScaledGraphics graphics) {
      if (isNonNegative(row) && isBelow(row, rowCount)) {
         graphics.drawRegion(image, zeroIndex[0], rowOffsets[row], startX, tileSize, srcX, dstX, dstY, srcY);
      }
   }
}
