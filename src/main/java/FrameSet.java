/**
 * Holds a frame-index array, sized at three entries from constants.
 */
public final class FrameSet
{
  private static int[] constants;
  public int[] frameIndices;
  
  static
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[1];
    constants[0] = "   ".length();
  }
  
  public FrameSet()
  {
    frameIndices = new int[constants[0]];
  }
}
