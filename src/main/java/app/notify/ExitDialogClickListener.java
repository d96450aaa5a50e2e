/*
 * Handles a tap on a dialog button in ST_Activity. Action type 0 only closes the dialog. Any other
 * type shows a loading dialog, then shows the activity's interstitial ad if one is ready, or else
 * navigates based on two stored preferences. The dialog is dismissed in every branch, after any
 * navigation has started.
 */
package app.notify;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.collect.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final ST_Activity activity;
    public final Dialog dialog;
    public final int actionType; // 0: only dismiss, otherwise show the ad or leave the screen

    public ExitDialogClickListener(ST_Activity activity, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                break;
            default:
                AppUtils.showLoadingDialog(activity);
                // A null or unready ad falls straight through to navigation, so showAd is only
                // called on a loaded ad.
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    Date currentTime = Calendar.getInstance().getTime();
                    System.out.println("Current time => " + currentTime);
                    // Today's date is formatted as day, short month name and four-digit year in
                    // the device locale, so it matches the stored value only if that value was
                    // written in exactly this form and locale.
                    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                    String date = df.format(currentTime);
                    // A stored Noti_add of 1 is reset to 0 before navigating, so this branch runs
                    // once each time the flag is set. Any other value just finishes this activity.
                    if (activity.preferences.getInt(activity, "Noti_add") == 1) {
                        activity.preferences.putInt(activity.getApplicationContext(), "Noti_add", 0);
                        String strdate = activity.preferences.getString(activity, "indroScreen");
                        // finishAffinity closes this task's activities first, which leaves the
                        // splash screen (stored indroScreen differs from today) or the main screen
                        // (same day) alone on the back stack.
                        if (!strdate.equals(date)) {
                            activity.finishAffinity();
                            activity.startActivity(new Intent(activity, OpeningSplashScreen.class));
                        } else {
                            activity.finishAffinity();
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        }
                    } else {
                        activity.finish();
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
