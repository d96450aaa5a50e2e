/*
 * Handles a tap on an answer's report icon by opening the activity's report dialog for that
 * answer.
 */
package app.answer;

import android.view.View;

import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;

public final class ReportClickListener implements View.OnClickListener {
    public final AnswerTask setCategoryDialog;
    public final int get_answer_Id;
    public final int get_ansUser_Id;

    public ReportClickListener(AnswerTask setCategoryDialog, int get_answer_Id, int get_ansUser_Id) {
        this.setCategoryDialog = setCategoryDialog;
        this.get_answer_Id = get_answer_Id;
        this.get_ansUser_Id = get_ansUser_Id;
    }

    @Override
    public final void onClick(View v) {

        setCategoryDialog.activity.subtitle.getText().toString().equals("");
        // The report is sent with registeredUserId, which the load set from the stored user id, or
        // 0 for an unregistered user; the answer author's id is only printed.
        Answer_activity.showReportDialog(setCategoryDialog.activity, get_answer_Id, setCategoryDialog.activity.registeredUserId);
        System.out.println("ans_user_ids " + get_ansUser_Id);
        ViewUtils.printValue(new StringBuilder("reg_ user_id "), setCategoryDialog.activity.registeredUserId, System.out);

    }

}
