/*
 * Click handler for the search pager. Mode 0 goes back; any other mode adds the tree held in the
 * activity's treeItem to the favourite table of the activity's database, or removes it. The
 * favourite button's background and a toast are then updated so the icon matches whether a row for
 * that tree_id now exists.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class SearchFavouriteClickListener implements View.OnClickListener {

    public final ActivityViewPagerSearch activity;
    public final int mode;

    public SearchFavouriteClickListener(ActivityViewPagerSearch activity, int mode) {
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
                // Toggles the current tree in the favourite table
                try {
                    // The branch depends only on whether any row matches this tree_id: at least
                    // one row means delete, and none means insert.
                    Cursor rsX = activity.database.rawQuery("select * from favourite where tree_id = ?", new String[]{String.valueOf(activity.treeItem.treeId)});
                    rsX.moveToFirst();
                    rsX.getCount();
                    if (rsX.getCount() != 0) {
                        // Every row with this id is removed, so repeated entries for the same tree
                        // disappear together.
                        activity.database.execSQL("Delete from favourite where tree_id = ?", new Object[]{String.valueOf(activity.treeItem.treeId)});
                        activity.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                        activity.showToast("விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது");
                    } else {
                        // The eighteen placeholders follow the column list in order, and
                        // position_name is a literal in the SQL. Adding a column means adding both
                        // a placeholder and an array entry at the same index.
                        String sqlXx = "Insert into favourite (tree_id, tree_name, tree_category, eng_name, sci_name, family, other_name, native, specification, uses, crop_method, disease, isAgri, isMooligai, isReg, isTemple, isPublic, image_name, position_name) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'பொதுவான மரங்கள்')";
                        // String.valueOf writes a null object field as the text null, not as SQL
                        // NULL, and the flag fields go in as text.
                        activity.database.execSQL(sqlXx, new Object[]{
                                String.valueOf(activity.treeItem.treeId), String.valueOf(activity.treeItem.treeName), String.valueOf(activity.treeItem.treeCategory), String.valueOf(activity.treeItem.engName),
                                String.valueOf(activity.treeItem.sciName), String.valueOf(activity.treeItem.family), String.valueOf(activity.treeItem.otherName), String.valueOf(activity.treeItem.nativeName), String.valueOf(activity.treeItem.specification),
                                String.valueOf(activity.treeItem.uses), String.valueOf(activity.treeItem.cropMethod), String.valueOf(activity.treeItem.disease), String.valueOf(activity.treeItem.isAgri),
                                String.valueOf(activity.treeItem.isMooligai), String.valueOf(activity.treeItem.isReg), String.valueOf(activity.treeItem.isTemple), String.valueOf(activity.treeItem.isPublic),
                                String.valueOf(activity.treeItem.imageName)});
                        activity.favouriteButton.setBackgroundResource(R.drawable.favourite_added);
                        activity.showToast("விருப்பமானவற்றில் சேர்க்கப்பட்டது");
                    }
                    rsX.close();
                } catch (Exception e) {
                    // Failures in the query, the statements or the UI updates are only logged, so
                    // the click may stop partway with earlier steps already applied.
                    e.printStackTrace();
                    System.out.println("Error : " + e.getMessage());
                }
                return;
        }
    }
}
