package app.collect;

/**
 * Read-only map; a missing key gives null.
 */
public abstract class ImmutableMap {
    public abstract Object get(Object key);

    public abstract int size();
}
