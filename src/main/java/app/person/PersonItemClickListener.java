/*
 * Click handler for one nursery item in a list. It holds the ShareAppAdapter whose activity hosts
 * the row and the NurseryItem it acts on. Each click reads the item's fields at that moment, and
 * every dialog, image load or intent is built from the adapter's activity. The preview path's back
 * arrow is wired to ActionClickListener code 9.
 */
package app.person;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.tasks.ShareAppAdapter;
import app.image.ImageLoadOptions;
import app.answer.ActionClickListener;
import model.NurseryItem;

import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Action 0 previews the item image full screen; any other value opens
 * Activity_Talretec_Person_Content for the item.
 */
public final
class PersonItemClickListener implements View.OnClickListener {
  public final int action;
  public final ShareAppAdapter adapter;
  public final NurseryItem item;

  public PersonItemClickListener(final ShareAppAdapter shareAppAdapter, final NurseryItem item, final int action) {
    this.action = action;
    this.adapter = shareAppAdapter;
    this.item = item;
  }

  @Override
  public void onClick(final View view) {
    switch (action) {
      case 0:
        // adapter.activity must be an Activity_talretec_person, or this cast throws
        // ClassCastException; the same holds for every cast below.
        final Dialog dialog = new Dialog((Activity_talretec_person) adapter.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.image_preview);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final ImageView imageView = (ImageView) dialog.findViewById(R.id.backarrow);
        final TouchImageView touchImageView = (TouchImageView) dialog.findViewById(R.id.imageview);

        // The back arrow gets the dialog and code 9, with this listener as the source.
        imageView.setOnClickListener(new ActionClickListener(this, dialog, 9));
        // Glide uses default_pic both as the loading placeholder and on a failed load, keeps
        // memory caching on and takes its disk strategy from ImageLoadOptions.DEFAULT.
        Glide.with(((Activity_talretec_person) adapter.activity)).load(item.imageUrl).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(touchImageView);

        dialog.show();
        return;
      default:
        // The item reaches the started screen only through these string-keyed extras, so renaming
        // a key here changes what that screen receives.
        final Intent intent = new Intent((Activity_talretec_person) adapter.activity, Activity_Talretec_Person_Content.class);
        intent.putExtra("description", item.description);
        intent.putExtra("title", item.name);
        intent.putExtra("imgurl", item.imageUrl);
        // The toolbar name is one fixed escaped string, identical for every item.
        intent.putExtra("toolbar_name", "\u0bae\u0bb0\u0bae\u0bcd \u0b86\u0bb0\u0bcd\u0bb5\u0bb2\u0bb0\u0bcd\u0b95\u0bb3\u0bcd");
        intent.putExtra("id", item.id);
        // The type extra is always the literal tadam here, whatever the item.
        intent.putExtra("type", "tadam");

        ((Activity_talretec_person) adapter.activity).startActivity(intent);
    }
  }
}
