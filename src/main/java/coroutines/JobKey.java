package coroutines;

import app.context.ContextKey;

public final class JobKey implements ContextKey {
    public static final JobKey KEY = new JobKey();
}
