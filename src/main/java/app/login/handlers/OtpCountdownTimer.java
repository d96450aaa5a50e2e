package app.login.handlers;

import android.text.Html;

import app.panel.BackClickListener;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

/**
 * Two-minute OTP countdown. Mode 0 drives Activity_Login's views and any other mode drives OTP's
 * views, so the activity passed in must match the mode or the cast fails.
 */
public final class OtpCountdownTimer extends android.os.CountDownTimer {
    public final int mode;public final androidx.appcompat.app.AppCompatActivity activity;

    public OtpCountdownTimer ( androidx.appcompat.app.AppCompatActivity activity, int mode ) {
        // Runs for 120000 ms and ticks every 1000 ms.
        super(120000, 1000);this.mode = mode;this.activity = activity;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;final androidx.appcompat.app.AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                final Activity_Login main = (Activity_Login) activity;
                main.timeLimitText.setText(Html.fromHtml("Click Here to Resend OTP"));
                main.progressBar.setProgress(0);
                // The text becomes clickable only after the timer ends.
                main.timeLimitText.setOnClickListener(new BackClickListener(this, 23));
                break;
            default:
                final OTP otpActivity = (OTP) activity;
                otpActivity.messageText.setText(Html.fromHtml("<U>OTP மீண்டும் அனுப்ப</U>"));
                otpActivity.progressBar.setProgress(0);
                otpActivity.messageText.setOnClickListener(new BackClickListener(this, 25));
                break;
        }
    }

    @Override
    public final void onTick ( long millisUntilFinished ) {
        int mode = this.mode;final androidx.appcompat.app.AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                long seconds = millisUntilFinished / 1000;
                final Activity_Login mainActivity = (Activity_Login) activity;
                // Progress is set in raw milliseconds, so the bar's maximum must use the same
                // scale (e.g. 120000) to start full.
                mainActivity.progressBar.setProgress((int) millisUntilFinished);
                // Example: 95000 ms left gives 95 s, which shows as "01:35".
                mainActivity.timeLimitText.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
                break;
            default:
                long min = millisUntilFinished / 1000;
                final OTP otpView = (OTP) activity;
                otpView.progressBar.setProgress((int) millisUntilFinished);
                otpView.messageText.setText(String.format("%02d", min / 60) + ":" + String.format("%02d", min % 60));
                break;
        }
    }
}
