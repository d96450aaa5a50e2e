package app.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tasks.FcmUpdateTask;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

/** Kind 4: a new FCM token was registered ("registrationComplete"), so it is sent to the server. */
public final class ConnectivityReceiver extends BroadcastReceiver {
	public final MainActivity activity;
	public final int kind;

	public ConnectivityReceiver(MainActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("registrationComplete".equals(intent.getAction())) {
			new FcmUpdateTask(activity).execute(new String[] {intent.getStringExtra("token")});
		}
	}
}
