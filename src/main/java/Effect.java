/**
 * Shared static lists; effects add and remove themselves.
 */
public abstract class Effect {
   public static ObjectList activeTasks = new ObjectList();
   public static ObjectList pendingTasks = new ObjectList();
   public static ObjectList reserveTasks = new ObjectList();
   public static ObjectList spareTasks = new ObjectList();

   public abstract void render(Painter painter);

   public abstract void tick();
}
