/*
 * Click listener for a confirmation dialog on Activity_Zenvanor_my_view: mode 0 dismisses the
 * dialog, starts a ZenvanorAsyncTask2 for the activity held in owner.primary and hides the
 * keyboard for its fullscreenDialog; any other mode only dismisses.
 */
package app.zenvanor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.click.MultiClickListener;
import app.panel.ViewUtils;
import app.text.StringUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;

public final class ZenvanorDeleteConfirmListener implements View.OnClickListener {

	public final Dialog dialog;
	public final int mode;
	public final MultiClickListener owner;

	public ZenvanorDeleteConfirmListener(MultiClickListener owner, Dialog d, int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
		dialog = d;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				dialog.dismiss();
				// The task gets a null StringUtils argument, and execute returns at once, so the
				// keyboard is hidden while the task may still be running.
				ZenvanorAsyncTask2 asyncTask = new ZenvanorAsyncTask2(((Activity_Zenvanor_my_view) owner.primary), (StringUtils) null);
				asyncTask.execute(new Void[0]);
				// owner.primary must be an Activity_Zenvanor_my_view, or these casts throw
				// ClassCastException.
				Activity_Zenvanor_my_view activity = (Activity_Zenvanor_my_view) owner.primary;
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
				ViewUtils.hideKeyboard(activity.fullscreenDialog, imm, 0);
				break;
			}
			default:
				dialog.dismiss();
				break;
		}
	}
}
