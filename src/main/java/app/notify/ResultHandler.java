/*
 * Handler on a given Looper that ignores message contents and, for any message, runs a
 * TaskDispatcher built from itself and 16 on the activity's UI thread; it keeps the activity and a
 * result array for that task.
 */
package app.notify;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.tasks.TaskDispatcher;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

public final class ResultHandler extends Handler {
    public final ST_Activity activity;
    public final String[] results;
    public final int state;


    public ResultHandler(ST_Activity activity, Looper priority, String[] strings) {
        super(priority);
        this.activity = activity;
        this.results = strings;
        this.state = 0;
    }

    @Override
    public void handleMessage(Message dfg) {
        TaskDispatcher holder = new TaskDispatcher(this, 16);
        activity.runOnUiThread(holder);
    }


}
