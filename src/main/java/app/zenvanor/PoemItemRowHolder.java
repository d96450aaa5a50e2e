/*
 * Plain holder for one row's icon, title and body views, with no logic.
 */
package app.zenvanor;

import android.widget.ImageView;
import android.widget.TextView;

public final class PoemItemRowHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView bodyView;
}
