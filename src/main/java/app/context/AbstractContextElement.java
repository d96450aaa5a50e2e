/*
 * Base for a context element that is also a complete context holding only itself under key. fold
 * applies the operation once to the initial value and this element. plus null-checks its argument
 * and passes this and it to c_2.L, while get and minusKey pass this and the key to DeviceUtil
 * helpers.
 */
package app.context;

import function.KelviInfoClickListener;
import device.DeviceUtil;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override // app.context.ContextElement, app.context.CoroutineContext
    public final Object fold(Object obj, KelviInfoClickListener operation) {
        DeviceUtil.checkNotNullParameter(operation, "operation");
        // With one element the fold is a single step: operation.invoke(initial, this).
        return operation.invoke(obj, this);
    }

    @Override // app.context.ContextElement, app.context.CoroutineContext
    public CoroutineContext minusKey(ContextKey key) {
        return DeviceUtil.minusKeyElement(this, key);
    }

    @Override // app.context.ContextElement
    public final ContextKey getKey() {
        return this.key;
    }

    @Override // app.context.ContextElement, app.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        DeviceUtil.checkNotNullParameter(context, "context");
        return com.bumptech.glide.c_2.L(this, context);
    }

    @Override // app.context.ContextElement, app.context.CoroutineContext
    public ContextElement get(ContextKey key) {
        return DeviceUtil.getElement(this, key);
    }
}
