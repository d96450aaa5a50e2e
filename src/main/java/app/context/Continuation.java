/*
 * Receiver that exposes its context and is resumed with one result object.
 */
package app.context;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
