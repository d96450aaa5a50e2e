package listeners;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.collect.AppUtils;
import app.notify.PageFetchThread;
import app.notify.ResultHandler;
import app.notify.ShareItemClickListener;
import app.tasks.ShareAppAdapter;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * The close (0) and share (1) buttons of one notification. A message that is a link is fetched
 * first and shared as text; any other message is shared as it is.
 */
public final class NotificationButtonListener implements View.OnClickListener {
	public final ST_Activity activity;
	public final int kind;

	public NotificationButtonListener(ST_Activity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				activity.getOnBackPressedDispatcher().onBackPressed();
				break;
			default:
				if (activity.message != null && activity.message.startsWith("http")) {
					AppUtils.showProgressDialog(activity, "காத்திருக்கவும்...", false).show();
					String[] results = new String[1];
					new PageFetchThread(activity.message, results, new ResultHandler(activity, Looper.getMainLooper(), results)).start();
				} else {
					activity.shareContent = activity.stickyText + "\n\n" + activity.message;
					Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
					dialog.setContentView(R.layout.share_dialog);
					ListView listView = dialog.findViewById(R.id.share_list);
					activity.list = ST_Activity.getShareActivities(activity);
					listView.setAdapter(new ShareAppAdapter(activity));
					listView.setOnItemClickListener(new ShareItemClickListener(this, dialog));
					dialog.show();
				}
				break;
		}
	}
}
