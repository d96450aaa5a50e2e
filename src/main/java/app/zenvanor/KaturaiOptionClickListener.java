/*
 * Routes clicks on the list screen's controls to its Activity_Katurai_all_view. Action 2 first
 * checks for a stored mobile number, then a network connection, then an accepted-terms flag before
 * it starts KaturaiAsyncTask. The other actions set a value and show the terms dialog, go back, or
 * close translucentDialog.
 */
package app.zenvanor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

public final class KaturaiOptionClickListener implements View.OnClickListener {

    public final int action;
    public final Activity_Katurai_all_view activity;

    public KaturaiOptionClickListener(Activity_Katurai_all_view activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // savedPosition is set to 1 before the terms dialog opens.
                activity.savedPosition = 1;
                activity.showTermsDialog();
                break;

            case 1:
                // Back action
                activity.onBackPressed();
                break;

            case 2:
                // Without a registered mobile number the user goes to OTP verification
                if (!activity.counterStore.getString(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Only a stored tc_katurai of exactly 1 starts the task; any other value
                        // shows the terms dialog instead.
                        if (activity.counterStore.getInt(activity, "tc_katurai") == 1) {
                            new KaturaiAsyncTask(activity, 0).execute();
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
                    intent.putExtra("click_type", 13);
                    activity.startActivity(intent);
                    // Finishing after starting OTP removes this screen from the back stack;
                    // click_type 13 travels with the intent.
                    activity.finish();
                }
                break;

            default:
                // Close dialog action
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden while translucentDialog is still showing, and only then
                // is the dialog dismissed.
                ViewUtils.hideKeyboard(activity.translucentDialog, imm, 0);
                activity.translucentDialog.dismiss();
                break;
        }
    }
}
