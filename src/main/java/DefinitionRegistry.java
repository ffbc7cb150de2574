/**
 * Keeps definitions in one shared static SyncTable keyed by their boxed code. register stores an
 * entry, and find and groupOf look it up by that same code.
 */
public final class DefinitionRegistry {
    public static SyncTable registry = new SyncTable();

    public static void register(Definition definition) {
        registry.put(new Short(definition.code), definition);
        "".length();
    }

    public static short groupOf(short code) {
        return find(code).group;
    }

    public static Definition find(short code) {
        return (Definition) registry.get(new Short(code));
    }

}
