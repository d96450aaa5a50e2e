/*
 * Handles the two buttons of the activity's full-screen question dialog, chosen by mode. Mode 0
 * hides the keyboard for the given EditText and dismisses fullscreenDialog. Any other mode
 * validates the text and, if it passes, opens a confirmation dialog whose agree and cancel views
 * get ReplySubmitListener instances with modes 0 and 1.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.collect.AppUtils;
import app.panel.ViewUtils;

public final class AddQuestionClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText editText;
    public final Activity_Kelvi_Pathil_home activity;

    public AddQuestionClickListener(Activity_Kelvi_Pathil_home activity_Kelvi_Pathil_home, EditText editText, int i) {
        this.mode = i;
        this.activity = activity_Kelvi_Pathil_home;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        EditText editText = this.editText;
        Activity_Kelvi_Pathil_home activity_Kelvi_Pathil_home = this.activity;
        switch (i) {
            case 0:
                ((InputMethodManager) activity_Kelvi_Pathil_home.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                activity_Kelvi_Pathil_home.fullscreenDialog.dismiss();
                return;
            default:
                // Checks run in this order: network, then emptiness, then the apostrophe rule; for
                // example, empty text while offline shows only the network toast.
                if (AppUtils.isNetworkAvailable(activity_Kelvi_Pathil_home)) {
                    if (!ViewUtils.isEmpty(editText, "")) {
                        // Text containing a single quote is refused with a toast, and no dialog is
                        // opened.
                        if (ViewUtils.containsText(editText, "'")) {
                            AppUtils.showContextToast(activity_Kelvi_Pathil_home, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                            return;
                        }
                        Dialog dialog = new Dialog(activity_Kelvi_Pathil_home);
                        dialog.setContentView(R.layout.dialog_add);
                        TextView textView = (TextView) ViewUtils.findDialogView(0, dialog.getWindow(), dialog, false, R.id.cancle);
                        TextView textView2 = (TextView) dialog.findViewById(R.id.agree);
                        ((TextView) dialog.findViewById(R.id.texthead)).setText("தங்களது சந்தேகங்களை சமர்ப்பிக்கலாமா?");
                        textView2.setOnClickListener(new ReplySubmitListener(this, dialog, 0));
                        textView.setOnClickListener(new ReplySubmitListener(this, dialog, 1));
                        dialog.show();
                        return;
                    }
                    AppUtils.showContextToast(activity_Kelvi_Pathil_home, "தங்களது சந்தேகம் அல்லது கேள்விகளை பதிவு செய்யவும்");
                    return;
                }
                AppUtils.showContextToast(activity_Kelvi_Pathil_home, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
        }
    }
}
