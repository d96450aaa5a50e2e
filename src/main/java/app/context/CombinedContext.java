package app.context;

import java.io.Serializable;

import function.KelviInfoClickListener;

/**
 * An element on top of left, the context it was added to.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final ContextElement element;
    public final CoroutineContext left;

    public CombinedContext(ContextElement element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override // app.context.CoroutineContext
    public final Object fold(Object obj, KelviInfoClickListener operation) {
        return operation.invoke(left.fold(obj, operation), element);
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.instance ? element : new CombinedContext(element, newLeft);
    }

    @Override // app.context.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return com.bumptech.glide.c_2.L(this, context);
    }

    @Override // app.context.CoroutineContext
    public final ContextElement get(ContextKey key) {
        CombinedContext current = this;
        while (true) {
            ContextElement found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext next = current.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(key);
            }
            current = (CombinedContext) next;
        }
    }

    public final String toString() {
        return "[" + fold("", FoldFunction.stringFold) + "]";
    }
}
