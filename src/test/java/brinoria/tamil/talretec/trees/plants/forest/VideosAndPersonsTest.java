package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.tree.ui.TreeHomeFragment2;
import app.tree.ui.TalretecVideoFragment;
import app.tree.ui.YoutubeFragment;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.YoutubeVideos.Activity_Youtube_Videos;

public class VideosAndPersonsTest extends AppTest {

	private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Opens an item of home page 2, as the user does after swiping to it. */
	private static void homePage2(int id) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		fragment(main, TreeHomeFragment2.class).getView().findViewById(id).performClick();
	}

	@Test
	public void videosListBothTabsByCategoryAndOpenInYouTube() throws Exception {
		homePage2(R.id.text6);
		Activity_Youtube_Videos videos = follow(Activity_Youtube_Videos.class);
		assertEquals(2, videos.tabLayout.getTabCount());

		TalretecVideoFragment tree = fragment(videos, TalretecVideoFragment.class);
		until(() -> tree.items.size() == 4 && tree.districtSpinner.getCount() == 3);
		assertEquals(Arrays.asList("tree0000004", "tree0000003", "tree0000002", "tree0000001"), tree.itemNames);
		assertEquals("மர வளர்ப்பு", tree.districtSpinner.getItemAtPosition(2));
		tree.districtSpinner.setSelection(1);
		until(() -> tree.items.size() == 2);
		assertEquals(Arrays.asList("tree0000002", "tree0000001"), tree.itemNames);
		shadowOf(tree.newsList).getOnScrollListener().onScroll(tree.newsList, 0, 3, 3);
		until(() -> tree.loadCount == 1);
		beforeReplies(() -> {
			pull(tree.getView().findViewById(R.id.swiperefresh));
			assertTrue(tree.items.isEmpty());
		});
		until(() -> tree.items.size() == 2 && tree.pageEnd == 1 && !tree.progressDialog.isShowing());

		tap(shownRow(tree.newsList, "மழைக்காலத்தில் மரம் நடுதல்").findViewById(R.id.news_image2));
		Intent watch = nextStarted();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals("https://www.youtube.com/watch?v=tree0000002", watch.getDataString());

		videos.tabLayout.getTabAt(1).select();
		assertEquals(1, videos.viewPager.getCurrentItem());
		// Robolectric draws no frames: the pager's slide to the tab is stepped here as drawing would.
		until(() -> {
			videos.viewPager.computeScroll();
			return videos.viewPager.getScrollX() == videos.viewPager.getWidth();
		});
		YoutubeFragment publisher = fragment(videos, YoutubeFragment.class);
		until(() -> publisher.items.size() == 4 && publisher.districtSpinner.getCount() == 3);
		publisher.districtSpinner.setSelection(2);
		until(() -> publisher.itemNames.equals(Arrays.asList("tree0000008", "tree0000007")));
		tap(shownRow(publisher.newsList, "காடுகளின் முக்கியத்துவம்").findViewById(R.id.text_title));
		assertEquals("https://www.youtube.com/watch?v=tree0000007", nextStarted().getDataString());
		videos.onBackPressed();
		assertEquals(0, videos.viewPager.getCurrentItem());
		assertFalse(videos.isFinishing());
	}

	@Test
	public void enthusiastsListOpensAStoryAndSharesIt() {
		shareTarget();

		homePage2(R.id.text1);
		Activity_talretec_person persons = follow(Activity_talretec_person.class);
		until(() -> Activity_talretec_person.items.size() == 3 && !persons.progressDialog.isShowing());
		shadowOf(persons.listView).getOnScrollListener().onScroll(persons.listView, 0, 4, 4);
		until(() -> persons.page == 1);

		tap(shownRow(persons.listView, "பசுமை பாலு").findViewById(R.id.header));
		Activity_Talretec_Person_Content story = follow(Activity_Talretec_Person_Content.class);
		assertEquals("பசுமை பாலு", story.titleView.getText().toString());
		assertEquals(View.VISIBLE, story.findViewById(R.id.expandedImage).getVisibility());
		assertTrue(story.imageUrl.endsWith("/tree.png"));
		assertTrue(shadowOf(story.webView).getLastLoadDataWithBaseURL().data.contains("பத்தாயிரம் மரங்களை"));
		story.findViewById(R.id.content_share).performClick();
		assertTrue(sharedText().contains("பத்தாயிரம் மரங்களை நட்டு வளர்த்தவர்"));
	}
}
