/*
 * Dismisses the given dialog on click; kind is stored and switched on, but both branches only
 * dismiss.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
