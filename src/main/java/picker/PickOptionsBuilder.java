package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the intent that picks one image; the launching screen gets the image's Uri as the result
 * data. The gallery is the platform's content picker. The camera goes through CAMERA_SCREEN, which
 * takes the photo with the camera app and returns its Uri, scaled to fit maxWidth x maxHeight.
 */
public final class PickOptionsBuilder {
    public static final String CAMERA_SCREEN = "picker.CameraPickActivity";

    public final Activity activity;
    public PickSource source = PickSource.GALLERY;
    public int maxWidth;
    public int maxHeight;

    public PickOptionsBuilder(Activity activity) {
        this.activity = activity;
    }

    public final void applyDefaults() {
        maxWidth = 1080;
        maxHeight = 1080;
    }

    public final void prepare() {
        applyDefaults();
    }

    public final void reset() {
        applyDefaults();
    }

    public final void configure() {
        applyDefaults();
    }

    public final Intent build() {
        if (source == PickSource.CAMERA) {
            return new Intent().setClassName(activity, CAMERA_SCREEN)
                    .putExtra("max_width", maxWidth).putExtra("max_height", maxHeight);
        }
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public final Intent createIntent() {
        return build();
    }
}
