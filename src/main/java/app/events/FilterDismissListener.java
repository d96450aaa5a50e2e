/*
 * Rebuilds the event screen as a filter view after the filter dialog closes, but only when
 * FilterDialogClickListener left select[0] at 0. listMode, set by FilterRadioListener, decides how
 * the district spinner is filled: synchronously from the local district table, or by starting a
 * background thread with an ActionHandler. Whenever that check passes, the spinner's item listener
 * is attached afterwards.
 */
package app.events;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;

import app.keyboard.ItemSelectListener;

import brinoria.tamil.talretec.trees.plants.forest.R;

public final class FilterDismissListener implements
		android.content.DialogInterface.OnDismissListener {

	public final EventClickListener holder;
	public final int[] select;

	public FilterDismissListener(EventClickListener holder, int[] select) {
		this.holder = holder;
		this.select = select;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (select[0] == 0) {

			// Each filter mode first drops the list adapter and footer, then shows the search bar
			// with the spinner in place of the text search.
			if (holder.activity.listMode == 1) {
				holder.activity.eventAdapter = null;
				holder.activity.newsList.setAdapter(null);
				holder.activity.newsList
						.removeFooterView(holder.activity.footerView);
				holder.activity.searchBar.setVisibility(View.VISIBLE);
				holder.activity.searchButtonText.setVisibility(View.GONE);
				holder.activity.searchEdit.setVisibility(View.GONE);
				holder.activity.editLayout.setVisibility(View.GONE);
				holder.activity.districtSpinner.setVisibility(View.VISIBLE);
				Cursor c = holder.activity.database
						.rawQuery("SELECT * FROM district_list_table", null);
				System.out.println("district_count : " + c.getCount());
				// Both lists are cleared first, so reopening the filter does not append a second
				// copy. They are filled in step: spinner position i shows eventPrices[i], whose id
				// is eventCategories[i].
				holder.activity.eventPrices.clear();
				holder.activity.eventCategories.clear();
				// Rows are read by position from 0 to getCount()-1; an empty table leaves the
				// spinner with no items.
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					holder.activity.eventPrices.add(c.getString(c
							.getColumnIndex("district_name")));
					holder.activity.eventCategories.add(c.getInt(c
							.getColumnIndex("id")));
					System.out.println("district_name : "
							+ c.getString(c.getColumnIndex("district_name")));
					System.out.println("district_id : "
							+ c.getString(c.getColumnIndex("id")));
				}
				holder.activity.adapter = new ArrayAdapter<String>(
						holder.activity.getApplicationContext(),
						R.layout.spinner, holder.activity.eventPrices);
				holder.activity.districtSpinner
						.setAdapter(holder.activity.adapter);
				c.close();
			}
			if (holder.activity.listMode == 2) {
				holder.activity.eventAdapter = null;
				holder.activity.newsList.setAdapter(null);
				holder.activity.newsList
						.removeFooterView(holder.activity.footerView);
				holder.activity.searchBar.setVisibility(View.VISIBLE);
				holder.activity.searchButtonText.setVisibility(View.GONE);
				holder.activity.searchEdit.setVisibility(View.GONE);
				holder.activity.editLayout.setVisibility(View.GONE);
				holder.activity.districtSpinner.setVisibility(View.VISIBLE);
				holder.activity.eventCategories.clear();
				holder.activity.eventPrices.clear();
				// The handler is bound to the looper of the thread running onDismiss, so messages
				// from the fetch thread are handled on that thread. Both lists were cleared just
				// above, so the thread starts from empty lists.
				ActionHandler threadCategory = new ActionHandler(
						holder.activity, Looper.myLooper(), 0);
				new CategoryFetchThread(holder.activity, threadCategory).start();
			}
			if (holder.activity.listMode == 3) {
				holder.activity.eventAdapter = null;
				holder.activity.newsList.setAdapter(null);
				holder.activity.newsList
						.removeFooterView(holder.activity.footerView);
				holder.activity.searchBar.setVisibility(View.VISIBLE);
				holder.activity.searchButtonText.setVisibility(View.GONE);
				holder.activity.searchEdit.setVisibility(View.GONE);
				holder.activity.editLayout.setVisibility(View.GONE);
				holder.activity.districtSpinner.setVisibility(View.VISIBLE);
				// Unlike mode 2, this path leaves eventPrices and eventCategories as they were
				// before starting FilterFetchThread.
				ActionHandler threadFilter = new ActionHandler(
						holder.activity, Looper.myLooper(), 1);
				new FilterFetchThread(holder.activity, threadFilter, 0).start();
			}
			// Runs for every listMode, including 0 and 4, which rebuild nothing above.
			holder.activity.districtSpinner
					.setOnItemSelectedListener(new ItemSelectListener(this, 2));
		}
	}
}
