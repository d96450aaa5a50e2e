/*
 * Wraps a FlowSubscriber so that signals reach it one at a time and a terminal signal is delivered
 * once, and serves as that subscriber's subscription. The AtomicInteger it extends is a
 * work-in-progress counter. A caller that raises it from 0 may emit, and an onNext that finds it
 * nonzero on the way out emits the terminal signal that arrived meanwhile. Requests made before
 * the upstream exists are summed in requested and replayed when onSubscribe stores it. Errors are
 * collected in an ErrorHolder, so the terminal event carries any recorded error.
 */
package reactive.subscribers;

import backpressure.RequestCounter;

import common.RequestQueue;

import errors.ErrorHelper;
import errors.ErrorHolder;

import flowable.FlowableObserver;

import format.Messages;

import helpers.SubscriptionGuard;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import streams.FlowSubscriber;
import streams.FlowSubscription;

public final class SerializedSubscriber extends AtomicInteger implements FlowableObserver , FlowSubscription{

    public final FlowSubscriber downstream;

    public final ErrorHolder errors;

    public final AtomicLong requested;

    public final AtomicReference<FlowSubscription> upstream;

    public final AtomicBoolean subscribed;

    public volatile boolean done;

    public SerializedSubscriber(FlowSubscriber downstream) {
        this.downstream = downstream;
        this.errors = new ErrorHolder();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<FlowSubscription>();
        this.subscribed = new AtomicBoolean();
    }

    //--------------------------------------------------------------------------------------------------
    // region:Override methods
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onComplete() {
        // done is set first, so cancel stops reaching the upstream once termination has begun.
        done = true;

        FlowSubscriber a = downstream;
        ErrorHolder e = errors;

        // If an onNext is delivering, the counter is already 1; this only raises it, and that
        // onNext emits the terminal signal when it finishes.
        if (getAndIncrement() == 0) {
            Throwable ex = ErrorHelper.terminate(e);
            // A collected error takes precedence over completion.
            if (ex != null) {
                a.onError(ex);
            } else {
                a.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        done = true;

        FlowSubscriber a = downstream;
        ErrorHolder e = errors;

        // When addError cannot record t, the error cannot be delivered downstream, so it is passed
        // to RequestQueue.handleError.
        if (ErrorHelper.addError(e, t)) {
            if (getAndIncrement() == 0) {
                a.onError(ErrorHelper.terminate(e));
            }
        } else {
            RequestQueue.handleError(t);
        }
    }


    @Override
    public void cancel() {
        // After a terminal signal, cancel leaves the upstream alone.
        if (!done) {
            SubscriptionGuard.cancel(upstream);
        }
    }

    @Override
    public void request(long n) {
        // A zero or negative amount, such as request(0), cancels and signals an
        // IllegalArgumentException instead of being forwarded.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException(Messages.concat("§3.9 violated: positive request amount required but it was ", n)));
            return;
        }
        FlowSubscription s = upstream.get();
        if (s != null) {
            s.request(n);
        } else if (SubscriptionGuard.validateRequest(n)) {
            // Amounts that pass validateRequest accumulate until an upstream is stored.
            RequestCounter.add(requested, n);
            // the upstream may have arrived while the request was being recorded
            FlowSubscription current = upstream.get();
            if (current != null) {
                // getAndSet(0) leaves at most one of this path and onSubscribe holding the pending
                // total; for example request(5) then request(3) before subscription are replayed
                // as 8 in one call.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    current.request(r);
                }
            }
        }
    }

    @Override
    public void onSubscribe(FlowSubscription s) {
        if (subscribed.compareAndSet(false, true)) {

            // Downstream is subscribed before the upstream is stored, so a request it makes inside
            // its onSubscribe is buffered and replayed just below.
            downstream.onSubscribe(this);

            if (SubscriptionGuard.setOnce(upstream, s)) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    s.request(r);
                }
            }
        } else {
            // A second onSubscribe cancels both the new subscription and the current upstream,
            // then reports the protocol violation.
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onNext(Object t) {
        // Delivery goes ahead only when this call moves the counter from 0 to 1.
        if (get() == 0 && compareAndSet(0, 1)) {
            FlowSubscriber a = downstream;
            a.onNext(t);
            // A nonzero result means onComplete or onError ran during delivery and only raised the
            // counter, so the terminal signal is emitted here.
            if (decrementAndGet() != 0) {
                ErrorHolder e = errors;

                Throwable ex = ErrorHelper.terminate(e);
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }
    }


//--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
}
