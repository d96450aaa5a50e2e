package runner;

import async.Work;

public final class RunnableWork implements Work {
	public final Runnable action;
	public final int kind;

	public RunnableWork(Runnable action, int kind) {
		this.action = action;
		this.kind = kind;
	}

	@Override
	public Runnable wrap() {
		return action;
	}
}
