package app.answer;

import android.app.Dialog;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * mode 0 sends the edited text. Any other mode only closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareContext holder;
    public final Dialog dialog;

    public DialogClickListener(ShareContext shareContext, Dialog dialog, int i) {
        this.mode = i;
        this.holder = shareContext;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                ShareContext shareContext = this.holder;
                dialog.dismiss();
                try {
                    // UTF-8 is always supported in Java, so the catch is not reached in practice.
                    // If it were, answerText would keep its earlier value and the task would
                    // still start.
                    shareContext.shareData.answerText = URLEncoder.encode(shareContext.editText.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The dialog is already dismissed before the task starts, so the request runs with
                // no dialog showing.
                new AnswerTask(shareContext.shareData, 2).execute(new Void[0]);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
