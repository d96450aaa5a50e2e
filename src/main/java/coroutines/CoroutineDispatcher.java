package coroutines;

import app.context.ContinuationInterceptor;

public abstract class CoroutineDispatcher implements ContinuationInterceptor {
    public abstract void dispatch(Runnable block);
}
