/*
 * Plain holder of one row's icon, subtitle and label views.
 */
package app.answer;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView label;
}
