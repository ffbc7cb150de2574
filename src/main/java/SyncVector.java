import java.util.Vector;

/**
 * A Vector subclass whose overridden element access, insertion and removal methods are
 * synchronized on the instance and pass straight through to Vector. Because the class is final,
 * these overrides cannot be replaced further.
 */
public final class SyncVector extends Vector {
   
   public final synchronized Object elementAt(int index) {
      return super.elementAt(index);
   }

   public final synchronized void insertElementAt(Object element, int index) {
      super.insertElementAt(element, index);
   }

   public final synchronized void removeElementAt(int index) {
      super.removeElementAt(index);
   }

   public final synchronized void addElement(Object element) {
      super.addElement(element);
   }

   public final synchronized boolean removeElement(Object element) {
      return super.removeElement(element);
   }

   public final synchronized void removeAllElements() {
      super.removeAllElements();
   }
}
