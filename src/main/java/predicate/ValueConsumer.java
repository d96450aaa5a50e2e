package predicate;

/**
 * Takes one untyped value.
 */
public interface ValueConsumer {
    void accept(Object t);
}
