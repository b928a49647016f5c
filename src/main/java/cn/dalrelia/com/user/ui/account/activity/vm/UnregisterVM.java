/*
 * Runs the deletion of the signed-in account. getCode asks for an SMS code of type "4", unregister
 * sends that code, and each result is published on its own LiveDataWrap through publish. logout
 * clears the local sign-in. Nothing here calls logout after unregister, so the caller decides when
 * it runs.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.repository.FollowedRepository;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Deleting the signed-in account (ClientHubActivity): the SMS code to its phone, the deletion
 * checked by that code, then signing out here.
 */
public class UnregisterVM extends BaseViewModel {

    /** SMS code type of deleting the account. */
    private static final String CODE_TYPE_UNREGISTER = "4";

    private final UserHttpApi api = new UserHttpApi();

    /**
     * The result of the code request.
     */
    public final LiveDataWrap<String> codeData = new LiveDataWrap<>();
    /**
     * The result of the deletion, whose message is vc when the server gives none.
     */
    public final LiveDataWrap<String> unregisterData = new LiveDataWrap<>();

    public UnregisterVM(@NonNull Application application) {
        super(application);
    }

    public void getCode(String phone, String areaNo) {
        onScopeStart(api.getAuthCode(phone, areaNo, CODE_TYPE_UNREGISTER, publish(codeData)));
    }

    public void unregister(String code) {
        onScopeStart(api.unregister(code, publish(unregisterData)));
    }

    /** Signs out here, as the settings' log-out does: the followed cache, the login, then the events. */
    public void logout() {
        // A user id of 0 means no one is signed in, so there is no followed cache to clear.
        if (LoginManager.getUserId() != 0) {
            FollowedRepository.clearFollowed(LoginManager.getUserId() + "");
        }
        // The cache is cleared first, while the user id is still read from the current sign-in.
        LoginManager.clearLoginInfo();
        // Both events are posted only after the local state is cleared: TRUE on the H5 key first,
        // then a LogoutEvent.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(Boolean.TRUE);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    /**
     * Success data goes to target as it is, and a failure goes with its code and its message, or
     * vc when the message is empty.
     */
    private static <T> ApiCallback<T> publish(LiveDataWrap<T> target) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        };
    }
}
