/*
 * Handles the two buttons of the question-entry screen in Activity_Kelvi_pathil_my_view. Kind 0 is
 * the submit button: it checks the EditText and asks the user to confirm. Any other kind closes
 * the entry dialog. On confirm, control passes to SubmitTextListener, which reads this listener's
 * input and activity fields back. Those fields must therefore stay the EditText and activity that
 * the dialog was built for.
 */
package app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.panel.ViewUtils;

public final class AddQuestionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means submit, and every other value means close.
     */
    public final int kind;
    public final Activity_Kelvi_pathil_my_view activity;
    public final EditText input;

    public AddQuestionListener(Activity_Kelvi_pathil_my_view owner, EditText editText, int kind) {
        this.kind = kind;
        activity = owner;
        input = editText;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The checks run in a fixed order: network first, then empty input, then a
                // single-quote character. Only text that passes all three reaches the confirmation
                // dialog, so a text such as "it's" is stopped with a toast before anything is
                // sent.
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (ViewUtils.isEmpty(input, "")) {
                        AppUtils.showContextToast(activity, "தங்களது சந்தேகம் அல்லது கேள்விகளை பதிவு செய்யவும்");
                        return;
                    } else if (ViewUtils.containsChar(input, "'")) {
                        AppUtils.showContextToast(activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                        return;
                    } else {
                        // Ask for confirmation before submitting the question
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.dialog_add);
                        // The cancel view comes through ViewUtils.findDialogView and agree comes
                        // through findViewById. Both ids must exist in dialog_add, or the
                        // setOnClickListener calls below throw a NullPointerException.
                        TextView cancel = (TextView) ViewUtils.findDialogView(0, dialog.getWindow(), dialog, false, R.id.cancle);
                        TextView agree = (TextView) dialog.findViewById(R.id.agree);
                        ((TextView) dialog.findViewById(R.id.texthead)).setText("தங்களது சந்தேகங்களை சமர்ப்பிக்கலாமா?");
                        // SubmitTextListener kind 0 encodes and submits the text. Kind 1 only
                        // dismisses this confirmation dialog.
                        agree.setOnClickListener(new SubmitTextListener(this, dialog, 0));
                        cancel.setOnClickListener(new SubmitTextListener(this, dialog, 1));
                        dialog.show();
                        return;
                    }
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }
            }
            default: {
                // The keyboard is hidden using the input's window token before fullscreenDialog is
                // dismissed, so it does not stay open over the activity.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                activity.fullscreenDialog.dismiss();
            }
        }
    }
}
