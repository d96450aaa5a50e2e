/*
 * Handles the three buttons of the detail dialog that ZenvanorItemClickListener builds, reaching
 * the activity, its item list and the row position through that parent. Action 0 reports the shown
 * item, and action 1 lists apps that accept plain text and shares the item's title and story. Any
 * other value dismisses secondDialog, the detail dialog itself.
 */
package app.zenvanor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.io.PrintStream;
import java.util.ArrayList;

import model.QuestionItem;
import app.panel.ShareItemClickListener2;
import app.panel.ViewUtils;
import app.tasks.ShareAppAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ZenvanorDetailButtonListener implements View.OnClickListener {

    /**
     * Set by the parent to 0 for the report icon, 1 for the share button and 2 for the close
     * button.
     */
    public final int action;
    public final ZenvanorItemClickListener parent;

    public ZenvanorDetailButtonListener(ZenvanorItemClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        final Activity_Zenvanor_all_view activity;
        switch (action) {
            case 0:
                // Report handler
                int itemId = ((QuestionItem)((Activity_Zenvanor_all_view) parent.owner.activity).storyItems.get(parent.position)).id;
                Activity_Zenvanor_all_view activity1 = (Activity_Zenvanor_all_view) parent.owner.activity;
                // currentPage is passed as the user id argument of showReportDialog and printed
                // below.
                int userId = activity1.currentPage;
                parent.owner.showReportDialog(itemId, userId);
                PrintStream out = System.out;
                ViewUtils.appendAndPrint(new StringBuilder("reg_ user_id "), activity1.currentPage, out);
                break;

            case 1:
                // Share handler
                activity = (Activity_Zenvanor_all_view) parent.owner.activity;
                // The item's title and story, each after a Tamil caption and separated by a blank
                // line; this is the text handed on for sharing.
                final String sharedText = "தலைப்பு : " + ((QuestionItem)((Activity_Zenvanor_all_view) parent.owner.activity).storyItems.get(parent.position)).title +
                        "\n\nகவிதை : " + ((QuestionItem)((Activity_Zenvanor_all_view) parent.owner.activity).storyItems.get(parent.position)).story;

                final Dialog shareDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                ListView shareList = (ListView) shareDialog.findViewById(R.id.share_list);

                new ArrayList<>();
                // This intent only asks which activities accept ACTION_SEND of text/plain. Its
                // placeholder extra is not what gets shared, because sharedText goes to
                // ShareItemClickListener2.
                Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                shareIntent.setType("text/plain");

                // The query result is kept in activity.items before the adapter is built from that
                // activity; if it were null, the dialog would still show, with no adapter set.
                if ((activity.items = activity.getPackageManager().queryIntentActivities(shareIntent, 0)) != null) {
                    shareList.setAdapter(new ShareAppAdapter(activity));
                    shareList.setOnItemClickListener(new ShareItemClickListener2(activity, sharedText, shareDialog, 9));
                }
                shareDialog.show();
                break;

            default:
                // Close handler
                ((Activity_Zenvanor_all_view) parent.owner.activity).secondDialog.dismiss();
                break;
        }
    }
}
