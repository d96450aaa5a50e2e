package app.zenvanor;

import android.app.Dialog;
import android.view.View;

/**
 * Button listener for a dialog tied to a ZenvanorAsyncTask2. Any click, whatever the mode, closes
 * the dialog and then finishes the task's activity.
 */
public final class ExitAfterDismissAltListener implements View.OnClickListener {
    public final int mode;
    public final ZenvanorAsyncTask2 owner;
    public final Dialog dialog;

    public ExitAfterDismissAltListener(ZenvanorAsyncTask2 asyncTask, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = asyncTask;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ZenvanorAsyncTask2 asyncTask = this.owner;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                // Dismissing first keeps the dialog from outliving its activity's window.
                dialog.dismiss();
                asyncTask.activity.finish();
                break;
            default:
                dialog.dismiss();
                asyncTask.activity.finish();
                break;
        }
    }
}
