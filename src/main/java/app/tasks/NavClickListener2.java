/*
 * Routes navigation clicks on MainActivity by action. Actions 0 and 2 both call DeviceUtil.open,
 * while 1 and 3 move the view pager one page forward or back from the current item. Action 4
 * starts SearchActivity, and any other value starts Noti_Fragment as an activity.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;

import device.DeviceUtil;

public final class NavClickListener2 implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public NavClickListener2(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                MainActivity context = activity;
                DeviceUtil.open(context);
                return;
            case 1:
                // The new index is not checked here. On the last page, current plus one is passed
                // as is to setCurrentItem, which decides what happens.
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                return;
            case 2:
                DeviceUtil.open(activity);
                return;
            case 3:
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
                return;
            case 4:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, Noti_Fragment.class));
        }
    }

}
