/*
 * Click handler for the offline tree pager that opens detail views for the tree at one adapter
 * position. Modes 0 to 3 start Activity_Content_View with one text field of the TreeItem
 * (specification, uses, crop method or disease), a Tamil toolbar title and the tree name. Any
 * other mode shows the tree's bundled image in a full-screen dialog with a TouchImageView. The
 * position is fixed when the listener is built, but host.items is read at click time, so a change
 * to the list in between changes which tree opens.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoadOptions;
import app.keyboard.DialogClickListener;
import app.model.TreeItem;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class TreeContentClickListener implements View.OnClickListener {

    public final PlantPagerAdapter host;
    public final int position;
    public final int mode;

    public TreeContentClickListener(PlantPagerAdapter host, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        switch (mode) {
            case 0:
                // Each text mode sends the same three extras, content, toolbar_name and tree_name;
                // only the chosen TreeItem field and the title differ between modes.
                Intent spec = new Intent((ActivityViewPagerOffline) host.activity, Activity_Content_View.class);
                spec.putExtra("content", ((TreeItem) host.items.get(position)).specification);
                spec.putExtra("toolbar_name", "பொதுப்பண்புகள்");
                spec.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerOffline) host.activity).startActivity(spec);
                return;
            case 1:
                Intent uses = new Intent((ActivityViewPagerOffline) host.activity, Activity_Content_View.class);
                // Mode 1 follows the same pattern as mode 0 but passes the uses text.
                uses.putExtra("content", ((TreeItem) host.items.get(position)).uses);
                uses.putExtra("toolbar_name", "பயன்கள்");
                uses.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerOffline) host.activity).startActivity(uses);
                return;
            case 2:
                Intent crops = new Intent((ActivityViewPagerOffline) host.activity, Activity_Content_View.class);
                // Mode 2 passes cropMethod under the same content key.
                crops.putExtra("content", ((TreeItem) host.items.get(position)).cropMethod);
                crops.putExtra("toolbar_name", "வளர்ப்பு முறைகள்");
                crops.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerOffline) host.activity).startActivity(crops);
                return;
            case 3:
                Intent disease = new Intent((ActivityViewPagerOffline) host.activity, Activity_Content_View.class);
                // Mode 3 passes the disease text; every other mode value falls through to the
                // image preview.
                disease.putExtra("content", ((TreeItem) host.items.get(position)).disease);
                disease.putExtra("toolbar_name", "நோய் தடுக்கும் முறைகள்");
                disease.putExtra("tree_name", ((TreeItem) host.items.get(position)).treeName);
                ((ActivityViewPagerOffline) host.activity).startActivity(disease);
                return;
            default:
                // Full-screen preview of the tree image
                Dialog imgdialog = new Dialog((ActivityViewPagerOffline) host.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                imgdialog.setContentView(R.layout.image_preview);
                // Tapping outside or pressing back closes the dialog, and the back arrow gets a
                // DialogClickListener in mode 5 that holds this dialog.
                imgdialog.setCanceledOnTouchOutside(true);
                imgdialog.setCancelable(true);
                ImageView backarrow = (ImageView) imgdialog.findViewById(R.id.backarrow);
                TouchImageView img = (TouchImageView) imgdialog.findViewById(R.id.imageview);
                backarrow.setOnClickListener(new DialogClickListener(this, 5, imgdialog));
                // For an imageName of teak, the path is images/teak.webp, which is then read from
                // the app's assets through host.loadAsset.
                String path = "images/" + ((TreeItem) host.items.get(position)).imageName + ".webp";
                // Glide loads whatever host.loadAsset returns. Both the placeholder and the error
                // image are app_logo, so a missing asset still shows the logo.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> n = com.bumptech.glide.Glide.with((ActivityViewPagerOffline) host.activity).load(host.loadAsset(path));
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> n2 = n.placeholder(R.drawable.app_logo);
                n = n2.error(R.drawable.app_logo);
                n = ViewUtils.configure(n, false);
                // Uses the same ImageLoadOptions.DEFAULT disk cache setting as the search result
                // thumbnails.
                n = n.diskCacheStrategy(ImageLoadOptions.DEFAULT);
                n.into(img);
                imgdialog.show();
        }
    }
}
