/*
 * Offers two ways to pass on a tree's text from a PlantPagerAdapter page. Mode 0 lists, in a
 * dialog, the apps that accept plain-text ACTION_SEND. It hands shareText and the dialog to
 * ShareItemClickListener2 for the chosen row. Any other mode copies a composed message to the
 * clipboard.
 */
package app.tasks;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.panel.ShareItemClickListener2;
import app.collect.AppUtils;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareClickListener implements View.OnClickListener {
    public final PlantPagerAdapter owner;
    public final String shareText;
    public final int mode;

    public ShareClickListener(PlantPagerAdapter owner, String shareText, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String shareText = this.shareText;
        PlantPagerAdapter owner = this.owner;
        switch (mode) {
            case 0:
                ActivityViewPager viewPagerActivity = (ActivityViewPager) owner.activity;
                final ActivityViewPager context = viewPagerActivity;
                String shareText1 = shareText;
                context.getClass();
                final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listView = dialog.findViewById(R.id.share_list);
                // The query result is stored in context.trees before ShareAppAdapter is created
                // from the same activity.
                context.trees = new ArrayList<>();
                Intent emailIntent = new Intent(Intent.ACTION_SEND, null);
                // The sample extra only shapes the query. The text actually shared is shareText,
                // which is passed to the item listener.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                emailIntent.setType("text/plain");
                List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(emailIntent, 0);
                context.trees = pkgAppsList;
                // With a null result the dialog is still shown, but its list has no adapter.
                if (pkgAppsList != null) {
                    listView.setAdapter(new ShareAppAdapter(context));
                    listView.setOnItemClickListener(new ShareItemClickListener2(context, shareText1, dialog, 1));
                }
                dialog.show();
                return;
            default:
                ActivityViewPager viewPagerActivity1 = (ActivityViewPager) owner.activity;
                final ActivityViewPager context1 = viewPagerActivity1;
                context1.getClass();
                // The toast appears before the copy. The clip, labelled webView, joins the header
                // string, a fixed link, shareText, the footer string and the same link again,
                // separated by blank lines.
                AppUtils.showActivityToast(context1, "மரம் தகவல் நகல் எடுக்கப்பட்டது");
                ((ClipboardManager) context1.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("webView", context1.getString(R.string.app_header_content_share) + "\n\nhttp://tree-app.example/share\n\n" + shareText + "\n\n" + context1.getString(R.string.tree_content_share) + "\n\nhttp://tree-app.example/share\n\n"));
        }
    }
}
