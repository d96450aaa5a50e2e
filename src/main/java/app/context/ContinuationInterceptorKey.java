package app.context;

public final class ContinuationInterceptorKey implements ContextKey {
    public static final ContinuationInterceptorKey instance = new ContinuationInterceptorKey();
    public static final ContinuationInterceptorKey KEY = instance;
}
