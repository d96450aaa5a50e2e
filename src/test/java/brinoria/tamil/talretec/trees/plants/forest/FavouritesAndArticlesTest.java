package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsHelper;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_List;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Ponmozhi_List;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Fav_tree_list;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Favourite;

public class FavouritesAndArticlesTest extends AppTest {

	static final String HEADER = "தமிழ் மரங்கள் செயலியில் இருந்து பகிரப்பட்டது. செயலியை பதிவிறக்க:";
	static final String ADDED = "விருப்பமானவற்றில் சேர்க்கப்பட்டது";
	static final String REMOVED = "விருப்பமானவற்றிலிருந்து நீக்கப்பட்டது";

	/** The home screen; it copies the bundled tree database on its first start. */
	static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		until(() -> new PrefsHelper(25, null).getInt(main, "DB_MOVED" + app.collect.AppUtils.getVersionCode(main)) != 0);
		return main;
	}

	/** The pager of one tree category, opened as Activity_Tree_list opens it. */
	static ActivityController<ActivityViewPager> treePager(int category, int page) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityViewPager.class)
				.putExtra("view_position", page).putExtra("position", category);
		ActivityController<ActivityViewPager> shown = Robolectric.buildActivity(ActivityViewPager.class, intent).setup();
		until(() -> shown.get().viewPager.getAdapter() != null);
		idle();
		return shown;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static View row(RecyclerView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Two apps answer a plain-text share: WhatsApp and a mail app. */
	static void shareApps() {
		Intent send = new Intent(Intent.ACTION_SEND, null).setType("text/plain");
		for (String pkg : new String[] {"com.whatsapp", "com.example.mail"}) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = pkg;
			info.activityInfo.name = pkg + ".Share";
			info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = pkg;
			info.nonLocalizedLabel = pkg;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
		}
	}

	/** A label of the first home page (TreeHomeFragment). */
	static View homeLabel(MainActivity main, int id) {
		for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof app.tree.ui.TreeHomeFragment) {
				return fragment.getView().findViewById(id);
			}
		}
		throw new AssertionError("no home page");
	}

	/** The page of a pager that shows the given text in the given view. */
	static View page(androidx.viewpager.widget.ViewPager pager, int id, String shown) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (text(pager.getChildAt(i), id).equals(shown)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shows " + shown);
	}

	/** Picks an app by package in the share picker that is showing. */
	static Intent pick(String pkg) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView apps = dialog.findViewById(R.id.share_list);
		assertEquals(2, apps.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			View row = apps.getAdapter().getView(i, null, apps);
			if (text(row, R.id.tv_app_package_name).equals(pkg)) {
				apps.performItemClick(row, i, i);
				assertFalse(dialog.isShowing());
				return nextStarted();
			}
		}
		throw new AssertionError("no " + pkg + " in the share picker");
	}

	static String sent(Intent intent) {
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("com.example.mail", intent.getComponent().getPackageName());
		return intent.getStringExtra(Intent.EXTRA_TEXT);
	}

	static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void heartAddsFavouritesThatTheDrawerListsAndTheFavouritePagerRemoves() {
		MainActivity main = home();
		ActivityController<ActivityViewPager> commonShown = treePager(0, 0);
		ActivityViewPager common = commonShown.get();
		common.favouriteButton.performClick();
		assertEquals(ADDED, toast());
		assertEquals(R.drawable.favourite_added, background(common.favouriteButton));
		for (int page = 1; page <= 2; page++) {
			common.viewPager.setCurrentItem(page);
			idle();
			common.favouriteButton.performClick();
		}
		String third = common.treeAdapter.treeName;
		commonShown.pause().stop().destroy();
		ActivityViewPager herbal = treePager(1, 0).get();
		assertEquals(R.drawable.favourite_added, background(herbal.favouriteButton));
		herbal.favouriteButton.performClick();
		assertEquals(REMOVED, toast());
		assertEquals(R.drawable.favourite_do_add, background(herbal.favouriteButton));
		herbal.favouriteButton.performClick();

		main.drawerList.performItemClick(null, 2, 2);
		follow(Activity_Favourite.class);
		until(() -> Activity_Favourite.recyclerView.getAdapter() != null);
		assertEquals(2, Activity_Favourite.adapter.getItemCount());
		View commonRow = row(Activity_Favourite.recyclerView, 0);
		assertEquals("பொதுவான மரங்கள்", text(commonRow, R.id.title));
		assertEquals("2", text(commonRow, R.id.position));
		assertEquals("1", text(row(Activity_Favourite.recyclerView, 1), R.id.position));

		commonRow.performClick();
		ActivityController<Activity_Fav_tree_list> shown = Robolectric.buildActivity(Activity_Fav_tree_list.class, nextStarted()).setup();
		Activity_Fav_tree_list list = shown.get();
		until(() -> list.treeItems.size() == 2);
		row(Activity_Fav_tree_list.recyclerView, 1).findViewById(R.id.layout).performClick();
		shown.pause().stop();
		ActivityViewPager_Fav pager = follow(ActivityViewPager_Fav.class);
		until(() -> pager.viewPager.getAdapter() != null);
		idle();
		assertEquals(1, pager.viewPager.getCurrentItem());
		assertEquals(third, pager.titleView.getText().toString());
		pager.favouriteButton.performClick();
		assertEquals(REMOVED, toast());
		assertEquals(R.drawable.favourite_do_add, background(pager.favouriteButton));
		pager.onBackPressed();

		shown.restart().resume();
		until(() -> list.treeItems.size() == 1);
		assertEquals("ஆலமரம்", ((app.model.TreeItem) list.treeItems.get(0)).name);
	}

	@Test
	public void shareOrCopyATreeSendsItsTextWithTheAppsHeaderAndLink() {
		home();
		shareApps();
		ActivityViewPager pager = treePager(0, 0).get();
		View neem = page(pager.viewPager, R.id.tree_name, "வேம்பு");

		neem.findViewById(R.id.content_share).performClick();
		String text = sent(pick("com.example.mail"));
		assertTrue(text, text.startsWith(HEADER + "\n\nhttp://link.example/app\n\n\n\nமரத்தின் பெயர் : வேம்பு"));
		assertTrue(text, text.contains("Azadirachta indica"));

		neem.findViewById(R.id.content_share).performClick();
		Intent whatsapp = pick("com.whatsapp");
		assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertTrue(whatsapp.getDataString().startsWith("whatsapp://send?text="));
		assertTrue(whatsapp.getData().getQueryParameter("text").startsWith(HEADER));
		assertTrue(whatsapp.getData().getQueryParameter("text").contains("வேம்பு"));

		neem.findViewById(R.id.content_copy).performClick();
		assertEquals("மரம் தகவல் நகல் எடுக்கப்பட்டது", toast());
		assertTrue(clipboard().startsWith(HEADER));
		assertTrue(clipboard().contains("மரத்தின் பெயர் : வேம்பு"));
	}

	@Test
	public void howToArticlesOpenInTheReaderWithBackNextCountAndShare() {
		MainActivity main = home();
		shareApps();
		homeLabel(main, R.id.text3).performClick();
		assertEquals("விதைப்பந்து", follow(Activity_List.class).toolbar.getTitle().toString());
		homeLabel(main, R.id.text6).performClick();
		assertEquals("மானியம்/அரசு திட்டங்கள்", follow(Activity_List.class).toolbar.getTitle().toString());
		homeLabel(main, R.id.text2).performClick();
		Activity_List list = follow(Activity_List.class);
		assertEquals("மரம் வளர்க்கும் முறை", list.toolbar.getTitle().toString());
		until(() -> Activity_List.recyclerView.getAdapter() != null && list.items.size() == 3);
		View row = row(Activity_List.recyclerView, 1);
		assertEquals("கன்று நடுதல்", text(row, R.id.textViewName));

		row.findViewById(R.id.cardview).performClick();
		ActivityViewPager_Poet reader = follow(ActivityViewPager_Poet.class);
		until(() -> reader.viewPager.getAdapter() != null);
		idle();
		assertEquals(1, reader.viewPager.getCurrentItem());
		assertEquals("2/3", reader.count.getText().toString());
		assertFalse(reader.findViewById(R.id.favouritebutton).isShown());
		tap(reader.next);
		idle();
		assertEquals("3/3", reader.count.getText().toString());
		assertEquals(View.GONE, reader.next.getVisibility());
		tap(reader.back);
		tap(reader.back);
		idle();
		assertEquals("1/3", reader.count.getText().toString());
		assertEquals(View.GONE, reader.back.getVisibility());

		page(reader.viewPager, R.id.title, "குழி எடுத்தல்").findViewById(R.id.content_share).performClick();
		String text = sent(pick("com.example.mail"));
		assertTrue(text, text.startsWith(HEADER + "\n\nhttp://link.example/app\n\n\n\nமரக்கன்று நட"));
	}

	@Test
	public void proverbsAreNumberedAndShareOrCopy() {
		MainActivity main = home();
		shareApps();
		homeLabel(main, R.id.text7).performClick();
		Activity_Ponmozhi_List proverbs = follow(Activity_Ponmozhi_List.class);
		assertEquals("பொன்மொழிகள்", proverbs.toolbar.getTitle().toString());
		until(() -> Activity_Ponmozhi_List.recyclerView.getAdapter() != null && proverbs.items.size() == 5);
		assertEquals("1. மரம் வளர்ப்போம், மழை பெறுவோம்.", text(row(Activity_Ponmozhi_List.recyclerView, 0), R.id.textViewName));
		View second = row(Activity_Ponmozhi_List.recyclerView, 1);
		assertEquals("2. வீட்டுக்கு ஒரு மரம் வளர்ப்போம்.", text(second, R.id.textViewName));

		second.findViewById(R.id.content_share).performClick();
		String text = sent(pick("com.example.mail"));
		assertTrue(text, text.startsWith(HEADER + "\n\nhttp://link.example/app\n\nவீட்டுக்கு ஒரு மரம் வளர்ப்போம்.\n\n\n\n"));
		second.findViewById(R.id.content_copy).performClick();
		assertEquals("பொன்மொழி நகல் எடுக்கப்பட்டது", toast());
		assertEquals(text, clipboard());
	}

	@Test
	public void favouriteScreensSaySoWhenNothingIsLeft() {
		MainActivity main = home();
		main.drawerList.performItemClick(null, 2, 2);
		ActivityController<Activity_Favourite> groups = Robolectric.buildActivity(Activity_Favourite.class, nextStarted()).setup();
		until(() -> Activity_Favourite.recyclerView.getAdapter() != null);
		assertEquals(View.VISIBLE, groups.get().emptyText.getVisibility());
		assertEquals(View.GONE, Activity_Favourite.recyclerView.getVisibility());
		groups.pause().stop();

		ActivityController<ActivityViewPager> temple = treePager(4, 0);
		temple.get().favouriteButton.performClick();
		temple.pause().stop().destroy();
		groups.restart().resume();
		until(() -> groups.get().treeItems.size() == 1);
		assertEquals(View.GONE, groups.get().emptyText.getVisibility());
		row(Activity_Favourite.recyclerView, 0).performClick();
		groups.pause().stop();

		ActivityController<Activity_Fav_tree_list> trees = Robolectric.buildActivity(Activity_Fav_tree_list.class, nextStarted()).setup();
		until(() -> trees.get().treeItems.size() == 1);
		assertEquals("கோவில் மரங்கள்", trees.get().toolText.getText().toString());
		row(Activity_Fav_tree_list.recyclerView, 0).findViewById(R.id.layout).performClick();
		trees.pause().stop();
		ActivityViewPager_Fav pager = follow(ActivityViewPager_Fav.class);
		until(() -> pager.viewPager.getAdapter() != null);
		idle();
		pager.favouriteButton.performClick();
		assertEquals(REMOVED, toast());
		pager.onBackPressed();

		trees.restart().resume();
		until(() -> trees.get().treeItems.isEmpty());
		assertEquals(View.VISIBLE, trees.get().emptyText.getVisibility());
		trees.get().onBackPressed();
		groups.restart().resume();
		until(() -> groups.get().treeItems.isEmpty());
		assertEquals(View.VISIBLE, groups.get().emptyText.getVisibility());
	}
}
