package predicate;

/**
 * Test on one value that throws nothing checked.
 */
public interface NonThrowingPredicate {
    boolean e(Object o);
}
