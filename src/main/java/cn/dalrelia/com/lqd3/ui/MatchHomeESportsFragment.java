/*
 * Builds the e-sports score page from a fixed list of four games. initView keeps each game whose
 * MatchESportConfig switch is on and pairs its title in titles with a TournamentMatchListFragment
 * for its code, then hands both lists to the pager and the tab strip. titles stays a field because
 * getTabText reads it later, together with the tab strip's current tab, to name the page shown.
 */
package cn.dalrelia.com.lqd3.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.config.match.MatchESportConfig;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.ui.adapter.CommonVpStateAdapter;
import cn.dalrelia.com.lqd3.ui.fragment.TournamentMatchListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * The e-sports page of the score tab: one page a game that the config shows (DOTA2, CS:GO,
 * 英雄联盟, 王者荣耀), each the game's matches.
 */
@Route(path = "/E_MATCH/EMATCH_HOME_FRAGMENT")
public class MatchHomeESportsFragment extends BaseFragment {

    private final List<String> titles = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.esports_home;
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.esports_tabs);
        viewPager = findView(R.id.esports_pager);
        List<Fragment> fragments = new ArrayList<>();
        titles.clear();
        // games and shown are parallel arrays, so index i of one goes with index i of the other; a
        // new game needs an entry in both, in the same place.
        MatchEnum[] games = {MatchEnum.DOTA, MatchEnum.CS, MatchEnum.LOL, MatchEnum.KOG};
        boolean[] shown = {MatchESportConfig.isDotaShown(), MatchESportConfig.isCsgoShown(), MatchESportConfig.isLolShown(), MatchESportConfig.isKogShown()};
        for (int i = 0; i < games.length; i++) {
            if (shown[i]) {
                titles.add(games[i].desc);
                fragments.add(TournamentMatchListFragment.newInstance(games[i].code, ""));
            }
        }
        // With every switch off, no adapter is attached, and getTabText then falls back to plain
        // "电竞" because titles is empty.
        if (fragments.isEmpty()) {
            return;
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragments));
        // A limit equal to the page count keeps every game's list alive while the user pages
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initData() {
    }

    /** "电竞-" and the game shown, as the score tab names the page it is on. */
    public String getTabText() {
        if (tabLayout == null || titles.isEmpty()) {
            return "电竞";
        }
        return "电竞-" + titles.get(tabLayout.getCurrentTab());
    }
}
