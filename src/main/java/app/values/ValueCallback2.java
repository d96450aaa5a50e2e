package app.values;

/**
 * Maps one untyped value to another.
 */
public interface ValueCallback2 {
    Object apply(Object o);
}
