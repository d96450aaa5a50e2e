/*
 * Frame view hosting a panel: key events go to the panel first, and a press beyond its bounds
 * closes panel 0.
 */
package app.panel;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import theme.ThemeContext;
import vb.r_2;

public final class PanelDecorView extends ContentFrameLayout {
	
public final PanelHost panel;

@Override
public final void setBackgroundResource(int resid) {
setBackgroundDrawable(r_2.c(getContext(), resid));
}

public PanelDecorView(PanelHost panel, ThemeContext context) {
super(context, null);
this.panel = panel;
}

@Override
public final boolean dispatchKeyEvent(KeyEvent event) {
// The frame handles a key only if the panel declines it.
return panel.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
}

@Override
public final boolean onInterceptTouchEvent(MotionEvent event) {
if (event.getAction() == MotionEvent.ACTION_DOWN) {
int x = (int)event.getX();
int y = (int)event.getY();
// A touch outside the panel closes it
if (x < -5 || y < -5 || x > (getWidth() + 5) || y > (getHeight() + 5)) {
// A 5-pixel margin past each edge still counts as inside; true consumes the press.
panel.closePanel(panel.getPanelState(0),true);
return true;
}
}
return super.onInterceptTouchEvent(event);
}
}
