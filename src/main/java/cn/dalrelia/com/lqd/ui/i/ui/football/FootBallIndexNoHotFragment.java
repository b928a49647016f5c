/*
 * Football index without the hot tab: it builds the child list fragments and their titles from the
 * same config flags in the same order, so the fragment at each position matches the title at that
 * position. Every child is created with the league-filter flag set to true, and isLeagueTab
 * reports true.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class FootBallIndexNoHotFragment extends FootballIndexFragment {

    public static FootBallIndexNoHotFragment newInstance(){
        return new FootBallIndexNoHotFragment();
    }

    @Override
    public boolean isLeagueTab() {
        return true;
    }

    /**
     * Sort types are 1 live, 2 schedule, 3 results and 0 complete; any change here must be
     * mirrored in getTitles to keep positions aligned.
     */
    @Override
    public List<BaseScoreListFragment> getFragments() {
        List<BaseScoreListFragment> listFragments = new ArrayList<>();
        //即时
        if (MatchFootballConfig.isShowGoingTab())
            listFragments.add(GoingFootballFragment.newInstance(1, true));
        //赛程
        if (MatchFootballConfig.isShowScheduleTab())
            listFragments.add(OtherFootballFragment.newInstance(2, true));
        //赛果
        if (MatchFootballConfig.isShowResultTab())
            listFragments.add(OtherFootballFragment.newInstance(3, true));
        //完整
        if (MatchFootballConfig.isShowCompleteTab())
            listFragments.add(AllFootballFragment.newInstance(0, true));
        return listFragments;
    }

    @Override
    public List<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        //即时
        if (MatchFootballConfig.isShowGoingTab())
            titles.add("即时");
        //赛程
        if (MatchFootballConfig.isShowScheduleTab())
            titles.add("赛程");
        //赛果
        if (MatchFootballConfig.isShowResultTab())
            titles.add("赛果");
        //完整
        if (MatchFootballConfig.isShowCompleteTab())
            titles.add("完整");
        return titles;
    }

}
