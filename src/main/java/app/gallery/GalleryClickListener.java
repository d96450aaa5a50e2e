/*
 * Handles clicks on the gallery screen's buttons. The action code given at construction picks the
 * behaviour: go back, start the search screen, open the pager, or move the gallery selection one
 * image back or forward. The stepping actions read the selected position and the activity's image
 * list at click time. When the selection is already at the first or last image, they show a toast
 * instead of moving.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.collect.AppUtils;

import java.io.PrintStream;

import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;

public final class GalleryClickListener implements View.OnClickListener
{
    // 0 back, 1 search, 2-4 open pager, 5 previous image, otherwise next image
    public final int action;
    public final Activity_Gallery activity;

    /**
     * One listener is made per button and its action never changes afterward. The activity's
     * mGallery and imageList must be set before a stepping click arrives, since both are
     * dereferenced without checks.
     */
    public GalleryClickListener(final Activity_Gallery activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                this.activity.onBackPressed();
                return;
            }
            case 1: {
                final Activity_Gallery activity = this.activity;
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
            }
            // Codes 2, 3 and 4 all open the pager in the same way.
            case 2: {
                Activity_Gallery.openViewPager(this.activity);
                return;
            }
            case 3: {
                Activity_Gallery.openViewPager(this.activity);
                return;
            }
            case 4: {
                Activity_Gallery.openViewPager(this.activity);
                return;
            }
            case 5: {
                // Prints the current position and the image count to standard output before
                // deciding; this output does not affect the move.
                final PrintStream out = System.out;
                final StringBuilder sb = new StringBuilder();
                sb.append("gallery=====");
                sb.append(this.activity.mGallery.getSelectedItemPosition());
                out.println(sb.toString());
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("gallery=====");
                sb2.append(this.activity.imageList.size());
                out.println(sb2.toString());
                // Position 0 is the first image, so nothing comes before it. For example, at 0 the
                // toast shows instead of selecting -1, while at 3 the selection becomes 2.
                if (this.activity.mGallery.getSelectedItemPosition() == 0) {
                    AppUtils.showContextToast(this.activity, "மேலும் படங்கள் இல்லை");
                    return;
                }
                final AdapterView gallery = this.activity.mGallery;
                gallery.setSelection(gallery.getSelectedItemPosition() - 1);
                return;
            }
            default: {
                final PrintStream out3 = System.out;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("gallery=====");
                sb3.append(this.activity.mGallery.getSelectedItemPosition());
                out3.println(sb3.toString());
                final StringBuilder sb4 = new StringBuilder();
                sb4.append("gallery=====");
                sb4.append(this.activity.imageList.size());
                out3.println(sb4.toString());
                // The last index is size minus one. With 5 images at position 4, 4 + 1 equals 5,
                // so the toast shows; at position 2 the selection moves to 3. Any action code
                // other than 0 to 5 lands here.
                if (this.activity.mGallery.getSelectedItemPosition() + 1 == this.activity.imageList.size()) {
                    AppUtils.showContextToast(this.activity, "மேலும் படங்கள் இல்லை");
                    return;
                }
                final AdapterView gallery2 = this.activity.mGallery;
                gallery2.setSelection(gallery2.getSelectedItemPosition() + 1);
                return;
            }
        }
    }
}
