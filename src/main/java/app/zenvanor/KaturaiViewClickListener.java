/*
 * Click handler for Activity_Katurai_my_view that picks its action by mode: mode 0 sets
 * registeredFlag to 1 and shows the terms dialog, mode 1 acts as back, mode 2 starts the upload
 * request, and any other mode hides the keyboard and closes firstDialog.
 */
package app.zenvanor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

public final class KaturaiViewClickListener implements View.OnClickListener {

	public final int mode;
	public final Activity_Katurai_my_view activity;

	public KaturaiViewClickListener(Activity_Katurai_my_view activity, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0:{
				activity.registeredFlag = 1;
				activity.showTermsDialog();
				break;
			}
			case 1:{
				activity.onBackPressed();
				break;
			}
			case 2:{
				// A saved mobile number is required: without one, the user is sent to OTP with
				// click_type 14 and this activity finishes. With one, the upload also needs a
				// network and tc_katurai equal to 1; any other tc value shows the terms dialog
				// instead.
				if (!(activity.prefs.getString(activity.getApplicationContext(), "mobile_no").equals(""))) {
					if (AppUtils.isNetworkAvailable(activity)) {
						int tc = activity.prefs.getInt(activity, "tc_katurai");
						if (tc == 1) {
							KaturaiRequestTask asyncTask = new KaturaiRequestTask(activity, 1);
							asyncTask.execute(new Void[0]);
						} else {
							activity.showTermsDialog();
						}
					} else {
						AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
					}
				} else {
					Intent intent = new Intent(activity, OTP.class);
					intent.putExtra("click_type", 14);
					activity.startActivity(intent);
					activity.finish();
				}
				break;
			}
			default:{
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
				ViewUtils.hideKeyboard(activity.firstDialog, imm, 0);
				activity.firstDialog.dismiss();
				break;
			}
		}
	}
}
