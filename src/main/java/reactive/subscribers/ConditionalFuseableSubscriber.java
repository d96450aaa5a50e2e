/*
 * Relays signals from an upstream FlowSubscription to a downstream ConditionalFlowSubscriber and
 * also serves as that downstream's subscription. onSubscribe stores the upstream, and keeps it as
 * queue when it also supports fusion. Only then does it hand itself downstream, so request,
 * cancel, clear and isEmpty all forward to state set there. done lets the first terminal signal
 * win: a later onComplete is dropped and a later error goes to RequestQueue.handleError. Element
 * handling is left to subclasses, and offer is refused.
 */
package reactive.subscribers;

import common.RequestQueue;

import fusion.ConditionalFlowSubscriber;
import fusion.FusedSubscription;
import fusion.FusionSource;

import helpers.SubscriptionGuard;

import streams.FlowSubscription;

public abstract class
ConditionalFuseableSubscriber implements ConditionalFlowSubscriber , FusedSubscription {

    public final ConditionalFlowSubscriber /**
     * The downstream {@link ConditionalFlowSubscriber} to which elements from the upstream {@link FlowSubscription} are forwarded.
     */ downstream;

    public FlowSubscription upstream;

    public boolean done;

    /**
     * Set when the upstream is also a {@link FusedSubscription}.
     */
    public FusedSubscription queue;

    /**
     * Fusion mode agreed with the upstream queue; it stays 0 until requestFusion gets a nonzero
     * answer.
     */
    public int sourceMode;

    public ConditionalFuseableSubscriber(ConditionalFlowSubscriber downstream) {
        this.downstream = downstream;
    }

    //--------------------------------------------------------------------------------------------------
    // region:Inner methods
    //--------------------------------------------------------------------------------------------------

    /**
     * Call if a triggering exception instance should be propagated to the downstream and
     * the upstream should be cancelled.
     *
     * @param ex the Throwable to propagate
     */
    public final void fail(Throwable ex) {
        com.bumptech.glide.d_2.X(ex);
        // Cancelling first stops the upstream while the error goes downstream; if done is already
        // set, onError sends ex to RequestQueue.handleError instead.
        upstream.cancel();
        onError(ex);
    }


    //--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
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
        // A second terminal signal must not reach downstream again, so the error goes to the
        // global handler.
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

    /**
     * clear and isEmpty dereference queue, which is set only when the upstream is a
     * FusedSubscription.
     */
    @Override
    public final void clear() {
        queue.clear();
    }

    public final int requestFusion(int mode) {
        FusionSource qs = this.queue;
        // Bit 4 in the requested mode makes this relay answer 0 without asking the upstream, as
        // does a non-fused upstream; for example mode 3 is passed on, while mode 4 or 7 yields 0.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusionMode(mode);
            // Only a granted mode is recorded; a refusal leaves sourceMode unchanged.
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
        // If validate rejects s, nothing is stored and downstream receives no onSubscribe from
        // this call.
        if (SubscriptionGuard.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof FusedSubscription) {
                this.queue = (FusedSubscription) s;
            }

            // Downstream gets this relay only after upstream and queue are set, so its first
            // request or fusion call reaches them.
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
        // Values come only from the upstream queue, so offer always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

//--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
}
