/*
 * Handles a click on a tree screen's toolbar buttons. Mode 0 sends the hosting pager activity
 * back, and any other mode adds or removes the current tree in the favourite table of the pager's
 * database. The toggle reads pager.treeAdapter, which PagerPageListener sets as pages change, and
 * pager.position, which picks the category title stored with the row. After the toggle, the
 * favourite button's drawable and a toast show the new state.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.R;

// One click listener class, switched by a mode tag:
//   mode 0      = back button
//   other modes = favourite toggle
public final class FavouriteClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 selects the back action and any other value selects the favourite
     * toggle.
     */
    public final int mode;
    /**
     * Activity whose database, current tree, position and favourite button the toggle reads and
     * updates.
     */
    public final ActivityViewPager pager;

    public FavouriteClickListener(ActivityViewPager pager, int mode) {
        this.mode = mode;
        this.pager = pager;
    }

    @Override
    public void onClick(View b) {
        switch (mode) {
            case 0:
                pager.onBackPressed();
                break;
            default:

                // Maps the current trees page to its Tamil category title.
                String title = (pager.position == 0) ? "பொதுவான மரங்கள்" :
                        (pager.position == 1) ? "மூலிகை மரங்கள்" :
                                (pager.position == 2) ? "விவசாய உற்பத்தி மரங்கள்" :
                                        (pager.position == 3) ? "பதிவு செய்ய வேண்டிய மரங்கள்" :
                                                (pager.position == 4) ? "கோவில் மரங்கள்" : "";

                // Toggles the current tree in the favourites table.
                try {
                    // Any row with the current tree id means the tree is already a favourite, so
                    // the click removes it; an empty result means the click inserts it.
                    Cursor c = pager.database.rawQuery(
                            "select * from favourite where tree_id = ?",
                            new String[]{String.valueOf(pager.treeAdapter.treeId)});
                    c.moveToFirst();
                    c.getCount();
                    if (!(c.getCount() == 0)) {
                        // Removes every row with this tree id, so duplicate rows would all go; the
                        // button then switches to the add drawable.
                        pager.database.execSQL("Delete from favourite where tree_id = ?",
                                new Object[]{String.valueOf(pager.treeAdapter.treeId)});
                        pager.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                        AppUtils.showActivityToast(pager, "விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது");
                    } else {
                        String sql = "Insert into favourite (tree_id, tree_name, tree_category, eng_name, sci_name, family, other_name, " +
                                "native, specification, uses, crop_method, disease, isAgri, isMooligai, isReg, isTemple, isPublic, image_name, position_name) values " +
                                "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                        // Each value is bound through String.valueOf, so numeric and flag fields
                        // are stored as their text and a null object field becomes the text null.
                        // The last column receives the title chosen above: position 2 stores the
                        // third title, and a position outside 0 to 4 stores an empty string.
                        pager.database.execSQL(sql, new Object[]{
                                String.valueOf(pager.treeAdapter.treeId), String.valueOf(pager.treeAdapter.treeName), String.valueOf(pager.treeAdapter.treeCategory),
                                String.valueOf(pager.treeAdapter.engName), String.valueOf(pager.treeAdapter.sciName), String.valueOf(pager.treeAdapter.family),
                                String.valueOf(pager.treeAdapter.otherName), String.valueOf(pager.treeAdapter.nativeName), String.valueOf(pager.treeAdapter.specification),
                                String.valueOf(pager.treeAdapter.uses), String.valueOf(pager.treeAdapter.cropMethod), String.valueOf(pager.treeAdapter.disease),
                                String.valueOf(pager.treeAdapter.isAgri), String.valueOf(pager.treeAdapter.isMooligai), String.valueOf(pager.treeAdapter.isReg),
                                String.valueOf(pager.treeAdapter.isTemple), String.valueOf(pager.treeAdapter.isPublic), String.valueOf(pager.treeAdapter.imageName), title});
                        pager.favouriteButton.setBackgroundResource(R.drawable.favourite_added);
                        AppUtils.showActivityToast(pager, "விருப்பமானவற்றில் சேர்க்கப்பட்டது");
                    }
                    // Closed after either branch so the cursor is released before the listener
                    // returns.
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Error : " + e.getMessage());
                }
                break;
        }
    }
}
