/*
 * Builds the tab pages of a football match's live-score panel and feeds them the match info.
 * loadData asks the shared view model for the match. The observer set in bindEvent stores the
 * answer in matchItemBean and calls loadMatchInfoSuccess, or passes a failure to
 * loadMatchInfoFailure. initTabPages rebuilds the titles and fragments lists in step, so each
 * enabled tab adds one title and one fragment at the same index.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.live;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.AnchorThisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.IndexFragment;
import cn.dalrelia.com.lqd1.data.MaterialParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Live-score panel of a football match: tabs for the match's anchors, its odds and its material,
 * each switched by MatchFootballConfig. Built like the basketball and baseball panels.
 */
@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends LiveScoreBaseFragment {

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Stored before loadMatchInfoSuccess so the code that runs next sees the new
                // match.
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
        // Both lists are cleared first so a second call does not duplicate tabs; titles and
        // fragments must stay the same length.
        titles.clear();
        fragments.clear();
        if (MatchFootballConfig.isAnchorEnabled()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        if (MatchFootballConfig.isIndexEnabled()) {
            titles.add(StringChartConstant.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // 1 = football
            params.setMatchType(1);
            // Without a loaded match, the match time is simply not set.
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            fragments.add(IndexFragment.newInstance(params, this.matchItemBean));
        }

        if (MatchFootballConfig.isMaterialEnabled()) {
            // Falls back to 0 when no match has been loaded yet; the time is passed on as a
            // string.
            long matchTime = this.matchItemBean != null ? this.matchItemBean.getMatchTime() : 0L;
            titles.add(AppUtils.getString(R.string.ni));
            MaterialParams paramsMaterial = new MaterialParams();
            paramsMaterial.setMatchId("" + getMatchId());
            paramsMaterial.setSportType("1");
            paramsMaterial.setMatchTime("" + matchTime);
            // The material page is created through its route rather than a constructor; its
            // "params" carry sport type "1", like the index tab's match type.
            BaseFragment materialMatchFragment = (BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params", paramsMaterial)
                    .navigation();
            fragments.add(materialMatchFragment);
        }
    }

    @Override
    protected void loadData() {
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
