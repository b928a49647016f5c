/*
 * Requests a basketball match's recent-match history and turns each match into a "host  vs  guest"
 * line for MatchRowsFragment to list; an error goes to the error page with retry.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.entity.AnalysisHistory;
import cn.dalrelia.com.baselib.api.entity.MatchTeamInfo;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd.data.MatchItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "分析" tab of a basketball match: the teams' recent matches (MatchHttpApi.getBBRecent for
 * this matchId), one line per match.
 */
public class BasketballAnalysisFragment extends MatchRowsFragment {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();

    public static BasketballAnalysisFragment newInstance(MatchItemBean matchItemBean) {
        BasketballAnalysisFragment fragment = new BasketballAnalysisFragment();
        fragment.setArguments(matchArgs(matchItemBean));
        return fragment;
    }

    @Override
    protected void loadRows() {
        Map<String, String> params = new HashMap<>();
        // The API takes a string map, so the id is turned into a string; with no matchItem
        // argument it is "0".
        params.put("matchId", String.valueOf(getMatchId()));
        onScopeStart(matchHttpApi.getBBRecent(params, new ScopeCallback<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory data) {
                List<String> rows = new ArrayList<>();
                // A null answer or a null list leaves rows empty, which MatchRowsFragment shows as
                // the no-data page; null entries are skipped.
                if (data != null && data.getMatches() != null) {
                    for (MatchTeamInfo match : data.getMatches()) {
                        if (match != null) {
                            // e.g. host "A" and guest "B" give "A  vs  B".
                            rows.add(match.getHostTeamName() + "  vs  " + match.getGuestTeamName());
                        }
                    }
                }
                // Called even with no rows, so the loading page always ends.
                showRows(rows);
            }

            @Override
            public void onFailed(int code, String msg) {
                showLoadError(msg);
            }
        }));
    }
}
