/*
 * Handles a click on a dialog button. Kind 0 shows a loading dialog, then shows the activity's
 * interstitial ad if one exists and is ready, or otherwise finishes the activity. Every kind ends
 * by dismissing the dialog.
 */
package app.tasks;

import android.app.Dialog;
import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Activity_Content_View activity;
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener2(Activity_Content_View activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                AppUtils.showLoadingDialog(activity);
                // A null ad and an ad that is not ready both lead to finish, so the click always
                // either shows the ad or closes the screen.
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.finish();
                }
                dialog.dismiss();
                return;
        }
        dialog.dismiss();
    }
}
