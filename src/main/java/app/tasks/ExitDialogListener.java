/*
 * Handles the buttons of exit and rating dialogs on MainActivity, and every action dismisses the
 * given dialog. Action 0 shows a ready interstitial ad, or else starts ExitSplashScreen and
 * finishes the task's activities. Actions 2 and 4 set selectedDot to 1 and open the feedback
 * dialog, and action 2 also stores exit_like_dailogue_disable as 1. Action 3 opens the app's store
 * page.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ExitSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

public final class ExitDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;
    public final Dialog dialog;

    public ExitDialogListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                MainActivity mainActivity2 = mainActivity;
                final MainActivity mainActivity3 = mainActivity2;
                // Without a ready ad the app exits directly. With one, showAd is the only step
                // taken here before the dialog is dismissed.
                if (mainActivity3.interstitialAd != null && mainActivity3.interstitialAd.isReady()) {
                    mainActivity3.interstitialAd.showAd();
                } else {
                    mainActivity3.startActivity(new Intent(mainActivity3, ExitSplashScreen.class));
                    mainActivity3.finishAffinity();
                }

                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                mainActivity.selectedDot = 1;
                dialog.dismiss();
                MainActivity mainActivity4 = mainActivity;
                final MainActivity mainActivity5 = mainActivity4;
                mainActivity4.prefs.putInt(mainActivity5, "exit_like_dailogue_disable", 1);
                mainActivity5.showFeedbackDialog(mainActivity5);
                return;
            case 3:
                try {
                    String packageName = mainActivity.getPackageName();
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                    System.out.println();
                }

                dialog.dismiss();
                return;
            case 4:
                mainActivity.selectedDot = 1;
                dialog.dismiss();
                mainActivity.showFeedbackDialog(mainActivity);
                return;
            default:
                dialog.dismiss();
        }
    }
}
