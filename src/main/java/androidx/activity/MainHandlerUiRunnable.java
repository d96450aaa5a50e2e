package androidx.activity;

import app.collect.AppUtils;
import app.tasks.MainHandler;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

/**
 * UI-thread work posted by MainHandler: kind 27 records that the bundled database was copied for
 * this version, kind 28 closes the progress dialog of the location download.
 */
public final class MainHandlerUiRunnable implements Runnable {
	public final MainHandler handler;
	public final int kind;

	public MainHandlerUiRunnable(MainHandler handler, int kind) {
		this.handler = handler;
		this.kind = kind;
	}

	@Override
	public void run() {
		MainActivity activity = handler.activity;
		switch (kind) {
			case 27:
				MainActivity.prefs.putInt(activity, "DB_MOVED" + AppUtils.getVersionCode(activity), 1);
				break;
			default:
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				break;
		}
	}
}
