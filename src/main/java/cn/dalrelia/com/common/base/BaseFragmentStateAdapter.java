package cn.dalrelia.com.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of ready-made fragments (kept by reference, so fragments the
 * caller adds later count after notifyDataSetChanged). Pages off screen are destroyed with their
 * state saved. Fragments get setUserVisibleHint as they become the current page.
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
