/*
 * Click handler for the person content screen, where the int code chosen at construction picks one
 * of three actions. Code 0 goes back, code 1 opens a dialog listing apps that accept plain text,
 * and any other code opens a full-screen preview of the activity's image. The share path writes
 * its query result into the activity's list field and then builds ShareAppAdapter from the
 * activity. The preview path hands its back arrow to ActionClickListener with code 8.
 */
package app.person;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import app.tasks.ShareAppAdapter;
import app.panel.ShareItemClickListener;
import app.image.ImageLoadOptions;
import app.answer.ActionClickListener;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ContentActionListener implements View.OnClickListener {
  public final int action;
  public final Activity_Talretec_Person_Content activity;

  public ContentActionListener(Activity_Talretec_Person_Content activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (action) {
      case 0:
        // Code 0 goes through the activity's own back handling rather than finishing it directly.
        activity.onBackPressed();
        return;
      case 1: {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.share_dialog);
        ListView shareList = (ListView) dialog.findViewById(R.id.share_list);
        new ArrayList<>();
        // Lists the apps that can receive plain text
        Intent intent = new Intent("android.intent.action.SEND", null);
        intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
        intent.setType("text/plain");
        // The matching apps are stored in activity.list before the adapter is built. If the
        // query yields null, the dialog still shows, with no adapter or item listener.
        if ((activity.list = activity.getPackageManager().queryIntentActivities(intent, 0)) != null) {
          shareList.setAdapter(new ShareAppAdapter(activity));
          // Item taps go to ShareItemClickListener with code 5, which gets this listener and the
          // dialog.
          shareList.setOnItemClickListener(new ShareItemClickListener(this, 5, dialog));
        }
        dialog.show();
        return;
      }
      default:
        // Every code other than 0 and 1 lands here, so an unexpected value opens the image preview
        // rather than doing nothing.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.setContentView(R.layout.image_preview);
        // Outside taps and the back key both close the preview, in addition to the back arrow
        // wired below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        ImageView toolbar_backarrow = dialog.findViewById(R.id.backarrow);
        TouchImageView imageview = dialog.findViewById(R.id.imageview);

        toolbar_backarrow.setOnClickListener(new ActionClickListener(this, dialog, 8));
        // Glide shows default_pic while loading and when the URL fails, so the preview is never
        // blank. Memory caching stays on, and disk caching follows ImageLoadOptions.DEFAULT.
        Glide.with(activity).load(activity.imageUrl).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(imageview);
        dialog.show();
        return;
    }
  }
}
