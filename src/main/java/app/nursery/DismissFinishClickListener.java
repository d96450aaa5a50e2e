/*
 * On click, dismisses the dialog and then finishes the activity held as the RequestTask's
 * `target`. Both modes do the same thing. `target` must be an Activity_Add_Nursery, or the cast
 * throws ClassCastException.
 */
package app.nursery;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import app.tasks.RequestTask;

public final class  DismissFinishClickListener implements View.OnClickListener {
    public final int mode;
    public final  RequestTask host;
    public final  Dialog dialog;

    public DismissFinishClickListener(RequestTask host, Dialog dialog, int mode) {
        this.mode = mode;
        this.host =  host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        RequestTask host = this.host;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                ((Activity_Add_Nursery)host.target).finish();
                break;
            default:
                dialog.dismiss();
                ((Activity_Add_Nursery)host.target).finish();
                break;
        }
    }
}
