/*
 * RecyclerView holder whose view fields, including the row's root layout, start null and are
 * assigned by the code that creates it.
 */
package app.tree2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TreeListViewHolder extends RecyclerView.ViewHolder{
    public ImageView image;
    public TextView nameText;
    public TextView detailText;
    public LinearLayout contentLayout;
    public RelativeLayout rootLayout;
    public TreeListViewHolder(View view){
        super(view);
    }
}
