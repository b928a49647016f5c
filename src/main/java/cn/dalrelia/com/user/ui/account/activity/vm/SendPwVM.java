package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.manager.CallbackWithStatus;
import cn.dalrelia.com.manager.ChannelInfoManager;
import cn.dalrelia.com.mission.LineServiceData;
import cn.dalrelia.com.user.data.PurseData;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * Setting or changing the withdrawal password: whether one is set, the SMS code, the new password
 * and the customer-service line.
 */
public class SendPwVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    /** true when a withdrawal password is set */
    public final LiveDataWrap<Boolean> hasPassword = new LiveDataWrap<>();
    /** true when the new password was taken */
    public final LiveDataWrap<Boolean> setPassword = new LiveDataWrap<>();
    public final LiveDataWrap<LineServiceData> serviceBean = new LiveDataWrap<>();
    public final LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public SendPwVM(@NonNull Application application) {
        super(application);
    }

    public void getConsumerPurseData() {
        onScopeStart(api.getPurse(new ApiCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                String password = data == null ? null : data.getPassword();
                hasPassword.setData(!TextUtils.isEmpty(password) && !"null".equals(password));
            }

            @Override
            public void onFailed(int code, String msg) {
                hasPassword.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        }));
    }

    /**
     * Sets the withdrawal password (its MD5) with the SMS code.
     */
    public void setPassword(String password, String authCode) {
        onScopeStart(api.setWithdrawPassword(password, authCode, publish(setPassword)));
    }

    public void getEchatUrl() {
        ChannelInfoManager.INSTANCE.requestServiceUrl(new CallbackWithStatus() {
            @Override
            public void onSuccess(String url, Integer type) {
                serviceBean.setData(new LineServiceData(String.valueOf(type), url));
            }

            @Override
            public void onFailure(Integer code, String msg) {
                serviceBean.setError(code == null ? -1 : code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vr) : msg);
            }
        });
    }

    /**
     * Sends the SMS code of type 7 to the phone number.
     */
    public void sendAuthCode(String phone, String areaNo) {
        onScopeStart(api.getAuthCode(phone, areaNo, "7", publish(sendAuthCodeResult)));
    }

    /** Publishes a success to target, a failure with its message (vc when the server gives none). */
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
