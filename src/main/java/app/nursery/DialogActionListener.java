/*
 * Handles clicks on the buttons of dialogs shown over the nursery view screen, with the action
 * code fixed at construction choosing one of three behaviors. Each branch ends by dismissing the
 * dialog it was built with.
 */
package app.nursery;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final Activity_Nursery_View activity;

    public DialogActionListener(Activity_Nursery_View activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Activity_Nursery_View activity = this.activity;
        Dialog dialog = this.dialog;
        // Code 0 leaves the screen through an interstitial ad when one is loaded. Code 1 only
        // dismisses, and any other code hides the keyboard first.
        switch (action) {
            case 0:
                AppUtils.showLoadingDialog(activity);
                MaxInterstitialAd maxInterstitialAd = activity.interstitialAd;
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    // With no ad ready, the activity finishes here instead of showing one.
                    activity.finish();
                }
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                // The keyboard is hidden only when some view in the dialog still has focus.
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) activity.getSystemService("input_method"), 0);
                }
                dialog.dismiss();
                return;
        }
    }
}
