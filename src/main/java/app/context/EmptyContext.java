/*
 * Context with no elements, shared through the single instance field. fold returns the initial
 * value unchanged, get returns null, minusKey returns this context, and plus returns its argument,
 * so adding anything to it yields that thing itself.
 */
package app.context;

import java.io.Serializable;

import function.KelviInfoClickListener;
import device.DeviceUtil;

public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * FoldFunction compares minusKey results with this instance using ==, so only this object is
     * recognised there as empty.
     */
    public static final EmptyContext instance = new EmptyContext();

    @Override // app.context.CoroutineContext
    public final Object fold(Object obj, KelviInfoClickListener operation) {
        DeviceUtil.checkNotNullParameter(operation, "operation");
        return obj;
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext minusKey(ContextKey key) {
        DeviceUtil.checkNotNullParameter(key, "key");
        return this;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        DeviceUtil.checkNotNullParameter(context, "context");
        return context;
    }

    @Override // app.context.CoroutineContext
    public final ContextElement get(ContextKey key) {
        DeviceUtil.checkNotNullParameter(key, "key");
        return null;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
