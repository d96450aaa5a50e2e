/*
 * Handles clicks on an answer screen, with mode choosing one of four actions: report a question,
 * report an answer, open a share chooser, or close the report dialog. Every branch reaches the
 * activity through holder.target cast to AnswerTask. The report branches read the clicked row's
 * position from the Integer tag on holder.dialog cast to TextView, and use it as an index into the
 * activity's questions list. A wrong target type, a missing tag or an out-of-range index throws
 * from onClick.
 */
package app.answer;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.panel.ShareItemClickListener;
import app.tasks.ShareAppAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class AnswerClickListener implements View.OnClickListener {

    /**
     * Set once by the constructor; 0, 1 and 2 pick the branches below, and every other value falls
     * through to dismissing the report dialog.
     */
    public final int mode;
    public final ActionClickListener holder;

    public AnswerClickListener(ActionClickListener aVar, int i) {
        mode = i;
        holder = aVar;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Reports the question itself: the row's questionId goes to showReportDialog
                // together with the activity's own userId.
                Answer_activity answerActivity = ((AnswerTask) holder.target).activity;
                Answer_activity.showReportDialog(answerActivity, answerActivity.questions.get((Integer) ((TextView) holder.dialog).getTag()).questionId, ((AnswerTask) holder.target).activity.userId);
                System.out.println("ids " + ((AnswerTask) holder.target).activity.questions.get(((Integer) ((TextView) holder.dialog).getTag()).intValue()).questionId + " " + ((AnswerTask) holder.target).activity.userId);
                System.out.println("reg_ user_id " + ((AnswerTask) holder.target).activity.userId);
                break;
            case 1:
                answerActivity = ((AnswerTask) holder.target).activity;
                // Stores the row's questionId on the activity before reporting, then reports the
                // row's answerId together with that row's userId rather than the activity's.
                answerActivity.questionId = answerActivity.questions.get((Integer) ((TextView) holder.dialog).getTag()).questionId;
                System.out.println("ques_id23 " + ((AnswerTask) holder.target).activity.questionId);
                System.out.println("ids2 " + ((AnswerTask) holder.target).activity.questions.get(((Integer) ((TextView) holder.dialog).getTag()).intValue()).answerId + " " + ((AnswerTask) holder.target).activity.questions.get(((Integer) ((TextView) holder.dialog).getTag()).intValue()).userId);
                Answer_activity activity = ((AnswerTask) holder.target).activity;
                Answer_activity.showReportDialog(activity, activity.questions.get((Integer) ((TextView) holder.dialog).getTag()).answerId, ((AnswerTask) holder.target).activity.questions.get((Integer) ((TextView) holder.dialog).getTag()).userId);
                break;
            case 2:
                final Dialog share_dialog = new Dialog(((AnswerTask) holder.target).activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                share_dialog.setContentView(R.layout.share_dialog);


                ListView share_list = (ListView) share_dialog.findViewById(R.id.share_list);

                answerActivity = ((AnswerTask) holder.target).activity;
                int i = Answer_activity.DEFAULT_VALUE;
                List<ResolveInfo> resInfo = new ArrayList();
                // A text/plain ACTION_SEND intent is built only to ask the package manager which
                // activities can receive shared text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                shareIntent.setType("text/plain");
                PackageManager pm = ((AnswerTask) holder.target).activity.getApplicationContext().getPackageManager();
                // The result is kept in the activity's answerList, and the adapter below is given
                // the activity, not this list.
                answerActivity.answerList = pm.queryIntentActivities(shareIntent, 0);
                if (((AnswerTask) holder.target).activity.answerList != null) {
                    share_list.setAdapter(new ShareAppAdapter(((AnswerTask) holder.target).activity));
                    share_list.setOnItemClickListener(new ShareItemClickListener(this, 4, share_dialog));
                }

                share_dialog.show();
                break;
            default:
                ((AnswerTask) holder.target).activity.reportDialog.dismiss();
        }
    }
}
