/*
 * Handles clicks on a tree page in the search pager. Depending on the mode, it either opens
 * Activity_Content_View with one text section of the tree at the given position, or shows a
 * full-screen dialog previewing that tree's bundled image. The host adapter supplies the activity,
 * the item list and asset loading. host.activity must be an ActivityViewPagerSearch, because every
 * branch casts it, and position must index an existing entry of host.items.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.keyboard.DialogClickListener;
import app.panel.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.image.ImageLoadOptions;
import app.model.TreeItem;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ContentClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PlantPagerAdapter host;
    public final int position;

    public ContentClickListener2(PlantPagerAdapter host, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        PlantPagerAdapter host = this.host;
        // modes 0-3 open a content section of the tree, any other mode previews its image
        switch (mode) {
            case 0:
                 // Each section case passes three extras: the chosen TreeItem text as content, a
                 // fixed Tamil toolbar title and the tree name. Modes 1 to 3 repeat this with
                 // uses, cultivation and diseasePrevention.
                 Intent intent = new Intent((ActivityViewPagerSearch) host.activity, Activity_Content_View.class);
                intent.putExtra("content", ((TreeItem) host.items.get(position)).characteristics);
                intent.putExtra("toolbar_name", "பொதுப்பண்புகள்");
                intent.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerSearch) host.activity).startActivity(intent);
                break;
            case 1:
                 intent = new Intent((ActivityViewPagerSearch) host.activity, Activity_Content_View.class);
                intent.putExtra("content", ((TreeItem) host.items.get(position)).uses);
                intent.putExtra("toolbar_name", "பயன்கள்");
                intent.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerSearch) host.activity).startActivity(intent);
                break;
            case 2:
                 intent = new Intent((ActivityViewPagerSearch) host.activity, Activity_Content_View.class);
                intent.putExtra("content", ((TreeItem) host.items.get(position)).cultivation);
                intent.putExtra("toolbar_name", "வளர்ப்பு முறைகள்");
                intent.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerSearch) host.activity).startActivity(intent);
                break;
            case 3:
                 intent = new Intent((ActivityViewPagerSearch) host.activity, Activity_Content_View.class);
                intent.putExtra("content", ((TreeItem) host.items.get(position)).diseasePrevention);
                intent.putExtra("toolbar_name", "நோய் தடுக்கும் முறைகள்");
                intent.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerSearch) host.activity).startActivity(intent);
                break;
            default:
                 // A translucent full-screen theme lets the preview cover the pager. Because the
                 // dialog is cancelable and canceled on outside touch, back or a tap outside
                 // closes it.
                 final Dialog dialog = new Dialog((ActivityViewPagerSearch) host.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.image_preview);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                ImageView backarrow = (ImageView) dialog.findViewById(R.id.backarrow);
                TouchImageView imgdisplay = (TouchImageView) dialog.findViewById(R.id.imageview);
                backarrow.setOnClickListener(new DialogClickListener(this, 7, dialog));
                // The asset path is built from the item's imageName, so an imageName of "x" gives
                // images/x.webp. The default picture shows while loading and also when the asset
                // cannot be loaded.
                ViewUtils.configure(Glide.with((ActivityViewPagerSearch) host.activity).load(host.loadAsset("images/" + ((TreeItem) host.items.get(position)).imageName + ".webp")).placeholder(R.drawable.default_pic).error(R.drawable.default_pic), false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(imgdisplay);
                // The dialog is shown only after the image request has been attached to its view.
                dialog.show();
                break;
        }
    }
}
