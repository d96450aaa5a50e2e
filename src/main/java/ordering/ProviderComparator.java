package ordering;

import java.util.Comparator;

import filter.Filter;

/**
 * Orders providers by class name.
 */
public final class ProviderComparator implements Comparator {
    public final Filter filter;
    public final int kind;

    public ProviderComparator(Filter filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
