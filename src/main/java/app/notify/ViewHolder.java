/*
 * Holds one row's icon, title and subtitle views.
 */
package app.notify;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;
}
