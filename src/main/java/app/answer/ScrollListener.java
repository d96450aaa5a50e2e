/*
 * Watches scroll changes of Answer_activity's scrollView and hides the activity's scrollParent
 * view when the vertical offset has moved away from lastScrollY.
 */
package app.answer;

import android.view.ViewTreeObserver;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Answer_activity activity;

    public ScrollListener(Answer_activity answer_activity) {
        this.activity = answer_activity;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        Answer_activity answer_activity = this.activity;
        // Both values are read from the activity on each callback; this listener stores no scroll
        // state and does not write lastScrollY.
        int scrollY = answer_activity.scrollView.getScrollY();
        int i = answer_activity.lastScrollY;
        // A scroll in either direction hides scrollParent. When scrollY equals lastScrollY,
        // nothing changes.
        if (scrollY > i) {
            answer_activity.scrollParent.setVisibility(View.GONE);
        } else if (scrollY < i) {
            answer_activity.scrollParent.setVisibility(View.GONE);
        }
    }
}
