package app.tree;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DrawerItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.ImageLoadOptions;

import brinoria.tamil.talretec.trees.plants.forest.R;

import toolbar.ToolbarItem;

/**
 * viewType picks the row style: 0 expects DrawerItem elements and inflates every row afresh; any other
 * value expects ToolbarItem elements and reuses convertView through an ItemHolder.
 */
public final class ItemArrayAdapter extends ArrayAdapter {
	public final int viewType;
	public final Object[] _data;
	public final int layoutResourceId;
	public final Context context;

	public ItemArrayAdapter(Context context, int layoutResourceId, Object[] data,int viewType) {
		super(context, layoutResourceId, data);
		this.viewType = viewType;
		this._data = data;
		this.layoutResourceId = layoutResourceId;
		this.context = context;
	}

	//==============================================================================================
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object[] Hex = _data;
		int laytoutId = layoutResourceId;
		View row;
		LayoutInflater inflater;
		Context ctx = context;
		switch (viewType) {
			case 0:
				// The context must be an Activity, or this cast fails.
				inflater = ((Activity) ctx).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);
				ImageView imageView = (ImageView) row.findViewById(R.id.imageViewIcon);
				TextView textView = (TextView) row.findViewById(R.id.textViewName);
				// The array itself must be an DrawerItem[], not only hold such items, or this cast
				// throws.
				DrawerItem myItem = ((DrawerItem[]) Hex)[position];
				imageView.setImageResource(myItem.a);
				textView.setText((String) myItem.b);

				return row;

			default:

				// check if the view already exists
				// if so, no need to inflate and findViewById again!
				if (convertView == null) {

					// Inflate the custom row layout from xml
					convertView = ((Activity) ctx).getLayoutInflater().inflate(laytoutId, parent, false);

					// Create a new "Holder with fields" to add inside the row
					ItemHolder holder = new ItemHolder();
					holder.image = (ImageView) convertView.findViewById(R.id.image);
					holder.title = (TextView) convertView.findViewById(R.id.title);
					holder.position = (TextView) convertView.findViewById(R.id.position);

					// Attach the Holder to the convertView
					convertView.setTag(holder);
				}

				// Get the current Item from the array
				Object object = Hex[position];

				// Cast the convertView Tag to our defined Holder class
				// We stored it in the above code, remember?
				ItemHolder holder = (ItemHolder) convertView.getTag();

				// Modify the Holder's variables
				// with the right Item detail values
				ToolbarItem objItem = ((ToolbarItem[]) Hex)[position];
				holder.title.setText(objItem.title);
				// Positions are shown 1-based: position 0 shows "1".
				holder.position.setText(position + 1 + "");

				String s = objItem.imageName;
				// imageName is looked up as a drawable in this app's package; an unknown name
				// yields 0.
				int img = ctx.getResources().getIdentifier(s, "drawable", ctx.getPackageName());

				((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(ctx).load(img)
						.placeholder(R.drawable.default_pic)).error(R.drawable.default_pic)).skipMemoryCache(false)).diskCacheStrategy(ImageLoadOptions.DEFAULT)).into(holder.image);

				break;
		}

		// viewType 0 returns earlier; only the recycling branch gets here.
		return convertView;
	}
	//==============================================================================================
}
