/*
 * Plain holder for one tree row's views; the constructor stores only the item view, and
 * TreeListAdapter.onCreateViewHolder fills the public fields right after construction.
 */
package app.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TreeViewHolder extends RecyclerView.ViewHolder {
	public ImageView icon;
	public TextView name;
	public TextView position;
	public LinearLayout layout;
	public RelativeLayout nativeAdsLayout;

	public TreeViewHolder(View itemView) {
		super(itemView);
	}
}
