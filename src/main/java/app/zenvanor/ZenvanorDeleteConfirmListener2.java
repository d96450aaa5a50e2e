/*
 * Reaches the poem list activity through the ZenvanorViewClickListener2 that built the prompt. On
 * confirm it marks the activity's query as "from_delete" and starts a ZenvanorAsyncTask2 with code
 * 5.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;

/**
 * Buttons of the poem delete confirmation. The owner's holder activity must be an
 * Activity_Zenvanor_my_view.
 */
public final class ZenvanorDeleteConfirmListener2 implements View.OnClickListener {
    public final int mode;
    public final ZenvanorViewClickListener2 owner;
    public final Dialog dialog;

    public ZenvanorDeleteConfirmListener2(ZenvanorViewClickListener2 viewClickListener, Dialog dialog, int mode) {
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
                ZenvanorViewClickListener2 viewClickListener = this.owner;
                Activity_Zenvanor_my_view activity = (Activity_Zenvanor_my_view) viewClickListener.holder.activity;
                // query is set before execute. The row id itself was stored in the activity's
                // keyword by ZenvanorViewClickListener2 before this prompt appeared, and it is not
                // passed to the task.
                activity.query = "from_delete";
                new ZenvanorAsyncTask2(activity, 5).execute(new Void[0]);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
