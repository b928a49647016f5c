/*
 * Loads the banner entries for the activity center and publishes them to centerList. getListData
 * sends client "APP/H5" and position "16" to the banner API. A failure carries the server's code
 * and message, and a successful reply always yields a non-null list.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveCenterVM extends BaseViewModel {

    private UserHttpApi httpApi = new UserHttpApi();

    public LiveDataWrap<List<CommonBannerInfo>> centerList = new LiveDataWrap<>();

    public ActiveCenterVM(@NonNull Application application) {
        super(application);
    }

    public void getListData(){
        Map<String,String> map = new HashMap<>();
        map.put("client", "APP/H5");
        map.put("position", "16");
        onScopeStart(httpApi.getBannerList(map,new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onFailed(int errCode, String message) {
                centerList.setError(errCode,message);
            }

            @Override
            public void onSuccess(List<CommonBannerInfo> t) {
                if (t != null){
                    centerList.setData(t);
                }else {
                    // A null success is turned into an empty list, so observers can treat success
                    // as "list present, possibly empty".
                    centerList.setData(new ArrayList<>());
                }
            }
        }));
    }
}
