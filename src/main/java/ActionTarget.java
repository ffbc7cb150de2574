/**
 * What an auto mode acts on at a place.
 */
public final class ActionTarget {
}
