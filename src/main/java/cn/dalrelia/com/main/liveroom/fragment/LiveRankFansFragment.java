/*
 * Fills the inherited board with the viewers' spending rank from LiveHttpApi instead of the anchor
 * rank. The request is passed to mPresenter.onScopeStart. A non-empty list goes to
 * mPresenter.addAnchorRank. An empty list or an error goes into rankList as an error, which the
 * base class shows as its error page.
 */
package cn.dalrelia.com.main.liveroom.fragment;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.anchor.data.AnchorRankBean;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * 壕气达人榜: the viewers who spent most, on the board of {@link LiveRankAnchorFragment}.
 */
public class LiveRankFansFragment extends LiveRankAnchorFragment {

    private final LiveHttpApi api = new LiveHttpApi();

    public static LiveRankFansFragment newInstance() {
        return new LiveRankFansFragment();
    }

    @Override
    protected void load() {
        mPresenter.onScopeStart(api.getFansRank(new ScopeCallback<List<AnchorRankBean>>(mPresenter) {
            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                // A null or empty list is treated as a failure with code -1, so the board shows an
                // error page rather than nothing.
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                } else {
                    mPresenter.addAnchorRank(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty or null message is replaced by a default, e.g. onFailed(-1, "") shows
                // "网络出了小差，连接失败~".
                mPresenter.rankList.setError(code, msg == null || msg.isEmpty() ? "网络出了小差，连接失败~" : msg);
            }
        }));
    }
}
