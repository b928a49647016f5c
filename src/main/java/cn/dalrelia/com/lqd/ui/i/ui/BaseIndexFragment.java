package cn.dalrelia.com.lqd.ui.i.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.baselib.utils.ListUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The status tabs of one sport's score lists (hot, live, schedule, results, all): a tab row over a
 * pager of the lists from {@link #getFragments()} titled by {@link #getTitles()} (same order).
 * Score pages also use it only as the factory of those lists.
 */
public abstract class BaseIndexFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private final List<Fragment> pages = new ArrayList<>();

    /** New list pages, one per title of {@link #getTitles()}. */
    public abstract List<BaseScoreListFragment> getFragments();

    public abstract List<String> getTitles();

    /** The league row choices of this sport. */
    protected abstract List<ScoreLeagueTabBean> getTitlesLeague();

    protected abstract int getSportType();

    /** Whether the score settings button shows for this sport. */
    protected boolean showSettingBtn() {
        return false;
    }

    /** Whether these lists are the ones of a chosen league (no hot tab). */
    public boolean isLeagueTab() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scoretab_fragment_score_index;
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.scoretab_index_tab);
        viewPager = findView(R.id.scoretab_index_pager);
        pages.clear();
        pages.addAll(getFragments());
        List<String> titles = getTitles();
        viewPager.setAdapter(new CommonFragmentStateAdapter(getChildFragmentManager(), pages, titles));
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initData() {
    }

    /** The list page shown now; null before the pager is made. */
    public Fragment getCurFragment() {
        if (viewPager == null) {
            return null;
        }
        return ListUtil.getItem(pages, viewPager.getCurrentItem());
    }

    /** The status tab row (for the newcomer guide); null before the view is made. */
    public View getTabView() {
        return tabLayout;
    }

    /**
     * Tells the score tab which lists it shows now: the lists of all leagues keep its filter and
     * sort icons (KEY_MatchFilterEvent1 true); a chosen league's lists have neither, and the tab
     * shows 回查, the followed matches by date, in their place (false).
     */
    public void notifyByTabChangeToIvMatchFilter() {
        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).post(!isLeagueTab());
    }
}
