package app.keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;

/**
 * Filters the tree names as the search text changes. Every tree_table row is read once into
 * SearchActivity.allItems as {tree_name, image_name}; names containing the text fill items (shown
 * names) and names (image names). textSearch1 shows when nothing matches.
 */
public final class SearchTextWatcher implements TextWatcher {
	public final SearchActivity activity;
	public final int mode;

	public SearchTextWatcher(SearchActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		SearchActivity activity = this.activity;
		if (SearchActivity.allItems.isEmpty()) {
			activity.cursor = activity.adManager.query("SELECT tree_name, image_name FROM tree_table");
			while (activity.cursor.moveToNext()) {
				SearchActivity.allItems.add(new String[]{activity.cursor.getString(0), activity.cursor.getString(1)});
			}
			activity.cursor.close();
		}
		String text = s.toString().trim();
		activity.items.clear();
		activity.names.clear();
		if (text.length() != 0) {
			for (Object row : SearchActivity.allItems) {
				String[] tree = (String[]) row;
				if (tree[0] != null && tree[0].contains(text)) {
					activity.items.add(tree[0]);
					activity.names.add(tree[1]);
				}
			}
		}
		if (text.length() != 0 && activity.items.isEmpty()) {
			if (activity.textSearch1View.getVisibility() != View.VISIBLE) {
				activity.textSearch1View.setVisibility(View.VISIBLE);
				activity.textSearch1View.startAnimation(activity.fadeInAnimation);
			}
		} else {
			activity.textSearch1View.setVisibility(View.GONE);
		}
		activity.searchAdapter.notifyDataSetChanged();
	}
}
