/*
 * Click handler for the offline tree pager. Mode 0 goes back; any other mode adds the tree held by
 * the activity's treeAdapter to the favourite table of the activity's database, or removes it. The
 * favourite button's background and a toast are then set to match the new state, so the icon shows
 * whether a row for that tree_id now exists.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class OfflineFavouriteClickListener implements View.OnClickListener {

    public final ActivityViewPagerOffline activity;
    public final int mode;

    public OfflineFavouriteClickListener(ActivityViewPagerOffline activity, int mode) {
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
                    // Whether any row exists for this tree_id decides the branch: one or more
                    // matching rows lead to a delete, and no rows lead to an insert.
                    Cursor rsX = activity.database.rawQuery("select * from favourite where tree_id = ?", new String[]{String.valueOf(activity.treeAdapter.treeId)});
                    rsX.moveToFirst();
                    rsX.getCount();
                    if (rsX.getCount() != 0) {
                        // The delete removes every row with this id, so repeated entries for one
                        // tree are all cleared in one click.
                        activity.database.execSQL("Delete from favourite where tree_id = ?", new Object[]{String.valueOf(activity.treeAdapter.treeId)});
                        activity.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                        activity.showToast("விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது");
                    } else {
                        // Eighteen placeholders bind the adapter's fields in column order, and
                        // position_name is a fixed literal in the SQL. A new column needs both a
                        // placeholder and a matching array entry in the same position.
                        String sqlXx = "Insert into favourite (tree_id, tree_name, tree_category, eng_name, sci_name, family, other_name, native, specification, uses, crop_method, disease, isAgri, isMooligai, isReg, isTemple, isPublic, image_name, position_name) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'பொதுவான மரங்கள்')";
                        // String.valueOf stores a null object field as the text null rather than
                        // as SQL NULL, and the flag fields are stored as their text form.
                        activity.database.execSQL(sqlXx, new Object[]{
                                String.valueOf(activity.treeAdapter.treeId), String.valueOf(activity.treeAdapter.treeName), String.valueOf(activity.treeAdapter.treeCategory), String.valueOf(activity.treeAdapter.engName),
                                String.valueOf(activity.treeAdapter.sciName), String.valueOf(activity.treeAdapter.family), String.valueOf(activity.treeAdapter.otherName), String.valueOf(activity.treeAdapter.nativeName), String.valueOf(activity.treeAdapter.specification),
                                String.valueOf(activity.treeAdapter.uses), String.valueOf(activity.treeAdapter.cropMethod), String.valueOf(activity.treeAdapter.disease), String.valueOf(activity.treeAdapter.isAgri),
                                String.valueOf(activity.treeAdapter.isMooligai), String.valueOf(activity.treeAdapter.isReg), String.valueOf(activity.treeAdapter.isTemple), String.valueOf(activity.treeAdapter.isPublic),
                                String.valueOf(activity.treeAdapter.imageName)});
                        activity.favouriteButton.setBackgroundResource(R.drawable.favourite_added);
                        activity.showToast("விருப்பமானவற்றில் சேர்க்கப்பட்டது");
                    }
                    rsX.close();
                } catch (Exception e) {
                    // Exceptions from the query, the SQL statements or the UI updates are only
                    // logged. Any step that already ran before the failure stays done.
                    e.printStackTrace();
                    System.out.println("Error : " + e.getMessage());
                }
                return;
        }
    }
}
