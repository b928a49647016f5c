/*
 * Loads one live room's detail by anchor id and publishes it through liveData. Each getLiveInfo
 * call sends one request. Its callback wraps either the entity, or the error code and message, in
 * a new LiveDataResult and sets it. Observers therefore get one result per answered request,
 * whether it succeeded or failed.
 */
package cn.dalrelia.com.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;

/**
 * The portrait (mobile) live room's data: the room as the live detail request gives it.
 */
public class MobileLiveVM extends BaseViewModel {

    /**
     * Each answer replaces the previous value, so observers see the last request answered, which
     * need not be the last one sent.
     */
    public MutableLiveData<LiveDataResult<LiveDetailEntityV4>> liveData = new MutableLiveData<>();

    private final LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MobileLiveVM(@NonNull Application application) {
        super(application);
    }

    public void getLiveInfo(String anchorId) {
        onScopeStart(liveHttpApi.getLiveDetail(anchorId, new ScopeCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                LiveDataResult<LiveDetailEntityV4> result = new LiveDataResult<>();
                result.setData(data);
                liveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<LiveDetailEntityV4> result = new LiveDataResult<>();
                result.setError(code, msg);
                liveData.setValue(result);
            }
        }));
    }
}
