package ranges;

/**
 * Closed range first..last walked in steps of step.
 */
public final class IntRange {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }
}
