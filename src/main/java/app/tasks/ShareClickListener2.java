/*
 * Share handler for the offline tree pager; both modes cast the adapter's activity to
 * ActivityViewPagerOffline. Mode 0 opens a dialog listing the apps that accept plain-text sends
 * and hands item clicks to ShareItemClickListener2 along with the share text and the dialog. Any
 * other mode copies the share text, framed by two string resources and a link, to the clipboard
 * and shows a toast.
 */
package app.tasks;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import app.panel.ShareItemClickListener2;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareClickListener2 implements View.OnClickListener {

    public final PlantPagerAdapter host;
    public final String shareText;
    public final int mode;

    public ShareClickListener2(PlantPagerAdapter host, String shareText, int mode) {
        this.mode = mode;
        this.host = host;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View v) {
        String share = shareText;
        switch (mode) {
            case 0:
                ActivityViewPagerOffline activity = (ActivityViewPagerOffline) host.activity;
                Dialog dialog_share = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog_share.setContentView(R.layout.share_dialog);
                ListView list_st = (ListView) dialog_share.findViewById(R.id.share_list);
                new ArrayList<>();
                String type = "text/plain";
                // This intent only serves as the query template for queryIntentActivities; the
                // text passed on to ShareItemClickListener2 is the shareText field, not this
                // extra.
                Intent shareIntent = new Intent("android.intent.action.SEND", null);
                shareIntent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                shareIntent.setType(type);
                // The matching apps are stored on the activity's trees field before
                // ShareAppAdapter is created from that same activity.
                activity.trees = activity.getPackageManager().queryIntentActivities(shareIntent, 0);
                // If the query returns null, the dialog still opens but its list has no adapter
                // and no click handler.
                if (activity.trees != null) {
                    list_st.setAdapter(new ShareAppAdapter(activity));
                    list_st.setOnItemClickListener(new ShareItemClickListener2(activity, share, dialog_share, 2));
                }
                dialog_share.show();
                return;
            default:
                ActivityViewPagerOffline activity2 = (ActivityViewPagerOffline) host.activity;
                activity2.showToast("மரம் தகவல் நகல் எடுக்கப்பட்டது");
                ClipboardManager clipboard2 = (ClipboardManager) activity2.getSystemService("clipboard");
                // The clip, labelled webView, holds the header string, a link, the share text, the
                // closing string and the link again, separated by blank lines.
                ClipData clip2 = ClipData.newPlainText("webView", activity2.getString(R.string.app_header_content_share) + "\n\nhttp://link.example/tree-app\n\n" + share + "\n\n" + activity2.getString(R.string.tree_content_share) + "\n\nhttp://link.example/tree-app\n\n");
                clipboard2.setPrimaryClip(clip2);
        }
    }
}
