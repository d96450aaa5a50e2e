/*
 * Groups one image view and two text views as public fields for direct assignment.
 */
package app.tasks;

import android.widget.ImageView;
import android.widget.TextView;

public final class TreeItemViewHolder {
    public ImageView thumbnail;

    public TextView title;

    public TextView subtitle;
}
