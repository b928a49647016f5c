/*
 * Shows an anchor's contribution ranking as two child pages in a ViewPager, with a selector bar
 * kept in step with the pager. The LiveRoomParams come in through the arguments bundle and are
 * read in getIntentData. initView then gives their anchor id to both child pages. Choosing a page,
 * by swiping or by tapping the selector, sets that page's type and reloads it.
 */
package cn.dalrelia.com.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.main.databinding.CsBinding;

/**
 * The live room's 排行榜 tab: the anchor's contribution list by day (日榜) and by week (周榜), one
 * page each; a page is loaded again whenever it is chosen.
 */
public class AnchorRankFragment extends BaseFragment {

    private CsBinding binding;
    private LiveRoomParams params;

    public static AnchorRankFragment newInstance(LiveRoomParams params) {
        AnchorRankFragment fragment = new AnchorRankFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // No layout id is given; the root view is inflated through the binding in
        // viewBindRootView.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        binding = CsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void getIntentData() {
        // When there are no arguments, a new LiveRoomParams is used so that params.getAnchorId()
        // in initView has an object to call.
        params = getArguments() == null ? new LiveRoomParams() : (LiveRoomParams) getArguments().getSerializable("params");
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Type 0 is the day page and type 1 the week page, in the same order as the selector
        // labels below.
        fragments.add(AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 0));
        fragments.add(AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 1));
        binding.selector.setItems("日榜", "周榜");
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After the fragment is recreated, FragmentPagerAdapter can return a page that the
                // child FragmentManager restored instead of the one from getItem. Storing it here
                // makes onPageSelected call setType and loadData on the page actually shown.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, page);
                return page;
            }
        });
        // A limit equal to the page count (2) keeps both pages alive, so each list entry keeps
        // pointing at a created page.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // ViewPager does not call onPageSelected for its starting page, so tab 0 is marked here to
        // match page 0.
        binding.selector.setSelectItemNoAction(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.selector.setSelectItemNoAction(position);
                AnchorRankDayWeekFragment page = (AnchorRankDayWeekFragment) fragments.get(position);
                // Position 0 gives type 0 (day); any other position gives type 1 (week).
                page.setType(position == 0 ? 0 : 1);
                page.loadData(true);
            }
        });
        // A tap moves the pager, which then runs onPageSelected above, so taps and swipes share
        // one path. Tapping the tab already shown changes no page and fires nothing.
        binding.selector.setOnItemClickListener(position -> binding.viewPager.setCurrentItem(position));
    }

    @Override
    protected void initData() {
    }
}
