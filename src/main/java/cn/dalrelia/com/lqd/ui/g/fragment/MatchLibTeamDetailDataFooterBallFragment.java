/*
 * Fills the football data page from the shared view model's teamStat: load() requests the season's
 * team statistics, and each answer becomes one two-cell row per statistic, for example name 进球 and
 * value 56.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据 page of a football team: the team's statistics of the season, one name/value per row.
 */
public class MatchLibTeamDetailDataFooterBallFragment extends TeamDetailRowsFragment {

    public static MatchLibTeamDetailDataFooterBallFragment newInstance(int teamId, String seasonId, int sportId) {
        return withArgs(new MatchLibTeamDetailDataFooterBallFragment(), teamId, seasonId, sportId);
    }

    @Override
    protected void bindEvent() {
        vm.teamStat.observe(this, result -> {
            List<String[]> rows = new ArrayList<>();
            // There is no header row here, so an empty list also leads show() to the empty page.
            if (result.getData() != null) {
                for (MatchLibTeamDetailVM.TeamStat stat : result.getData()) {
                    rows.add(new String[]{stat.getName(), stat.getValue()});
                }
            }
            show(result, rows);
        });
    }

    @Override
    protected void load() {
        vm.getTeamStat(teamId, seasonId);
    }
}
