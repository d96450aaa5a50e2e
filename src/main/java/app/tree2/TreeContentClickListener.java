/*
 * Opens detail content for the tree at a fixed adapter position. Actions 0 to 3 start
 * Activity_Content_View with one text field of that TreeItem, a toolbar title and the tree name.
 * Any other action shows a full-screen preview dialog whose image Glide loads from the app's
 * assets. The item is read from owner.items at click time, not when the listener is built, so it
 * reflects the adapter's list as it is then.
 */
package app.tree2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.keyboard.DialogClickListener;
import app.model.TreeItem;
import app.panel.ViewUtils;
import app.tasks.PlantPagerAdapter;

import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class TreeContentClickListener implements View.OnClickListener {
	public final int action;
	public final PlantPagerAdapter owner;
	public final int position;

	public TreeContentClickListener(PlantPagerAdapter owner, int position2, int action) {
		this.action = action;
		this.owner = owner;
		this.position = position2;
	}

	@Override
	public final void onClick(View v) {
		// The action picks the content field: 0 specification, 1 uses, 2 cropMethod, 3 disease.
		// Larger or negative values fall through to the image preview.
		switch (action) {
			case 0: {
				// The extras content, toolbar_name and tree_name are the keys the content screen
				// receives.
				Intent i = new Intent((ActivityViewPager_Fav) owner.activity, (Class<?>) Activity_Content_View.class);
				i.putExtra("content", ((TreeItem) owner.items.get(position)).specification);
				i.putExtra("toolbar_name", "\u0baa\u0bca\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0ba3\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd");
				i.putExtra("tree_name", ((TreeItem) owner.items.get(position)).treeName);
				((ActivityViewPager_Fav) owner.activity).startActivity(i);
				return;
			}
			case 1: {
				Intent i2 = new Intent((ActivityViewPager_Fav) owner.activity, (Class<?>) Activity_Content_View.class);
				i2.putExtra("content", ((TreeItem) owner.items.get(position)).uses);
				i2.putExtra("toolbar_name", "பயன்கள்");
				i2.putExtra("tree_name", ((TreeItem) owner.items.get(position)).treeName);
				((ActivityViewPager_Fav) owner.activity).startActivity(i2);
				return;
			}
			case 2: {
				Intent i3 = new Intent((ActivityViewPager_Fav) owner.activity, (Class<?>) Activity_Content_View.class);
				i3.putExtra("content", ((TreeItem) owner.items.get(position)).cropMethod);
				i3.putExtra("toolbar_name", "வளர்ப்பு முறைகள்");
				i3.putExtra("tree_name", ((TreeItem) owner.items.get(position)).treeName);
				((ActivityViewPager_Fav) owner.activity).startActivity(i3);
				return;
			}
			case 3: {
				Intent i4 = new Intent((ActivityViewPager_Fav) owner.activity, (Class<?>) Activity_Content_View.class);
				i4.putExtra("content", ((TreeItem) owner.items.get(position)).disease);
				i4.putExtra("toolbar_name", "நோய் தடுக்கும் முறைகள்");
				i4.putExtra("tree_name", ((TreeItem) owner.items.get(position)).treeName);
				((ActivityViewPager_Fav) owner.activity).startActivity(i4);
				return;
			}
			default: {
				final Dialog dialog1 = new Dialog((ActivityViewPager_Fav) owner.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				dialog1.setContentView(R.layout.image_preview);
				// Touching outside the dialog or pressing back also dismisses the preview, besides
				// the back arrow.
				dialog1.setCanceledOnTouchOutside(true);
				dialog1.setCancelable(true);
				ImageView backarrow = dialog1.findViewById(R.id.backarrow);
				TouchImageView imageView = dialog1.findViewById(R.id.imageview);
				// The back arrow closes the dialog through DialogClickListener. The request that
				// follows builds its path from the item's imageName, so an imageName of neem loads
				// images/neem.webp. default_pic fills the view while loading and replaces a
				// missing file, and DiskCacheStrategy.ALL keeps the loaded data on disk.
				backarrow.setOnClickListener(new DialogClickListener(this, 16, dialog1));
				((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.setupImage((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with((ActivityViewPager_Fav) owner.activity)
						.load(owner.loadAsset("images/" + ((TreeItem) owner.items.get(position)).imageName + ".webp")).placeholder(R.drawable.default_pic))
						.error(R.drawable.default_pic), false)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
				dialog1.show();
				return;
			}
		}
	}
}
