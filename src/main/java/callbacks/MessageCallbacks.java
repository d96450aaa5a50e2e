package callbacks;

import android.util.Log;

import java.util.concurrent.Executor;

import action.ClickAction;

public final class MessageCallbacks {
	public Object loadTask;
	public Object schedulerHolder;
	public boolean initialized;

	public static void subscribe(Runnable work, Executor scheduler) {
		scheduler.execute(work);
	}

	public void initialize() {
		initialized = true;
	}

	public void recordEvent(Object event) {
		Log.d("FIAM.Headless", "Recording event: " + event);
	}

	public void recordClick(ClickAction action) {
		Log.d("FIAM.Headless", "Recording click: " + action.url);
	}

	public void logNotRecorded(String what) {
		Log.d("FIAM.Headless", "Attempting to record: " + what + " was not recorded");
	}
}
