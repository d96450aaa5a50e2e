/*
 * Plain holder of one image view and two text views, with no behavior.
 */
package app.nursery;

import android.widget.ImageView;
import android.widget.TextView;

public final class NurseryItemHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;
}
