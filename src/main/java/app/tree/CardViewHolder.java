/*
 * Holds the views of one card row so an adapter can bind data without looking them up again. The
 * constructor finds each view once by id in the inflated item view and keeps it in a final field.
 */
package app.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.tamil.talretec.trees.plants.forest.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final CardView card;
    public final FloatingActionButton shareButton;
    public final FloatingActionButton copyButton;
    public final RelativeLayout adsLayout;

    /**
     * findViewById returns null when the layout has no view with that id, and casting null
     * succeeds, so a missing id only shows up when the field is used.
     */
    public CardViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.imageViewIcon);
        name = (TextView) itemView.findViewById(R.id.textViewName);
        card = (CardView) itemView.findViewById(R.id.cardview);
        // The buttons and adsLayout use findViewById's generic return type, so they need no
        // explicit cast.
        shareButton = itemView.findViewById(R.id.content_share);
        copyButton = itemView.findViewById(R.id.content_copy);
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.native_ads_lay);
        adsLayout = itemView.findViewById(R.id.native_ads_layview);
    }
}
