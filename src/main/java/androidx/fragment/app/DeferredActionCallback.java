package androidx.fragment.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import action.ClickAction;
import app.tasks.ReviewPromptCallbacks;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import callbacks.MessageCallbacks;

/**
 * Deferred work built by the app's listeners: kind 17 records an in-app message click; kind 28
 * launches the in-app review once its request completes.
 */
public final class DeferredActionCallback implements Runnable, OnCompleteListener {
	public final Object owner;
	public final int kind;
	public final Object value;

	public DeferredActionCallback(Object owner, int kind, Object value) {
		this.owner = owner;
		this.kind = kind;
		this.value = value;
	}

	@Override
	public void run() {
		switch (kind) {
			case 17:
				((MessageCallbacks) owner).recordClick((ClickAction) value);
				break;
		}
	}

	@Override
	public void onComplete(Task task) {
		if (task.isSuccessful()) {
			MainActivity activity = (MainActivity) owner;
			((ReviewManager) value).launchReviewFlow(activity, (ReviewInfo) task.getResult()).addOnCompleteListener(new ReviewPromptCallbacks(activity));
		}
	}
}
