/*
 * Keeps only the most recent value, or a completion or error marker, and hands it to each new
 * observer before relaying later values. Each write bumps version and replaces latest under the
 * write lock, and each new ReplaySubscription reads both under the read lock, so its snapshot
 * stays consistent. Observers live in a copy-on-write array swapped by compare-and-set; a() or
 * onError swaps in TERMINATED once, and after that e() signals the terminal event directly instead
 * of registering the observer.
 */
package app.subject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import p9.TerminatedMarker;
import p9.ErrorNotification;
import p9.NotificationLite;

import x8.Observer;

public final class ReplaySubject extends SubjectBase {
    public static final Object[] NO_VALUES = null;
    public static final ReplaySubscription[] EMPTY = new ReplaySubscription[0];
    /**
     * Empty like EMPTY but compared by identity, so only this instance means the subject has
     * ended.
     */
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];

    /**
     * Counts writes and is guarded by the write lock. A subscription that took its snapshot at
     * version v ignores a later emitNext carrying v, since it already holds that value.
     */
    public long version;

    public final Lock readLock;
    public final Lock writeLock;

    public final AtomicReference<ReplaySubscription[]> subscribers;
    public final AtomicReference<Object> latest;
    public final AtomicReference<Throwable> terminal;

    public ReplaySubject() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.subscribers = new AtomicReference<ReplaySubscription[]>(EMPTY);
        this.latest = new AtomicReference<Object>();
        this.terminal = new AtomicReference<Throwable>();
    }

    @Override
    public final void a() {
        Throwable done = TerminatedMarker.a;
        // Only the first terminal call wins this compare-and-set, so completion is recorded and
        // delivered once.
        if (terminal.compareAndSet(null, done)) {
            Object complete = NotificationLite.COMPLETE;
            // Swapping in TERMINATED makes later subscribers take the terminal path in e() instead
            // of joining the array.
            ReplaySubscription[] current = subscribers.getAndSet(TERMINATED);
            if (current != TERMINATED) {
                Lock wl = writeLock;
                wl.lock();
                version += 1L;
                latest.lazySet(complete);
                wl.unlock();
            }
            for (ReplaySubscription rs : current) {
                rs.emitNext(version, complete);
            }
        }
    }

    @Override
    public final void b(z8.Disposable d) {
        if (terminal.get() != null) {
            d.d();
        }
    }

    @Override
    public final void c(Object value) {
        if (value == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (terminal.get() != null) {
            return;
        }

        // Bumping version and replacing latest together under the write lock keeps a snapshot in
        // e() from pairing an old version with a new value.
        Lock wl = writeLock;
        wl.lock();
        try {
            version += 1L;
            latest.lazySet(value);
        } finally {
            wl.unlock();
        }

        for (ReplaySubscription rs : subscribers.get()) {
            rs.emitNext(version, value);
        }
    }

    @Override
    public final void e(Observer observer) {
        // The observer gets its disposable before registration, so it may cancel early; that case
        // is checked after the array swap.
        ReplaySubscription rs = new ReplaySubscription(observer, this);
        observer.b(rs);

        for (; ; ) {
            ReplaySubscription[] a = subscribers.get();
            if (a == TERMINATED) {
                break;
            }

            int n = a.length;
            ReplaySubscription[] b = new ReplaySubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = rs;

            if (subscribers.compareAndSet(a, b)) {
                if (rs.cancelled) {
                    remove(rs);
                    return;
                }
                // Hand the latest value, if any, to the new subscriber.
                if (rs.cancelled) {
                    return;
                }
                Object value;
                synchronized (rs) {
                    if (rs.cancelled) {
                        return;
                    }
                    if (rs.next) {
                        return;
                    }
                    ReplaySubject state = rs.subject;
                    Lock rl = state.readLock;
                    rl.lock();
                    // Recording version here lets emitNext drop a concurrent delivery of this same
                    // value. Example: a write moves version to 3 with value X, this snapshot reads
                    // 3 and X, and the writer's emitNext(3, X) is ignored.
                    rs.index = state.version;
                    value = state.latest.get();
                    rl.unlock();
                    // While emitting is set, concurrent emitNext calls queue instead of reaching
                    // the observer, so the snapshot value is delivered first.
                    rs.emitting = value != null;
                    rs.next = true;
                }
                // e() returns false only for an ordinary value delivered to a live subscription;
                // then any values queued meanwhile are drained.
                if (value != null && !rs.e(value)) {
                    rs.drainQueue();
                }
                return;
            }
        }

        // This is reached only after termination. TerminatedMarker.a marks normal completion, and any other
        // throwable is delivered as an error.
        Throwable e = terminal.get();
        if (e == TerminatedMarker.a) {
            observer.a();
        } else {
            observer.onError(e);
        }
    }

    public final void remove(ReplaySubscription rs) {
        for (; ; ) {
            ReplaySubscription[] a = subscribers.get();
            int n = a.length;
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == rs) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            ReplaySubscription[] b;
            // A single remaining entry collapses to the shared EMPTY array. Otherwise the two
            // copies skip slot j: removing j = 1 from three entries copies a[0], then a[2] into
            // b[1].
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new ReplaySubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // As in a(), only the first terminal signal is stored; the error is wrapped so subscribers
        // can tell it from an ordinary value.
        if (terminal.compareAndSet(null, e)) {
            Object error = new ErrorNotification(e);
            ReplaySubscription[] current = subscribers.getAndSet(TERMINATED);
            if (current != TERMINATED) {
                Lock wl = writeLock;
                wl.lock();
                version += 1L;
                latest.lazySet(error);
                wl.unlock();
            }
            for (ReplaySubscription rs : current) {
                rs.emitNext(version, error);
            }
            return;
        }
        // A terminal error arriving after termination is passed to RequestQueue.handleError instead
        // of to observers.
        common.RequestQueue.handleError(e);
    }
}
