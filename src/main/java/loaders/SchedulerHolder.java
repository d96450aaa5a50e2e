package loaders;

import java.util.concurrent.Executor;

public final class SchedulerHolder {
	public Executor scheduler;
}
