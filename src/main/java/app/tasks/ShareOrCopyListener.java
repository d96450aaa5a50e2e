/*
 * Handles the share and copy buttons for one content item on the list screen. Both modes build the
 * same text from the item's title and content. Mode 0 lists the apps that accept plain-text sends
 * in a dialog and hands the text, the dialog and mode 5 to the item-click listener. Any other mode
 * shows a toast, then puts the text on the clipboard between two string resources, each followed
 * by a fixed link.
 */
package app.tasks;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.collect.AppUtils;
import app.panel.ShareItemClickListener2;
import model.ContentItem;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Ponmozhi_List;
import brinoria.tamil.talretec.trees.plants.forest.R;

// One listener class, switched by a mode tag:
//   mode 0      = open the share-app picker dialog
//   other modes = copy the content to the clipboard with a header/footer
public final class ShareOrCopyListener implements View.OnClickListener {

    /**
     * 0 opens the share dialog and any other value copies to the clipboard.
     */
    public final int mode;
    public final TreeAdapter host;
    /**
     * Item whose title and content form the shared text.
     */
    public final ContentItem item;

    public ShareOrCopyListener(TreeAdapter host, ContentItem item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View b) {
        // For example, title "A" and content "B" give "A\n\nB".
        final String header = item.title + "\n\n" + item.content;
        switch (mode) {
            case 0:
                // host.activity must be an Activity_Ponmozhi_List, or this cast throws
                // ClassCastException.
                final Activity_Ponmozhi_List activity = ((Activity_Ponmozhi_List) host.activity);
                final RecyclerView recyclerView = Activity_Ponmozhi_List.recyclerView;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                final ListView shareList = dialog.findViewById(R.id.share_list);
                new ArrayList<>();
                // Only used to ask the package manager which activities handle a plain-text send;
                // the text handed to the click listener is header.
                final Intent i = new Intent(Intent.ACTION_SEND, null);
                i.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                i.setType("text/plain");
                // Stored on the activity's itemList field, and the adapter below is constructed
                // from the activity alone.
                activity.itemList = activity.getPackageManager().queryIntentActivities(i, 0);
                // If the query returns null, the dialog still opens with an empty list.
                if (activity.itemList != null) {
                    shareList.setAdapter(new ShareAppAdapter(activity));
                    shareList.setOnItemClickListener(new ShareItemClickListener2(activity, header, dialog, 5));
                }
                dialog.show();
                break;
            default:
                // The toast appears before the clip is set, so it shows even if the copy fails.
                AppUtils.showContextToast(((Activity_Ponmozhi_List) host.activity), "பொன்மொழி நகல் எடுக்கப்பட்டது");
                final Context context = ((Activity_Ponmozhi_List) host.activity);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Clip order: header resource, link, item text, second resource, link, each
                // separated by a blank line, under the label "webView".
                ClipData clip = ClipData.newPlainText("webView", context.getString(R.string.app_header_content_share)
                        + "\n\n" + "http://link.example/app" + "\n\n" + header + "\n\n" + context.getString(R.string.tree_content_share)
                        + "\n\n" + "http://link.example/app" + "\n\n");
                clipboard.setPrimaryClip(clip);
                break;
        }
    }
}
