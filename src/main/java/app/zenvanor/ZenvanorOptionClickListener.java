/*
 * Routes clicks on the list screen's controls to its Activity_Zenvanor_all_view. Action 2 goes
 * through a chain of checks before it starts ZenvanorAsyncTask: first a stored mobile number, then
 * a network connection, then an accepted-terms flag. If no number is stored, it sends the user to
 * OTP verification instead. Action 0 sets totalPages and shows the terms dialog, and action 1 goes
 * back. Any other value hides the keyboard and closes firstDialog.
 */
package app.zenvanor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

public final class ZenvanorOptionClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_Zenvanor_all_view activity;

    public ZenvanorOptionClickListener(Activity_Zenvanor_all_view activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // totalPages is set to 1 before the terms dialog opens.
                activity.totalPages = 1;
                activity.showTermsDialog();
                break;

            case 1:
                // Back action
                activity.onBackPressed();
                break;

            case 2:
                // Without a registered mobile number the user goes to OTP verification
                if (!activity.prefs.getString(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // The task starts only when the stored "tc_zenvanor" flag is 1. Any other
                        // value shows the terms dialog instead.
                        if (activity.prefs.getInt(activity, "tc_zenvanor") == 1) {
                            new ZenvanorAsyncTask(activity, 0).execute();
                        } else {
                            activity.showTermsDialog();
                        }
                    } else {
                        // When offline, only a Tamil toast asking the user to check the connection
                        // appears, and nothing is started.
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else {
                    Intent intent = new Intent(activity, OTP.class);
                    intent.putExtra("click_type", 11);
                    activity.startActivity(intent);
                    // Finishing after starting OTP removes this screen from the back stack;
                    // click_type 11 travels with the intent.
                    activity.finish();
                }
                break;

            default:
                // Close dialog action
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden while firstDialog is still showing, and only then is the
                // dialog dismissed.
                ViewUtils.hideKeyboard(activity.firstDialog, inputMethodManager, 0);
                activity.firstDialog.dismiss();
                break;
        }
    }
}
