/*
 * Handles the share and close views of the essay dialog that KaturaiViewClickListener2 opens,
 * reading the essay through that listener's adapter activity and position. Sharing builds a
 * title-plus-essay text, lists the apps that accept a plain-text ACTION_SEND in a new dialog, and
 * hands the text to ShareItemClickListener2.
 */
package app.zenvanor;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import model.QuestionItem;
import app.panel.ShareItemClickListener2;
import app.tasks.ShareAppAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Supplies the adapter, the activity and the position, all read only at click time.
     */
    public final KaturaiViewClickListener2 owner;

    public ShareClickListener(KaturaiViewClickListener2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KaturaiViewClickListener2 katuraiViewClickListener2 = this.owner;
        // mode 0 shares the essay, any other mode closes the view dialog
        switch (mode) {
            case 0:
                Activity_Katurai_my_view activity = (Activity_Katurai_my_view) katuraiViewClickListener2.holder.activity;
                // The text is the title and the essay separated by a blank line, each after its
                // own Tamil label, so title T and essay E give label, T, two newlines, label, E.
                String stringBuilder = "தலைப்பு : " +
                        ((QuestionItem) ((Activity_Katurai_my_view) katuraiViewClickListener2.holder.activity).storyItems.get(katuraiViewClickListener2.position)).title +
                        "\n\n" +
                        "கட்டுரை : " +
                        ((QuestionItem) ((Activity_Katurai_my_view) katuraiViewClickListener2.holder.activity).storyItems.get(katuraiViewClickListener2.position)).story;
                activity.getClass();
                Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listView = (ListView) dialog.findViewById(R.id.share_list);
                ArrayList<ResolveInfo> resolveInfo = new ArrayList<>();
                // This intent only drives the query below, which matches on action and MIME type,
                // and the text that is shared is stringBuilder.
                Intent intent = new Intent(Intent.ACTION_SEND, null);
                intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                intent.setType("text/plain");
                // The matches are stored on the activity's items field. When that is null, no
                // adapter or item listener is set and the dialog still opens.
                activity.items = activity.getPackageManager().queryIntentActivities(intent, 0);
                if (activity.items != null) {
                    listView.setAdapter(new ShareAppAdapter(activity));
                    listView.setOnItemClickListener(new ShareItemClickListener2(activity, stringBuilder, dialog, 8));
                }
                dialog.show();
                break;
            default:
                ((Activity_Katurai_my_view) katuraiViewClickListener2.holder.activity).thirdDialog.dismiss();
                break;
        }
    }
}
