package streams;

/**
 * Receives onSubscribe once, then items, then at most one of onError and onComplete.
 */
public interface FlowSubscriber {
    void onSubscribe(FlowSubscription s);

    void onNext(Object t);

    void onError(Throwable t);

    void onComplete();
}
