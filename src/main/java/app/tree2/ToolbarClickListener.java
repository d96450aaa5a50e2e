/*
 * Toolbar click handler: action 0 leaves the screen through the favourites activity's back
 * handling, and any other action shows a fixed centered toast.
 */
package app.tree2;

import android.view.View;

import app.collect.AppUtils;
import app.tasks.PlantPagerAdapter;

import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;

public final class ToolbarClickListener implements View.OnClickListener {
	public final int action;
	public final PlantPagerAdapter owner;

	public ToolbarClickListener(PlantPagerAdapter owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			// The cast throws if the adapter belongs to another activity type.
			case 0:
				((ActivityViewPager_Fav) owner.activity).onBackPressed();
				return;
			default:
				AppUtils.showCenteredToast(owner.context, "\u0bb5\u0b95\u0bc8\u0b95\u0bb3\u0bcd");
				return;
		}
	}
}
