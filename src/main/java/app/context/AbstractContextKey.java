/*
 * Key built on a base key, keeping a transformer and the outermost non-derived key.
 */
package app.context;

import function.Function;
import device.DeviceUtil;
import transform.KeyTransformer;

public abstract class AbstractContextKey implements ContextKey {
    public final Function transformer;
    public final ContextKey topKey;

    public AbstractContextKey(ContextKey baseKey, KeyTransformer keyTransformer) {
        DeviceUtil.checkNotNullParameter(baseKey, "baseKey");
        this.transformer = keyTransformer;
        // Chains flatten: if C is built on B and B on plain key A, both store A as topKey.
        this.topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topKey : baseKey;
    }
}
