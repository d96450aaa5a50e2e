/*
 * Closes a dialog opened by QuestionTask and then finishes that task's activity; both values of
 * index do the same thing.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final int index;
    public final QuestionTask host;
    public final Dialog dialog;

    public DismissAndFinishListener(QuestionTask task, Dialog dialog, int index) {
        this.index = index;
        host = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                dialog.dismiss();
                // The dialog is dismissed before finish() so it does not outlive its activity's
                // window, which would leak that window.
                host.activity.finish();
                return;
            }
            default: {
                dialog.dismiss();
                QuestionTask task = host;
                task.activity.finish();
            }
        }
    }
}
