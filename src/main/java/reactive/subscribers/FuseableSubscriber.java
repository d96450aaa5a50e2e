/*
 * Forwards signals from an upstream FlowSubscription to a plain FlowSubscriber and acts as that
 * subscriber's subscription, so requests and cancellation pass straight back upstream. The
 * upstream, and its queue view when it supports fusion, are captured in onSubscribe before the
 * downstream sees this object. A done flag keeps terminal signals single: repeated completion is
 * ignored and a late error is reported to RequestQueue.handleError.
 */
package reactive.subscribers;

import common.RequestQueue;

import flowable.FlowableObserver;

import fusion.FusedSubscription;
import fusion.FusionSource;

import helpers.SubscriptionGuard;

import streams.FlowSubscriber;
import streams.FlowSubscription;

public abstract class FuseableSubscriber implements FlowableObserver, FusedSubscription {

    /**
     * The downstream {@link FlowSubscriber} to which elements from the upstream {@link FlowSubscription} are forwarded.
     */
    public final FlowSubscriber downstream;

    public FlowSubscription upstream;

    public boolean done;

    /**
     * Set when the upstream is also a {@link FusedSubscription}.
     */
    public FusedSubscription queue;

    /**
     * Holds the last nonzero mode returned by the upstream's requestFusionMode; 0 means no fusion
     * was granted.
     */
    public int sourceMode;

    public FuseableSubscriber(FlowSubscriber downstream) {
        this.downstream = downstream;
    }

    //--------------------------------------------------------------------------------------------------
    // region:Override methods
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RequestQueue.handleError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }


    @Override
    public final void cancel() {
        upstream.cancel();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    public final int requestFusion(int mode) {
        FusionSource qs = this.queue;
        // A request with bit 4 set, such as 5, is answered with 0 and never reaches the upstream.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusionMode(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final void request(long n) {
        upstream.request(n);
    }

    @Override
    public final void onSubscribe(FlowSubscription s) {
        // When validate rejects a subscription, upstream and queue keep their current values.
        if (SubscriptionGuard.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof FusedSubscription) {
                this.queue = (FusedSubscription) s;
            }

            downstream.onSubscribe(this);
        }
    }

    @Override
    public int requestFusionMode(int requestedMode) {
        return requestFusion(requestedMode);
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(Object t) {
        // This relay never accepts pushed values; elements come only through the upstream.
        throw new UnsupportedOperationException("Should not be called!");
    }

//--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
}
