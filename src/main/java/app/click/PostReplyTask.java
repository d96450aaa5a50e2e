package app.click;

import android.app.Activity;

/**
 * The shown in-app message with its pending item and the callback that records its clicks.
 */
public final class PostReplyTask {
	public Object pendingItem;
	public Object callback;
	public android.view.View messageView;

	public void dismiss(Activity activity) {
		if (messageView != null && messageView.getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) messageView.getParent()).removeView(messageView);
		}
		messageView = null;
	}
}
