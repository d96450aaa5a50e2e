/*
 * Holds references to one list row's image and text views.
 */
package app.tasks;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
}
