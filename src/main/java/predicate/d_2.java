package predicate;

/**
 * Test on one value that throws nothing checked.
 */
public interface d_2 {
    boolean e(Object o);
}
