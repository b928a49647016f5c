/*
 * Shows a tennis match's live-score panel. loadData asks LiveScoreBaseVM for the match. The
 * observer set in bindEvent stores a successful answer in matchItemBean before calling
 * loadMatchInfoSuccess, or passes a failure's code and message to loadMatchInfoFailure.
 * initTabPages rebuilds the titles and fragments lists, and the odds tab can carry the match time
 * only if matchItemBean is already set when it runs.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.live;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.config.match.MatchTennisConfig;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.AnchorThisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.IndexFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Live-score panel of a tennis match: tabs for the match's anchors and its odds, each switched by
 * MatchTennisConfig. Built like the basketball and baseball panels.
 */
@Route(path = "/SCORE/LiveScoreTennisBallFragment")
public class LiveScoreTennisBallFragment extends LiveScoreBaseFragment {

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Stored before loadMatchInfoSuccess runs, so anything that method triggers reads
                // the new match.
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
        // Both lists are cleared first, so a rebuild does not append duplicate tabs. Each enabled
        // tab adds to both lists, which keeps a title at the same index as its fragment.
        titles.clear();
        fragments.clear();
        if (MatchTennisConfig.isAnchorEnabled()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        if (MatchTennisConfig.isIndexEnabled()) {
            titles.add(StringChartConstant.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // 5 = tennis
            params.setMatchType(5);
            // Before the match has loaded, matchItemBean is null: the odds params go out without a
            // match time, and the null bean is still handed to IndexFragment.
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            fragments.add(IndexFragment.newInstance(params, this.matchItemBean));
        }
    }

    @Override
    protected void loadData() {
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
