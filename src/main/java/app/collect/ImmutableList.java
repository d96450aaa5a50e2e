package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only list read through get(index).
 */
public abstract class ImmutableList extends ImmutableCollection {

    public abstract Object get(int index);

    public int getLength() {
        throw new UnsupportedOperationException();
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    public UnmodifiableIterator listIterator(final int index) {
        return new UnmodifiableIterator() {
            int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(position++);
            }
        };
    }
}
