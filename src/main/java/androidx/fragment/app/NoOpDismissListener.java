package androidx.fragment.app;

import android.content.DialogInterface;

/**
 * Dismiss callback of the app's terms and detail dialogs. No kind does anything on dismiss, as
 * with the inline listener of the same dialog in Activity_Zenvanor_my_view.
 */
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final int kind;

    public NoOpDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
