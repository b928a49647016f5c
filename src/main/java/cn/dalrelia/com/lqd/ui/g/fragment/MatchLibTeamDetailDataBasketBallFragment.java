/*
 * Builds the basketball data page from the shared view model's playerStat. load() asks for the
 * players' averages of the season. The observer turns each answer into a grey header row plus one
 * row per player, which show() then displays, or replaces with the error or empty page.
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import cn.dalrelia.com.lqd.ui.g.adapter.TeamDetailRowAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据 page of a basketball team: each player's season averages (points, rebounds, assists).
 */
public class MatchLibTeamDetailDataBasketBallFragment extends TeamDetailRowsFragment {

    public static MatchLibTeamDetailDataBasketBallFragment newInstance(int teamId, String seasonId, int sportId) {
        return withArgs(new MatchLibTeamDetailDataBasketBallFragment(), teamId, seasonId, sportId);
    }

    @Override
    protected void bindEvent() {
        // A null or empty list adds no header either, so show() gets no rows and shows the empty
        // page.
        vm.playerStat.observe(this, result -> {
            List<String[]> rows = new ArrayList<>();
            if (result.getData() != null && !result.getData().isEmpty()) {
                rows.add(TeamDetailRowAdapter.title("球员", "得分", "篮板", "助攻"));
                for (MatchLibTeamDetailVM.PlayerStat stat : result.getData()) {
                    rows.add(new String[]{stat.getPlayerName(), stat.getPoints(), stat.getRebounds(), stat.getAssists()});
                }
            }
            show(result, rows);
        });
    }

    @Override
    protected void load() {
        vm.getPlayerStat(teamId, seasonId);
    }
}
