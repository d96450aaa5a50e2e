/*
 * Click listener that, for every mode value, closes the given dialog and then finishes the
 * activity held by the given ZenvanorAsyncTask.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DismissFinishListener implements View.OnClickListener {



    public final ZenvanorAsyncTask holder;
    public final int mode;
    public final Dialog dialog;

    public DismissFinishListener(ZenvanorAsyncTask holder, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                // The dialog is dismissed first, while its activity is still running, and only
                // then is the activity finished.
                dialog.dismiss();
                holder.activity.finish();
                break;
        }
    }
}
