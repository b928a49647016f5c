/*
 * Shows a basketball team's squad from the shared view model's lineup. load() requests it with the
 * page's sportId. Each answer becomes a grey header row plus one row per player of shirt number,
 * name and position, handed to show().
 */
package cn.dalrelia.com.lqd.ui.g.fragment;

import cn.dalrelia.com.lqd.ui.g.adapter.TeamDetailRowAdapter;
import cn.dalrelia.com.lqd.ui.g.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵容 page of a 篮球 team: the squad of the season (number, name, position).
 */
public class MatchLibTeamDetailLineupBasketBallFragment extends TeamDetailRowsFragment {

    public static MatchLibTeamDetailLineupBasketBallFragment newInstance(int teamId, String seasonId, int sportId) {
        return withArgs(new MatchLibTeamDetailLineupBasketBallFragment(), teamId, seasonId, sportId);
    }

    @Override
    protected void bindEvent() {
        vm.lineup.observe(this, result -> {
            List<String[]> rows = new ArrayList<>();
            // No header is added for an empty or null list, so show() displays the empty page
            // instead of a lone header row.
            if (result.getData() != null && !result.getData().isEmpty()) {
                rows.add(TeamDetailRowAdapter.title("号码", "球员", "位置"));
                for (MatchLibTeamDetailVM.LineupPlayer player : result.getData()) {
                    rows.add(new String[]{player.getShirtNumber(), player.getName(), player.getPosition()});
                }
            }
            show(result, rows);
        });
    }

    @Override
    protected void load() {
        vm.getLineup(teamId, seasonId, sportId);
    }
}
