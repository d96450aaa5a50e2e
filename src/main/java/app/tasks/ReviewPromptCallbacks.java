/*
 * Handles the result of an app update check and the end of a review request. onSuccess starts an
 * immediate update flow when one is available and allowed. Otherwise it reads prefs, and if no
 * review is recorded and at least 10 calendar days separate today from the stored review time, it
 * requests a review flow while a network is available. onComplete records the review as done,
 * which makes later checks stop at the first guard.
 */
package app.tasks;

import android.content.Context;
import android.content.IntentSender;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import app.prefs.PrefsHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

// Callbacks for the update check: starts the update flow when an update is available,
// otherwise requests an in-app review once 10 days have passed since the stored review time.
public final class ReviewPromptCallbacks implements OnSuccessListener<AppUpdateInfo>, OnCompleteListener<Void> {

    /**
     * Supplies the context for prefs, network and review calls, and serves as the activity that
     * starts the update flow.
     */
    public final MainActivity activity;

    public ReviewPromptCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Writes the marker whether or not the task succeeded; any non-empty value ends onSuccess
        // before the date check.
        MainActivity.prefs.put(activity, "review_complete", "review_completed");
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // The update flow runs only when availability equals 2 (UPDATE_AVAILABLE) and an immediate
        // update is allowed; anything else falls through to the review check.
        if ((appUpdateInfo.updateAvailability() == 2) &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // 200 is the request code that the activity's result callback receives for this
                // flow.
                AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 200);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            final PrefsHelper prefs = MainActivity.prefs;
            // No prompt once a review is recorded or before any review time has been stored.
            if (!(prefs.get(activity, "review_complete").equals(""))) return;
            if (prefs.get(activity, "review_time").equals("")) return;

            // Holds epoch milliseconds; non-numeric text makes parseLong throw, and that exception
            // is not caught here.
            final long storedTime = Long.parseLong(prefs.get(activity, "review_time"));
            final long newTime = (Calendar.getInstance()).getTimeInMillis();

            // Formatting both times to day precision and parsing them back drops the time of day,
            // so stored 23:00 on the 1st and now 01:00 on the 11th gives 10 days.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            final String newString = formatter.format(newTime);
            final String storedString = formatter.format(storedTime);
            long diff = 0;
            try {
                // Whole days between today and the stored review time.
                Date date1 = formatter.parse(newString);
                Date date2 = formatter.parse(storedString);
                diff = TimeUnit.DAYS.convert(date1.getTime() - date2.getTime(), TimeUnit.MILLISECONDS);
                System.out.println("new Version " + diff);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If parsing fails, diff stays 0 and no prompt follows; a stored time in the future
            // gives a negative count.
            int day = (int) diff;

            if (day >= 10) {
                System.out.println("new Version 1 " + diff);
                // Without a network nothing happens, and the check runs again the next time this
                // callback fires.
                if (AppUtils.isNetworkAvailable(activity)) {
                    final Context contexts = activity.getApplicationContext();
                    // Falls back to the activity when the application context is null.
                    final Context context = contexts == null ? activity : contexts;
                    final ReviewManager manager = ReviewManagerFactory.create(context);
                    manager.requestReviewFlow().addOnCompleteListener(new androidx.fragment.app.DeferredActionCallback(activity, 28, manager));
                }
            }
        }
    }
}
