/*
 * Hosts two tabs, football and basketball collection lists, each created with argument 4, in a
 * ViewPager linked to a SlidingTabLayout. initView builds the pager and adds a listener that
 * vibrates on every page change. initData, bindEvent and onRefreshData do nothing, so all content
 * comes from the child fragments.
 */
package cn.dalrelia.com.main.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.basketball.CollectionBasketballFragment;
import cn.dalrelia.com.lqd.ui.i.ui.football.CollectionFootballFragment;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.manager.VibratorManager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 关注比赛
 *
 */
public class FollowMatchFragment extends BaseRefreshFragment {

    private ViewPager viewPager;
    private SlidingTabLayout viewTab;
    /**
     * Never changed in the code shown, so the pager always opens on the first tab, football.
     */
    private int tabIndex = 0;

    private void initViewPager() {
        List<String> titleList = new ArrayList<>();
        // Titles and fragments are added in the same order, so index 0 is football and index 1 is
        // basketball.
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("　足球　");
        titleList.add("　篮球　");
        fragmentList.add(CollectionFootballFragment.newInstance(4));
        fragmentList.add(CollectionBasketballFragment.newInstance(4));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), which keeps both child fragments created while
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewTab.setViewPager(viewPager, titleList);
        viewTab.setTitles(titleList);
        viewPager.setCurrentItem(tabIndex);
    }

    public static FollowMatchFragment newInstance() {
        FollowMatchFragment fragment = new FollowMatchFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sp;
    }

    @Override
    protected void initView() {
        viewTab = findView(R.id.k2v);
        viewPager = findView(R.id.keo);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 切换页签时振动反馈
                VibratorManager.INSTANCE.vibrate();
            }
        });
        initViewPager();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void onRefreshData() {
    }
}
