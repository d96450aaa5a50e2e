/*
 * Moves the poet pager one page per click, backward for mode 0 and forward for any other mode, by
 * reading and setting the current item of the activity's ViewPager.
 */
package app.tasks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;

public final class PageNavListener implements View.OnClickListener {
    public final int mode;
    public final ActivityViewPager_Poet activity;

    public PageNavListener(ActivityViewPager_Poet activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivityViewPager_Poet activity = this.activity;
        // mode 0 goes to the previous page, any other mode to the next one
        switch (mode) {
            case 0:
                ViewPager viewPager = activity.viewPager;
                // ViewPager clamps the index, so on the first page -1 stays at page 0, and a step
                // past the last page stays on the last.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            default:
                 viewPager = activity.viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }
}
