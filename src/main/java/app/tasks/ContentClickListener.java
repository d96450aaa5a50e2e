/*
 * Opens per-tree content or an image preview for one entry of a PlantPagerAdapter. Actions 0 to 3
 * each start Activity_Content_View with three extras: content taken from one text field of the
 * TreeItem at position, a fixed toolbar title, and the tree name. Any other action shows a
 * full-screen translucent dialog. Its back arrow gets a DialogClickListener, and its zoomable
 * image is loaded with Glide from an asset path built from the item's image name.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.panel.ViewUtils;
import app.keyboard.DialogClickListener;

import app.image.ImageLoadOptions;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.model.TreeItem;

public final class ContentClickListener implements View.OnClickListener {
    public final int action;
    public final PlantPagerAdapter owner;
    public final int position;

    /**
     * position indexes owner.items and is read only at click time, so it must still be in range
     * when the click arrives. action selects the branch.
     */
    public ContentClickListener(PlantPagerAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        PlantPagerAdapter owner = this.owner;
        switch (action) {
            // Action 0 sends generalInfo, 1 sends uses, 2 sends cultivation and 3 sends
            // diseasePrevention. The title string changes with each, while tree_name is the item's
            // name in all four.
            case 0:
                Intent intent = new Intent((ActivityViewPager) owner.activity, Activity_Content_View.class);
                String value = ((TreeItem) owner.items.get(position)).generalInfo;
                intent.putExtra("content", value);
                value = "பொதுப்பண்புகள்";
                intent.putExtra("toolbar_name", value);
                value = ((TreeItem) owner.items.get(position)).name;
                intent.putExtra("tree_name", value);
                ((ActivityViewPager) owner.activity).startActivity(intent);
                return;
            case 1:
                Intent intent1 = new Intent((ActivityViewPager) owner.activity, Activity_Content_View.class);
                String value1 = ((TreeItem) owner.items.get(position)).uses;
                intent1.putExtra("content", value1);
                value1 = "பயன்கள்";
                intent1.putExtra("toolbar_name", value1);
                value1 = ((TreeItem) owner.items.get(position)).name;
                intent1.putExtra("tree_name", value1);
                ((ActivityViewPager) owner.activity).startActivity(intent1);
                return;
            case 2:
                Intent intent2 = new Intent((ActivityViewPager) owner.activity, Activity_Content_View.class);
                String value2 = ((TreeItem) owner.items.get(position)).cultivation;
                intent2.putExtra("content", value2);
                value2 = "வளர்ப்பு முறைகள்";
                intent2.putExtra("toolbar_name", value2);
                value2 = ((TreeItem) owner.items.get(position)).name;
                intent2.putExtra("tree_name", value2);
                ((ActivityViewPager) owner.activity).startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent((ActivityViewPager) owner.activity, Activity_Content_View.class);
                String value3 = ((TreeItem) owner.items.get(position)).diseasePrevention;
                intent3.putExtra("content", value3);
                value3 = "நோய் தடுக்கும் முறைகள்";
                intent3.putExtra("toolbar_name", value3);
                value3 = ((TreeItem) owner.items.get(position)).name;
                intent3.putExtra("tree_name", value3);
                ((ActivityViewPager) owner.activity).startActivity(intent3);
                return;
            default:
                // The dialog can be closed with back or by touching outside it. The back-arrow
                // listener also receives this dialog.
                Dialog dialog = new Dialog((ActivityViewPager) owner.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.image_preview);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.backarrow);
                TouchImageView imageView2 = (TouchImageView) dialog.findViewById(R.id.imageview);
                imageView.setOnClickListener(new DialogClickListener((View.OnClickListener) this, 4, (Dialog) dialog));

                // Example: an imageName of oak gives images/oak.webp, which owner.loadAsset turns
                // into the source Glide loads. default_pic is shown while loading and on failure.
                String treeItemHolder = (((TreeItem) owner.items.get(position)).imageName) + ".webp";
                treeItemHolder = "images/" + treeItemHolder;

                // The request uses the disk cache strategy ImageLoadOptions.DEFAULT, and the
                // result goes into the TouchImageView, not the arrow view.
                ViewUtils.applyFlag(com.bumptech.glide.Glide.with((ActivityViewPager) owner.activity).load(owner.loadAsset(treeItemHolder)).placeholder(R.drawable.default_pic).error(R.drawable.default_pic), false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(imageView2);
                // show runs right after the load is queued, so the image may appear after the
                // dialog does.
                dialog.show();
        }
    }

}
