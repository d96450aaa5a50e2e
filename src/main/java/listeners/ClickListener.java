package listeners;

import predicate.ValueConsumer;
import streams.FlowSubscription;

/**
 * Requests every item from the subscription it is given.
 */
public enum ClickListener implements ValueConsumer {
    INSTANCE;

    @Override
    public void accept(Object t) {
        ((FlowSubscription) t).request(Long.MAX_VALUE);
    }
}
