package cn.dalrelia.com.lqd.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.data.MatchItemBean;

import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * Loads the match that a live-score panel shows; its tabs are built from the answer.
 */
public class LiveScoreBaseVM extends BaseViewModel {

    /** The match (MatchHttpApi.MATCH_PLAY), or the code and message of a failed load. */
    public final LiveDataWrap<MatchItemBean> data = new LiveDataWrap<>();

    private final BaseHttpApi httpApi = new BaseHttpApi();

    public LiveScoreBaseVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatchInfo(int matchId) {
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_PLAY))
                .add("id", matchId)
                .add("userId", httpApi.loadUserId())
                .asResponse(MatchItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data::setData, (OnError) error -> data.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
