/*
 * Turns every message delivered on its looper into a TaskDispatcher run on the activity's UI
 * thread. The dispatcher code comes from the mode fixed at construction, and the message's what
 * and contents are never read.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.tasks.TaskDispatcher;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;

final public class ActionHandler extends Handler
{
    private final int mode;
    public final Activity_Event activity;
    
    public ActionHandler(Activity_Event activity, Looper looper, int mode)
    {
        super(looper);
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message message)
    {
        // Mode 0 maps to code 1 and mode 1 to code 2. Any other mode, including a negative one,
        // maps to code 3.
        switch (mode)
        {
            case 0:
                activity.runOnUiThread(new TaskDispatcher(this, 1));
                break;
            case 1:
                activity.runOnUiThread(new TaskDispatcher(this, 2));
                break;
            default:
                activity.runOnUiThread(new TaskDispatcher(this, 3));
                break;
        }
    }
}
