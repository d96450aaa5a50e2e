/*
 * Plain holder for a list row's image, name and detail views.
 */
package app.tree2;

import android.widget.ImageView;
import android.widget.TextView;

public final class TreeItemHolder {

    public ImageView image;
    public TextView nameText;
    public TextView detailText;
}
