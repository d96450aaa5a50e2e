/*
 * Holds an image scale type together with its current, minimum and maximum scale.
 */
package app.tree.ui;

import android.widget.ImageView;

public final class ScaleInfo {
  public ImageView.ScaleType scaleType;
  public float scale;
  public float minScale;
  public float maxScale;
}
