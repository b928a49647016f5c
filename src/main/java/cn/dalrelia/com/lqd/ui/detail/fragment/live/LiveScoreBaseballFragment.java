/*
 * Baseball live-score screen. It asks the shared view model for the match by its parsed id and,
 * when the data arrives, stores it and builds up to three tabs, each gated by its own
 * MatchBaseballConfig flag. Failures go to the base class error handling with the response code
 * and message.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.live;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.config.match.MatchBaseballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.AnchorThisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.BaseballMatchOutsFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.IndexFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/SCORE/LiveScoreBaseballFragment")
public class LiveScoreBaseballFragment extends LiveScoreBaseFragment {

    @Override
    protected void bindEvent() {
        // Observes the view model's match result; each success stores the new item and rebuilds
        // the pages from it.
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                loadMatchInfoSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                loadMatchInfoFailure(code, message);
            }
        });
    }

    @Override
    protected void initTabPages() {
        // Clearing both lists first means a second successful load replaces the tabs rather than
        // adding duplicates.
        titles.clear();
        fragments.clear();
        if (MatchBaseballConfig.isOutsEnabled()) {
            titles.add(AppUtils.getString(R.string.n5));
            fragments.add(BaseballMatchOutsFragment.newInstance(this.matchItemBean));
        }

        if (MatchBaseballConfig.isAnchorEnabled()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        if (MatchBaseballConfig.isIndexEnabled()) {
            titles.add(StringChartConstant.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            // The index tab gets matchId as the argument string. The live tab above gets the
            // parsed id from getMatchId, which is 0 when parsing fails.
            params.setMatchId("" + matchId);
            // 3 = baseball
            params.setMatchType(3);
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            IndexFragment indexFragment = IndexFragment.newInstance(params, this.matchItemBean);
            fragments.add(indexFragment);
        }
    }

    @Override
    protected void loadData() {
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
