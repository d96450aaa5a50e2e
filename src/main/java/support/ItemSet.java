package support;

/**
 * Open-addressing hash set with linear probing. items has a power-of-two length and mask is that
 * length minus one; empty slots are null. It grows at a load of 0.75.
 */
public final class ItemSet {
    public int mask;
    public int size;
    public int maxSize;
    public Object[] items;

    public ItemSet() {
        this.mask = 15;
        this.maxSize = 12;
        this.items = new Object[16];
    }

    public final boolean add(Object value) {
        Object[] a = items;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object current = a[pos];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & m;
            current = a[pos];
        }
        a[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Clears slot pos and moves later entries of the same probe run back so lookups still find
     * them.
     */
    public final boolean removeAt(int pos, int m, Object[] a) {
        size--;
        int last;
        int slot;
        Object current;
        for (;;) {
            last = pos;
            pos = (pos + 1) & m;
            for (;;) {
                current = a[pos];
                if (current == null) {
                    a[last] = null;
                    return true;
                }
                slot = mix(current.hashCode()) & m;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = current;
        }
    }

    private void rehash() {
        Object[] a = items;
        int i = a.length;
        int newCapacity = i << 1;
        int m = newCapacity - 1;
        Object[] b = new Object[newCapacity];
        for (int j = size; j-- != 0; ) {
            while (a[--i] == null) {
            }
            int pos = mix(a[i].hashCode()) & m;
            while (b[pos] != null) {
                pos = (pos + 1) & m;
            }
            b[pos] = a[i];
        }
        this.mask = m;
        this.maxSize = (int) (newCapacity * 0.75f);
        this.items = b;
    }

    private static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }
}
