/**
 * A buffer of resource data.
 */
public final class DataBuffer {
}
