/*
 * Loads the VIP rank configuration and the user's rank, publishing each as a LiveDataResult on its
 * own public LiveData. It also holds the page param the screen sets. loadNobilityConfig starts
 * both requests together, so their results can arrive in either order. userVipInfo keeps the last
 * successful rank for later reads; failures reach only liveUserVipData.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import cn.dalrelia.com.baselib.data.live.UserVipInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.VipData;
import cn.dalrelia.com.baselib.data.live.data.entity.VipHomeParam;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;

/**
 * The VIP home: the noble ranks (liveVipConfig) and the signed-in user's own rank (liveUserVipData,
 * kept as getUserVipInfo), and the param the page was opened with.
 */
public class VipHomeVM extends BaseViewModel {

    public final MutableLiveData<LiveDataResult<List<VipData>>> liveVipConfig = new MutableLiveData<>();
    public final MutableLiveData<LiveDataResult<UserVipInfo>> liveUserVipData = new MutableLiveData<>();

    private final LiveHttpApi api = new LiveHttpApi();
    /**
     * Only stored here; it stays null until setParam is called.
     */
    private VipHomeParam param;
    /**
     * Null until a signed-in refresh succeeds; a failed refresh keeps the previous value.
     */
    private UserVipInfo userVipInfo;

    public VipHomeVM(@NonNull Application application) {
        super(application);
    }

    public VipHomeParam getParam() {
        return param;
    }

    public void setParam(VipHomeParam param) {
        this.param = param;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    /** The noble ranks; a signed-in user's own rank is loaded with them. */
    public void loadNobilityConfig() {
        onScopeStart(api.getVipConfig(new ScopeCallback<List<VipData>>(this) {
            @Override
            public void onSuccess(List<VipData> data) {
                LiveDataResult<List<VipData>> result = new LiveDataResult<>();
                result.setData(data);
                liveVipConfig.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<VipData>> result = new LiveDataResult<>();
                result.setError(code, msg);
                liveVipConfig.setValue(result);
            }
        }));
        // Starts right after the config request, without waiting for it; a signed-out user gets
        // only the config.
        refreshUserVipInfo();
    }

    /** The signed-in user's rank again (nothing when signed out). */
    public void refreshUserVipInfo() {
        // When signed out, no request is sent, and neither liveUserVipData nor userVipInfo
        // changes.
        if (!LoginManager.isLogin()) {
            return;
        }
        onScopeStart(api.getUserVipInfo(new ScopeCallback<UserVipInfo>(this) {
            @Override
            public void onSuccess(UserVipInfo data) {
                // Stored before publishing, so an observer that calls getUserVipInfo sees the same
                // data it received.
                userVipInfo = data;
                LiveDataResult<UserVipInfo> result = new LiveDataResult<>();
                result.setData(data);
                liveUserVipData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<UserVipInfo> result = new LiveDataResult<>();
                result.setError(code, msg);
                liveUserVipData.setValue(result);
            }
        }));
    }
}
