package app.schedule;

/**
 * Scheduler polled by TaskDispatcher: computeDelay gives the nanoseconds to wait before the next
 * poll, 0 to poll again at once, or -1 when nothing is left.
 */
public abstract class DelayScheduler {
	public abstract long computeDelay(long now);
}
