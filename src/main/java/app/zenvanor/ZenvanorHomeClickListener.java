/*
 * Dispatches clicks on the Zenvanor home screen to one of eight branches, cases 0–6 plus default,
 * that act on the Activity_Zenvanor_home passed in. Dialog branches use its termsDialog,
 * loadedCount and showTermsDialog. Navigation branches check AppUtils.isNetworkAvailable before
 * starting another screen. The default branch reads mobile_no and tc_zenvanor from the activity's
 * prefs to choose between OTP, the terms dialog and a ZenvanorTask. It matches the Katurai home
 * listener apart from the activity, screen and task types, the field names and the click_type
 * values sent.
 */
package app.zenvanor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;

/**
 * Click handler for the zenvanor home screen. The action code given at construction picks the
 * branch; any value other than 0–6 falls to default.
 */
public final class ZenvanorHomeClickListener implements View.OnClickListener {

    public final int action;
    public final Activity_Zenvanor_home activity;

    public ZenvanorHomeClickListener(Activity_Zenvanor_home activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Hides the keyboard via termsDialog before dismissing that dialog on the next
                // line.
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                ViewUtils.hideKeyboard(activity.termsDialog, inputManager, 0);
                activity.termsDialog.dismiss();
                break;
            case 1:
                // Sets loadedCount to 1, then shows the terms dialog; case 5 does exactly the
                // same.
                activity.loadedCount = 1;
                activity.showTermsDialog();
                break;
            case 2:
                // Without a connection, cases 2, 3 and 4 only show the toast and start nothing.
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, Activity_Zenvanor_all_view.class));
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 3:
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, Activity_Zenvanor_my_view.class));
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 4:
                if (AppUtils.isNetworkAvailable(activity)) {
                    Intent in = new Intent(activity, Profile_Activity.class);
                    // Sends click_type 100 and click_enable "yes" to Profile_Activity; finish()
                    // then removes this screen so going back skips it.
                    in.putExtra("click_type", 100);
                    in.putExtra("click_enable", "yes");
                    activity.startActivity(in);
                    activity.finish();
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 5:
                activity.loadedCount = 1;
                activity.showTermsDialog();
                break;
            case 6:
                activity.onBackPressed();
                break;
            // With no stored mobile_no, goes to OTP with click_type 1 and finishes. With a number
            // and a connection, loading starts only when tc_zenvanor equals 1; otherwise the terms
            // dialog is shown first.
            default:
                // Example: a stored number, a connection and tc_zenvanor 1 start a ZenvanorTask
                // with second argument 0. An empty number skips the network check entirely.
                if (!activity.prefs.getString(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (activity.prefs.getInt(activity, "tc_zenvanor") == 1) {
                            new ZenvanorTask(activity, 0).execute();
                        } else {
                            activity.showTermsDialog();
                        }
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else {
                    Intent in = new Intent(activity, OTP.class);
                    in.putExtra("click_type", 1);
                    activity.startActivity(in);
                    activity.finish();
                }
                break;
        }
    }
}
