/*
 * Basketball live-score screen. It loads the match through the shared view model and, on success,
 * builds up to six tabs in a fixed order, each shown only when its config flag allows it. The
 * BattleArray tab also needs match data saying player statistics exist. The last tab is created
 * through ARouter by path rather than by a direct factory call.
 */
package cn.dalrelia.com.lqd.ui.detail.fragment.live;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.config.match.MatchBasketballConfig;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.data.IndexParams;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.detail.fragment.AnchorThisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.BasketballAnalysisFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.IndexFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import cn.dalrelia.com.lqd.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import cn.dalrelia.com.lqd1.data.MaterialParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/SCORE/LiveScoreBasketballFragment")
public class LiveScoreBasketballFragment extends LiveScoreBaseFragment {

    @Override
    protected void bindEvent() {
        // Each success stores the new match item and rebuilds all tabs; each failure passes its
        // code and message to the base error page.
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
        titles.clear();
        fragments.clear();
        if (MatchBasketballConfig.isOutsEnabled()) {
            titles.add(AppUtils.getString(R.string.n5));
            fragments.add(BasketballMatchOutsLiveFragment.newInstance(this.matchItemBean));
        }

        if (MatchBasketballConfig.isAnchorEnabled()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        // This tab needs both a loaded match item and hasPlayerStat equal to "1". equals is called
        // on the literal, so a null flag simply hides the tab.
        if (MatchBasketballConfig.isBattleArrayEnabled()
                && matchItemBean != null
                && ("1".equals(matchItemBean.getHasPlayerStat()))) {
            titles.add(AppUtils.getString(R.string.n6));
            fragments.add(BasketballMatchBattleArrayFragment.newInstance(this.matchItemBean));
        }

        if (MatchBasketballConfig.isIndexEnabled()) {
            titles.add(StringChartConstant.INDEX_TAB_TITLE);
            IndexParams params = new IndexParams();
            // matchId here is the raw argument string, while the material tab below uses the
            // parsed id from getMatchId.
            params.setMatchId("" + matchId);
            // 2 = basketball
            params.setMatchType(2);
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            IndexFragment indexFragment = IndexFragment.newInstance(params, this.matchItemBean);
            fragments.add(indexFragment);
        }

        if (MatchBasketballConfig.isAnalysisEnabled()) {
            titles.add(AppUtils.getString(R.string.na));
            fragments.add(BasketballAnalysisFragment.newInstance(this.matchItemBean));
        }

        // This tab is switched by MatchFootballConfig, not MatchBasketballConfig, so the football
        // setting decides whether it appears on this screen too.
        if (MatchFootballConfig.isMaterialEnabled()) {
            long matchTime;
            if (this.matchItemBean != null) {
                matchTime = this.matchItemBean.getMatchTime();
            } else {
                // Without a match item, the material page is given a match time of "0".
                matchTime = 0L;
            }
            titles.add(AppUtils.getString(R.string.ni));
            MaterialParams paramsMaterial = new MaterialParams();
            paramsMaterial.setMatchId("" + getMatchId());
            paramsMaterial.setSportType("2");
            paramsMaterial.setMatchTime("" + matchTime);
            // The fragment comes from the router path, and the cast requires the registered target
            // to be a BaseFragment. The params object travels as a Serializable under the key
            // "params".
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
