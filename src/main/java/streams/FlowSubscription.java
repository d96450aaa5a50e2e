package streams;

/**
 * Link between a subscriber and its source: request asks for n more items, cancel stops them.
 */
public interface FlowSubscription {
    void request(long n);

    void cancel();
}
