/*
 * Dispatches clicks for dialogs on the question-and-answer, nursery and online-add screens,
 * choosing the branch by the integer mode fixed at construction. The untyped target and dialog
 * fields are cast to whatever activity, task, dialog or view each mode expects, so a caller must
 * pair each mode with matching objects or the cast throws ClassCastException. Most modes end by
 * dismissing a dialog. Mode 7 instead fills and shows the answer activity's reportDialog and wires
 * its buttons to AnswerClickListener instances that hold this listener.
 */
package app.answer;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.panel.ViewUtils;
import app.tasks.RequestTask;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.R;
import model.QuestionItem;

public final class ActionClickListener implements View.OnClickListener {

    // mode selects which screen's click this listener handles
    public final int mode;
    /**
     * Holds the screen or task the mode acts on, and its runtime type must match the cast in the
     * chosen case: an AnswerTask for mode 7, or the PreviewClickListener itself when that class
     * passes mode 1.
     */
    public final Object target;
    /**
     * Typed as KeyEvent.Callback so it can carry either a Dialog or a View, since both implement
     * that interface; mode 7 stores the tapped TextView here, and the other modes store the Dialog
     * to close.
     */
    public final KeyEvent.Callback dialog;

    public ActionClickListener(Object target,
                               KeyEvent.Callback dialog,
                               int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Modes with no case of their own, such as 1 used by PreviewClickListener for its back
        // arrow, reach default and only dismiss the dialog.
        switch (mode) {
            case 0:
                Activity_Kelvi_pathil_all_view activityAllView = (Activity_Kelvi_pathil_all_view) target;
                Dialog dialogAllView = (Dialog) dialog;
                // Records acceptance of the terms by setting "tc_kelvi" to 1, which
                // PickerClickListener checks before showing the terms dialog again.
                if (activityAllView.prefs.getInt(activityAllView, "tc_kelvi")
                        == 0) {
                    activityAllView.prefs.putInt(activityAllView,
                            "tc_kelvi", 1);
                }
                // With counter at 0 the mode-2 QuestionTask starts right after acceptance.
                // PickerClickListener mode 0 sets counter to 1 before opening the terms dialog, so
                // in that case acceptance only resets it to 0 and sends no request.
                if (activityAllView.counter == 0) {
                    new QuestionTask(activityAllView, 2).execute();
                } else {
                    activityAllView.counter = 0;
                }
                dialogAllView.dismiss();
                return;
            case 7:
                // Here target is the AnswerTask whose activity owns the questions list and the
                // reusable reportDialog, and the tapped row's Integer tag is its index into that
                // list.
                AnswerTask answerTask = (AnswerTask) target;
                Answer_activity answerActivity = answerTask.activity;
                TextView clickedView = (TextView) dialog;
                answerActivity.reportDialog.setContentView(R.layout.artical_view_layout_new);
                answerActivity.reportDialog.setCancelable(true);
                RelativeLayout action_relay = (RelativeLayout) answerActivity.reportDialog
                        .findViewById(R.id.action_relay);
                ImageView close = (ImageView) answerActivity.reportDialog.findViewById(R.id.close_button);
                TextView head = (TextView) answerActivity.reportDialog.findViewById(R.id.head);
                TextView artical = (TextView) answerActivity.reportDialog.findViewById(R.id.artical);
                TextView answer = (TextView) answerActivity.reportDialog.findViewById(R.id.answer);
                ImageView fabShare = (ImageView) answerActivity.reportDialog.findViewById(R.id.fabShare);
                TextView tool_title = (TextView) answerActivity.reportDialog.findViewById(R.id.tool_title);
                LinearLayout ad_layout = (LinearLayout) answerActivity.reportDialog.findViewById(R.id.ad_layout);
                ImageView img_report = (ImageView) answerActivity.reportDialog.findViewById(R.id.img_report);
                tool_title.setText("கேள்வி பதில்கள்");
                // Tag 0 is treated as the question itself: only the head text is shown, sharing is
                // hidden, and the report icon is hidden when myQuestionFlag equals "my_ques".
                if ((Integer) clickedView.getTag() == 0) {
                    if (answerActivity.myQuestionFlag != null &&
                            answerActivity.myQuestionFlag.equals("my_ques")) {
                        img_report.setVisibility(View.GONE);
                    } else {
                        img_report.setVisibility(View.VISIBLE);
                    }
                    head.setText("" +
                            ((QuestionItem) answerActivity.questions.get((Integer) clickedView.getTag())).questionText);
                    artical.setVisibility(View.GONE);
                    answer.setVisibility(View.GONE);
                    // content gets the plain question text here, while answer rows below build a
                    // combined labelled string instead.
                    answerActivity.content =
                            ((QuestionItem) answerActivity.questions.get((Integer) clickedView.getTag())).questionText;
                    fabShare.setVisibility(View.INVISIBLE);
                    img_report.setOnClickListener(new AnswerClickListener(this, 0));
                } else {
                    artical.setVisibility(View.VISIBLE);
                    answer.setVisibility(View.VISIBLE);
                    // Index 0 is always used for the question, so for an answer row with tag 3 the
                    // head shows item 0's questionText and the body shows item 3's answerText.
                    head.setText("" + ((QuestionItem) answerActivity.questions.get(0)).questionText);
                    artical.setText("" + ((QuestionItem) answerActivity.questions.get(
                            (Integer) clickedView.getTag()
                    )).answerText);
                    // For question "Q" and answer "A" this gives "கேள்வி : Q", a blank line, then
                    // "பதில் : A".
                    answerActivity.content =
                            "கேள்வி : " + ((QuestionItem) answerActivity.questions.get(0)).questionText + "\n\n" +
                                    "பதில் : " + ((QuestionItem) answerActivity.questions.get(
                                    (Integer) clickedView.getTag()
                            )).answerText;
                    fabShare.setVisibility(View.VISIBLE);
                    img_report.setOnClickListener(new AnswerClickListener(this, 1));
                }
                // Share and close handlers are attached for both row kinds, while the report
                // handler above gets mode 0 for the question and mode 1 for answers.
                fabShare.setOnClickListener(new AnswerClickListener(this, 2));
                close.setOnClickListener(new AnswerClickListener(this, 3));
                // The layout is set again on the same reportDialog at every click, so the views
                // found above replace those from any earlier showing.
                answerActivity.reportDialog.show();
                return;
            case 11:
                Activity_Nursery activityNursery = (Activity_Nursery) target;
                Dialog dialogNursery = (Dialog) dialog;
                if (activityNursery.prefs.getInt(activityNursery, "tc_nursery")
                        == 0) {
                    activityNursery.prefs.putInt(activityNursery,
                            "tc_nursery", 1);
                }
                // Same acceptance pattern as modes 0 and 2, but with the "tc_nursery" flag and
                // pageIndex: a pageIndex of 0 starts RequestTask mode 20, otherwise pageIndex is
                // reset to 0.
                if (activityNursery.pageIndex == 0) {
                    new RequestTask(activityNursery, 20).execute();
                } else {
                    activityNursery.pageIndex = 0;
                }
                dialogNursery.dismiss();
                return;
            case 12:
                Activity_Nursery_Search activityNurserySearch = (Activity_Nursery_Search) target;
                Dialog dialogNurserySearch = (Dialog) dialog;
                // The keyboard is hidden only when a view in the dialog has focus, and the dismiss
                // below is skipped if the dialog is already closed, so a repeated tap does not
                // dismiss twice.
                if (dialogNurserySearch.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialogNurserySearch,
                            (InputMethodManager) activityNurserySearch
                                    .getApplicationContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE),
                            0);
                }
                if (dialogNurserySearch.isShowing()) {
                    dialogNurserySearch.dismiss();
                }
                return;
            case 4:
                // Mode 4 repeats mode 12's steps for Answer_activity, taking the input service
                // from the activity itself rather than from the application context.
                Dialog dialogA = (Dialog) dialog;
                if (dialogA.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialogA,
                            (InputMethodManager) ((Answer_activity) target).getSystemService(Context.INPUT_METHOD_SERVICE),
                            0);
                }
                if (dialogA.isShowing()) dialogA.dismiss();
                return;
            case 10:
                Dialog dialogM = (Dialog) dialog;
                dialogM.dismiss();
                Talretec_online_add talretecOnlineAdd = (Talretec_online_add) target;
                // The dismissal is stored as "dailogue_dismiss" = 1 in the add screen's prefs once
                // the dialog has closed.
                talretecOnlineAdd.prefs.putInt(talretecOnlineAdd, "dailogue_dismiss", 1);
                return;
            case 2:
                Activity_Kelvi_pathil_my_view activityMyView = (Activity_Kelvi_pathil_my_view) target;
                Dialog dialogMyView = (Dialog) dialog;
                if (activityMyView.prefs.getInt(activityMyView, "tc_kelvi")
                        == 0) {
                    activityMyView.prefs.putInt(activityMyView,
                            "tc_kelvi", 1);
                }
                if (activityMyView.counter == 0) {
                    // Mirrors mode 0 for the my-questions screen, using QuestionTask2 with mode 3
                    // instead of QuestionTask with mode 2.
                    new QuestionTask2(activityMyView, 3).execute();
                } else {
                    activityMyView.counter = 0;
                }
                dialogMyView.dismiss();
                return;
            default:
                ((Dialog) dialog).dismiss();
        }
    }
}
