/*
 * Click handler for the search pager: mode 0 casts the adapter's activity to
 * ActivityViewPagerSearch and goes back, and any other mode shows a fixed Tamil label as a toast
 * on the adapter's context.
 */
package app.tasks;

import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;

public final class SearchNavigationClickListener implements View.OnClickListener {

    public final PlantPagerAdapter host;
    public final int mode;

    public SearchNavigationClickListener(PlantPagerAdapter host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((ActivityViewPagerSearch) host.activity).onBackPressed();
                return;
            default:
                AppUtils.showContextToast(host.context, "வகைகள்");
                return;
        }
    }
}
