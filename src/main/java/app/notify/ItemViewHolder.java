/*
 * Holds the views of one inflated row so the adapter can reuse them without repeated lookups.
 */
package app.notify;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

public final class  ItemViewHolder {
    public CardView card;
    public TextView timeView;
    public TextView titleView;
    public ImageView iconView;
    public AppCompatCheckBox checkBox;
}
