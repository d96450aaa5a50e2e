package flowable;

import streams.FlowSubscriber;

public interface FlowableObserver extends FlowSubscriber {
}
