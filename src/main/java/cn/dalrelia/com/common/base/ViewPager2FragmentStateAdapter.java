/*
 * Serves ViewPager2 pages from a caller-built fragment list: the page count is the list's size,
 * and each position maps to the fragment at that index.
 */
package cn.dalrelia.com.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** ViewPager2 adapter over a list of ready-made fragments. */
public class ViewPager2FragmentStateAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public ViewPager2FragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's existing instance rather than building a new one, so the list must
        // not be null.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
