/*
 * Handles the agree and cancel buttons of the confirmation dialog built by AnswerSubmitListener.
 * Mode 0 encodes the typed question, starts a QuestionTask and hides the keyboard, and every other
 * mode only closes the confirmation dialog.
 */
package app.answer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.panel.ViewUtils;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final AnswerSubmitListener owner;
    public final Dialog dialog;


    public ConfirmClickListener(
            AnswerSubmitListener owner,
            Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                try {
                    // URLEncoder form-encodes the text, so "a b?" becomes "a+b%3F". The keyword is
                    // assigned before the task is created and executed.
                    owner.activity.keyword =
                            URLEncoder.encode(owner.input.getText().toString(),
                                    "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                new QuestionTask(owner.activity).execute();
                ViewUtils.hideKeyboard(owner.activity.fullscreenDialog, (InputMethodManager)
                                owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE),
                        0);
                return;
            default:
                dialog.dismiss();
        }
    }
}
