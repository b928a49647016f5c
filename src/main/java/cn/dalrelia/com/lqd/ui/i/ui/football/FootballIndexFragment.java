/*
 * Football index screen. It supplies the child list fragments and matching titles, with the hot
 * tab always first and the others shown only when the config allows them, and it takes the league
 * tabs from ScoreTabUtil. onCreate builds one score-animation helper, hands it to both
 * ScoreManager and FootballDataManager, and then starts the manager. onDestroy stops the manager
 * again.
 */
package cn.dalrelia.com.lqd.ui.i.ui.football;

import android.os.Bundle;

import cn.dalrelia.com.common.api.bean.ScoreLeagueTabBean;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.ScoreManager;
import cn.dalrelia.com.lqd.ui.i.ui.BaseIndexFragment;
import cn.dalrelia.com.lqd.ui.i.ui.BaseScoreListFragment;
import cn.dalrelia.com.lqd.ui.i.ui.anima.ScoreAnimationHelperFoot;
import cn.dalrelia.com.lqd.ui.match.manager.FootballDataManager;
import cn.dalrelia.com.lqd.util.ScoreTabUtil;

import java.util.ArrayList;
import java.util.List;

public class FootballIndexFragment extends BaseIndexFragment {

    public static FootballIndexFragment newInstance() {
        return new FootballIndexFragment();
    }

    @Override
    public List<BaseScoreListFragment> getFragments() {

        List<BaseScoreListFragment> listFragments = new ArrayList<>();

        //热门
        listFragments.add(AllFootballFragment.newInstance(5, false));

        //即时
        if (MatchFootballConfig.isShowGoingTab())
            listFragments.add(GoingFootballFragment.newInstance(1, false));
        //赛程
        if (MatchFootballConfig.isShowScheduleTab())
            listFragments.add(OtherFootballFragment.newInstance(2, false));
        //赛果
        if (MatchFootballConfig.isShowResultTab())
            listFragments.add(OtherFootballFragment.newInstance(3, false));
        //完整
        if (MatchFootballConfig.isShowCompleteTab())
            listFragments.add(AllFootballFragment.newInstance(0));
        return listFragments;
    }

    @Override
    public List<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        //热门
        titles.add("热门");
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

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabUtil.INSTANCE.getFootballTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScoreAnimationHelperFoot scoreAnimationHelper =
                new ScoreAnimationHelperFoot(getActivity());

        // The same helper instance is shared by ScoreManager and FootballDataManager.
        ScoreManager.setScore(scoreAnimationHelper);


        FootballDataManager.getInstance().setScoreAnimationHelper(scoreAnimationHelper);
        // The helper is set before the manager's onCreate runs, and the manager is shut down again
        // in onDestroy.
        FootballDataManager.getInstance().onCreate();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FootballDataManager.getInstance().onDestroy();
    }

    @Override
    protected boolean showSettingBtn() {
        return MatchFootballConfig.isShowSettingBtn();
    }

    @Override
    protected int getSportType() {
        // 1 is the football sport type, the same value the followed-list fragment falls back to.
        return 1;
    }
}
