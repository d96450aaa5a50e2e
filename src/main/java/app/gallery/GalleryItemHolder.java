/*
 * Holds one gallery-strip row's title and image views, kept as the row's tag for reuse.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

public final class GalleryItemHolder
{
    public ImageView image;
    public TextView title;
}
