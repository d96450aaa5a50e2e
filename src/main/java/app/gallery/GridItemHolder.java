/*
 * Holds one grid cell's title and image views, kept as the cell's tag for reuse.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

public final class GridItemHolder
{
    public ImageView image;
    public TextView title;
}
