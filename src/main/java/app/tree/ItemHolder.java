package app.tree;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of ItemArrayAdapter, kept in the row's tag.
 */
public final class ItemHolder {
	public ImageView image;
	public TextView title;
	public TextView position;
}
