/*
 * Click handler for the search screen: mode 0 calls onBackPressed on the activity, and any other
 * mode replaces the search field's text with an empty string.
 */
package app.tasks;

import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;

public final class SearchClearClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final int mode;

    public SearchClearClickListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.searchEditText.setText("");
                return;
        }
    }
}
