/*
 * Click listener holding a dialog and an action code; because case 0 shares the default branch, a
 * click dismisses that dialog whatever action was passed.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissOnlyListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    public DialogDismissOnlyListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            default:
                dialog.dismiss();
                break;

        }
    }
}
