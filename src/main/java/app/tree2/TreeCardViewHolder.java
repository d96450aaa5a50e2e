package app.tree2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tree item view holder
 */
public final class TreeCardViewHolder extends RecyclerView.ViewHolder{

    public ImageView image;
    public TextView nameText;
    public TextView detailText;
    public LinearLayout contentLayout;

    /**
     * Only hands the view to RecyclerView.ViewHolder, so every view field stays null until the caller fills it.
     */
    public TreeCardViewHolder(View view){
        super(view);
    }
}
