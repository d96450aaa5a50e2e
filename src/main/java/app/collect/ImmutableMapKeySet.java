package app.collect;

import java.util.Iterator;

/**
 * Key view of a map that iterates and copies through an AlternatingImmutableList of the keys,
 * while lookups go to the map itself.
 */
public final class ImmutableMapKeySet extends ImmutableCollection {

    public final transient ImmutableMap map;
    public final transient ImmutableList entryList;

    public ImmutableMapKeySet(ImmutableMap map, AlternatingImmutableList entryList) {
        this.map = map;
        this.entryList = entryList;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return entryList.copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object value) {
        // A key is present when the map returns a non-null value for it; the map's get returns
        // null for a null key.
        return map.get(value) != null;
    }

    @Override
    public final Iterator iterator() {
        return entryList.listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        // Size comes from the map, which must be a RegularImmutableMap for this cast to hold.
        return ((RegularImmutableMap) map).size;
    }

}
