package app.keyboard;

import android.view.View;
import android.view.Window;

public final class MenuHolder {
    public final View view;
    public final CharSequence menu;
    public Window.Callback callback;
    public boolean menuOpen;

    public MenuHolder(View view, CharSequence menu) {
        this.view = view;
        this.menu = menu;
    }
}
