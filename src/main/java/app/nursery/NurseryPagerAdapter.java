package app.nursery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tree.ui.NurseryFragment;

/**
 * Supplies a single NurseryFragment at position 0; every other position gets null. The page count
 * comes only from the public field.
 */
public final class NurseryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Public and never set here; getCount() returns it as is.
     */
    public int pageCount;

    public NurseryPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(final int position) {
        switch (position) {
            case 0:
                return new NurseryFragment();
            default:
                return null;
        }
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }
}
