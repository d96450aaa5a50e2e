/*
 * Routes clicks on the Katurai home screen by the action code fixed at construction, acting only
 * on the Activity_Katurai_home passed in. Cases 0–6 each handle one control: closing the
 * translucent dialog, reopening the terms dialog, opening the all-view, my-view or profile
 * screens, or going back. Any other code runs the default branch. That branch checks the stored
 * mobile number, then connectivity, then the tc_katurai flag before it starts a KaturaiTask.
 */
package app.zenvanor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;

public final class KaturaiHomeClickListener implements View.OnClickListener {

    public final int action;
    public final Activity_Katurai_home activity;

    public KaturaiHomeClickListener(Activity_Katurai_home activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The keyboard is hidden through translucentDialog before that same dialog is
                // dismissed below.
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                ViewUtils.hideKeyboard(activity.translucentDialog, inputManager, 0);
                activity.translucentDialog.dismiss();
                break;
            case 1:
                // Sets exitCount to 1 before showing the terms dialog; case 5 repeats this exact
                // step.
                activity.exitCount = 1;
                activity.showTermsDialog();
                break;
            case 2:
                // Cases 2, 3 and 4 open a screen only when AppUtils reports a connection;
                // otherwise they show the same toast and start nothing.
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, Activity_Katurai_all_view.class));
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 3:
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, Activity_Katurai_my_view.class));
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 4:
                if (AppUtils.isNetworkAvailable(activity)) {
                    Intent in = new Intent(activity, Profile_Activity.class);
                    // Passes click_type 101 and click_enable "yes" to Profile_Activity, then
                    // finishes this activity so going back does not return to it.
                    in.putExtra("click_type", 101);
                    in.putExtra("click_enable", "yes");
                    activity.startActivity(in);
                    activity.finish();
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 5:
                activity.exitCount = 1;
                activity.showTermsDialog();
                break;
            case 6:
                activity.onBackPressed();
                break;
            default:
                // The mobile number is checked before connectivity, so with no stored number the
                // OTP screen opens even offline. Example: a stored number, a connection and
                // tc_katurai 0 lead to the terms dialog rather than the task.
                if (!activity.counterStore.getString(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (activity.counterStore.getInt(activity, "tc_katurai") == 1) {
                            new KaturaiTask(activity, 0).execute();
                        } else {
                            activity.showTermsDialog();
                        }
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else {
                    Intent in = new Intent(activity, OTP.class);
                    // Sends click_type 2 to OTP, where the Zenvanor listener sends 1, and then
                    // finishes this activity.
                    in.putExtra("click_type", 2);
                    activity.startActivity(in);
                    activity.finish();
                }
                break;
        }
    }
}
