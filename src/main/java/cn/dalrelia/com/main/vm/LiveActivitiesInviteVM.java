/*
 * Loads the invite list for the banner link held in activities and claims an invite entry. List
 * results are wrapped in LiveDataResult on listData, and a null or empty list is reported as
 * failure -1 with an empty message. getDataReceive hands the caller's own callback to the request
 * and ties it to this ViewModel's scope through onScopeStart. setActivities must be called before
 * getDataList, because the link is read at request time.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveActivitiesInvite;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;

import java.util.List;

public class LiveActivitiesInviteVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<LiveActivitiesInvite>>> listData = new MutableLiveData<>();
    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
    }

    public void getDataList() {

        onScopeStart(liveHttpApi.getInviteList(activities.getLink(), new ScopeCallback<List<LiveActivitiesInvite>>(this) {
            @Override
            public void onFailed(int i, String s) {

                LiveDataResult<List<LiveActivitiesInvite>> listLiveDataResult = new LiveDataResult<>();
                listLiveDataResult.setError(i, s);
                listData.setValue(listLiveDataResult);

            }

            @Override
            public void onSuccess(List<LiveActivitiesInvite> data) {
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }

                LiveDataResult<List<LiveActivitiesInvite>> listLiveDataResult = new LiveDataResult<>();
                listLiveDataResult.setData(data);
                listData.setValue(listLiveDataResult);
            }
        }));


    }

    /**
     * The outcome goes only to the supplied callback; nothing is posted to listData.
     */
    public void getDataReceive(String id, String weChatId, LifecycleCallback<String> callback) {
        onScopeStart(liveHttpApi.receiveInvite(id, weChatId, callback));
    }

    public CommonBannerInfo getActivities() {
        return activities;
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }
}
