/*
 * Hosts two pages in a ViewPager under a selector: a GsFragment for the match id from the
 * arguments, and a GsRecordFragment. getInstance stores the match id, initVM reads it back, and
 * initView uses that value when it builds the pages. The selector and the pager are kept in step
 * in both directions. Swiping updates the selector in the page listener, and a selector click sets
 * the pager's current item.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.base.constant.LiveConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.main.databinding.CsBinding;
import cn.dalrelia.com.manager.VibratorManager;

import java.util.ArrayList;
import java.util.List;

public class LiveGsFragment extends BaseFragment {


    /**
     * The single key shared by getInstance when writing the argument and by initVM when reading
     * it.
     */
    private static final String KAY_MATCH_ID = "match_id";

    public static LiveGsFragment getInstance(String matchId) {
        LiveGsFragment fragment = new LiveGsFragment();
        Bundle args = new Bundle();
        args.putString(KAY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    private CsBinding binding;
    private String matchId;

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Serves a fixed list of fragment instances: getItem returns the same objects passed in, and
     * getCount is the list size (two here).
     */
    private static class FragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle args = getArguments();
        // Without arguments, matchId stays null and is passed as-is to GsFragment.getInstance.
        if (args != null) {
            matchId = args.getString(KAY_MATCH_ID);
        }
    }

    @Override
    protected void initView() {
        binding.selector.setItems(LiveConstant.g, "记录");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GsFragment.getInstance(matchId));
        fragments.add(GsRecordFragment.getInstance());
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps both pages alive, so switching tabs
        // does not rebuild GsRecordFragment and lose its loaded list.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);
        binding.selector.setSelectItemNoAction(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors the swiped page on the selector without running the selector's
                // item-click action.
                binding.selector.setSelectItemNoAction(i);
                try {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment instanceof AnchorRankDayWeekFragment) {
                        if (i == 0) {
                            ((AnchorRankDayWeekFragment) fragment).setType(0);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                        } else {
                            ((AnchorRankDayWeekFragment) fragment).setType(1);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A selector click moves the pager to the same index, which then fires onPageSelected
        // above.
        binding.selector.setOnItemClickListener(position -> {
            binding.viewPager.setCurrentItem(position);
        });
        VibratorManager.INSTANCE.bindVibrate(binding.selector);
    }

    @Override
    public View viewBindRootView() {
        binding = CsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
