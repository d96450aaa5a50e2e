/*
 * Keyed set of context elements that can be folded, looked up, reduced by key and combined.
 */
package app.context;

import function.KelviInfoClickListener;

public interface CoroutineContext {
    Object fold(Object obj, KelviInfoClickListener kelviInfoClickListener);

    CoroutineContext minusKey(ContextKey contextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);

    ContextElement get(ContextKey contextKey);
}
