/*
 * Binds a list of TreeItem entries to RecyclerView rows. onCreateViewHolder inflates the item_row
 * layout and fills a TreeViewHolder's fields. onBindViewHolder writes the item's name and a
 * one-based position label, attaches a click listener, hides the native-ads container and then
 * loads the item's picture. The picture is read from a WebP file in the app's assets under images/
 * and decoded to a Bitmap on the calling thread. That Bitmap is then handed to Glide with
 * default_pic as placeholder and error image. items and context are public fields that
 * getItemCount and binding dereference, so both must be set before the adapter is used.
 */
package app.tree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.text.StringUtils;

import app.model.TreeItem;

import app.click.MultiClickListener;

import app.image.ImageLoadOptions;


public final class TreeListAdapter extends RecyclerView.Adapter {
	public ArrayList items;
	public Context context;

	//==============================================================================================
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType) {
		TreeViewHolder holder = (TreeViewHolder) viewHolder;
		// The second parameter is the bound position despite its name; the item is still chosen
		// through the holder's getAdapterPosition.
		int pos = holder.getAdapterPosition();
		final TreeItem item = (TreeItem) items.get(pos);
		// The label is one-based: the row at position 0 shows " 1".
		int index = holder.getAdapterPosition() + 1;

		holder.name.setText(item.name);
		holder.position.setText(" " + index);

		holder.layout.setOnClickListener(new MultiClickListener(this, holder, item, 4));

		// division cycles as the position rises, for example position 8 gives (8 + 1) % 9 = 0 and
		// position 9 gives 1.
		int division = (viewType + 1) % 9;
		System.out.println("----division : " + division);

		// Every bound row hides the ads container, so a recycled row never keeps it visible.
		holder.nativeAdsLayout.setVisibility(View.GONE);

		Context c = context;
		InputStream stream = null;
		RequestManager obj = Glide.with(c);
		try {
			stream = c.getAssets().open(StringUtils.build(new StringBuilder("images/"), item.imageName, ".webp"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		// The stream is closed once decoding has consumed it; a failed close is only printed.
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		((RequestBuilder) ((RequestBuilder) ImageLoadOptions.applyRaw((RequestBuilder) ((RequestBuilder) obj
				.load(bitmap)
				.placeholder(R.drawable.default_pic))
				.error(R.drawable.default_pic), false))
				.diskCacheStrategy(ImageLoadOptions.DEFAULT))
				.into(holder.icon);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Every view type inflates the same item_row layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);

		TreeViewHolder holder = new TreeViewHolder(view);
		holder.icon = (ImageView) view.findViewById(R.id.image);
		holder.name = (TextView) view.findViewById(R.id.tree_name);
		holder.position = (TextView) view.findViewById(R.id.position);
		holder.layout = (LinearLayout) view.findViewById(R.id.layout);
		LinearLayout linearLay = (LinearLayout) view.findViewById(R.id.native_ads_lay);
		holder.nativeAdsLayout = (RelativeLayout) view.findViewById(R.id.native_ads_layview);

		return holder;
	}
	//==============================================================================================
}
