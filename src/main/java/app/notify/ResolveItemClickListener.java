package app.notify;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import app.tasks.TaskDispatcher;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

public final class ResolveItemClickListener implements AdapterView.OnItemClickListener {
    public final TaskDispatcher holder;
    public final String text;
    public final Dialog dialog;
    public final int mode; // both modes share the text with the chosen app

    public ResolveItemClickListener(TaskDispatcher holder, String text, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // holder.target must be a ResultHandler or the cast throws. `position` indexes
        // activity.list, so that list must match the adapter rows. Both modes share `text`
        // the same way.
        ST_Activity activity = ((ResultHandler) holder.target).activity;
        switch (mode) {
            case 0:
                ST_Activity.shareToApp(activity, (ResolveInfo) activity.list.get(position), text);
                dialog.dismiss();
                break;
            default:
                ST_Activity.shareToApp(activity, (ResolveInfo) activity.list.get(position), text);
                dialog.dismiss();
                break;
        }
    }
}
