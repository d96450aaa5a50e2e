/*
 * Handles clicks on one item of the question list adapter at a fixed position. The item is read
 * from the static cachedItems list of the all-questions activity, which is the adapter's context.
 * Mode 0 selects the item's questionId together with the activity's firstVisible value and prints
 * that value to standard output. Any other mode opens a full-screen preview of the item's image.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import java.io.PrintStream;

import app.panel.ViewUtils;
import app.image.ImageLoadOptions;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.events.EventListAdapter;
import model.QuestionItem;

public final class PreviewClickListener implements View.OnClickListener {

    public final int mode;
    public final EventListAdapter owner;
    public final int position;

    public PreviewClickListener(
            EventListAdapter owner,
            int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The list is read at click time rather than when the listener is built, so
                // position must still point to the same item in cachedItems when the tap happens.
                owner.selectItem(((QuestionItem) Activity_Kelvi_pathil_all_view.cachedItems.get(position)).questionId,
                        ((Activity_Kelvi_pathil_all_view) owner.context).firstVisible);

                PrintStream out = System.out;
                ViewUtils.printLine(new StringBuilder("reg_ user_id "),
                        ((Activity_Kelvi_pathil_all_view) owner.context).firstVisible, out);
                return;
            default:
                Dialog d = new Dialog((Activity_Kelvi_pathil_all_view) owner.context,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                d.setContentView(R.layout.image_preview);
                d.setCanceledOnTouchOutside(true);
                d.setCancelable(true);
                ImageView backarrow = (ImageView) d.findViewById(R.id.backarrow);
                TouchImageView imageView = (TouchImageView) d.findViewById(R.id.imageview);
                // ActionClickListener has no case for mode 1, so its default branch just dismisses
                // this preview dialog.
                backarrow.setOnClickListener(new ActionClickListener(this, d, 1));
                // Glide shows default_pic while the image loads and also when loading fails, and
                // puts the result into a TouchImageView.
                ImageLoadOptions.applyRaw(
                        com.bumptech.glide.Glide
                                .with((Activity_Kelvi_pathil_all_view) owner.context)
                                .load(((QuestionItem) Activity_Kelvi_pathil_all_view.cachedItems.get(position)).imageUrl)
                                .placeholder(R.drawable.default_pic)
                                .error(R.drawable.default_pic), false)
                        .diskCacheStrategy(ImageLoadOptions.DEFAULT).into(imageView);
                d.show();
        }
    }
}
