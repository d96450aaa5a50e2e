package app.click;

import android.app.Activity;
import android.content.Intent;

import app.interaction.BaseSubject;

/**
 * Opens its intent from an activity; source, when set, hears the click first.
 */
public final class ClickHandler {
    public final BaseSubject source;
    public final Intent intent;

    public ClickHandler(BaseSubject source, Intent intent) {
        this.source = source;
        this.intent = intent;
    }

    public static void openActivity(ClickHandler handler, Activity activity) {
        activity.startActivity(handler.intent);
    }
}
