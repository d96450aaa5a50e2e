package app.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tree.ui.TreeHomeFragment;
import app.tree.ui.TreeHomeFragment2;

/** The two home menu pages of MainActivity. */
public final class ViewPagerAdapter extends FragmentPagerAdapter {

	public ViewPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? new TreeHomeFragment() : new TreeHomeFragment2();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
