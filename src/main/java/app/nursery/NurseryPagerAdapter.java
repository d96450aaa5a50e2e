package app.nursery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w0_2;

import app.tree.ui.NurseryFragment;

public final class NurseryPagerAdapter extends w0_2 {
    /**
     * Public and never set here; c() returns it as is.
     */
    public int pageCount;

    public NurseryPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Only position 0 yields a fragment; every other position returns null.
     */
    @Override
    public final Fragment l(final int position) {
        switch (position) {
            case 0:
                return new NurseryFragment();
            default:
                return null;
        }
    }

    @Override
    public final int c() {
        return this.pageCount;
    }
}
