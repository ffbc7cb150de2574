/**
 * An item of a script.
 */
public final class ScriptItem {
}
