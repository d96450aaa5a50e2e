/*
 * Resets the OTP screen once its dialog is dismissed: mode goes back to "check", the activity's
 * helper is cancelled and the progress bar returns to zero. Every kind branch does the same work.
 * OtpVerifyClickListener kinds 0 and 1 open Activity_Login only while mode is "check", so this
 * reset decides where a later correct code leads.
 */
package app.login.handlers;

import android.content.DialogInterface;

import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

public final class OtpDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final OtpTask otpTask;

    public OtpDismissListener(OtpTask otpTask, int i) {
        this.kind = i;
        this.otpTask = otpTask;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                OTP otp = otpTask.activity;
                otp.mode = "check";
                otp.helper.cancel();
                otpTask.activity.progressBar.setProgress(0);
                break;
            case 1:
                OTP otp2 = otpTask.activity;
                otp2.mode = "check";
                otp2.helper.cancel();
                otpTask.activity.progressBar.setProgress(0);
                break;
            default:
                OTP otp3 = otpTask.activity;
                otp3.mode = "check";
                otp3.helper.cancel();
                otpTask.activity.progressBar.setProgress(0);
                break;
        }
    }
}
