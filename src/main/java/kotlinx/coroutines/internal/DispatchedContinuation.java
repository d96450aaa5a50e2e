package kotlinx.coroutines.internal;

import app.context.Continuation;
import app.context.CoroutineContext;
import coroutines.CoroutineDispatcher;

/**
 * Resumes the wrapped continuation on the dispatcher.
 */
public final class DispatchedContinuation implements Continuation {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object obj) {
        dispatcher.dispatch(() -> continuation.resumeWith(obj));
    }
}
