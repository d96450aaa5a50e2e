/*
 * Confirm-button listener for the Zenvanor home screen's dialog. Action 0 dismisses the dialog,
 * starts a ZenvanorTask for the host's primary activity, then hides the keyboard through that
 * activity's termsDialog. Other actions just dismiss.
 */
package app.zenvanor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.click.MultiClickListener;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;

/**
 * Confirm listener for a dialog. For action 0, host.primary must be an Activity_Zenvanor_home, or
 * the cast throws ClassCastException.
 */
public final class ZenvanorDialogConfirmListener implements View.OnClickListener {

    public final int action;
    public final MultiClickListener host;
    public final Dialog dialog;

    public ZenvanorDialogConfirmListener(MultiClickListener host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // The task is started before the keyboard is hidden, so a failed cast here stops
                // both steps after the dialog is already gone.
                new ZenvanorTask((Activity_Zenvanor_home) host.primary).execute();
                Activity_Zenvanor_home zenvanor = (Activity_Zenvanor_home) host.primary;
                InputMethodManager inputManager = (InputMethodManager) zenvanor.getSystemService(Context.INPUT_METHOD_SERVICE);
                ViewUtils.hideKeyboard(zenvanor.termsDialog, inputManager, 0);
                break;
            default:
                // Every action other than 0 ends here, with no task started and the keyboard left
                // as it is.
                dialog.dismiss();
                break;
        }
    }
}
