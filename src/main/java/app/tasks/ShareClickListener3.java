/*
 * Handles the share and copy buttons of a tree page in the search pager, using the text given at
 * construction. Mode 0 builds a dialog listing the apps that accept plain-text sends and passes
 * the chosen app to ShareItemClickListener2 along with the text. Other modes copy the text, framed
 * by app strings and a link, to the clipboard and show a confirming toast.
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
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareClickListener3 implements View.OnClickListener {
    public final int mode;
    public final PlantPagerAdapter host;
    public final String text;

    public ShareClickListener3(PlantPagerAdapter host, String text, int mode) {
        this.mode = mode;
        this.host = host;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String text = this.text;
        PlantPagerAdapter host = this.host;
        // mode 0 opens the share chooser dialog, any other mode copies the text
        switch (mode) {
            case 0:
                ActivityViewPagerSearch activity = (ActivityViewPagerSearch) host.activity;
                ArrayList items = ActivityViewPagerSearch.items;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listView = (ListView) dialog.findViewById(R.id.share_list);
                 new ArrayList();
                // This intent is not started here; it only asks the package manager which
                // activities handle text/plain sends. The real text goes to the item click
                // listener instead of this sample extra.
                Intent intent = new Intent("android.intent.action.SEND", null);
                intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                intent.setType("text/plain");
                // The query result is stored in the activity's itemList before the adapter is
                // built from the activity. When the result is null, the list gets no adapter, but
                // the dialog is still shown.
                if ((activity.itemList = activity.getPackageManager().queryIntentActivities(intent, 0)) != null) {
                    listView.setAdapter(new ShareAppAdapter(activity));
                    listView.setOnItemClickListener(new ShareItemClickListener2(activity, text, dialog, 3));
                }
                dialog.show();
                break;
            default:
                 activity = (ActivityViewPagerSearch) host.activity;
                 items = ActivityViewPagerSearch.items;
                activity.showToast("மரம் தகவல் நகல் எடுக்கப்பட்டது");
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("webView", activity.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + text + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n"));
                break;
        }
    }
}
