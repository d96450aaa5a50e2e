/*
 * Edit confirmation for a poem, owned by a MultiClickListener. Confirming closes the dialog,
 * follows the owner's primary listener to the Activity_Zenvanor_my_view, marks its query as
 * "from_edit" and starts a ZenvanorAsyncTask2 with code 5.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

import app.click.MultiClickListener;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;

public final class ZenvanorEditConfirmListener implements View.OnClickListener {
    public final int mode;
    public final MultiClickListener owner;
    public final Dialog dialog;

    public ZenvanorEditConfirmListener(MultiClickListener multiClickListener, Dialog dialog, int mode) {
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
                // The dismiss runs before the casts below, so the dialog closes even if they
                // throw.
                dialog.dismiss();
                MultiClickListener multiClickListener = this.owner;
                // The owner's primary must be a ZenvanorViewClickListener2, or this cast throws
                // ClassCastException.
                Activity_Zenvanor_my_view activity = (Activity_Zenvanor_my_view) ((ZenvanorViewClickListener2) multiClickListener.primary).holder.activity;
                activity.query = "from_edit";
                // This uses the same task and code 5 as the delete confirmation, and the two paths
                // differ only in the query marker, "from_edit" versus "from_delete".
                new ZenvanorAsyncTask2(activity, 5).execute(new Void[0]);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
