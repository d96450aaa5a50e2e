/*
 * Immutable set of exactly one element; size, membership, hash, iteration and text all come from
 * that single field.
 */
package app.collect;

import java.util.Iterator;

public final class SingletonImmutableSet
extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object object) {
        this.element = object;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // Writes index 0 only and reports one element copied, so array must have a length of at
        // least 1.
        array[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        return this.element.equals(object);
    }

    @Override
    public final int hashCode() {
        // Follows the Set rule that the hash is the sum of the element hashes, which here is just
        // this element's hash.
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        SingletonIterator singletonIterator = new SingletonIterator(this.element);
        return singletonIterator;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = this.element.toString();
        // Capacity adds two for the brackets; for example, element "ab" gives capacity 4 and the
        // text "[ab]".
        int capacity = String.valueOf(text).length() + 2;
        return new StringBuilder(capacity).append('[').append(text).append(']').toString();
    }
}
