package app.answer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * The answer form's buttons: 0 closes the form, 1 checks the text and asks for confirmation
 * (DialogClickListener then starts the status check, which uploads the answer).
 */
public final class ShareContext implements View.OnClickListener {
    public final int kind;
    public final Answer_activity shareData;
    public final EditText editText;

    public ShareContext(Answer_activity activity, EditText editText, int kind) {
        this.kind = kind;
        this.shareData = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((InputMethodManager) shareData.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                shareData.answerDialog.dismiss();
                return;
            default:
                if (!AppUtils.isNetworkAvailable(shareData)) {
                    AppUtils.showContextToast(shareData, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                } else if (editText.getText().toString().equals("")) {
                    AppUtils.showContextToast(shareData, "தங்களது பதிலை பதிவு செய்யவும்");
                } else if (editText.getText().toString().contains("'")) {
                    AppUtils.showContextToast(shareData, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                } else {
                    Dialog dialog = new Dialog(shareData);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.dialog_add);
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancle);
                    TextView agree = (TextView) dialog.findViewById(R.id.agree);
                    ((TextView) dialog.findViewById(R.id.texthead)).setText("தங்களது பதிலை சமர்ப்பிக்கலாமா?");
                    agree.setOnClickListener(new DialogClickListener(this, dialog, 0));
                    cancel.setOnClickListener(new DialogClickListener(this, dialog, 1));
                    dialog.show();
                }
        }
    }
}
