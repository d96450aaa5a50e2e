package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collect.AppUtils;
import app.model.TreeItem;
import app.tree.ui.TreeHomeFragment;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Tree;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Tree_list;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Image_GridLayout;
import data.ActivityInitializer;

/** The offline tree encyclopedia on the bundled tree database. */
public class EncyclopediaTest extends AppTest {

	@Test
	public void browseTreesByCategoryAndSwipe() {
		page1(home()).treeButton.performClick();
		Activity_Tree categories = follow(Activity_Tree.class);
		assertEquals(5, categories.listView.getAdapter().getCount());
		clickRow(categories.listView, 1);

		assertFalse(follow(Activity_Tree_list.class).findViewById(R.id.empty_text).isShown());
		int trees = Activity_Tree_list.adapter.getItemCount();
		assertTrue(trees >= 2);
		clickRow(Activity_Tree_list.recyclerView, 1);

		ActivityController<ActivityViewPager> first = Robolectric.buildActivity(ActivityViewPager.class, nextStarted()).setup();
		ActivityViewPager pager = first.get();
		assertEquals(trees, pager.viewPager.getAdapter().getCount());
		assertEquals(1, pager.viewPager.getCurrentItem());
		assertTrue(pager.favouriteButton.isShown());
		assertFalse(pager.findViewById(R.id.count).isShown() || pager.findViewById(R.id.next).isShown());
		Dialog guide = guide();
		assertNotNull(guide);
		guide.findViewById(R.id.tv_exit).performClick();
		assertFalse(guide.isShowing());
		pager.viewPager.setCurrentItem(0);
		assertEquals(((TreeItem) ActivityViewPager.itemList.get(0)).treeName, pager.titleText.getText().toString());

		pager.onBackPressed();
		first.pause().stop().destroy();
		Robolectric.buildActivity(ActivityViewPager.class, pager.getIntent()).setup();
		assertNull(guide());
	}

	@Test
	public void treeSectionsOpenTheirHtmlAndThePictureZooms() throws IOException {
		Intent intent = new Intent(treeDatabase(), ActivityViewPager.class)
				.putExtra("position", 0).putExtra("view_position", 3).putExtra("tree_name", "x");
		ActivityViewPager pager = Robolectric.buildActivity(ActivityViewPager.class, intent).setup().get();
		TreeItem tree = (TreeItem) ActivityViewPager.itemList.get(3);
		View page = page(pager.viewPager, tree.treeName);
		int[] cards = {R.id.card2, R.id.card3, R.id.card4, R.id.card5};
		String[] html = {tree.specification, tree.uses, tree.cropMethod, tree.disease};
		for (int i = 0; i < cards.length; i++) {
			page.findViewById(cards[i]).performClick();
			Activity_Content_View section = follow(Activity_Content_View.class);
			assertEquals(tree.treeName, section.toolbar_text.getText().toString());
			assertTrue(shadowOf(section.webView1).getLastLoadDataWithBaseURL().data.contains(html[i]));
		}

		page.findViewById(R.id.expandedImage).performClick();
		doubleTapZooms(preview());
	}

	@Test
	public void searchWithTheTamilKeyboardOpensTheTree() {
		home().searchIcon.performClick();
		SearchActivity search = follow(SearchActivity.class);
		KeyboardView keyboard = (KeyboardView) search.keyboardHolder.keyboardView;
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		type(keyboard, "சந்தன");
		assertEquals(2, search.resultList.getAdapter().getCount());
		View row = search.resultList.getAdapter().getView(1, null, search.resultList);
		assertEquals("செஞ்சந்தனம்", ((TextView) row.findViewById(R.id.tree_name)).getText().toString());
		ImageView thumbnail = row.findViewById(R.id.image);
		until(() -> thumbnail.getDrawable() != null);
		row.findViewById(R.id.layout).performClick();

		ActivityViewPagerSearch pager = follow(ActivityViewPagerSearch.class);
		TreeItem shown = (TreeItem) ActivityViewPagerSearch.items.get(pager.viewPager.getCurrentItem());
		assertEquals("செஞ்சந்தனம்", shown.treeName);
		assertEquals("செஞ்சந்தனம்", pager.toolbarText.getText().toString());

		type(keyboard, "ஜ");
		assertEquals(0, search.resultList.getAdapter().getCount());
		assertEquals(View.VISIBLE, search.textSearch1View.getVisibility());
	}

	@Test
	public void galleryStripArrowsZoomAndTheTreePage() throws IOException {
		Intent intent = new Intent(treeDatabase(), Activity_Image_GridLayout.class).putExtra("toolbar_name", "x");
		Activity_Image_GridLayout grid = Robolectric.buildActivity(Activity_Image_GridLayout.class, intent).setup().get();
		assertEquals(16, grid.gridView.getAdapter().getCount());
		clickRow(grid.gridView, 1);

		Activity_Gallery gallery = follow(Activity_Gallery.class);
		until(() -> gallery.text1.getText().toString().equals(gallery.imageList.get(1).title));
		tap(gallery.gallery_right);
		until(() -> gallery.text1.getText().toString().equals(gallery.imageList.get(2).title));
		tap(gallery.gallery_left);
		tap(gallery.gallery_left);
		tap(gallery.gallery_left);
		assertEquals(0, gallery.mGallery.getSelectedItemPosition());
		assertEquals("மேலும் படங்கள் இல்லை", toastText());

		pinch(gallery);
		assertTrue(gallery.mImageView.getScaleX() > 1.5f);
		gallery.mImageView.performClick();
		doubleTapZooms(preview());
		ShadowDialog.getLatestDialog().dismiss();

		View strip = gallery.mGallery.getChildAt(1 - gallery.mGallery.getFirstVisiblePosition());
		int tapped = gallery.mGallery.getPositionForView(strip);
		tap(strip);
		until(() -> gallery.mGallery.getSelectedItemPosition() == tapped);
		assertEquals(gallery.imageList.get(tapped).title, gallery.text1.getText().toString());
		tap(gallery.text1);
		ActivityViewPagerSearch pager = follow(ActivityViewPagerSearch.class);
		assertEquals(tapped, pager.viewPager.getCurrentItem());
		assertEquals(gallery.imageList.get(tapped).treeName, pager.toolbarText.getText().toString());
	}

	@Test
	public void searchBackHidesTheKeyboardThenClearsTheTextThenLeaves() throws IOException {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(treeDatabase(), SearchActivity.class)).setup().get();
		KeyboardView keyboard = (KeyboardView) search.keyboardHolder.keyboardView;
		type(keyboard, "வேம");
		press(keyboard, Keyboard.KEYCODE_DELETE);
		assertEquals("வே", search.searchEditText.getText().toString());
		assertEquals(1, search.resultList.getAdapter().getCount());

		search.onBackPressed();
		assertEquals(View.GONE, keyboard.getVisibility());
		assertEquals("வே", search.searchEditText.getText().toString());
		search.searchEditText.performClick();
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		press(keyboard, Keyboard.KEYCODE_DONE);
		assertEquals(View.GONE, keyboard.getVisibility());

		search.onBackPressed();
		assertEquals("", search.searchEditText.getText().toString());
		assertEquals(0, search.resultList.getAdapter().getCount());
		assertEquals(View.GONE, search.textSearch1View.getVisibility());
		assertFalse(search.isFinishing());
		search.onBackPressed();
		assertTrue(search.isFinishing());
	}

	@Test
	public void aSectionMarkedMissingHasNoCard() throws IOException {
		Intent intent = new Intent(treeDatabase(), ActivityViewPager.class).putExtra("position", 0);
		ActivityViewPager pager = Robolectric.buildActivity(ActivityViewPager.class, intent).setup().get();
		TreeItem tree = (TreeItem) ActivityViewPager.itemList.get(0);
		assertEquals("-", tree.disease);
		View page = page(pager.viewPager, tree.treeName);
		assertEquals(View.VISIBLE, page.findViewById(R.id.card4).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.card5).getVisibility());
	}

	/** Starts home and waits until the bundled tree database is copied. */
	private static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		until(() -> MainActivity.prefs.getInt(main, "DB_MOVED" + AppUtils.getVersionCode(main)) == 1);
		return main;
	}

	/** Copies the bundled tree database into place, as home does on a first start. */
	private static Application treeDatabase() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		new ActivityInitializer(app).createDatabase();
		return app;
	}

	private static TreeHomeFragment page1(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof TreeHomeFragment) {
				return (TreeHomeFragment) f;
			}
		}
		throw new AssertionError("no home page 1");
	}

	private static void clickRow(android.widget.AdapterView<?> list, int row) {
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	private static void clickRow(RecyclerView list, int row) {
		until(() -> list.findViewHolderForAdapterPosition(row) != null);
		list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layout).performClick();
	}

	/** The first-time guide of a tree pager, if one is showing. */
	private static Dialog guide() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.tv_exit) != null) {
				return d;
			}
		}
		return null;
	}

	/** The page of a tree pager that shows the named tree. */
	private static View page(ViewPager pager, String treeName) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView name = pager.getChildAt(i).findViewById(R.id.tree_name);
			if (treeName.equals(name.getText().toString())) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page for " + treeName);
	}

	/** The TouchImageView of the full-screen preview once its picture has loaded. */
	private static TouchImageView preview() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TouchImageView image = dialog.findViewById(R.id.imageview);
		until(() -> image.getDrawable() != null);
		return image;
	}

	/** A double tap on the preview zooms it to 3x. */
	private static void doubleTapZooms(TouchImageView image) {
		long t = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 120, MotionEvent.ACTION_UP, 10, 10, 0));
		until(() -> image.currentZoom == TouchImageView.MAX_SCALE);
	}

	/** Two fingers spread apart on the gallery screen. */
	private static void pinch(Activity_Gallery gallery) {
		long t = SystemClock.uptimeMillis();
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		gallery.onTouchEvent(fingers(t, t, MotionEvent.ACTION_DOWN, 200));
		gallery.onTouchEvent(fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, 200));
		for (int i = 1; i <= 5; i++) {
			gallery.onTouchEvent(fingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 200 + 40 * i));
		}
		gallery.onTouchEvent(fingers(t, t + 150, MotionEvent.ACTION_POINTER_UP | second, 400));
	}

	/** One finger at (100, 100) and, after the first down, a second at (100, y). */
	private static MotionEvent fingers(long down, long time, int action, float y) {
		int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 100;
			coords[i].y = i == 0 ? 100 : y;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		return MotionEvent.obtain(down, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Presses the keys of the on-screen keyboard that make up the text. */
	private static void type(KeyboardView keyboard, String text) {
		for (int i = 0; i < text.length(); i++) {
			press(keyboard, text.charAt(i));
		}
	}

	/** Taps the key of the on-screen keyboard that sends the code. */
	private static void press(KeyboardView keyboard, int code) {
		for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				long t = SystemClock.uptimeMillis();
				int x = key.x + key.width / 2 + keyboard.getPaddingLeft();
				int y = key.y + key.height / 2 + keyboard.getPaddingTop();
				keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
				return;
			}
		}
		throw new AssertionError("no key for " + code);
	}

	/** The text of the latest toast, which the app draws in its own toast_layout. */
	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}
}
