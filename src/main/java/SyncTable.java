/*
 * Hashtable subclass whose get, put, remove and clear are final synchronized pass-throughs;
 * SkillRegistry uses one as its static store.
 */
import java.util.Hashtable;

public final class SyncTable extends Hashtable
{
    public final synchronized Object get(Object key)
    {
        return super.get(key);
    }
    
    public final synchronized Object remove(Object key)
    {
        return super.remove(key);
    }
    
    public final synchronized void clear()
    {
        super.clear();
    }
    
    public final synchronized Object put(Object key, Object value)
    {
        return super.put(key, value);
    }
}
