/*
 * Fetches the activity list and posts it wrapped in a LiveDataResult, turning a null success into
 * an empty list, and checks whether a list lacks a given activity type.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.live.data.entity.LiveActivities;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<LiveActivities>>> activitiesData = new MutableLiveData<>();

    public LiveActivitiesVM(@NonNull Application application) {
        super(application);
    }



    /**
     * Returns true when the list is null, the type is empty, or no element has that activity type;
     * null elements are skipped. Example: for types ["a", "b"], "c" gives 0 matches and true,
     * while "a" gives 1 match and false.
     */
    public boolean enableRemove(List<LiveActivities> list ,String notHasType) {
        if (list != null && !TextUtils.isEmpty(notHasType)) {
            int match = 0 ;
            for (LiveActivities liveActivities : list) {
                if (liveActivities != null && notHasType.equals(liveActivities.getActivityType())) {
                    match ++ ;
                }
            }
            return match == 0;
        } else {
            return true;
        }
    }

    public void getActivities() {
        onScopeStart(liveHttpApi.getActivities(new ScopeCallback<List<LiveActivities>>(this) {
            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<List<LiveActivities>> dataResult = new LiveDataResult<>();
                dataResult.setError(code, error);
                activitiesData.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<LiveActivities> data) {
                // A null success is posted as an empty list rather than an error, so observers
                // always get a non-null list on success.
                if (null != data) {
                    LiveDataResult<List<LiveActivities>> dataResult = new LiveDataResult<>();
                    dataResult.setData(data);
                    activitiesData.setValue(dataResult);
                } else {
                    LiveDataResult<List<LiveActivities>> dataResult = new LiveDataResult<>();
                    dataResult.setData(new ArrayList<>());
                    activitiesData.setValue(dataResult);
                }
            }
        }));

    }

}
