/*
 * Closes the dialog it was built with when the view is clicked; both branches of the mode switch
 * make the same dismiss call, so the mode value does not change the result.
 */
package app.login.handlers;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	
	public final Dialog dialog;

	public final int mode;

	public DismissClickListener(Dialog dialog, int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0:
				dialog.dismiss();
				return;
			default:
				dialog.dismiss();
				return;
		}
	}
}
