/*
 * Handles a click in a confirmation dialog on the poet pager screen. For mode 0 it shows a loading
 * dialog, then either plays the activity's interstitial ad, when one exists and is ready, or
 * finishes the activity. Every mode then dismisses the dialog.
 */
package app.tasks;

import android.app.Dialog;
import android.view.View;

import app.collect.AppUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;

public final class AdDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityViewPager_Poet activity;
    public final Dialog dialog;

    public AdDialogClickListener(ActivityViewPager_Poet activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // mode 0 confirms leaving: show the interstitial ad if ready, else finish
        switch (mode) {
            case 0:
                 ActivityViewPager_Poet activity = this.activity;
                // The loading dialog goes up before showAd, and AdEventListener dismisses it once
                // the ad displays or fails to display.
                AppUtils.showLoadingDialog(activity);
                MaxInterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null && interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.finish();
                }
                break;
        }
        // This runs for every mode, so the dialog closes whether the ad was shown, the activity
        // finished, or the mode matched no case.
        dialog.dismiss();
    }
}
