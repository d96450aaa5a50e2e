/*
 * Records the filter picked in the dialog's radio group by setting listMode and query on the event
 * activity; the filter dialog and dismiss listeners read these later.
 */
package app.events;

import android.widget.RadioGroup;

import brinoria.tamil.talretec.trees.plants.forest.R;

public final class FilterRadioListener implements
		android.widget.RadioGroup.OnCheckedChangeListener {

	public final EventClickListener holder;

	public FilterRadioListener(EventClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.button_1) {
			holder.activity.listMode = 1;
			holder.activity.query = "district";
		} else if (checkedId == R.id.button_2) {
			holder.activity.listMode = 2;
			holder.activity.query = "category";
		} else if (checkedId == R.id.button_3) {
			holder.activity.listMode = 3;
			holder.activity.query = "date";
		} else if (checkedId == R.id.button_4) {
			holder.activity.listMode = 4;
		}
	}
}
