/*
 * Closes the translucent dialog of the OtpTask's activity on click. All three kind branches make
 * the same dismiss call, so the kind passed in changes nothing.
 */
package app.login.handlers;

import android.view.View;

public final class OtpDialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final OtpTask otpTask;

    public OtpDialogDismissListener(OtpTask otpTask, int i) {
        this.kind = i;
        this.otpTask = otpTask;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                otpTask.activity.translucentDialog.dismiss();
                break;
            case 1:
                otpTask.activity.translucentDialog.dismiss();
                break;
            default:
                otpTask.activity.translucentDialog.dismiss();
                break;
        }
    }
}
