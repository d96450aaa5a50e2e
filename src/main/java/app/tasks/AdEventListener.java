/*
 * Receives AppLovin MAX interstitial callbacks for several screens. Using the mode chosen at
 * construction, it casts the stored activity to the matching screen type and updates that screen's
 * interstitialAd field, loading dialog and lifecycle. Failed loads and failed displays clear the
 * field. A hidden ad also clears it, records an exit value in preferences, and finishes or
 * restarts screens. AdDialogClickListener shows the ad only while that field is non-null and
 * ready, so clearing it makes the next exit finish directly. The mode must match the activity's
 * actual class, or the casts throw ClassCastException.
 */
package app.tasks;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.collect.AppUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ExitSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

public final class AdEventListener implements MaxAdListener {
    // mode selects which activity owns the interstitial ad
    public final int mode;
    public final AppCompatActivity activity;

    public AdEventListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Modes 0, 1, 3 and 4 dismiss the loading dialog and finish the screen, so a failed
        // display still completes the exit. Mode 2 only clears the field and logs the error.
        switch (mode) {
            case 0:
                ((ActivityViewPager_Poet) activity).interstitialAd = null;
                AppUtils.dismissLoadingDialog();
                activity.finish();
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            case 1:
                ((Activity_Content_View) activity).interstitialAd = null;
                AppUtils.dismissLoadingDialog();
                activity.finish();
                break;
            case 2:
                ((MainActivity) activity).interstitialAd = null;
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            case 3:
                ((Activity_Talretec_Person_Content) activity).interstitialAd = null;
                AppUtils.dismissLoadingDialog();
                activity.finish();
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            case 4:
                ((Activity_Nursery_View) activity).interstitialAd = null;
                AppUtils.dismissLoadingDialog();
                activity.finish();
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            default:
                ((ST_Activity) activity).interstitialAd = null;
                AppUtils.dismissLoadingDialog();
                // This reuses the hidden-ad path, so the notification screen exits the same way as
                // after a watched ad, including the Noti_add restart check.
                onAdHidden(maxAd);
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
        }
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
        // Every mode except 2 dismisses the loading dialog that was shown before showAd. Mode 2
        // does nothing.
        switch (mode) {
            case 0:
            case 1:
            case 4:
                AppUtils.dismissLoadingDialog();
                break;
            case 2:
                break;
            case 3:
                AppUtils.dismissLoadingDialog();
                break;
            default:
                AppUtils.dismissLoadingDialog();
                break;
        }
    }

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                ActivityViewPager_Poet viewPager_poet = (ActivityViewPager_Poet) activity;
                viewPager_poet.interstitialAd = null;
                // Stores 0 under a key that includes two leading spaces before finishing, the same
                // key that modes 3 and 4 write.
                viewPager_poet.prefs.putInt(viewPager_poet, "  ContentExitCommon", 0);
                viewPager_poet.finish();
                break;
            case 1:
                Activity_Content_View contentView = (Activity_Content_View) activity;
                // Mode 1 writes the key without the leading spaces, so it is a separate preference
                // from the one that modes 0, 3 and 4 reset.
                contentView.prefs.putInt(contentView, "ContentExitCommon", 0);
                contentView.interstitialAd = null;
                contentView.finish();
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.interstitialAd = null;
                // The exit splash screen is started before finishAffinity closes this task's
                // activities, so the app leaves through it.
                mainActivity.startActivity(new Intent(mainActivity, ExitSplashScreen.class));
                mainActivity.finishAffinity();
                break;
            case 3:
                Activity_Talretec_Person_Content talretec_person_content = (Activity_Talretec_Person_Content) activity;
                talretec_person_content.interstitialAd = null;
                talretec_person_content.prefs.putInt(talretec_person_content, "  ContentExitCommon", 0);
                talretec_person_content.finish();
                break;
            case 4:
                Activity_Nursery_View nurseryView = (Activity_Nursery_View) activity;
                nurseryView.interstitialAd = null;
                nurseryView.prefs.putInt(nurseryView, "  ContentExitCommon", 0);
                nurseryView.finish();
                break;
            default:
                ST_Activity stActivity = (ST_Activity) activity;
                stActivity.interstitialAd = null;
                // Records that the notification screen was exited, then decides where to go next.
                stActivity.preferences.putInt(stActivity, "NotiContentExit", 1);
                final Date time = Calendar.getInstance().getTime();
                System.out.println("Current time => " + time);
                // Formats today's date as day, abbreviated month and year in the device locale,
                // for comparison with the stored indroScreen value below.
                String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                // opened from a notification: restart the app instead of just closing
                if (stActivity.preferences.getInt(stActivity, "Noti_add") == 1) {
                    // Clears the flag so that only the first exit after it was set relaunches the
                    // app.
                    stActivity.preferences.putInt(stActivity.getApplicationContext(), "Noti_add", 0);
                    // If the stored date differs from today, the opening splash screen runs; on
                    // the same day, the app goes straight to MainActivity. Both branches call
                    // finishAffinity before starting the new screen.
                    if (!stActivity.preferences.getString(stActivity, "indroScreen").equals(format)) {
                        stActivity.finishAffinity();
                        stActivity.startActivity(new Intent(stActivity, OpeningSplashScreen.class));
                        break;
                    } else {
                        stActivity.finishAffinity();
                        stActivity.startActivity(new Intent(stActivity, MainActivity.class));
                        break;
                    }
                } else {
                    // Without the notification flag, the screen simply closes.
                    stActivity.finish();
                    break;
                }
        }
    }

    @Override
    public final void onAdLoadFailed(final String s, final MaxError maxError) {
        // Same per-mode clearing as onAdDisplayFailed. Load errors are logged for every mode
        // except 1.
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Unlike onAdDisplayFailed, no branch here dismisses the loading dialog or finishes the
        // activity. A failed load therefore leaves the screen open with interstitialAd null, and
        // the next exit confirmation finishes without an ad.
        switch (mode) {
            case 0:
                ((ActivityViewPager_Poet) activity).interstitialAd = null;
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            case 1:
                ((Activity_Content_View) activity).interstitialAd = null;
                break;
            case 2:
                ((MainActivity) activity).interstitialAd = null;
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            case 3:
                ((Activity_Talretec_Person_Content) activity).interstitialAd = null;
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            case 4:
                ((Activity_Nursery_View) activity).interstitialAd = null;
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
            default:
                ((ST_Activity) activity).interstitialAd = null;
                System.out.println("AD loaded Error ===" + maxError.getCode());
                System.out.println("AD loaded Error ===" + maxError.getMessage());
                break;
        }
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
    }
}
