/*
 * Handles the submit button of a reply dialog. It closes the dialog, and in mode 0 it stores the
 * URL-encoded entered text in the activity's query field and starts a QuestionUploadTask.
 */
package app.answer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.panel.ViewUtils;

public final class ReplySubmitListener implements View.OnClickListener {

    public final int mode;
    public final AddQuestionClickListener owner;
    public final Dialog dialog;

    public ReplySubmitListener(AddQuestionClickListener setCategoryDialog, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = setCategoryDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // any mode other than 0 only closes the dialog
        if (mode != 0) {
            return;
        }
        try {
            // Java guarantees UTF-8 support, so the catch is not expected to run; query is set
            // before the task starts, so the task sees the new text.
            owner.activity.query = URLEncoder.encode(owner.editText.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        new QuestionUploadTask(owner.activity).execute();
        InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ViewUtils.hideKeyboard(owner.activity.fullscreenDialog, imm, 0);
    }

}
