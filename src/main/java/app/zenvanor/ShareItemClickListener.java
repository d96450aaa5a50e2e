/*
 * Handles taps in a story item's popup on Activity_Zenvanor_my_view, using the holder and position
 * kept by ZenvanorViewClickListener2: mode 0 opens a share dialog for that story, and any other
 * mode dismisses tertiaryDialog.
 */
package app.zenvanor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import model.QuestionItem;
import app.panel.ShareItemClickListener2;
import app.tasks.ShareAppAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareItemClickListener implements View.OnClickListener {

	public final int mode;
	public final ZenvanorViewClickListener2 request;

	public ShareItemClickListener(ZenvanorViewClickListener2 request, int mode) {
		this.mode = mode;
		this.request = request;
	}

	@Override
	public final void onClick(View arg0) {
		switch (mode) {
			case 0: {
				Activity_Zenvanor_my_view activity = ((Activity_Zenvanor_my_view) request.holder.activity);
				// Built from the title and story of the item at request.position, each behind its
				// own Tamil label, separated by a blank line.
				String shareText = "தலைப்பு : " + ((QuestionItem) ((Activity_Zenvanor_my_view) request.holder.activity).storyItems.get(request.position)).title + "\n\n" + "கவிதை : " + ((QuestionItem) ((Activity_Zenvanor_my_view) request.holder.activity).storyItems.get(request.position)).story;
				final Dialog openDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
				openDialog.setContentView(R.layout.share_dialog);
				final ListView list = (ListView) openDialog.findViewById(R.id.share_list);

				List<Drawable> arr = new ArrayList<Drawable>();
				// This intent serves only the package query: resolution matches on action and MIME
				// type, so its placeholder extra never reaches a target, and the real text goes to
				// ShareItemClickListener2.
				Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
				sendIntent.setType("text/plain");
				// The matching activities are stored in activity.itemList, where ShareAppAdapter,
				// built from the same activity, can read them.
				activity.itemList = activity.getPackageManager().queryIntentActivities(sendIntent, 0);
				if (activity.itemList != null) {
					ShareAppAdapter adapter = new ShareAppAdapter(activity);
					list.setAdapter(adapter);
					list.setOnItemClickListener(new ShareItemClickListener2(activity, shareText, openDialog, 10));
				}
				// The dialog is shown even when the query returns null, just without an adapter or
				// item listener.
				openDialog.show();
				break;
			}
			default:{
				((Activity_Zenvanor_my_view) request.holder.activity).tertiaryDialog.dismiss();
				break;
			}
		}
	}
}
