/*
 * Click handler for buttons in a dialog shown by the person content screen. It reads the
 * activity's interstitial ad field when the click happens, not when the listener is built, so an
 * ad that finishes loading later is still used.
 */
package app.person;

import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.collect.AppUtils;

import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;

/**
 * Action 0 shows the loading dialog and then shows an ad or finishes the activity; any other value
 * only closes the dialog.
 */
public final
class AdDismissListener implements View.OnClickListener {
  public final int action;
  public final Dialog dialog;
  public final Activity_Talretec_Person_Content activity;

  public AdDismissListener(final Activity_Talretec_Person_Content actionActivity, final Dialog dialog, final int action) {
    this.action = action;
    this.activity = actionActivity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {
    switch (action) {
      case 0:
        AppUtils.showLoadingDialog(activity);
        final MaxInterstitialAd interstitialAd = activity.interstitialAd;

        // The ad is shown only when the field is non-null and reports ready; otherwise the
        // activity finishes at once instead of waiting for an ad.
        if (interstitialAd != null && interstitialAd.isReady()) {
          activity.interstitialAd.showAd();

        } else
          activity.finish();

        // Both branches of code 0 dismiss the dialog after choosing, so it closes whether the ad
        // was shown or the activity finished.
        dialog.dismiss();

        return;
      default:
        dialog.dismiss();
        return;
    }
  }
}
