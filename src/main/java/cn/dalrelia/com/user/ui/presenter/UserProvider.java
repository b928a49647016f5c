/*
 * Router-registered IUserProvider that other modules call for user operations. It passes string
 * upload and fetch straight to UserHttpApi and opens the login screen only when no user is logged
 * in. logout depends on earlier state: setLifecycleOwner must have supplied an owner, or logout
 * does nothing even while a user is logged in.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.repository.FollowedRepository;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.routerApi.IUserProvider;
import cn.dalrelia.com.user.data.DeviceEntity;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.List;

/**
 * desc: 用户信息提供给外界api
 */
@Route(path = "/USER/info_http_api_provider")
public class UserProvider implements IUserProvider {
    private UserHttpApi userHttpApi = new UserHttpApi();
    private Context appContext;
    /**
     * Owner tied to the logout callback; set through setLifecycleOwner and kept until it is
     * replaced.
     */
    private LifecycleOwner lifecycleOwner;

    @Override
    public void uploadStringData(String s, LifecycleCallback<String> callback) {
        userHttpApi.uploadStringData(s, callback);
    }

    @Override
    public void logout() {
        if(LoginManager.isLogin()){
            if (lifecycleOwner != null) {
                // The server logout is started with empty handlers, and local state is cleared
                // right after without waiting for its result.
                userHttpApi.logout(new LifecycleCallback<UserInfo>(lifecycleOwner) {
                    @Override
                    public void onSuccess(UserInfo data) {

                    }

                    @Override
                    public void onFailed(int code, String errMsg) {

                    }
                });
                // A user id of 0 skips clearing the followed cache, which is keyed by the id as a
                // string.
                if(LoginManager.getUserId() != 0){
                    FollowedRepository.clearFollowed(LoginManager.getUserId() + "");
                }
                LoginManager.clearUserInfo();
                LogoutEvent logoutEvent = new LogoutEvent();
                // Posted after user info is cleared, so KEY_LogoutEvent observers already see the
                // logged-out state.
                LiveEventBus.get("KEY_LogoutEvent").post(logoutEvent);
            }
        }
    }

    @Override
    public void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Already logged in: no screen opens and no result comes back for requestCode.
        if(LoginManager.isLogin())
            return;
        if(null != fragment){
            // A null intent is replaced by an empty one; a given intent keeps its extras, but its
            // target class is overwritten.
            if(intent == null) intent = new Intent();
            intent.setClass(fragment.getActivity(), LiveRManLiActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void init(Context context) {
        this.appContext = context;
    }

    @Override
    public void startLoginFromActivity(Activity activity, Intent intent, int requestCode) {
        if(LoginManager.isLogin())
            return;
        if(null != activity){
            // Same rule as the fragment path: a null intent becomes an empty one, and the target
            // class is always set to the login activity.
            if(intent == null) intent = new Intent();
            intent.setClass(activity, LiveRManLiActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void reportDevices(List<HashMap<String, Object>> reportDevices) {
        DeviceEntity entity = DeviceEntity.toEntity(reportDevices);
        Log.e("tung","sendDeviceReport:"+entity.toString());
    }

    @Override
    public void fetchStringData(String s, LifecycleCallback<String> callback) {
        userHttpApi.fetchStringData(s, callback);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
