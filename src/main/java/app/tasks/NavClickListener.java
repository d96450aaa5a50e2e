package app.tasks;

import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;

// One click listener class, switched by a mode tag:
//   mode 0      = back button
//   other modes = shows the categories toast
public final class NavClickListener implements View.OnClickListener {

    public final int mode;
    public final PlantPagerAdapter holder;

    public NavClickListener(PlantPagerAdapter holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((ActivityViewPager) holder.activity).onBackPressed();
                break;
            default:
                // The toast uses holder.context, not the activity.
                AppUtils.showContextToast(holder.context, "வகைகள்");
                break;
        }
    }
}
