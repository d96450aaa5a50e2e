/*
 * Computes a value once, on the first getValue call, by running the supplied Function0.
 * ActivityHost.INSTANCE in the volatile value field marks "not computed yet". Callers on the fast
 * path read that field without locking; only a caller that finds the sentinel takes the lock and
 * runs the initializer.
 */
package lang;

import function.Function0;

import java.io.Serializable;

import device.DeviceUtil;

public final class SynchronizedLazy implements Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        // Sentinel meaning the value has not been computed yet.
        this.value = ActivityHost.INSTANCE;
        // The lock is the object itself, so any outside code synchronizing on this instance shares
        // the same monitor.
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.value;
        ActivityHost uninitialized = ActivityHost.INSTANCE;
        // Once computed, the value is returned without taking the lock.
        if (current != uninitialized) {
            return current;
        }
        // Double-checked: only one thread runs the initializer.
        Object synced;
        synchronized (this.lock) {
            synced = this.value;
            if (synced == uninitialized) {
                Function0 init = this.initializer;
                DeviceUtil.checkNotNull(init);
                // If init throws, value keeps the sentinel and the initializer is kept. The next
                // getValue call therefore runs it again.
                synced = init.invoke();
                this.value = synced;
                // The initializer is dropped after use; later calls never reach it because value
                // no longer holds the sentinel.
                this.initializer = null;
            }
        }
        return synced;
    }

    @Override
    public final String toString() {
        // Checks the sentinel first so that printing never triggers the computation.
        return this.value != ActivityHost.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
