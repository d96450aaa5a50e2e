/*
 * Handles the share and copy actions for a tree's text. Action 0 opens a dialog listing the
 * installed activities that accept a plain-text send intent, and passes the text, the dialog and
 * the chosen entry to ShareItemClickListener2. Any other action copies the text, framed by the
 * app's share strings, to the clipboard and shows a toast.
 */
package app.tree2;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import app.collect.AppUtils;
import app.panel.ShareItemClickListener2;
import app.tasks.PlantPagerAdapter;
import app.tasks.ShareAppAdapter;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareClickListener implements View.OnClickListener {
	public final int action;
	public final PlantPagerAdapter owner;
	public final String text;

	public ShareClickListener(PlantPagerAdapter owner, String text, int action) {
		this.action = action;
		this.owner = owner;
		this.text = text;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0: {
				// owner.activity must be an ActivityViewPager_Fav; the cast throws
				// ClassCastException otherwise.
				ActivityViewPager_Fav owner2 = (ActivityViewPager_Fav) owner.activity;
				final Dialog dialog = new Dialog(owner2, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
				dialog.setContentView(R.layout.share_dialog);
				ListView shareList = dialog.findViewById(R.id.share_list);
				owner2.treeList = new ArrayList<>();
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, (Uri) null);
				shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
				shareIntent.setType("text/plain");
				// The resolved activities are stored in the activity's treeList before the list
				// adapter is created from that activity.
				owner2.treeList = owner2.getPackageManager().queryIntentActivities(shareIntent, 0);
				if (owner2.treeList != null) {
					shareList.setAdapter(new ShareAppAdapter(owner2));
					shareList.setOnItemClickListener(new ShareItemClickListener2(owner2, text, dialog, 6));
				}
				dialog.show();
				return;
			}
			default: {
				ActivityViewPager_Fav owner3 = (ActivityViewPager_Fav) owner.activity;
				// Shows the toast, then sets a clip labelled webView that holds the header string,
				// a share address, the tree text and the tree share string, separated by blank
				// lines.
				AppUtils.showActivityToast(owner3, "மரம் தகவல் நகல் எடுக்கப்பட்டது");
				((ClipboardManager) owner3.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("webView", owner3.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/share" + "\n\n" + text + "\n\n" + owner3.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/share" + "\n\n"));
				return;
			}
		}
	}
}
