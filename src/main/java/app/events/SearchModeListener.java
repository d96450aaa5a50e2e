/*
 * Shows or hides a search field when the user switches search mode in a radio group on one of
 * several list or detail screens. Choosing radioButton3 reveals searchEdit, focuses it and asks
 * for the soft keyboard; any other choice hides the field and closes the keyboard. action only
 * decides how a Context is reached from holder to get the InputMethodManager, so holder must have
 * the type that action expects.
 */
package app.events;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.tree.ui.NurseryFragment;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class SearchModeListener implements
		android.widget.RadioGroup.OnCheckedChangeListener {

	public final Object holder;
	public final int action;
	/**
	 * The field toggled in every case; it is passed in separately rather than looked up from
	 * holder.
	 */
	public final EditText searchEdit;

	public SearchModeListener(Object holder, EditText searchEdit, int action) {
		this.holder = holder;
		this.action = action;
		this.searchEdit = searchEdit;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		InputMethodManager imm;
		switch (action) {
		case 0:
			// requestFocus comes before showSoftInput because the input method only shows the
			// keyboard for a view that has focus.
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				// For action 0, holder is a EventListAdapter whose owner is Activity_Event.
				imm = (InputMethodManager) ((Activity_Event) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				// The text is cleared before hiding, so a hidden field never keeps an old query.
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Event) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Flags 0 closes the keyboard whether it was opened implicitly or forced.
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			break;
		// Here holder is the activity itself, not a EventListAdapter.
		case 1:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				imm = (InputMethodManager) ((Activity_Events_Details) holder)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
			} else {
				// Unlike the other cases, case 1 hides the field without clearing it, so the typed
				// text survives until the field is shown again.
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Events_Details) holder)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			break;

		case 2:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				// The owner here is a fragment. requireContext throws IllegalStateException if the
				// fragment is not attached to a context.
				imm = (InputMethodManager) ((NurseryFragment) ((EventListAdapter) holder).owner)
						.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((NurseryFragment) ((EventListAdapter) holder).owner)
						.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			break;
		case 3:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				// Cases 3, 4, 5 and 7 all reach the activity through EventListAdapter.owner.
				imm = (InputMethodManager) ((Activity_Katurai_all_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Katurai_all_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}

			break;
		case 4:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				imm = (InputMethodManager) ((Activity_Zenvanor_all_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Zenvanor_all_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}

			break;
		case 5:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				imm = (InputMethodManager) ((Activity_Kelvi_pathil_all_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Kelvi_pathil_all_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}

			break;
		case 6:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				// Case 6, like cases 1, 8 and the default, casts holder directly to an activity.
				imm = (InputMethodManager) ((Answer_activity) holder)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Answer_activity) holder)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			break;
		case 7:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				imm = (InputMethodManager) ((Talretec_online_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Talretec_online_view) ((EventListAdapter) holder).owner)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}

			break;
		case 8:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				// The input service is fetched through the application context rather than the
				// activity.
				imm = (InputMethodManager) ((Activity_Nursery_Search) holder)
						.getApplicationContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Nursery_Search) holder)
						.getApplicationContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}

			break;
		// Any action outside 0 to 8 lands here, and holder must then be an Activity_Nursery_View.
		default:
			if (checkedId == R.id.radioButton3) {
				searchEdit.setVisibility(View.VISIBLE);
				searchEdit.setSelected(true);
				searchEdit.requestFocus();
				imm = (InputMethodManager) ((Activity_Nursery_View) holder)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Uses toggleSoftInput with SHOW_FORCED instead of showSoftInput, so it does not
				// depend on searchEdit holding focus. Being a toggle, it flips the keyboard's
				// current state.
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.SHOW_IMPLICIT);

			} else {
				searchEdit.getText().clear();
				searchEdit.setVisibility(View.GONE);
				imm = (InputMethodManager) ((Activity_Nursery_View) holder)
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			}
			break;
		}
	}
}
