/*
 * Two fold steps, picked by kind. Kind 0 joins the elements' strings with commas. Any other kind,
 * as in contextFold, adds an element to an accumulated context so that an existing element with
 * the same key is replaced.
 */
package app.context;

import function.KelviInfoClickListener;
import device.DeviceUtil;

public final class FoldFunction extends lambda.Lambda implements KelviInfoClickListener {
    public static final FoldFunction stringFold = new FoldFunction(0);
    public static final FoldFunction contextFold = new FoldFunction(1);
    public final int kind;

    public FoldFunction(int i) {
        super(2);
        this.kind = i;
    }

    @Override // function.KelviInfoClickListener
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                DeviceUtil.checkNotNullParameter(str, "acc");
                DeviceUtil.checkNotNullParameter(contextElement, "element");
                // The first element is written without a separator: folding A then B from "" gives
                // "A" and then "A, B".
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                ContextElement contextElement2 = (ContextElement) obj2;
                DeviceUtil.checkNotNullParameter(coroutineContext, "acc");
                DeviceUtil.checkNotNullParameter(contextElement2, "element");
                // Removing the element's key first drops any older element with that key, so
                // adding to a context that held only such an element returns the new element
                // alone.
                CoroutineContext coroutineContext2 = coroutineContext.minusKey(contextElement2.getKey());
                EmptyContext emptyContext = EmptyContext.instance;
                if (coroutineContext2 == emptyContext) {
                    return contextElement2;
                }
                ContinuationInterceptorKey continuationInterceptorKey = ContinuationInterceptorKey.instance;
                // When an interceptor is present it is taken out and passed as the first argument
                // of the outermost CombinedContext: for an accumulated context of X and
                // interceptor I, adding Y gives CombinedContext(I, CombinedContext(Y, X)).
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) coroutineContext2.get(continuationInterceptorKey);
                if (continuationInterceptor == null) {
                    return new CombinedContext(contextElement2, coroutineContext2);
                }
                CoroutineContext minusKey = coroutineContext2.minusKey(continuationInterceptorKey);
                return minusKey == emptyContext ? new CombinedContext(continuationInterceptor, contextElement2) : new CombinedContext(continuationInterceptor, new CombinedContext(contextElement2, minusKey));
        }
    }
}
