/*
 * Shows team score rankings as tabs, one CompetitionTeamScoreRankingFragment per game that
 * MatchESportConfig marks as shown, in the order DOTA, CS, LOL, KOG. Each tab is titled with its
 * enum desc. If no game is shown, the pager gets no adapter and the screen stays empty.
 */
package cn.dalrelia.com.lqd3.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.config.match.MatchESportConfig;
import cn.dalrelia.com.lqd3.R;
import cn.dalrelia.com.lqd3.base.BaseESportsActivity;
import cn.dalrelia.com.lqd3.ui.adapter.CommonVpStateAdapter;
import cn.dalrelia.com.lqd3.ui.fragment.CompetitionTeamScoreRankingFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.skin.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 队伍积分榜
 */
@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class FeedExperimentSettingActivity extends BaseESportsActivity {
    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Filled in initViewPager in step with the fragment list, so index i of both refers to the
     * same game.
     */
    private final List<String> titleList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.gb;
    }

    @Override
    protected void initImmersionBar() {
        // The default skin uses white bars, while any other skin uses color_181920. Both keep dark
        // status bar text and fit system windows.
        if (SkinCompatResources.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(false)
                    .transparentNavigationBar()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_181920)
                    .navigationBarColor(R.color.color_181920)
                    .navigationBarDarkIcon(false)
                    .transparentNavigationBar()
                    .init();
        }
    }

    @Override
    protected void initView() {
        viewPager = (NoScrollViewPager) findView(R.id.k7x);
        tabLayout = (SlidingTabLayout) findView(R.id.k7a);
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.k7s).setOnClickListener(view -> finish());
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each check adds a title and its fragment together, so the two lists grow in the same
        // order.
        if(MatchESportConfig.isDotaShown()){
            titleList.add(MatchEnum.DOTA.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        if(MatchESportConfig.isCsgoShown()){
            titleList.add(MatchEnum.CS.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        if(MatchESportConfig.isLolShown()){
            titleList.add(MatchEnum.LOL.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        if(MatchESportConfig.isKogShown()){
            titleList.add(MatchEnum.KOG.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }
        // Stops before building the pager when no game is shown or the lists differ in length,
        // since the tab layout needs one title per page.
        if (titleList.isEmpty() || fragmentList.isEmpty() || titleList.size() != fragmentList.size()) {
            return;
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
        // With the off-screen limit equal to the page count, every game's page stays loaded once
        // created.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleList);
    }
}
