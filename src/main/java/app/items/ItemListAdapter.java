package app.items;

import android.content.Intent;

import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen.WelcomeActivity;

/**
 * The splash screen's delayed step (kind 2): stores today's date as "indroScreen", so the splash
 * shows once a day, and moves on to WelcomeActivity, which goes straight to MainActivity after the
 * first run.
 */
public final class ItemListAdapter implements Runnable {
	public final OpeningSplashScreen activity;
	public final String date;
	public final int kind;

	public ItemListAdapter(OpeningSplashScreen activity, String date, int kind) {
		this.activity = activity;
		this.date = date;
		this.kind = kind;
	}

	@Override
	public void run() {
		activity.pref.putString(activity, "indroScreen", date);
		activity.startActivity(new Intent(activity, WelcomeActivity.class));
		activity.finish();
	}
}
