package app.panel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import app.tasks.TaskDispatcher;

/**
 * Receives the end message of a background job (BackgroundJobThread): modes 5 and 6 fill the video category
 * spinners, mode 8 the add-nursery districts; the feedback and report senders (3, 4, 7, 9) need no
 * reply.
 */
public final class ActivityHolder extends Handler {
	public final Object target;
	public final int mode;

	public ActivityHolder(Object target, Looper looper, int mode) {
		super(looper);
		this.target = target;
		this.mode = mode;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (mode) {
			case 5:
			case 6:
				((Fragment) target).requireActivity().runOnUiThread(new TaskDispatcher(this, mode));
				break;
			case 8:
				((Activity) target).runOnUiThread(new TaskDispatcher(this, 12));
				break;
			default:
				break;
		}
	}
}
