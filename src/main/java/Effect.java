/**
 * Base type for timed visual effects: subclasses implement tick and render and share four static
 * SyncVector lists, such as activeTasks.
 */
public abstract class Effect {
   public static SyncVector activeTasks = new SyncVector();
   public static SyncVector pendingTasks = new SyncVector();
   public static SyncVector reserveTasks = new SyncVector();
   public static SyncVector spareTasks = new SyncVector();

   public abstract void render(ScaledGraphics painter);

   public abstract void tick();
}
