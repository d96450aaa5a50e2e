/*
 * Handles clicks on crop screen controls, choosing behaviour by the action code fixed at
 * construction. Action 0 applies the t value of a clicked tile as the target aspect ratio, 1
 * rotates the image back by its current angle, 2 rotates it by 90 degrees, and any other code
 * passes the clicked view's id to l. Actions 0, 1 and 2 each end with
 * setImageToWrapCropBounds(true) after changing the image.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import app.crop.CropImageView;
import app.crop.RotationListener;

public final class ToolbarClickListener implements View.OnClickListener {
    
    public final UCropActivity activity;
    public final int action;


    public ToolbarClickListener(UCropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UCropActivity mUCropActivity = activity;
        switch (action) {
            case 0:
                CropImageView mCropImageView = mUCropActivity.z;
                ViewGroup wrapper = (ViewGroup) v;
                AspectRatioTextView ratioTextView = (AspectRatioTextView) wrapper.getChildAt(0);
                // Clicking a tile that is already selected swaps z and A when t is nonzero and
                // sets t to z / A; for example 16 and 9 become 9 and 16, giving t = 0.5625. n is
                // called whenever the tile was selected, even when t is zero.
                if (v.isSelected()) {
                    if (ratioTextView.t != 0) {
                        float tempRatioW = ratioTextView.z;
                        ratioTextView.z = ratioTextView.A;
                        ratioTextView.A = tempRatioW;

                        ratioTextView.t = ratioTextView.z / (float) ratioTextView.A;
                    }
                    ratioTextView.n();
                }
                mCropImageView.setTargetAspectRatio(ratioTextView.t);
                mUCropActivity.z.setImageToWrapCropBounds(true);
                // Only a newly clicked tile changes the selection: it becomes the sole selected
                // view in H.
                if (!v.isSelected()) {
                    for (ViewGroup aspectRatioView : mUCropActivity.H) {
                        aspectRatioView.setSelected(aspectRatioView == v);
                    }
                }
                break;
            case 1: {
                // Rotate back by the current angle so the image is upright again
                GestureCropImageView cropView = mUCropActivity.z;
                // Negating the current angle makes the rotation cancel it, so the image returns to
                // 0 degrees.
                float angle = -cropView.getCurrentAngle();
                RectF cropRect = cropView.H;
                // Rotation pivots on the centre of the rectangle H, so that point stays fixed on
                // screen.
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                if (angle != 0.0F) {
                    Matrix matrix = cropView.p;
                    matrix.postRotate(angle, centerX, centerY);
                    cropView.setImageMatrix(matrix);
                    RotationListener listener = cropView.s;
                    if (listener != null) {
                        // Matrix value 0 is the X scale and value 1 the X skew; for a pure
                        // rotation by θ these are cos θ and -sin θ, so the negated atan2 gives θ
                        // back. A 90 degree turn gives 0 and -1, atan2 of -π/2, reported as 90.
                        float[] values = cropView.o;
                        matrix.getValues(values);
                        double skew = values[1];
                        matrix.getValues(values);
                        // radians to degrees
                        float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                        ((CallbackDispatcher) listener).showAngle(currentAngle);
                    }
                }
                mUCropActivity.z.setImageToWrapCropBounds(true);
                break;
            }
            case 2: {
                GestureCropImageView cropView = mUCropActivity.z;
                // Same rotation and reporting steps as action 1, with a fixed 90 degree clockwise
                // step instead of undoing the current angle.
                float angle = 90;
                RectF cropRect = cropView.H;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                if (angle != 0.0F) {
                    Matrix matrix = cropView.p;
                    matrix.postRotate(angle, centerX, centerY);
                    cropView.setImageMatrix(matrix);
                    RotationListener listener = cropView.s;
                    if (listener != null) {
                        float[] values = cropView.o;
                        matrix.getValues(values);
                        double skew = values[1];
                        matrix.getValues(values);
                        // radians to degrees
                        float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                        ((CallbackDispatcher) listener).showAngle(currentAngle);
                    }
                }
                mUCropActivity.z.setImageToWrapCropBounds(true);
                break;
            }
            default:
                // Looks like any of the text buttons were clicked - we should select appropriate view then
                if (!v.isSelected()) {
                    int id = v.getId();
                    Bitmap.CompressFormat format = UCropActivity.R;
                    mUCropActivity.l(id);
                }
                break;
        }
    }
}
