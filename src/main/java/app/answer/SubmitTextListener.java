/*
 * Handles the confirmation dialog opened by AddQuestionListener. Kind 0 closes it, URL-encodes the
 * typed question into the activity's inputText, starts QuestionTask2 and hides the keyboard. Any
 * other kind only closes it.
 */
package app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import app.panel.ViewUtils;

public final class SubmitTextListener implements View.OnClickListener {
    public final int kind;
    public final AddQuestionListener host;
    public final Dialog dialog;

    public SubmitTextListener(AddQuestionListener listener, Dialog dialog, int kind) {
        this.kind = kind;
        host = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AddQuestionListener listener = host;
                // The dialog is dismissed before the task starts, so the confirmation is gone
                // however long the task takes.
                dialog.dismiss();
                try {
                    // Form encoding turns spaces into "+" and non-ASCII characters into %XX UTF-8
                    // bytes, for example "a b" becomes "a+b". If encoding threw, inputText would
                    // keep its previous value.
                    listener.activity.inputText = URLEncoder.encode(listener.input.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Here the task gets a null second argument; the delete path passes 4 and the
                // add-question check passes 3.
                new QuestionTask2(listener.activity, (Object) null).execute(new Void[0]);
                Activity_Kelvi_pathil_my_view activity = listener.activity;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The keyboard is hidden for fullscreenDialog, which stays open after the
                // confirmation is dismissed.
                ViewUtils.hideKeyboard(activity.fullscreenDialog, imm, 0);
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
