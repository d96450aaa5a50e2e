/*
 * Handles clicks on the favourites screen: action 0 goes back, and any other action toggles the
 * current tree in the favourite table. The toggle looks the tree up by tree_id. If no row exists
 * it inserts every field from the activity's pager adapter plus a category label; otherwise it
 * deletes the row. In both cases it swaps the button background and shows a toast.
 */
package app.tree2;

import android.database.Cursor;
import android.view.View;

import app.collect.AppUtils;

import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class FavouriteToggleListener implements View.OnClickListener {
	public final int action;
	public final ActivityViewPager_Fav activity;

	public FavouriteToggleListener(ActivityViewPager_Fav activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				activity.onBackPressed();
				return;
			default:
				int position2 = activity.position;
				// The label follows activity.position: positions 0 through 4 each select a fixed
				// category label, and any other position stores an empty label.
				String toast = position2 == 0 ? "பொதுவான மரங்கள்" : position2 == 1 ? "மூலிகை மரங்கள்" :
						position2 == 2 ? "விவசாய உற்பத்தி மரங்கள்" : position2 == 3 ? "பதிவு செய்ய வேண்டிய மரங்கள்"
								: position2 == 4 ? "கோவில் மரங்கள்" : "";
				try {
					Cursor c = activity.database.rawQuery("select * from favourite where tree_id = ?", new String[]{String.valueOf(activity.pagerAdapter.treeId)});
					c.moveToFirst();
					c.getCount();
					// A zero row count means the tree is not yet a favourite, so this click adds
					// it; if any row is present, the click removes it.
					if (c.getCount() == 0) {
						// The nineteen placeholders match the nineteen listed columns in order,
						// and the category label goes last into position_name.
						activity.database.execSQL("Insert into favourite (tree_id, tree_name, tree_category, eng_name, sci_name, family, other_name, native, specification, uses, crop_method, disease, isAgri, isMooligai, isReg, isTemple, isPublic, image_name, position_name) " +
								"values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
								new Object[]{
										String.valueOf(activity.pagerAdapter.treeId),
										String.valueOf(activity.pagerAdapter.treeName),
										String.valueOf(activity.pagerAdapter.treeCategory),
										String.valueOf(activity.pagerAdapter.engName),
										String.valueOf(activity.pagerAdapter.sciName),
										String.valueOf(activity.pagerAdapter.family),
										String.valueOf(activity.pagerAdapter.otherName),
										String.valueOf(activity.pagerAdapter.nativeName),
										String.valueOf(activity.pagerAdapter.specification),
										String.valueOf(activity.pagerAdapter.uses),
										String.valueOf(activity.pagerAdapter.cropMethod),
										String.valueOf(activity.pagerAdapter.disease),
										String.valueOf(activity.pagerAdapter.isAgri),
										String.valueOf(activity.pagerAdapter.isMooligai),
										String.valueOf(activity.pagerAdapter.isReg),
										String.valueOf(activity.pagerAdapter.isTemple),
										String.valueOf(activity.pagerAdapter.isPublic),
										String.valueOf(activity.pagerAdapter.imageName),
										toast});
						activity.favouriteButton.setBackgroundResource(R.drawable.favourite_added);
						AppUtils.showActivityToast(activity, "\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bb1\u0bcd\u0bb1\u0bbf\u0bb2\u0bcd \u0b9a\u0bc7\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1");
					} else {
						// Deletes every row with this tree_id, then shows the not-favourite button
						// state.
						activity.database.execSQL("Delete from favourite where tree_id = ?", new Object[]{String.valueOf(activity.pagerAdapter.treeId)});
						activity.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
						AppUtils.showActivityToast(activity, "\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bb1\u0bcd\u0bb1\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0ba8\u0bc0\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1");
					}
					c.close();
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("Error : " + e.getMessage());
				}
				return;
		}
	}
}
