/*
 * Completion callback for a Google Play services Task. It writes a successful String result into
 * slot 0 of the caller's array; on failure the slot keeps its earlier value. Both modes behave
 * identically, and the array must have at least one element.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResultCaptureListener implements OnCompleteListener {

    public final int mode;
    public final String[] results;

    public ResultCaptureListener(String[] results, int mode) {
        this.mode = mode;
        this.results = results;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    this.results[0] = (String) task.getResult();
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    this.results[0] = (String) task.getResult();
                    return;
                }
                return;
        }
    }
}
