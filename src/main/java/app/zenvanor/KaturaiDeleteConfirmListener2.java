/*
 * Handles the agree and cancel views of the delete prompt that KaturaiViewClickListener2 builds
 * for an essay row. It reaches the list activity through that listener's adapter and starts a
 * KaturaiRequestTask with code 5 on it.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;

public final class KaturaiDeleteConfirmListener2 implements View.OnClickListener {
    public final int mode;
    public final KaturaiViewClickListener2 owner;
    public final Dialog dialog;

    public KaturaiDeleteConfirmListener2(KaturaiViewClickListener2 viewClickListener, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = viewClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // mode 0 confirms the deletion, any other mode only closes the dialog
        switch (mode) {
            case 0:
                // The dismiss comes before the cast below, so the prompt closes even if that cast
                // throws.
                dialog.dismiss();
                KaturaiViewClickListener2 viewClickListener = this.owner;
                // The owner's holder activity must be an Activity_Katurai_my_view, or this cast
                // throws ClassCastException.
                Activity_Katurai_my_view activity = (Activity_Katurai_my_view) viewClickListener.holder.activity;
                activity.searchQuery = "from_delete";
                // No row id is passed to the task, because KaturaiViewClickListener2 wrote it into
                // the activity's lastSyncTime before showing this prompt.
                new KaturaiRequestTask(activity, 5).execute(new Void[0]);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
