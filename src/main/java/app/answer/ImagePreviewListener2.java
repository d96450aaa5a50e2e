/*
 * Handles clicks on a row of an EventListAdapter whose activity must be an
 * Activity_Kelvi_pathil_my_view. Kind 0 shows the row's image full screen in a translucent dialog.
 * Any other kind, when online, asks whether to delete the row. DeleteConfirmListener later reads
 * this listener's owner and position back when the user confirms.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.events.EventListAdapter;
import app.collect.AppUtils;
import app.image.ImageLoadOptions;
import model.QuestionItem;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.panel.ViewUtils;

public final class ImagePreviewListener2 implements View.OnClickListener {
    public final int kind;
    public final EventListAdapter owner;
    /**
     * Index into the activity's pendingItems; it is looked up on each click, not when the listener
     * is created.
     */
    public final int position;

    public ImagePreviewListener2(EventListAdapter adapter, int position, int kind) {
        this.kind = kind;
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Show the item's image full screen
                EventListAdapter adapter = owner;
                // The cast throws ClassCastException if the adapter was built for a different
                // activity.
                Dialog imageDialog = new Dialog(((Activity_Kelvi_pathil_my_view) adapter.activity), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                imageDialog.setContentView(R.layout.image_preview);
                // Both flags let a tap outside the image or the back key close the preview, in
                // addition to the back arrow.
                imageDialog.setCanceledOnTouchOutside(true);
                imageDialog.setCancelable(true);
                ImageView backArrow = (ImageView) imageDialog.findViewById(R.id.backarrow);
                TouchImageView imageView = (TouchImageView) imageDialog.findViewById(R.id.imageview);
                backArrow.setOnClickListener(new ActionClickListener(this, imageDialog, 3));
                EventListAdapter adapter1 = owner;
                Activity_Kelvi_pathil_my_view previewActivity = (Activity_Kelvi_pathil_my_view) adapter1.activity;
                // The same default_pic drawable is used as the placeholder while loading and as
                // the error image. A missing or broken imageUrl therefore still shows a picture.
                ImageLoadOptions.applyRaw(Glide.with(previewActivity).load(previewActivity.pendingItems.get(position).imageUrl).placeholder(R.drawable.default_pic).error(R.drawable.default_pic), false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(imageView);
                imageDialog.show();
                return;
            }
            default: {
                String.valueOf(((QuestionItem) ((Activity_Kelvi_pathil_my_view) owner.activity).pendingItems.get(position)).id);
                Activity_Kelvi_pathil_my_view activity = (Activity_Kelvi_pathil_my_view) owner.activity;
                // When offline, only a toast is shown and no dialog is built.
                if (AppUtils.isNetworkAvailable(activity)) {
                    Dialog confirmDialog = new Dialog(activity);
                    confirmDialog.setContentView(R.layout.dialog_add);
                    TextView cancel = (TextView) ViewUtils.findDialogView(0, confirmDialog.getWindow(), confirmDialog, false, R.id.cancle);
                    TextView agree = (TextView) confirmDialog.findViewById(R.id.agree);
                    ((TextView) confirmDialog.findViewById(R.id.texthead)).setText("தங்களது பதிவை நீக்க வேண்டுமா?");
                    agree.setText("ஆம்");
                    cancel.setText("இல்லை");
                    agree.setOnClickListener(new DeleteConfirmListener(this, confirmDialog, 0));
                    cancel.setOnClickListener(new DeleteConfirmListener(this, confirmDialog, 1));
                    confirmDialog.show();
                    return;
                }
                AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
            }
        }
    }
}
