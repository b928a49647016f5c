/*
 * Fetches league standings for the league pages and publishes them through two LiveDataWrap
 * fields, one per sport. Each getter sends a GET with leagueId and parses the response into the
 * sport's bean. It then sets the data on its field or, on failure, the error code and message.
 */
package cn.dalrelia.com.lqd.ui.g.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.data.BasketBallRankBean;
import cn.dalrelia.com.baselib.api.data.FootBallRankBean;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * League standings of one league: football (GET /qiutx-score/app/data/bank/soccer/leagueRank) and
 * basketball (GET /qiutx-score/app/data/bank/basketball/leagueRank), each with the parameter
 * leagueId. The JSON shapes are on FootBallRankBean and BasketBallRankBean.
 */
public class MatchLibIntegralVM extends BaseViewModel {

    public final LiveDataWrap<FootBallRankBean> football_ranking_list = new LiveDataWrap<>();
    public final LiveDataWrap<BasketBallRankBean> basketball_ranking_list = new LiveDataWrap<>();

    public MatchLibIntegralVM(@NonNull Application application) {
        super(application);
    }

    /**
     * RxLife.asOnMain delivers the result on the main thread and stops the request when this view
     * model's scope ends, so setData and setError run on the main thread.
     */
    public void getFootballRankListData(String leagueId) {
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/qiutx-score/app/data/bank/soccer/leagueRank"))
                .add("leagueId", leagueId)
                .asResponse(FootBallRankBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(football_ranking_list::setData,
                        (OnError) error -> football_ranking_list.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Same flow as the football call; only the path, bean type and target field differ.
     */
    public void getBasketBallRankListData(String leagueId) {
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/qiutx-score/app/data/bank/basketball/leagueRank"))
                .add("leagueId", leagueId)
                .asResponse(BasketBallRankBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(basketball_ranking_list::setData,
                        (OnError) error -> basketball_ranking_list.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
