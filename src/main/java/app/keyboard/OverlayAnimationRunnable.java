/*
 * When run, calls h() on the layout, then animates view d's translationY and keeps the resulting
 * animator in J with listener K. Mode 0 moves d to 0; any other mode moves it up by its full
 * height.
 */
package app.keyboard;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int mode;

    public OverlayAnimationRunnable(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int i = mode;
        ActionBarOverlayLayout actionBarOverlayLayout = layout;
        switch (i) {
            case 0:
                actionBarOverlayLayout.h();
                actionBarOverlayLayout.J = actionBarOverlayLayout.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout.K);
                break;
            default:
                actionBarOverlayLayout.h();
                // The height is read when run executes, e.g. a 56-pixel view moves to -56.
                actionBarOverlayLayout.J = actionBarOverlayLayout.d.animate().translationY((float)(-actionBarOverlayLayout.d.getHeight())).setListener(actionBarOverlayLayout.K);
                break;
        }
    }
}
