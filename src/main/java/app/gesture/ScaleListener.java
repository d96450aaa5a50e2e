package app.gesture;

import android.view.ScaleGestureDetector;

import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;

/** Pinch zoom of the gallery's large image, kept between 0.1x and 5x. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	public final Activity_Gallery activity;

	public ScaleListener(Activity_Gallery activity) {
		this.activity = activity;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		activity.scaleFactor = Math.max(0.1f, Math.min(activity.scaleFactor * detector.getScaleFactor(), 5.0f));
		activity.mImageView.setScaleX(activity.scaleFactor);
		activity.mImageView.setScaleY(activity.scaleFactor);
		return true;
	}
}
