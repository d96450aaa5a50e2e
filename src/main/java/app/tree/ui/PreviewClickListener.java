/*
 * Handles clicks on one row of the nursery list, with the behavior chosen by action. Action 0
 * opens a full-screen dialog that loads the row's image with Glide into a zoomable TouchImageView
 * and closes through the back arrow. Any other action calls the adapter's register with the row's
 * id and the fragment's userId, then logs the user id. Rows are read from the static
 * NurseryFragment.items by position, so the position must still be valid when the click arrives.
 */
package app.tree.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.events.EventListAdapter;
import app.keyboard.DialogClickListener;
import app.panel.ViewUtils;
import app.image.ImageLoadOptions;

import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class PreviewClickListener implements View.OnClickListener {
  public final int action;
  public final EventListAdapter owner;
  public final int position;

  public PreviewClickListener(EventListAdapter owner, int position, int action) {
    this.action = action;
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    // Only 0 opens the preview, and every other value falls through to registration.
    switch (action) {
      case 0:
        // An item with an empty image URL gets no dialog, so the click does nothing.
        if (!NurseryFragment.items.get(position).imageUrl.equals("")) {
          final Dialog settingsDialog =
              new Dialog(
                  ((NurseryFragment) owner.fragment).getActivity(),
                  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
          settingsDialog.setContentView(R.layout.image_preview);
          // The dialog can be dismissed with the back key or a touch outside it, as well as with
          // the back arrow.
          settingsDialog.setCanceledOnTouchOutside(true);
          settingsDialog.setCancelable(true);

          var close_img = (ImageView) settingsDialog.findViewById(R.id.backarrow);
          var imageView = (TouchImageView) settingsDialog.findViewById(R.id.imageview);
          var DialogClickListener = new DialogClickListener(this, 17, settingsDialog);
          close_img.setOnClickListener(DialogClickListener);

          // The same default drawable is shown while loading and again if the load fails.
          ViewUtils.applyOptions(
                  com.bumptech.glide.Glide.with(((NurseryFragment) owner.fragment).getActivity())
                      .load(NurseryFragment.items.get(position).imageUrl)
                      .placeholder(R.drawable.default_pic)
                      .error(R.drawable.default_pic),
                  false)
              .diskCacheStrategy(ImageLoadOptions.DEFAULT)
              .into(imageView);

          settingsDialog.show();
        }
        break;

      default:
        // The cast assumes the adapter's fragment is a NurseryFragment, and any other fragment
        // type throws ClassCastException.
        owner.register(
            NurseryFragment.items.get(position).id, ((NurseryFragment) owner.fragment).userId);
        ViewUtils.printLog(
            new StringBuilder("reg_ user_id "), ((NurseryFragment) owner.fragment).userId, System.out);
    }
  }
}
