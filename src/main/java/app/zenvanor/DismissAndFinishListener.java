/*
 * Click listener that dismisses its dialog and then finishes the activity held by the given
 * KaturaiAsyncTask; every action code reaches this one branch.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DismissAndFinishListener implements View.OnClickListener {

    public final int action;
    public final KaturaiAsyncTask owner;
    public final Dialog dialog;

    public DismissAndFinishListener(KaturaiAsyncTask owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            default:
                dialog.dismiss();
                // If owner or its activity field is null, this line throws NullPointerException
                // after the dialog has already been dismissed.
                owner.activity.finish();
                break;

        }
    }
}
