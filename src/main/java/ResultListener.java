/**
 * Callback that receives named string values and a completion signal.
 */
public interface ResultListener {
   void onComplete();

   void onEvent(String name, String value);
}
