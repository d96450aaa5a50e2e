/*
 * Click listener that dismisses its dialog on any tap; KaturaiTask attaches mode 0 to the ok
 * button and mode 1 to the close icon of its thank-you dialog.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogOkListener implements View.OnClickListener {

	public final int mode;
	public final Dialog dialog;

	public DismissDialogOkListener(Dialog dialog, int mode) {
		super();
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
			default:{
				dialog.dismiss();
				break;
			}
		}
	}
}
