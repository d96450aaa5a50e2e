package brinoria.tamil.talretec.trees.plants.forest.Fragment;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.login.handlers.TouchZoomListener;
import app.tree.ui.FlingRunnable;
import app.tree.ui.TouchState;
import app.tree.ui.ZoomAnimator;

/**
 * Full-screen image preview that fits the image, then zooms by pinch or double tap (1x to 3x),
 * drags (TouchZoomListener) and flings (FlingRunnable).
 */
public class TouchImageView extends AppCompatImageView {
	public static final float MIN_SCALE = 1f;
	public static final float MAX_SCALE = 3f;

	public Context context;
	public Matrix matrix;
	public float[] matrixValues;
	public float currentZoom;
	public TouchState state;
	public int viewWidth, viewHeight;
	public float matchViewWidth, matchViewHeight;
	public ScaleGestureDetector scaleDetector;
	public GestureDetector gestureDetector;
	public FlingRunnable fling;
	public View.OnTouchListener userTouchListener;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		super.setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		gestureDetector = new GestureDetector(context, new GestureListener());
		matrix = new Matrix();
		matrixValues = new float[9];
		currentZoom = 1;
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setState(this, TouchState.NONE);
		super.setOnTouchListener(new TouchZoomListener(this));
	}

	public static void setState(TouchImageView view, TouchState state) {
		view.state = state;
	}

	public static float getImageWidth(TouchImageView view) {
		return view.matchViewWidth * view.currentZoom;
	}

	public static float getImageHeight(TouchImageView view) {
		return view.matchViewHeight * view.currentZoom;
	}

	/** Touches go to TouchZoomListener first; this listener hears them afterwards. */
	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		userTouchListener = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImageToView();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			viewWidth = getMeasuredWidth();
			viewHeight = getMeasuredHeight();
			return;
		}
		viewWidth = viewSize(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec), drawable.getIntrinsicWidth());
		viewHeight = viewSize(MeasureSpec.getMode(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec), drawable.getIntrinsicHeight());
		setMeasuredDimension(viewWidth, viewHeight);
		fitImageToView();
	}

	private static int viewSize(int mode, int size, int drawableSize) {
		switch (mode) {
			case MeasureSpec.EXACTLY:
				return size;
			case MeasureSpec.AT_MOST:
				return Math.min(drawableSize, size);
			default:
				return drawableSize;
		}
	}

	/** Centres the whole image in the view at zoom 1. */
	public void fitImageToView() {
		Drawable drawable = getDrawable();
		// The superclass constructor may set an image before init has made the matrix.
		if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
			return;
		}
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
		float redundantXSpace = viewWidth - scale * drawableWidth;
		float redundantYSpace = viewHeight - scale * drawableHeight;
		matchViewWidth = viewWidth - redundantXSpace;
		matchViewHeight = viewHeight - redundantYSpace;
		currentZoom = 1;
		matrix.setScale(scale, scale);
		matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
		fixTrans();
		setImageMatrix(matrix);
	}

	/** Keeps the image edges from leaving the view's edges. */
	public void fixTrans() {
		matrix.getValues(matrixValues);
		float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth(this));
		float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight(this));
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	private static float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans, maxTrans;
		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > maxTrans) {
			return maxTrans - trans;
		}
		return 0;
	}

	/** After a scale, an image smaller than the view is centred on that axis. */
	public void fixScaleTranslation() {
		fixTrans();
		matrix.getValues(matrixValues);
		if (getImageWidth(this) < viewWidth) {
			matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth(this)) / 2;
		}
		if (getImageHeight(this) < viewHeight) {
			matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight(this)) / 2;
		}
		matrix.setValues(matrixValues);
	}

	/** Scales by deltaScale around the focus, keeping the zoom within 1x to 3x (0.75x to 3.75x while stretching). */
	public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
		float lowerScale = stretchImageToSuper ? MIN_SCALE * 0.75f : MIN_SCALE;
		float upperScale = stretchImageToSuper ? MAX_SCALE * 1.25f : MAX_SCALE;
		float origScale = currentZoom;
		currentZoom *= deltaScale;
		if (currentZoom > upperScale) {
			currentZoom = upperScale;
			deltaScale = upperScale / origScale;
		} else if (currentZoom < lowerScale) {
			currentZoom = lowerScale;
			deltaScale = lowerScale / origScale;
		}
		matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		fixScaleTranslation();
	}

	/** View coordinates to image pixel coordinates, clipped to the image when asked. */
	public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
		matrix.getValues(matrixValues);
		float origW = getDrawable().getIntrinsicWidth();
		float origH = getDrawable().getIntrinsicHeight();
		float finalX = (x - matrixValues[Matrix.MTRANS_X]) * origW / getImageWidth(this);
		float finalY = (y - matrixValues[Matrix.MTRANS_Y]) * origH / getImageHeight(this);
		if (clipToBitmap) {
			finalX = Math.min(Math.max(finalX, 0), origW);
			finalY = Math.min(Math.max(finalY, 0), origH);
		}
		return new PointF(finalX, finalY);
	}

	/** Image pixel coordinates to view coordinates. */
	public static PointF transformCoordBitmapToTouch(TouchImageView view, float bx, float by) {
		view.matrix.getValues(view.matrixValues);
		float px = bx / view.getDrawable().getIntrinsicWidth();
		float py = by / view.getDrawable().getIntrinsicHeight();
		float finalX = view.matrixValues[Matrix.MTRANS_X] + getImageWidth(view) * px;
		float finalY = view.matrixValues[Matrix.MTRANS_Y] + getImageHeight(view) * py;
		return new PointF(finalX, finalY);
	}

	public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			setState(TouchImageView.this, TouchState.ZOOM);
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
			return true;
		}

		/** A pinch past the limits springs back to them. */
		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			setState(TouchImageView.this, TouchState.NONE);
			float targetZoom = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentZoom));
			if (targetZoom != currentZoom) {
				postOnAnimation(new ZoomAnimator(TouchImageView.this, targetZoom, viewWidth / 2, viewHeight / 2, true));
			}
		}
	}

	public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return performClick();
		}

		@Override
		public void onLongPress(MotionEvent e) {
			performLongClick();
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (fling != null) {
				fling.cancelFling();
			}
			fling = new FlingRunnable(TouchImageView.this, (int) velocityX, (int) velocityY);
			postOnAnimation(fling);
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		/** A double tap zooms to 3x at the tap, or back to 1x. */
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (state != TouchState.NONE) {
				return false;
			}
			float targetZoom = currentZoom == MIN_SCALE ? MAX_SCALE : MIN_SCALE;
			postOnAnimation(new ZoomAnimator(TouchImageView.this, targetZoom, e.getX(), e.getY(), false));
			return true;
		}
	}
}
