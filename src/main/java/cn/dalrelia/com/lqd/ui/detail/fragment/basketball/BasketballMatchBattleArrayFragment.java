/*
 * Fetches the two basketball teams' overall statistics and lays them out as nine fixed text lines,
 * the host value on the left and the guest value on the right, for MatchRowsFragment to show.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.basketball;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.im.entity.BasketballStatic;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.MatchRowsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "阵容" tab of a basketball match: the two teams' statistics (MatchHttpApi.getBasketballTeamStat),
 * one line per item as "host  item  guest".
 */
public class BasketballMatchBattleArrayFragment extends MatchRowsFragment {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();

    public static BasketballMatchBattleArrayFragment newInstance(MatchItemBean matchItemBean) {
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        fragment.setArguments(matchArgs(matchItemBean));
        return fragment;
    }

    @Override
    protected void loadRows() {
        onScopeStart(matchHttpApi.getBasketballTeamStat(getMatchId(), new ScopeCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                List<String> rows = new ArrayList<>();
                // With a null answer no line is added, so the tab shows the no-data page instead
                // of a table of zeros.
                if (data != null) {
                    // Lines appear in this fixed order: points, shots, threes, free throws,
                    // rebounds, assists, steals, blocks, turnovers.
                    rows.add(row("得分", data.hostPoint, data.guestPoint));
                    rows.add(row("投篮", data.hostThrow, data.guestThrow));
                    rows.add(row("三分", data.hostThrPntMade, data.guestThrPntMade));
                    rows.add(row("罚球", data.hostPnltyPoint, data.guestPnltyPoint));
                    rows.add(row("篮板", data.hostRbnd, data.guestRbnd));
                    rows.add(row("助攻", data.hostAssist, data.guestAssist));
                    rows.add(row("抢断", data.hostSteal, data.guestSteal));
                    rows.add(row("盖帽", data.hostBlckSht, data.guestBlckSht));
                    rows.add(row("失误", data.hostTurnover, data.guestTurnover));
                }
                showRows(rows);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request shows the error page, whose retry reruns loadRows.
                showLoadError(msg);
            }
        }));
    }

    private static String row(String item, int host, int guest) {
        // Four spaces separate the parts; e.g. row("得分", 102, 98) gives "102    得分    98".
        return host + "    " + item + "    " + guest;
    }
}
