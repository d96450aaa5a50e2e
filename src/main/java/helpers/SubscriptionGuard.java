package helpers;

import java.util.concurrent.atomic.AtomicReference;

import common.RequestQueue;
import streams.FlowSubscription;

/**
 * CANCELLED is stored in a subscription field to mark it cancelled for good.
 */
public enum SubscriptionGuard implements FlowSubscription {
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    /**
     * A null next, or a second subscription, is reported; the second one is cancelled.
     */
    public static boolean validate(FlowSubscription current, FlowSubscription next) {
        if (next == null) {
            RequestQueue.handleError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            RequestQueue.handleError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    public static boolean validateRequest(long n) {
        if (n <= 0) {
            RequestQueue.handleError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    /**
     * Stores s only into an empty field; otherwise s is cancelled, and reported unless the field
     * was cancelled.
     */
    public static boolean setOnce(AtomicReference field, FlowSubscription s) {
        if (!field.compareAndSet(null, s)) {
            s.cancel();
            if (field.get() != CANCELLED) {
                RequestQueue.handleError(new IllegalStateException("Subscription already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean cancel(AtomicReference field) {
        Object current = field.get();
        if (current != CANCELLED) {
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    ((FlowSubscription) current).cancel();
                }
                return true;
            }
        }
        return false;
    }
}
