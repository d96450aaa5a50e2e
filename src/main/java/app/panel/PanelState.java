/*
 * Plain mutable record of one panel's state: its decor view, menu and presenter, layout values and
 * lifecycle flags. It holds no logic; callers set and read every field directly.
 */
package app.panel;

import android.os.Bundle;
import android.view.View;

import i.k_2;
import i.o_2;
import theme.ThemeContext;

public final class PanelState {
	public PanelDecorView decorView;
	public k_2 menuPresenter;
	public int gravity;
	public int windowAnimations;
	public o_2 menu;
	public View shownPanelView;
	public View createdPanelView;
	public int background;
	public int featureId;
	public boolean isPrepared = false;
	public boolean isOpen = false;
	public boolean isHandled = false;
	public boolean refreshDecorView = false;
	public boolean refreshMenuContent = false;
	public Bundle frozenMenuState;
	public ThemeContext context;
}
