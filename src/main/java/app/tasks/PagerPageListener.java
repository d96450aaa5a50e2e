/*
 * Keeps several pager screens in step with the page the user is on, choosing the screen by a mode
 * fixed at construction. onPageSelected copies the selected item from the activity's static list
 * into its current-item field and updates a title, counter, navigation buttons or dots.
 * onPageScrolled, which ViewPager calls repeatedly during a swipe, also reselects the item at the
 * given index and queries the favourite table so the favourite button shows the matching drawable.
 * The host is cast to the activity type that the mode names, so a listener built with a
 * non-matching host throws ClassCastException on its first callback.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.model.TreeItem;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.R;
import brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen.WelcomeActivity;

// One page-change listener class, switched by a mode tag:
//   mode 0      = trees pager
//   mode 1      = offline trees pager
//   mode 2      = search results pager
//   mode 3      = poet pager (keeps a count label)
//   mode 4      = main screen pager
//   mode 5      = favourites pager
//   other modes = welcome screen (updates the dots)
public final class PagerPageListener implements ViewPager.OnPageChangeListener {

    /**
     * Selects both the activity type that host is cast to and the branch that runs in each
     * callback.
     */
    public final int mode;
    /**
     * Screen whose fields the callbacks overwrite; it must be the activity type that the mode
     * expects.
     */
    public final AppCompatActivity host;

    public PagerPageListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        switch (mode) {
            case 0: {
                final ActivityViewPager pager = ((ActivityViewPager) host);
                // FavouriteClickListener reads treeAdapter, so this assignment decides which tree
                // a later favourite toggle acts on.
                pager.treeAdapter = (TreeItem) ActivityViewPager.itemList.get(i);
                pager.titleText.setText(pager.treeAdapter.treeName);
                break;
            }
            case 1: {
                final ActivityViewPagerOffline pager = ((ActivityViewPagerOffline) host);
                // The offline screen only tracks the current tree here and sets no title text.
                pager.treeAdapter = (TreeItem) ActivityViewPagerOffline.itemList.get(i);
                break;
            }
            case 2: {
                final ActivityViewPagerSearch pager = ((ActivityViewPagerSearch) host);
                pager.treeItem = (TreeItem) ActivityViewPagerSearch.items.get(i);
                pager.toolbarText.setText(pager.treeItem.treeName);
                break;
            }
            case 3: {
                final ActivityViewPager_Poet pager = ((ActivityViewPager_Poet) host);
                // Counter is one-based, for example i = 2 with 5 items shows "3/5".
                pager.count.setText(i + 1 + "/" + ActivityViewPager_Poet.items.size());
                // The first page hides back and the last page hides next. With a single item, i ==
                // 0 matches first, so next stays visible.
                if (i == 0) {
                    pager.back.setVisibility(View.GONE);
                    pager.next.setVisibility(View.VISIBLE);
                } else if (i == ActivityViewPager_Poet.items.size() - 1) {
                    pager.next.setVisibility(View.GONE);
                    pager.back.setVisibility(View.VISIBLE);
                } else {
                    pager.back.setVisibility(View.VISIBLE);
                    pager.next.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 4: {
                final MainActivity activity = ((MainActivity) host);
                // On the first page next is shown and skip is hidden; on any later page it is the
                // reverse.
                if (activity.viewPager.getCurrentItem() == 0) {
                    activity.skipButton.setVisibility(View.GONE);
                    activity.nextButton.setVisibility(View.VISIBLE);
                } else {
                    activity.nextButton.setVisibility(View.GONE);
                    activity.skipButton.setVisibility(View.VISIBLE);
                }
                activity.updateDots(i);
                break;
            }
            case 5: {
                final ActivityViewPager_Fav pager = ((ActivityViewPager_Fav) host);
                // For this screen, pagerAdapter holds the current favourite item.
                pager.pagerAdapter = (TreeItem) ActivityViewPager_Fav.favouriteItems.get(i);
                pager.titleView.setText(pager.pagerAdapter.treeName);
                break;
            }
            default: {
                // With four layouts, only index 3 changes the label; swiping back to an earlier
                // slide restores the label and the skip button.
                final WelcomeActivity activity = ((WelcomeActivity) host);
                // Only the last slide changes the next button label and hides the skip button.
                if (i == activity.layouts.length - 1) {
                    activity.nextButton.setText("உள் நுழைக");
                    activity.skipButton.setVisibility(View.GONE);
                } else {
                    activity.nextButton.setText("அடுத்து");
                    activity.skipButton.setVisibility(View.VISIBLE);
                }
                // Dots follow the selected index on every page change.
                activity.updateDots(i);
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Modes 0, 1, 2 and 5 refresh the favourite button, mode 3 repeats its counter logic, and
        // every other mode does nothing while scrolling.
        switch (mode) {
            case 0: {
                final ActivityViewPager pager = ((ActivityViewPager) host);
                // i is the leftmost visible page, so while a swipe toward the next page is under
                // way the current tree stays on the page being left.
                pager.treeAdapter = (TreeItem) ActivityViewPager.itemList.get(i);
                // Runs a database query on every scroll callback, which can mean many queries per
                // swipe.
                final Cursor c = pager.database.rawQuery("select * from favourite where tree_id = ?",
                        new String[]{String.valueOf(pager.treeAdapter.treeId)});
                c.moveToFirst();
                c.getCount();
                // The button is made visible in both branches; only the drawable depends on
                // whether a favourite row exists.
                if (c.getCount() != 0) {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_added);

                } else {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                }
                // Closing after each query keeps the per-callback cursors from piling up.
                c.close();
                break;
            }
            case 1: {
                final ActivityViewPagerOffline pager = ((ActivityViewPagerOffline) host);
                // Same favourite check as mode 0, using the offline screen's list and database.
                pager.treeAdapter = (TreeItem) ActivityViewPagerOffline.itemList.get(i);
                final Cursor c = pager.database.rawQuery("select * from favourite where tree_id = ?",
                        new String[]{String.valueOf(pager.treeAdapter.treeId)});
                c.moveToFirst();
                c.getCount();
                if (c.getCount() != 0) {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_added);

                } else {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                }
                c.close();
                break;
            }
            case 2: {
                final ActivityViewPagerSearch pager = ((ActivityViewPagerSearch) host);
                // Search screen keeps its current tree in treeItem rather than treeAdapter.
                pager.treeItem = (TreeItem) ActivityViewPagerSearch.items.get(i);
                final Cursor c = pager.database.rawQuery("select * from favourite where tree_id = ?",
                        new String[]{String.valueOf(pager.treeItem.treeId)});
                c.moveToFirst();
                c.getCount();
                if (c.getCount() != 0) {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_added);

                } else {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                }
                c.close();
                break;
            }
            case 3: {
                final ActivityViewPager_Poet pager = ((ActivityViewPager_Poet) host);
                // Repeated here so the counter and arrows also update while a swipe is in
                // progress.
                pager.count.setText(i + 1 + "/" + ActivityViewPager_Poet.items.size());
                if (i == 0) {
                    pager.back.setVisibility(View.GONE);
                    pager.next.setVisibility(View.VISIBLE);
                } else if (i == ActivityViewPager_Poet.items.size() - 1) {
                    pager.next.setVisibility(View.GONE);
                    pager.back.setVisibility(View.VISIBLE);
                } else {
                    pager.back.setVisibility(View.VISIBLE);
                    pager.next.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 5: {
                final ActivityViewPager_Fav pager = ((ActivityViewPager_Fav) host);
                // Favourites screen: a favourite removed by a toggle switches this page's button
                // to the add drawable on the next scroll callback.
                pager.pagerAdapter = (TreeItem) ActivityViewPager_Fav.favouriteItems.get(i);
                final Cursor c = pager.database.rawQuery("select * from favourite where tree_id = ?",
                        new String[]{String.valueOf(pager.pagerAdapter.treeId)});
                c.moveToFirst();
                c.getCount();
                if (c.getCount() != 0) {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_added);

                } else {
                    pager.favouriteButton.setVisibility(View.VISIBLE);
                    pager.favouriteButton.setBackgroundResource(R.drawable.favourite_do_add);
                }
                c.close();
                break;
            }
            // The main screen and welcome screen need no work while scrolling.
            default:
                break;
        }
    }
}
