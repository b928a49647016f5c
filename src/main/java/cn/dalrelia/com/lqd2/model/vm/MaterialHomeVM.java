/*
 * Loads the four parts of the material page head, each into its own MutableLiveData. Each load
 * method starts one MaterialApi request under onScopeStart. A shared ResultCallback wraps every
 * answer or failure in a new LiveDataResult before posting it. The loads are independent, so the
 * page can observe and refresh each part separately.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MatchItemWholeBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialFilterGroup;

/**
 * The head of the material page: banner, match carousel and the league filters of both sports.
 */
public class MaterialHomeVM extends BaseViewModel {

    private final MaterialApi materialApi = new MaterialApi();

    /**
     * Each observable receives a fresh LiveDataResult per answer, holding either data or an error.
     */
    public MutableLiveData<LiveDataResult<List<CommonBannerInfo>>> bannerData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchItemWholeBean>>> matchPushData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> footballFilterData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> basketballFilterData = new MutableLiveData<>();

    public MaterialHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Hands the lifecycle owner to BaseViewModel through setOwner.
     */
    public void init(LifecycleOwner owner) {
        setOwner(owner);
    }

    public void loadBanner() {
        onScopeStart(materialApi.getMaterialBanner(new ResultCallback<>(bannerData)));
    }

    public void getPushMatch() {
        onScopeStart(materialApi.getPushMatch(new ResultCallback<>(matchPushData)));
    }

    public void getFootballFilter() {
        // "1" asks for the football leagues and "2" for the basketball ones, the same sport codes
        // SelectorFilter uses.
        onScopeStart(materialApi.getLeagueFilter("1", new ResultCallback<>(footballFilterData)));
    }

    public void getBasketballFilter() {
        onScopeStart(materialApi.getLeagueFilter("2", new ResultCallback<>(basketballFilterData)));
    }

    /** Puts an answer or a failure into liveData as a LiveDataResult. */
    private static class ResultCallback<T> implements ApiCallback<T> {
        /**
         * The target that every answer of one request is posted to.
         */
        private final MutableLiveData<LiveDataResult<T>> liveData;

        ResultCallback(MutableLiveData<LiveDataResult<T>> liveData) {
            this.liveData = liveData;
        }

        /**
         * MutableLiveData.setValue may only run on the main thread, so this relies on the API
         * delivering callbacks there.
         */
        @Override
        public void onSuccess(T data) {
            LiveDataResult<T> result = new LiveDataResult<>();
            result.setData(data);
            liveData.setValue(result);
        }

        @Override
        public void onFailed(int code, String msg) {
            // On failure, observers get a new result carrying only the error code and message,
            // with no data set.
            LiveDataResult<T> result = new LiveDataResult<>();
            result.setError(code, msg);
            liveData.setValue(result);
        }
    }
}
