/*
 * Dismisses the given Dialog on click; both branches of the action switch call dismiss, so the
 * action value does not change what happens.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements
		android.view.View.OnClickListener {

	public final int action;
	public final Dialog dialog;

	public DialogDismissClickListener(Dialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
		case 0:
			dialog.dismiss();
			break;
		default:
			dialog.dismiss();
			break;
		}
	}
}
