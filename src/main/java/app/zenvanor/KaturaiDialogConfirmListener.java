/*
 * Confirm-button listener for a dialog on the Katurai home screen. Action 0 dismisses the dialog,
 * starts a KaturaiTask for the host's primary activity, then hides the keyboard through that
 * activity's translucentDialog. Every other action only dismisses.
 */
package app.zenvanor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.click.MultiClickListener;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;

public final class KaturaiDialogConfirmListener implements View.OnClickListener {

    public final int action;
    public final MultiClickListener host;
    public final Dialog dialog;

    public KaturaiDialogConfirmListener(MultiClickListener host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // host.primary must be an Activity_Katurai_home, or this cast throws
                // ClassCastException after the dismiss and before the keyboard is hidden.
                new KaturaiTask((Activity_Katurai_home) host.primary).execute();
                Activity_Katurai_home katuraihome = (Activity_Katurai_home) host.primary;
                InputMethodManager inputManager = (InputMethodManager) katuraihome.getSystemService(Context.INPUT_METHOD_SERVICE);
                ViewUtils.hideKeyboard(katuraihome.translucentDialog, inputManager, 0);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
