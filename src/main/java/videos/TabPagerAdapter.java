package videos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.tree.ui.TalretecVideoFragment;
import app.tree.ui.YoutubeFragment;

/**
 * Pages of the video screen: tab 0 the tree videos, tab 1 the publisher's videos.
 */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {
	public int tabCount;

	public TabPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return new TalretecVideoFragment();
		}
		return new YoutubeFragment();
	}

	@Override
	public int getCount() {
		return tabCount;
	}
}
