package app.tree2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.h1_2;

/**
 * Tree item view holder
 */
public final class TreeCardViewHolder extends h1_2{

    public ImageView image;
    public TextView nameText;
    public TextView detailText;
    public LinearLayout contentLayout;

    /**
     * Only hands the view to h1_2, so every view field stays null until the caller fills it.
     */
    public TreeCardViewHolder(View view){
        super(view);
    }
}
