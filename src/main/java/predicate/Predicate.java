/*
 * Tests a single object and answers true or false.
 */
package predicate;

public interface Predicate {
    boolean test(Object value);
}
