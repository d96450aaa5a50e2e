package app.login.handlers;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.tree.ui.TouchState;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_login_rename;

/**
 * Modes 0–2 serve the rename screen: target is the activity and lastPoint is the
 * InputMethodManager. Mode 3 serves TouchImageView drags: target is the view and lastPoint holds
 * the last touch point.
 */
public final class TouchZoomListener implements android.view.View.OnTouchListener {
    public int mode;public final KeyEvent.Callback target;public final Object lastPoint;
    public TouchZoomListener ( Activity_login_rename r, InputMethodManager activity, int mode ) {
        this.mode = mode;this.target = r;this.lastPoint = activity;
    }

    @Override
    public final boolean onTouch ( View v, MotionEvent event ) {
        int mode = this.mode;final Object o = this.target;final Object p = this.lastPoint;
        switch (mode) {
            case 0:
                final Activity_login_rename renameActivity0 = (Activity_login_rename) o;
                // Marks "edit" as "No" before hiding the keyboard.
                renameActivity0.prefs.putString(renameActivity0.getApplicationContext(), "edit", "No");
                if (renameActivity0.getCurrentFocus() != null) ( (InputMethodManager) p).hideSoftInputFromWindow(renameActivity0.getCurrentFocus().getWindowToken(), 0);
                // Returns false so the touched view still handles the event.
                return false;
            case 1:
                final Activity_login_rename renameActivity1 = (Activity_login_rename) o;
                renameActivity1.prefs.putString(renameActivity1.getApplicationContext(), "edit", "No");
                if (renameActivity1.getCurrentFocus() != null) ( (InputMethodManager) p).hideSoftInputFromWindow(renameActivity1.getCurrentFocus().getWindowToken(), 0);
                return false;
            case 2:
                final Activity_login_rename renameActivity2 = (Activity_login_rename) o;
                renameActivity2.prefs.putString(renameActivity2.getApplicationContext(), "edit", "No");
                if (renameActivity2.getCurrentFocus() != null) ( (InputMethodManager) p).hideSoftInputFromWindow(renameActivity2.getCurrentFocus().getWindowToken(), 0);
                return false;
            default:
                final TouchImageView touchImageView = (TouchImageView) o;
                // Both detectors see every event before the drag logic, so scale and gesture
                // handling run in any state.
                touchImageView.scaleDetector.onTouchEvent(event);touchImageView.gestureDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());
                // Drag handling runs only in NONE, DRAG or FLING. In other states only the matrix
                // is reapplied.
                if (touchImageView.state == TouchState.NONE || touchImageView.state == TouchState.DRAG || touchImageView.state == TouchState.FLING) {
                    switch (event.getAction()) {
                        // The MotionEvent codes are 0 DOWN, 1 UP, 2 MOVE and 6 POINTER_UP.
                        // getAction() also carries the pointer index, so 6 matches only when
                        // pointer 0 lifts.
                        case 0:
                            ( (PointF) p).set(curr);
                            if (touchImageView.fling != null) touchImageView.fling.cancelFling();
                            TouchImageView.setState(touchImageView, TouchState.DRAG);
                            break;
                        case 1:
                            TouchImageView.setState(touchImageView, TouchState.NONE);
                            break;
                        case 6:
                            TouchImageView.setState(touchImageView, TouchState.NONE);
                            break;
                        case 2:
                            // Each move shifts by the distance from the previous event, not from
                            // the start. For example, x going 100, 130, 150 shifts by 30, then by
                            // 20.
                            if (touchImageView.state == TouchState.DRAG) {
                                float deltaX = curr.x - ( (PointF) p).x;
                                float deltaY = curr.y - ( (PointF) p).y;
                                // no dragging along an axis where the image fits inside the view
                                float fixTransX = TouchImageView.getImageWidth(touchImageView) <= touchImageView.viewWidth ? 0.0F : deltaX;
                                float fixTransY = TouchImageView.getImageHeight(touchImageView) <= touchImageView.viewHeight ? 0.0F : deltaY;
                                // fixTrans runs after the translate, so it sees the moved matrix.
                                touchImageView.matrix.postTranslate(fixTransX, fixTransY);touchImageView.fixTrans();
                                ( (PointF) p).set(curr.x, curr.y);
                            }
                            break;
                    }
                }
                // The matrix is applied on every event, so scale changes show even when drag was
                // skipped.
                touchImageView.setImageMatrix(touchImageView.matrix);
                // The user listener gets the event after internal handling. Its result is ignored,
                // and true is always returned, so this view keeps the gesture.
                if (touchImageView.userTouchListener != null) touchImageView.userTouchListener.onTouch(v, event);
                break;
        }return true;
    }

    /**
     * Creates the image listener with mode 3 and a fresh last-point holder.
     */
    public TouchZoomListener ( TouchImageView r ) {this.mode = 3;this.target = r;this.lastPoint = new PointF();}

    /**
     * The mode argument is ignored; mode is always 3.
     */
    public TouchZoomListener ( TouchImageView r, int mode ) {this(r);}
}
