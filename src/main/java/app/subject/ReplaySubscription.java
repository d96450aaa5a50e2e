/*
 * Delivers one observer's notifications from ReplaySubject and lets it cancel. The first value
 * reaches the observer during subscription; emitNext puts values that arrive meanwhile into a
 * chunked queue while emitting is set, and drainQueue delivers them afterwards. Once the initial
 * delivery is done, fastPath lets emitNext skip the monitor and call e() directly.
 */
package app.subject;

import androidx.activity.result.AppendOnlyLinkedArrayList;

import predicate.NonThrowingPredicate;

import p9.ErrorNotification;
import p9.NotificationLite;

import x8.Observer;

public final class ReplaySubscription implements z8.Disposable, NonThrowingPredicate {

    /**
     * Set once the initial snapshot is taken or a direct emission starts; subscription in
     * ReplaySubject returns early when it is already set.
     */
    public boolean next;
    public boolean emitting;
    public AppendOnlyLinkedArrayList queue;
    public boolean fastPath;
    public volatile boolean cancelled;
    public long index;
    public final Observer downstream;
    public final ReplaySubject subject;

    public ReplaySubscription(Observer downstream, ReplaySubject subject) {
        this.downstream = downstream;
        this.subject = subject;
    }

    /**
     * Emits queued values until the queue is empty or the subscription is cancelled.
     */
    public final void drainQueue() {
        outer:
        while (!cancelled) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // Each chunk holds capacity values followed by a link slot; a null value marks the
            // unused end of the last chunk.
            Object[] array = (Object[]) q.c;
            int capacity = q.a;
            // The slot after the last value links to the next chunk.
            for (; array != null; array = (Object[]) array[capacity]) {
                for (int i = 0; i < capacity; i++) {
                    Object o = array[i];
                    if (o == null) {
                        break;
                    }
                    if (e(o)) {
                        // e() returns true for a terminal notification or after cancellation,
                        // which skips the rest of this batch.
                        continue outer;
                    }
                }
            }
        }
    }

    public final void emitNext(long stateVersion, Object value) {
        if (cancelled) {
            return;
        }
        if (!fastPath) {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                // The subscriber already got this value as its initial snapshot.
                if (index == stateVersion) {
                    return;
                }
                if (emitting) {
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList();
                        // Chunks hold four values plus one slot linking to the next chunk.
                        // Example: the fifth queued value finds offset 4, so a new five-slot chunk
                        // is linked from slot 4 of the old tail and the value goes into its slot
                        // 0.
                        q.a = 4;
                        q.d = q.c = new Object[5];
                        queue = q;
                    }
                    int capacity = q.a;
                    int offset = q.b;
                    if (offset == capacity) {
                        Object[] tail = new Object[capacity + 1];
                        ((Object[]) q.d)[capacity] = tail;
                        q.d = tail;
                        offset = 0;
                    }
                    ((Object[]) q.d)[offset] = value;
                    q.b = offset + 1;
                    return;
                }
                next = true;
            }
            fastPath = true;
        }

        e(value);
    }

    @Override
    public final void d() {
        if (!cancelled) {
            // Setting the flag first stops further deliveries even before removal from the
            // subscriber array completes.
            cancelled = true;

            subject.remove(this);
        }
    }

    @Override
    public final boolean e(Object o) {
        if (!cancelled) {
            Observer observer = downstream;
            if (o == NotificationLite.COMPLETE) {
                observer.a();
            } else {
                if (!(o instanceof ErrorNotification)) {
                    observer.c(o);
                    return false;
                }
                observer.onError(((ErrorNotification) o).a);
            }
        }
        return true;
    }
}
