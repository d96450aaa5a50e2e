/*
 * Answers an edit confirmation owned by a MultiClickListener. On confirm it follows that
 * listener's primary, a KaturaiViewClickListener2, to the list activity, marks searchQuery as
 * "from_edit" and starts a KaturaiRequestTask with code 5.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

import app.click.MultiClickListener;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;

public final class KaturaiEditConfirmListener implements View.OnClickListener {
    public final int mode;
    public final MultiClickListener owner;
    public final Dialog dialog;

    public KaturaiEditConfirmListener(MultiClickListener multiClickListener, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = multiClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // mode 0 confirms the edit, any other mode only closes the dialog
        switch (mode) {
            case 0:
                // The dialog is dismissed before the casts below, so it closes even if they throw.
                dialog.dismiss();
                MultiClickListener multiClickListener = this.owner;
                // There are two casts here. The owner's primary must be a
                // KaturaiViewClickListener2, and its holder's activity must be an
                // Activity_Katurai_my_view, or a ClassCastException follows.
                Activity_Katurai_my_view activity = (Activity_Katurai_my_view) ((KaturaiViewClickListener2) multiClickListener.primary).holder.activity;
                activity.searchQuery = "from_edit";
                // This uses the same task and code 5 as the delete prompt, so only the searchQuery
                // value set above tells the two actions apart.
                new KaturaiRequestTask(activity, 5).execute(new Void[0]);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
