/**
 * Global lookup of Skill objects by their short id; adding one with an existing id replaces the
 * earlier entry.
 */
public final class SkillRegistry
{
    private static SyncTable registry;
    
    public static Skill getSprite(final short id) {
        return (Skill)SkillRegistry.registry.get(new Short(id));
    }
    
    public static void addSprite(final Skill sprite) {
        SkillRegistry.registry.put(new Short(sprite.id), sprite);
        "".length();
    }
    
    static {
        SkillRegistry.registry = new SyncTable();
    }
}
