/*
 * Terminal subscriber that runs a callback for each item and keeps its upstream FlowSubscription
 * in the AtomicReference it extends. onSubscribe stores the subscription once through
 * SubscriptionGuard.setOnce, then passes this object to onSubscribeConsumer. Reaching a terminal
 * state swaps the reference to SubscriptionGuard.CANCELLED, which is also what isDisposed checks.
 * After that onNext stops delivering and at most one terminal callback runs. dispose and cancel
 * perform the same operation.
 */
package reactive.subscribers;

import callbacks.ItemConsumer;

import common.RequestQueue;

import exceptions.CombinedException;

import flowable.FlowableObserver;

import functions.FunctionDefaults;

import helpers.SubscriptionGuard;

import listeners.ClickListener;

import java.util.concurrent.atomic.AtomicReference;

import predicate.RunnableAction;
import predicate.ValueConsumer;

import streams.FlowSubscription;

import disposables.Disposable;

public final class LambdaSubscriber extends AtomicReference implements FlowableObserver, FlowSubscription, disposables.Disposable {

    public final ValueConsumer onNextConsumer;
    public final ValueConsumer onErrorConsumer;
    public final RunnableAction onCompleteAction;
    public final ValueConsumer onSubscribeConsumer;

    /**
     * Only the item consumer comes from the caller; the error consumer, completion action and
     * start callback are fixed defaults.
     */
    public LambdaSubscriber(ItemConsumer onNext) {
        super();

        this.onNextConsumer = onNext;
        this.onErrorConsumer = FunctionDefaults.ERROR_CONSUMER;
        this.onCompleteAction = FunctionDefaults.EMPTY_ACTION;
        this.onSubscribeConsumer = ClickListener.INSTANCE;
    }

//--------------------------------------------------------------------------------------------------
    // region:FlowSubscriber Override methods
    //--------------------------------------------------------------------------------------------------

    @Override
    public void onSubscribe(FlowSubscription s) {
        if (SubscriptionGuard.setOnce(this, s)) {
            try {
                // If the start callback throws, the new subscription is cancelled and the failure
                // goes through onError, which then marks the reference CANCELLED.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                com.bumptech.glide.d_2.X(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(Object t) {
        // Items arriving after disposal or termination are ignored.
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                com.bumptech.glide.d_2.X(ex);
                ((FlowSubscription) get()).cancel();
                // Cancelling the upstream directly leaves the reference unchanged, so onError
                // still sees a live state and runs the error consumer.
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Object current = get();
        if (current != SubscriptionGuard.CANCELLED) {
            // The state is marked before the consumer runs, so a signal raised from inside the
            // consumer on this thread already sees CANCELLED.
            lazySet(SubscriptionGuard.CANCELLED);
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                com.bumptech.glide.d_2.X(ex);
                // If the error consumer itself throws, the original error and the new one are
                // reported together as a CombinedException.
                RequestQueue.handleError(new CombinedException(e, ex));
            }
        } else {
            // An error after termination or disposal cannot reach the consumer, so it goes to the
            // global handler.
            RequestQueue.handleError(e);
        }
    }

    @Override
    public void onComplete() {
        // A completion after termination is ignored with no report, unlike a late error.
        Object current = get();
        if (current != SubscriptionGuard.CANCELLED) {
            lazySet(SubscriptionGuard.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                com.bumptech.glide.d_2.X(ex);
                // A throwing completion action is reported globally, because the terminal state is
                // already set and no callback is left.
                RequestQueue.handleError(ex);
            }
        }
    }

    //--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------
    // region:Disposable methods
    //--------------------------------------------------------------------------------------------------

    public boolean isDisposed() {
        return get() == SubscriptionGuard.CANCELLED;
    }

    @Override
    public void dispose() {
        SubscriptionGuard.cancel(this);
    }

    //--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------
    // region:FlowSubscription Override methods
    //--------------------------------------------------------------------------------------------------

    @Override
    public void request(long n) {
        ((FlowSubscription) get()).request(n);
    }

    /**
     * Same effect as dispose: SubscriptionGuard.cancel acts on the stored reference.
     */
    @Override
    public void cancel() {
        SubscriptionGuard.cancel(this);
    }

    //--------------------------------------------------------------------------------------------------
    // endregion
    //--------------------------------------------------------------------------------------------------
}
