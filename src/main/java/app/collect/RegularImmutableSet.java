/*
 * Immutable set backed by an element array in iteration order plus a separate open-addressed hash
 * table that is used only for membership tests. size counts the leading elements in use, hashCode
 * is precomputed, and mask keeps probe indexes inside the table. Iteration goes through a list
 * view over the same array, built on first use.
 */
package app.collect;

import java.util.Iterator;

public final class RegularImmutableSet
extends ImmutableSet {
    public static final RegularImmutableSet EMPTY;
    public static final Object[] EMPTY_ARRAY;
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] hashTable;
    public final transient int mask;
    public final transient int size;

    static {
        EMPTY_ARRAY = null;
        Object[] empty = new Object[0];
        // The shared empty instance has empty arrays and mask 0, so contains returns false at once
        // and size is 0.
        EMPTY = new RegularImmutableSet(empty, 0, empty, 0, 0);
    }

    /**
     * Stores the arrays as given; mask must be below hashTable's length, and the table needs at
     * least one null slot for a lookup of an absent element to end.
     */
    public RegularImmutableSet(Object[] elements, int hashCode, Object[] hashTable, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.hashTable = hashTable;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        Object[] source = this.elements;
        int count = this.size;
        System.arraycopy(source, 0, array, 0, count);
        return count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean contains(Object object) {
        // A null argument or an empty table returns false without probing.
        if (object != null) {
            Object[] table = this.hashTable;
            if (table.length != 0) {
                int index = com.bumptech.glide.d_2.W(object.hashCode());
                // linear probing over the hash table
                while (true) {
                    // Masking wraps the probe: with mask 7, index 8 becomes slot 0. An empty slot
                    // ends the search as absent.
                    index &= this.mask;
                    Object candidate = table[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(object)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Caches the view in asList so later iterators reuse it; an empty set gets the shared
        // empty list.
        ImmutableList immutableList = this.asList;
        if (immutableList == null) {
            immutableList = this.createAsList();
            this.asList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    public final ImmutableList createAsList() {
        int count = this.size;
        return count == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(this.elements, count);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
