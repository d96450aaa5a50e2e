/*
 * Handles two buttons on the question-entry screen. Mode 0 hides the keyboard and closes the
 * activity's fullscreenDialog, and any other mode validates the typed text before asking for
 * confirmation. Validation requires a network connection, non-empty input and no apostrophe, and
 * shows a toast for the first check that fails, in that order. When all checks pass, a
 * confirmation dialog is built whose agree and cancel buttons get ConfirmClickListener modes 0 and
 * 1. That listener then reads this object's activity and input to send the question.
 */
package app.answer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.panel.ViewUtils;
import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class AnswerSubmitListener implements View.OnClickListener {

    public final int mode;
    public final Activity_Kelvi_pathil_all_view activity;
    public final EditText input;

    public AnswerSubmitListener(
            Activity_Kelvi_pathil_all_view activity,
            EditText input,
            int mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(input.getWindowToken(), 0);
                activity.fullscreenDialog.dismiss();
                return;
            default:
                if (AppUtils.isNetworkAvailable(activity)) {
                    // An empty field is rejected before the apostrophe check, so a blank entry
                    // shows only the first toast.
                    if (ViewUtils.textEquals(input, "")) {
                        AppUtils.showContextToast(activity, "தங்களது சந்தேகம் அல்லது கேள்விகளை பதிவு செய்யவும்");
                    } else if (ViewUtils.textContains(input, "'")) {
                        AppUtils.showContextToast(activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    } else {
                        Dialog d_add = new Dialog(activity);
                        d_add.setContentView(R.layout.dialog_add);

                        // setupDialogView receives the new dialog and its window and returns the
                        // cancel view, which is cast to TextView.
                        TextView cancle = (TextView) ViewUtils.setupDialogView(0, d_add.getWindow(), d_add,
                                false, R.id.cancle);
                        TextView agree = (TextView) d_add.findViewById(R.id.agree);
                        TextView texthead = (TextView) d_add.findViewById(R.id.texthead);

                        texthead.setText("தங்களது சந்தேகங்களை சமர்ப்பிக்கலாமா?");

                        agree.setOnClickListener(new ConfirmClickListener(this, d_add, 0));
                        cancle.setOnClickListener(new ConfirmClickListener(this, d_add, 1));
                        d_add.show();
                    }
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
        }
    }
}
