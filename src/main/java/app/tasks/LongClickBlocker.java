/*
 * Consumes every long click by returning true, so the view's own long-press handling does not run.
 */
package app.tasks;

import android.view.View;

public final class LongClickBlocker implements View.OnLongClickListener {
    public final Object target;
    public LongClickBlocker(Object obj, int kind) {
        target = obj;
    }
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
