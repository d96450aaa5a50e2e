/*
 * Closes a dialog opened by QuestionTask2 and then finishes that task's activity; every value of
 * kind leads to the same two steps.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;

public final class DismissFinishListener implements View.OnClickListener {
    public final int kind;
    public final QuestionTask2 host;
    public final Dialog dialog;

    public DismissFinishListener(QuestionTask2 task, Dialog dialog, int kind) {
        this.kind = kind;
        host = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                // The dialog is dismissed first so it is not left attached to an activity that is
                // being finished.
                host.activity.finish();
                return;
            }
            default: {
                dialog.dismiss();
                QuestionTask2 task2 = host;
                task2.activity.finish();
            }
        }
    }
}
