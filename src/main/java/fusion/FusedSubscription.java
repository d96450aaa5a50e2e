package fusion;

import streams.FlowSubscription;

/**
 * A subscription that is also the queue its items can be taken from.
 */
public interface FusedSubscription extends FlowSubscription, FusionSource {
    boolean offer(Object t);

    boolean isEmpty();

    void clear();
}
