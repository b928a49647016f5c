/*
 * Loads a baseball match's events and hands them to MatchRowsFragment as text lines, formatted by
 * the same phraseRows that the basketball live-text tab uses.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.MatchPhraseBean;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;

import java.util.List;

/**
 * The "赛况" tab of a baseball match: its events (MatchHttpApi.getMatchPhraseEvent, sport 3), one
 * line per event.
 */
public class BaseballMatchOutsFragment extends MatchRowsFragment {

    private final MatchHttpApi matchHttpApi = new MatchHttpApi();

    public static BaseballMatchOutsFragment newInstance(MatchItemBean matchItemBean) {
        BaseballMatchOutsFragment fragment = new BaseballMatchOutsFragment();
        fragment.setArguments(matchArgs(matchItemBean));
        return fragment;
    }

    @Override
    protected void loadRows() {
        // The match id comes from the "matchItem" argument and is 0 when that is missing. The
        // request's Disposable joins the fragment's scope, so destroying the view cancels it.
        onScopeStart(matchHttpApi.getMatchPhraseEvent(getMatchId(), new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                showRows(BasketballMatchOutsLiveFragment.phraseRows(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the error page, whose retry runs loadRows again.
                showLoadError(msg);
            }
        }, 3));
    }
}
