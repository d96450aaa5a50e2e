package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The home item that a toolbar's navigation click hands to the window callback.
 */
public final class MenuPopup extends ActionMenuItem {
    public MenuPopup(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
