/*
 * Animates a fling on a zoomable image. The constructor sets the view to FLING, reads the current
 * matrix translation, works out how far the image may pan, and starts the scroller's fling within
 * those bounds. Each run() call advances the scroller, moves the view's matrix by the change since
 * the previous frame, clamps it with fixTrans, and posts itself again while the scroller reports
 * movement. lastX and lastY carry the previous position between frames, and cancelFling stops the
 * scroller early and resets the state to NONE.
 */
package app.tree.ui;

import android.graphics.Matrix;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.bumptech.glide.CompatScroller;

import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;

public final class FlingRunnable implements Runnable {
  public final TouchImageView view;

  public CompatScroller scroller;
  public int lastX, lastY;

  public FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
    this.view = view;
    TouchImageView.setState(view, TouchState.FLING);
    scroller = new CompatScroller(view, view.context);
    view.matrix.getValues(view.matrixValues);

    int startX = (int) view.matrixValues[Matrix.MTRANS_X];
    int startY = (int) view.matrixValues[Matrix.MTRANS_Y];

    int minX, maxX, minY, maxY;

    // When the image is wider than the view, the translation may range from minX up to 0. For
    // example, an image 1200 wide in a view 800 wide gives minX = -400, so the image's edges never
    // move inside the view's edges. An image that fits pins both bounds to startX, so the fling
    // has no horizontal movement.
    if (TouchImageView.getImageWidth(view) > view.viewWidth) {
      minX = view.viewWidth - (int) (TouchImageView.getImageWidth(view));
      maxX = 0;
    } else
      maxX = minX = startX;

    if (TouchImageView.getImageHeight(view) > view.viewHeight) {
      minY = view.viewHeight - (int) (TouchImageView.getImageHeight(view));
      maxY = 0;
    } else
      maxY = minY = startY;

    // The wrapper holds either a Scroller or an OverScroller, chosen by its flag.
    if (scroller.a)
      ((Scroller) scroller.b).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    else
      ((OverScroller) scroller.c).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

    // Seeding the last position with the start means the first frame's delta is measured from
    // where the fling began.
    lastX = startX;
    lastY = startY;
  }

  public final void cancelFling() {
    // run() sets scroller to null once the fling has finished, so this check keeps a late cancel
    // from failing and leaves the state untouched.
    if (scroller != null) {
      TouchImageView.setState(view, TouchState.NONE);
      if (scroller.a)
        ((Scroller) scroller.b).forceFinished(true);
      else
        ((OverScroller) scroller.c).forceFinished(true);
    }
  }

  @Override
  public final void run() {
    if (scroller.a ? ((Scroller) scroller.b).isFinished() : ((OverScroller) scroller.c).isFinished()) {
      // Dropping the scroller ends the loop without reposting and turns cancelFling into a no-op.
      scroller = null;
      return;
    }

    boolean computeScrollOffset;
    if (scroller.a) {
      computeScrollOffset = ((Scroller) scroller.b).computeScrollOffset();
    } else {
      // The OverScroller offset is advanced twice before it is read.
      ((OverScroller) scroller.c).computeScrollOffset();
      computeScrollOffset = ((OverScroller) scroller.c).computeScrollOffset();
    }

    if (computeScrollOffset) {
      int newX, newY;
      newX = scroller.a ? ((Scroller) scroller.b).getCurrX() : ((OverScroller) scroller.c).getCurrX();
      newY = scroller.a ? ((Scroller) scroller.b).getCurrY() : ((OverScroller) scroller.c).getCurrY();
      // Deltas are applied rather than absolute positions, so corrections made by fixTrans
      // are kept.
      int deltaX = newX - lastX;
      int deltaY = newY - lastY;
      lastX = newX;
      lastY = newY;
      view.matrix.postTranslate(deltaX, deltaY);
      view.fixTrans();
      view.setImageMatrix(view.matrix);
      // Reposting happens only while computeScrollOffset is true, so the animation loop stops on
      // its own.
      view.postOnAnimation(this);
    }
  }
}
