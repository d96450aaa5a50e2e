/*
 * Handles taps on the nursery view screen's controls, with the action code given at construction
 * choosing the behavior: going back, opening a report form, previewing the nursery image full
 * screen, or listing apps that can share text. Every dialog is built from a layout, wired to
 * listeners from other classes that receive the same activity, and shown before the method
 * returns. The report and preview branches read state that the activity must already hold, namely
 * its ids and its image URL.
 */
package app.nursery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.ImageLoadOptions;

import java.util.ArrayList;

import app.answer.ActionClickListener;
import app.events.SearchModeListener;
import app.events.SubmitClickListener;
import app.panel.ShareItemClickListener;
import app.panel.ViewUtils;
import app.tasks.ShareAppAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class NurseryViewClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_Nursery_View activity;

    public NurseryViewClickListener(Activity_Nursery_View activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Activity_Nursery_View activity = this.activity;
        // Codes 0 to 2 are fixed, and any other code opens the share list.
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Both ids are read at tap time and handed to the submit listener, so the report
                // goes against whatever the activity holds now.
                int nurseryId = activity.nurseryId;
                int regUserId = activity.regUserId;
                Dialog dialog = new Dialog(activity, R.style.AppTheme);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setSoftInputMode(48);
                dialog.setContentView(R.layout.report_dialog);
                // Taps outside the form do not close it, but the close button wired below does.
                dialog.setCanceledOnTouchOutside(false);
                View closeButton = (ImageView) dialog.findViewById(R.id.close_btn);
                EditText editText = (EditText) dialog.findViewById(R.id.edit_report);
                Button button = (Button) dialog.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(activity, editText, 9));
                button.setOnClickListener(new SubmitClickListener(activity, radioGroup, editText, dialog, nurseryId, regUserId, 7));
                // Code 2 falls into that listener's default branch, which hides the keyboard
                // before dismissing.
                closeButton.setOnClickListener(new DialogActionListener(activity, dialog, 2));
                dialog.show();
                return;
            case 2:
                // An empty or null image URL opens no preview.
                if (activity.imageUrl != null && !activity.imageUrl.equals("")) {
                    Dialog previewDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    previewDialog.setContentView(R.layout.image_preview);
                    // Unlike the report form, the preview closes on an outside tap or the back
                    // key.
                    previewDialog.setCanceledOnTouchOutside(true);
                    previewDialog.setCancelable(true);
                    View backArrow = (ImageView) previewDialog.findViewById(R.id.backarrow);
                    TouchImageView touchImageView = (TouchImageView) previewDialog.findViewById(R.id.imageview);
                    backArrow.setOnClickListener(new ActionClickListener(this, previewDialog, 14));
                    // The same default picture shows while loading and if loading fails.
                    Glide.with(activity).load(activity.imageUrl).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(touchImageView);
                    previewDialog.show();
                    return;
                }
                return;
            default:
                Dialog shareDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                ListView itemsListView = (ListView) shareDialog.findViewById(R.id.share_list);
                int defaultId = Activity_Nursery_View.DEFAULT_ID;
                activity.getClass();
                new ArrayList<>();
                Intent intent = new Intent(Intent.ACTION_SEND, (Uri) null);
                intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                intent.setType("text/plain");
                // The matching apps are stored on the activity before the adapter, which is given
                // only the activity, is created.
                activity.items = activity.getPackageManager().queryIntentActivities(intent, 0);
                // Without a result the list gets no adapter or item listener, yet the dialog still
                // opens.
                if (activity.items != null) {
                    itemsListView.setAdapter(new ShareAppAdapter(activity));
                    itemsListView.setOnItemClickListener(new ShareItemClickListener(this, 6, shareDialog));
                }
                shareDialog.show();
                return;
        }
    }
}
