package app.context;

/**
 * A CoroutineContext of one element, stored under its key.
 */
public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
