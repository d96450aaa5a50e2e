/*
 * Handles taps on an event list row. Action 0 opens a full-screen preview of the row's image, and
 * any other action opens the event itself. Both paths cast holder.owner to Activity_Event and
 * index its eventTimes or eventTitles list with the row position.
 */
package app.events;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.keyboard.DialogClickListener;
import app.image.ImageLoadOptions;
import app.panel.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ImagePreviewClickListener implements
		android.view.View.OnClickListener {

	public final EventListAdapter holder;
	public final int position;
	public final int action;

	public ImagePreviewClickListener(EventListAdapter holder, int position,
			int action) {
		this.action = action;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
		case 0:
			// Uses a translucent full-screen theme without a title. Tapping outside or pressing
			// back closes the dialog, and the back arrow closes it through DialogClickListener
			// mode 10.
			final Dialog dialog = new Dialog((Activity_Event) holder.owner,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.setContentView(R.layout.image_preview);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			ImageView back = (ImageView) dialog.findViewById(R.id.backarrow);
			TouchImageView preview = (TouchImageView) dialog
					.findViewById(R.id.imageview);
			back.setOnClickListener(new DialogClickListener(this, 10, dialog));

			// eventTimes at this position must hold the image URL as a String. Glide shows
			// default_pic while loading and on failure, and keeps the memory cache enabled.
			Glide.with((Activity_Event) holder.owner)
							.load((String) ((Activity_Event) holder.owner).eventTimes
									.get(position))
							.placeholder(R.drawable.default_pic)
							.error(R.drawable.default_pic).skipMemoryCache(false)
					.diskCacheStrategy(ImageLoadOptions.DEFAULT)
					.into(preview);

			dialog.show();
			break;
		default:
			// eventTitles holds the event id as an Integer, so a null entry throws when it is
			// unboxed.
			int eventId = (Integer) ((Activity_Event) holder.owner).eventTitles
					.get(position);
			// pageCount is passed to openItem and then printed after the event id.
			holder.openItem(eventId, ((Activity_Event) holder.owner).pageCount);
			ViewUtils.appendAndPrint(new StringBuilder("events ")
					.append(((Activity_Event) holder.owner).eventTitles
							.get(position))
					.append(" "), ((Activity_Event) holder.owner).pageCount,
					System.out);
			break;
		}

	}

}
