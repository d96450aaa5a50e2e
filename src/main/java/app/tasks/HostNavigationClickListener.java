/*
 * Click handler for the offline tree pager: mode 0 casts the adapter's activity to
 * ActivityViewPagerOffline and goes back, and any other mode shows a fixed Tamil label in a
 * centred toast on the adapter's context.
 */
package app.tasks;

import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;

public final class HostNavigationClickListener implements View.OnClickListener {

    public final PlantPagerAdapter host;
    public final int mode;

    public HostNavigationClickListener(PlantPagerAdapter host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((ActivityViewPagerOffline) host.activity).onBackPressed();
                return;
            default:
                AppUtils.showCenteredToast(host.context, "வகைகள்");
                return;
        }
    }
}
