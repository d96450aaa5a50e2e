/*
 * Plain holder for one list row's image, title and subtitle views.
 */
package app.person;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
  public ImageView imageView;
  public TextView titleView;
  public TextView subtitleView;
}
