/*
 * Handles the clicks on the nursery screen by mode. Mode 0 shows the terms dialog with `pageIndex`
 * 1. Mode 1 goes back. Mode 2 opens the search screen when online. Other modes run the add-nursery
 * flow, gated on a stored mobile number, the network and the "tc_nursery" preference.
 */
package app.nursery;

import android.content.Intent;
import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import app.tasks.RequestTask;

public final class NurseryClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Nursery activity;

    public NurseryClickListener(Activity_Nursery activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Activity_Nursery activity = this.activity;
        switch (mode) {
            case 0:
                // `pageIndex` is set before the dialog opens, so the dialog sees page 1.
                activity.pageIndex = 1;
                activity.showTermsDialog();
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                if (AppUtils.isNetworkAvailable(activity))
                    activity.startActivity(new Intent(activity, Activity_Nursery_Search.class));
                else
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                break;
            default:
                // An empty stored "mobile_no" sends the user to the OTP screen with click_type 5
                // and closes this screen. Nothing else in this branch runs then.
                if (!activity.prefs.getString(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // A stored 1 skips the terms dialog and starts a RequestTask with code 20.
                        // Any other value shows the terms dialog instead.
                        if (activity.prefs.getInt(activity, "tc_nursery") == 1) {
                            new RequestTask(activity, 20).execute(new Void[0]);
                        }
                        else {
                            activity.showTermsDialog();
                        }
                    }
                    else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                }
                else {
                    Intent intent = new Intent(activity, OTP.class);
                    intent.putExtra("click_type", 5);
                    activity.startActivity(intent);
                    activity.finish();
                }

        }
    }
}
