package backpressure;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter {
    /**
     * Adds n, capped at Long.MAX_VALUE, which means unbounded and is never changed. Returns the
     * count before adding.
     */
    public static long add(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return r;
            }
            long u = r + n;
            if (u < 0L) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }
}
