package app.collect;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Read-only collection; asList caches a list view for subclasses that build one.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    public transient ImmutableList asList;

    public int copyIntoArray(Object[] dst) {
        int i = 0;
        for (Iterator it = iterator(); it.hasNext(); ) {
            dst[i++] = it.next();
        }
        return i;
    }

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public boolean isPartialView() {
        return false;
    }
}
