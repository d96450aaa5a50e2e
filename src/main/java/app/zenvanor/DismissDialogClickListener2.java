/*
 * Click listener that dismisses the dialog it was built with; mode 0 and every other mode take the
 * same dismiss path, so the mode value does not change what a tap does.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {

	public final int mode;
	public final Dialog dialog;

	public DismissDialogClickListener2(Dialog dialog, int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0:{
				dialog.dismiss();
				break;
			}
			default:
				dialog.dismiss();
				break;
		}
	}
}
