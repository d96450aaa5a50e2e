package fusion;

import flowable.FlowableObserver;

public interface ConditionalFlowSubscriber extends FlowableObserver {
}
