/*
 * Animates a zoom toward targetZoom over 500 ms. The constructor sets the view to ANIMATE_ZOOM,
 * records the start time and zoom, and converts the touch focus into bitmap coordinates. It then
 * stores the focus's screen position as the start point and the view center as the end point. Each
 * run() call picks an eased fraction of the time, rescales the image about the bitmap focus, and
 * translates it so that focus lies on a point blended between start and end. Posting continues
 * until the fraction reaches 1, and the state then returns to NONE.
 */
package app.tree.ui;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;

public final class ZoomAnimator implements Runnable {
  public final TouchImageView target;
  public final long startTime;

  public final float focusX, focusY;
  public final float startZoom, targetZoom;
  public final boolean stretchImage;
  public final PointF startPoint, endPoint;

  public final AccelerateDecelerateInterpolator interpolator;

  public ZoomAnimator(TouchImageView target, float targetZoom, float focusX, float focusY, boolean stretchImage) {
    this.target = target;
    this.interpolator = new AccelerateDecelerateInterpolator();

    TouchImageView.setState(target, TouchState.ANIMATE_ZOOM);
    this.startTime = System.currentTimeMillis();
    this.startZoom = target.currentZoom;
    this.targetZoom = targetZoom;
    this.stretchImage = stretchImage;

    // The focus is kept in bitmap coordinates because that point stays fixed on the image while
    // the scale changes.
    var bitmapPoint = target.transformCoordTouchToBitmap(focusX, focusY, false);
    this.focusX = bitmapPoint.x;
    this.focusY = bitmapPoint.y;

    this.startPoint = TouchImageView.transformCoordBitmapToTouch(target, this.focusX, this.focusY);
    this.endPoint = new PointF(target.viewWidth / 2, target.viewHeight / 2);
  }

  @Override
  public final void run() {
    // The fraction is capped at 1 after 500 ms. For example, 250 ms elapsed gives t = 0.5, which
    // the accelerate-decelerate curve also maps to 0.5.
    float t = Math.min(1f, (float) (System.currentTimeMillis() - startTime) / 500);
    float interpolatedRatio = interpolator.getInterpolation(t);

    double zoom = ViewUtils.lerp(targetZoom, startZoom, interpolatedRatio, startZoom);
    // scaleImage takes a factor relative to the current zoom. For example, a current zoom of 2 and
    // a desired zoom of 3 passes 1.5.
    target.scaleImage(zoom / target.currentZoom, focusX, focusY, stretchImage);

    var focus =
        new PointF(
            ViewUtils.lerp(
                endPoint.x, startPoint.x, interpolatedRatio, startPoint.x),
            ViewUtils.lerp(
                endPoint.y, startPoint.y, interpolatedRatio, startPoint.y));
    var currentFocus = TouchImageView.transformCoordBitmapToTouch(target, focusX, focusY);

    // The shift moves the bitmap focus from where scaling left it to the blended screen point.
    target.matrix.postTranslate(focus.x - currentFocus.x, focus.y - currentFocus.y);
    target.fixScaleTranslation();
    target.setImageMatrix(target.matrix);

    // Because the ratio reaches exactly 1 once t is capped, the last frame always resets the
    // state.
    if (interpolatedRatio < 1f) target.postOnAnimation(this);
    else TouchImageView.setState(target, TouchState.NONE);
  }
}
