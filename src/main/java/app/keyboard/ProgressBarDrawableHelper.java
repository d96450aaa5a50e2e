/*
 * Reads the indeterminate and progress drawables from a ProgressBar's attributes, rebuilds any
 * bitmap parts as tiled rounded shapes, and sets the results back on the bar. applyStyle does the
 * reading and setting. tileify recurses through wrapped drawables and layer lists and turns each
 * BitmapDrawable into a ShapeDrawable whose shader repeats the bitmap horizontally, clipped from
 * the left where the layer shows progress. The first bitmap seen is kept in cachedTile.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import app.drawable.TileDrawable;
import app.drawable.Tileable;
import app.panel.TypedArrayWrapper;

public class ProgressBarDrawableHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] STYLEABLE_ATTRS = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };
    /**
     * Within this class, written only while still null, so it holds the first bitmap tileify
     * converted.
     */
    public Bitmap cachedTile;
    public final ProgressBar progressBar;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        ProgressBar progressBar = this.progressBar;
        Context context = progressBar.getContext();
        int[] styleable = STYLEABLE_ATTRS;
        TypedArrayWrapper tintedTypedArray = TypedArrayWrapper.obtain(
                context, attrs, styleable, defStyleAttr);
        Drawable drawableAttribute = tintedTypedArray.getDrawable(0);
        if (drawableAttribute != null) {
            // Rebuilds each frame with clipping at level 10000, the maximum, so the clip shows the
            // whole frame; frame durations and the one-shot flag are carried over.
            if (drawableAttribute instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawableAttribute;
                int count = animationDrawable.getNumberOfFrames();
                AnimationDrawable transformedAnim = new AnimationDrawable();
                transformedAnim.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < count; ++i) {
                    Drawable existingFrame = animationDrawable.getFrame(i);
                    Drawable newFrame = tileify(existingFrame, true);
                    newFrame.setLevel(10000);
                    transformedAnim.addFrame(newFrame, animationDrawable.getDuration(i));
                }
                transformedAnim.setLevel(10000);
                drawableAttribute = transformedAnim;
            }
            progressBar.setIndeterminateDrawable(drawableAttribute);
        }

        // Not clipped at the top level; for a layer list, tileify decides clipping layer by layer.
        Drawable progressAttribute = tintedTypedArray.getDrawable(1);
        if (progressAttribute != null)  {
            progressBar.setProgressDrawable(tileify(progressAttribute, false));
        }
        // Recycled only after both reads; the wrapper must not be used after this.
        tintedTypedArray.recycle();
    }

    /**
     * Returns the drawable to use in place of the given one. A TileDrawable is updated in place
     * and returned as the same object. Layer lists and bitmaps get new objects, and any other type
     * comes back unchanged.
     */
    public final Drawable tileify(Drawable drawable, boolean shouldClip) {
        Drawable newProgressDraw;


        if (drawable instanceof Tileable) {
            TileDrawable tileDrawable = (TileDrawable) drawable;
            Drawable wrapped = tileDrawable.wrapped;
            if (wrapped != null) {
                tileDrawable.setWrapped(tileify(wrapped, shouldClip));
            }
            newProgressDraw = drawable;
        } else if (drawable instanceof LayerDrawable) {

            LayerDrawable layerDrawableAttribute = (LayerDrawable) drawable;
            int layerCount = layerDrawableAttribute.getNumberOfLayers();
            Drawable[] layerCopies = new Drawable[layerCount];
            for (int i = 0; i < layerCount; ++i) {
                int layerId = layerDrawableAttribute.getId(i);
                Drawable layerDrawable = layerDrawableAttribute.getDrawable(i);
                // Only the progress and secondaryProgress layers are clipped, so a background
                // layer keeps its full width.
                boolean useLevel = (layerId == android.R.id.progress
                        || layerId == android.R.id.secondaryProgress);



                layerCopies[i] = tileify(layerDrawable, useLevel);
            }
            LayerDrawable newLayerDrawable = new LayerDrawable(layerCopies);


            // The new LayerDrawable is built from the array alone, so ids are copied by index
            // afterwards; from API 23, copyLayerId is also called for each index.
            for (int i = 0; i < layerCount; ++i) {
                newLayerDrawable.setId(i, layerDrawableAttribute.getId(i));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LayerIdHelper.copyLayerId(layerDrawableAttribute, newLayerDrawable, i);
                }
            }
            newProgressDraw = newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;


            Bitmap sampleTile = bitmapDrawable.getBitmap();
            if (cachedTile == null) {
                cachedTile = sampleTile;
            }
            // Eight radii give each of the four corners a 5-pixel radius on both x and y.
            float[] roundedCorners = new float[] { 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F };
            RoundRectShape roundRect = new RoundRectShape(roundedCorners, null, null);
            ShapeDrawable newShapeDrawable = new ShapeDrawable(roundRect);
            newProgressDraw = newShapeDrawable;
            // REPEAT tiles the bitmap along the bar's width, while CLAMP extends the edge pixels
            // vertically instead of tiling.
            BitmapShader tileShader = new BitmapShader(sampleTile,  Shader.TileMode.REPEAT , Shader.TileMode.CLAMP);
            newShapeDrawable.getPaint().setShader(tileShader);
            // Keeps any color filter the source bitmap had.
            newShapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

            if (shouldClip) {
                // The clip grows from the left as the level rises, e.g. level 5000 shows the left
                // half.
                newProgressDraw = new ClipDrawable(newShapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }

        } else {
            newProgressDraw = drawable;
        }
        return newProgressDraw;
    }
}
