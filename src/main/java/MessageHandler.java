/**
 * Callback set: load takes a Message; save, init and dispose take nothing.
 */
public interface MessageHandler
{
  void load(Message message);
  
  void save();
  
  void init();
  
  void dispose();
}
