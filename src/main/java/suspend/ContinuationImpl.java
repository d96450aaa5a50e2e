package suspend;

import app.context.Continuation;
import app.context.CoroutineContext;

public abstract class ContinuationImpl implements Continuation {
    public final CoroutineContext context;
    public Continuation intercepted;

    public ContinuationImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
