package suspend;

import app.context.Continuation;
import app.context.CoroutineContext;

public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(CoroutineContext context) {
        super(context);
    }

    public abstract Continuation create(Object value, Continuation completion);
}
