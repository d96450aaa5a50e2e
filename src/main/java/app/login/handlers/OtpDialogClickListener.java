/*
 * Handles the OTP dialog's buttons: kind 0 dismisses it, saves the typed text and starts an
 * OtpTask with kind 1, and any other kind dismisses and refocuses the input.
 */
package app.login.handlers;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

public final class OtpDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final OTP otp;
    public final Dialog dialog;

    public OtpDialogClickListener(OTP otp, Dialog dialog, int i) {
        this.kind = i;
        this.otp = otp;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                // This is saved before the task starts; OtpVerifyClickListener later sends
                // pendingText as the phone extra.
                otp.pendingText = otp.otpInput.getText().toString();
                new OtpTask(otp, 1).execute(new Void[0]);
                break;
            default:
                dialog.dismiss();
                otp.otpInput.requestFocus();
                break;
        }
    }
}
