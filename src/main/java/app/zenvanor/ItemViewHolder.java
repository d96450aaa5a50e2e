/*
 * Plain holder for one list row's icon, title and subtitle views.
 */
package app.zenvanor;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView title, subtitle;
}
