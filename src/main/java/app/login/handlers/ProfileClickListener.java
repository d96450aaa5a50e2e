/*
 * Handles clicks for several profile-screen views, choosing its action by the mode fixed at
 * construction. Mode 0 sets the "edit" preference and opens the rename screen. Modes 1 to 3 need a
 * network connection and clickEnable equal to "yes"; they set "from_profile" and then open one of
 * three list screens. Mode 4 acts as back, and mode 5 opens the system image picker.
 */
package app.login.handlers;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_login_rename;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;

public final class ProfileClickListener implements View.OnClickListener {

	public final Profile_Activity activity;

	public final int mode;
	
	public ProfileClickListener(Profile_Activity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0:
        activity.prefs.save(activity.getApplicationContext(), "edit", "Yes");
        final Intent intentEditProfile = new Intent(activity, Activity_login_rename.class);
        activity.startActivity(intentEditProfile);
				return;
			case 1:
				if (AppUtils.isNetworkAvailable(activity)) {
	                // If clickEnable is anything but "yes", the click is ignored without a toast,
	                // unlike the no-network case.
	                if (activity.clickEnable.equals("yes")) {
	                    activity.prefs.save(activity.getApplicationContext(), "from_profile", "Yes");
	                    final Intent intent = new Intent(activity, Activity_Katurai_my_view.class);
	                    activity.startActivity(intent);
	                }
	            } else {
	            	AppUtils.showContextToast(activity,"தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
	            }
				return;
			case 2:
				if (AppUtils.isNetworkAvailable(activity)) {
	                if (activity.clickEnable.equals("yes")) {
	                    activity.prefs.save(activity.getApplicationContext(), "from_profile", "Yes");
	                    final Intent zenvanor_my_view = new Intent(activity, Activity_Zenvanor_my_view.class);
	                    activity.startActivity(zenvanor_my_view);
	                }
	            } else {
	            	AppUtils.showContextToast(activity,"தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
	            }
				return;
			case 3:
				if (AppUtils.isNetworkAvailable(activity)) {
	                if (activity.clickEnable.equals("yes")) {
	                    activity.prefs.save(activity.getApplicationContext(), "from_profile", "Yes");
	                    final Intent kelvi_pathil_my_view = new Intent(activity, Activity_Kelvi_pathil_my_view.class);
	                    activity.startActivity(kelvi_pathil_my_view);
	                }
	            } else {
	            	AppUtils.showContextToast(activity,"தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
	            }
				return;
			case 4:
				activity.onBackPressed();
				return;
			case 5:
				// Request code 1 identifies this pick when the chosen image comes back to the
				// activity.
				activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
				return;
			// Unknown modes do nothing.
			default:
				return;
		}
	}
}
