/*
 * Fetches an anchor's contribution list through LiveHttpApi and publishes each outcome as a
 * LiveDataResult on anchorContribution. A success carries the data; a failure carries the code and
 * message. Observers of getAnchorContribution see one value for each finished request. Requests
 * run in this view model's scope.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.data.AnchorContribution;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;

/**
 * An anchor's contribution list: the viewers who gave most, by day (type 0) or week (type 1).
 */
public class AnchorRankVM extends BaseViewModel {

    private final MutableLiveData<LiveDataResult<List<AnchorContribution>>> anchorContribution = new MutableLiveData<>();
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();

    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<LiveDataResult<List<AnchorContribution>>> getAnchorContribution() {
        return anchorContribution;
    }

    public void loadAnchorContribution(String anchorId, int type) {
        onScopeStart(liveHttpApi.getAnchorContribution(anchorId, type, new ScopeCallback<List<AnchorContribution>>(this) {
            @Override
            public void onSuccess(List<AnchorContribution> data) {
                // Each response gets a new result object, so an earlier value seen by an observer
                // is never changed.
                LiveDataResult<List<AnchorContribution>> result = new LiveDataResult<>();
                result.setData(data);
                // setValue is used, not postValue, so these callbacks must run on the main thread.
                anchorContribution.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<AnchorContribution>> result = new LiveDataResult<>();
                result.setError(code, msg);
                anchorContribution.setValue(result);
            }
        }));
    }
}
