/*
 * Fetches a basketball match's play-by-play text and lists it through MatchRowsFragment. Its
 * static phraseRows formatter is also used by the baseball events tab, so a change to it changes
 * both tabs.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.basketball;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.MatchPhraseBean;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.MatchRowsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "赛况" tab of a basketball match: its live text (MatchHttpApi.getMatchPhrase), one line per
 * play with the time and the score after it.
 */
public class BasketballMatchOutsLiveFragment extends MatchRowsFragment {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();

    public static BasketballMatchOutsLiveFragment newInstance(MatchItemBean matchItemBean) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        fragment.setArguments(matchArgs(matchItemBean));
        return fragment;
    }

    @Override
    protected void loadRows() {
        onScopeStart(matchHttpApi.getMatchPhrase(getMatchId(), 0, 0, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                // An empty or null answer becomes an empty list, which shows the no-data page.
                showRows(phraseRows(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                showLoadError(msg);
            }
        }));
    }

    /** "time  text  host-guest" for each play; the score part is left out when it is unknown. */
    public static List<String> phraseRows(List<MatchPhraseBean> data) {
        List<String> rows = new ArrayList<>();
        // A null list gives an empty list rather than null, so showRows falls through to its empty
        // page.
        if (data == null) {
            return rows;
        }
        for (MatchPhraseBean phrase : data) {
            StringBuilder row = new StringBuilder();
            if (phrase.getTime() != null) {
                // The time and its two-space separator are both left out when the time is null.
                row.append(phrase.getTime()).append("  ");
            }
            row.append(phrase.getCnText() == null ? "" : phrase.getCnText());
            if (phrase.getHostScore() != null && phrase.getGuestScore() != null) {
                // Both scores are needed; e.g. time "12:00", text "三分命中" and scores 3 and 0 give
                // "12:00  三分命中  3-0".
                row.append("  ").append(phrase.getHostScore()).append("-").append(phrase.getGuestScore());
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
