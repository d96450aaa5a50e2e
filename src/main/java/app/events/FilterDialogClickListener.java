/*
 * Handles the filter dialog's buttons and passes a result to FilterDismissListener through the
 * shared one-element select array. A 1 there means leave the list alone; a 0 means rebuild it when
 * the dialog closes.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

public final class FilterDialogClickListener implements
		android.view.View.OnClickListener {

	public final EventClickListener holder;
	public final int action;
	public final int[] select;
	public final Dialog dialog;

	public FilterDialogClickListener(EventClickListener holder, int[] select,
			Dialog dialog, int action) {
		this.action = action;
		this.holder = holder;
		this.select = select;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {

		switch (action) {
		case 0:
			select[0] = 1;
			// select is written before dismiss because dismiss fires the listener that reads it.
			dialog.dismiss();
			break;
		default:
			// listMode 0 means no filter was picked, so this closes like action 0. Otherwise the
			// toolbar buttons switch to filter mode.
			if (holder.activity.listMode == 0) {
				select[0] = 1;
				dialog.dismiss();
			} else {
				holder.activity.searchWiseButton.setText("நீக்கு");
				holder.activity.accountButton.setVisibility(View.GONE);
				holder.activity.searchButton.setVisibility(View.GONE);
				holder.activity.filterButton.setVisibility(View.GONE);
				select[0] = 0;
				dialog.dismiss();
			}
			break;
		}
	}
}
