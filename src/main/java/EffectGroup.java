/**
 * Holds a list of attached effects and passes each per-frame call on to them. render and
 * renderOverlay draw each non-null child at the given position. update steps each child, drops any
 * child that reports finished, and then empties the whole list for two mode/state pairs. The
 * children vector is the only instance state, and the static initializer fills constants before
 * any method runs.
 */
public class EffectGroup
{
  public SyncVector children;
  private static int[] constants;
  private static boolean isEqual(int left, int right)
  {
    return left == right;
  }
  
  public final void renderOverlay(ScaledGraphics graphics, int x, int y, int reserved)
  {
    // The bound is re-read from children.size() on every pass, so the loop stays inside the list
    // even if its size changes between passes.
    for (int index = constants[0]; !isGreaterOrEqual(index, children.size()); index++)
    {
      AttachedEffect effect;
      
      // Null slots are skipped, not dereferenced.
      if (isNotNull(effect = (AttachedEffect) children.elementAt(index))) {
        effect.renderOverlay(graphics, x, y);
      }
    }
  }
  
  private static boolean isNonZero(int i)
  {
    return i != 0;
  }
  
  private static boolean isGreaterOrEqual(int left, int right)
  {
    return left >= right;
  }
  
  private static boolean isNotNull(Object object)
  {
    return object != null;
  }
  
  public final void render(ScaledGraphics graphics, int x, int y, int reserved)
  {
    for (int index = constants[0]; !isGreaterOrEqual(index, children.size()); index++)
    {
      AttachedEffect effect;
      
      if (isNotNull(effect = (AttachedEffect) children.elementAt(index))) {
        effect.render(graphics, x, y);
      }
    }
  }
  
  private static boolean isZero(int i)
  {
    return i == 0;
  }
  
  static
  {
    initConstants();
  }
  
  private static void initConstants()
  {
    constants = new int[3];
    constants[0] = (0x2d ^ 0x3e ^ (0xf2 ^ 0xb0)) & (0x18 ^ 0x2b ^ (0x4b ^ 0x29) ^ -" ".length());
    constants[1] = 0x4c ^ 0x42;
    constants[2] = " ".length();
  }
  
  public final void update(byte mode, int state)
  {
    for (int index = constants[0]; !isGreaterOrEqual(index, children.size()); index++)
    {
      AttachedEffect effect;
      
      if (isNotNull(effect = (AttachedEffect) children.elementAt(index)))
      {
        effect.update();
        // finished effects are dropped from the list
        if (isNonZero(effect.finished ? 1 : 0)) {
          children.removeElement(effect);
          // Stepping back after a removal stops the loop skipping a child: removing index 2 of
          // five shifts the old index 3 down to 2, and the next pass visits it.
          index--;
        }
      }
    }
    // Either pair below empties the list after the child updates, dropping unfinished effects too.
    // constants[2] is the length of a one-space string, so the second test needs mode 1 and state
    // 0.
    if ((isZero(mode)) && (isEqual(state, constants[1]))) {
      children.removeAllElements();
    }
    if ((isEqual(mode, constants[2])) && (isZero(state))) {
      children.removeAllElements();
    }
  }
  
  public EffectGroup()
  {
    children = new SyncVector();
  }
}
