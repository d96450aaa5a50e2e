/*
 * Links a dialog's buttons back to the list activity held by a MultiClickListener. The dialog
 * always closes first, and only then, for action 0, is work started for the activity and the
 * keyboard of that activity's own firstDialog hidden.
 */
package app.zenvanor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.click.MultiClickListener;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;

/**
 * Handles the share dialog's buttons. Action 0 dismisses it and starts a ZenvanorAsyncTask; any
 * other action only dismisses.
 */
public final class ZenvanorShareDialogClickListener implements View.OnClickListener {

    public final int action;
    public final MultiClickListener holder;
    public final Dialog dialog;

    public ZenvanorShareDialogClickListener(MultiClickListener holder, Dialog dialog, int action) {
        this.action = action;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // holder.primary must be an Activity_Zenvanor_all_view, or this cast throws
                // ClassCastException.
                Activity_Zenvanor_all_view activity = (Activity_Zenvanor_all_view)holder.primary;
                // Unlike ZenvanorOptionClickListener, which passes 0, this call passes null as the
                // task's second argument.
                new ZenvanorAsyncTask(activity, null).execute();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden for firstDialog, which is not the dialog this listener
                // dismisses.
                ViewUtils.hideKeyboard(activity.firstDialog, imm, 0);
                break;

            default:
                // Close action
                dialog.dismiss();
                break;
        }
    }
}
