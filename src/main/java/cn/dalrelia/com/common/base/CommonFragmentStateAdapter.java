package cn.dalrelia.com.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * {@link BaseFragmentStateAdapter} that can also give the page titles (for tab layouts bound to
 * the pager), by position from the titles list.
 */
public class CommonFragmentStateAdapter extends BaseFragmentStateAdapter {

    private final List<String> titles;

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
