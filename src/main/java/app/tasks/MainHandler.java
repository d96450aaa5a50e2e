package app.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

// One Handler class, switched by a mode tag; each mode posts its own task to the UI thread.
public final class MainHandler extends Handler {

    public final int mode;
    public final MainActivity activity;

    public MainHandler(MainActivity activity, Looper loop, int mode) {
        super(loop);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * msg is never read; every message posts the same task for this mode.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                // Posting through runOnUiThread puts the work on the UI thread even when this
                // handler's looper is not the main one.
                activity.runOnUiThread(new androidx.activity.MainHandlerUiRunnable(this, 27));
                break;
            default:
                activity.runOnUiThread(new androidx.activity.MainHandlerUiRunnable(this, 28));
                break;
        }
    }
}
