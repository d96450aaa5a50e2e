package app.context;

/**
 * Identifies one kind of element in a CoroutineContext.
 */
public interface ContextKey {
}
