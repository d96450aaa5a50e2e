/*
 * Same three-field holder for a row's icon, title and subtitle views.
 */
package app.zenvanor;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolderCopy {
    public ImageView icon;
    public TextView title, subtitle;
}
