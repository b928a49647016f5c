package cn.dalrelia.com.user.ui.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import rxhttp.RxHttp;

/**
 * Session helper, routed as provider "/USER/LoginHelper": renews the signed-in user's token
 * (POST /qiutx-passport/app/token/refresh with uid and token; data = the new token string) and
 * signs the user out locally.
 */
public class LoginHelper extends BaseHttpApi implements IProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * Signs out on this device: forgets the session and posts "KEY_LogoutEvent".
     */
    public void logout() {
        LoginManager.clearLoginInfo();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).post(new LogoutEvent());
    }

    /**
     * Renews the token; the new token is saved before onSuccess.
     */
    public void refreshToken(LifecycleCallback<String> callback) {
        getApi(RxHttp.postJson(getBaseUrl() + "/qiutx-passport/app/token/refresh"))
                .add("uid", getUid())
                .add("token", LoginManager.getToken())
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(token -> {
                    LoginManager.saveToken(token);
                    callback.onSuccess(token);
                }, throwable -> {
                    ErrorInfo info = new ErrorInfo(throwable);
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }
}
