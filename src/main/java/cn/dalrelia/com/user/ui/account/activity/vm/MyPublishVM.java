/*
 * Fetches one user's profile by numeric id and publishes it on userDetailInfo. A failure publishes
 * the server's code with its message, or string vc when the message is empty.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * My published content (CapaFilterLibActivity): the user's profile, whose roles and counts choose
 * the tabs.
 */
public class MyPublishVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();

    /**
     * The success data is passed on unchecked, so observers may receive null.
     */
    public final LiveDataWrap<PersonalInfo> userDetailInfo = new LiveDataWrap<>();

    public MyPublishVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The id is sent as decimal text, so 42 becomes "42".
     */
    public void getUserInfoDetail(long uid) {
        onScopeStart(api.getPersonalInfo(String.valueOf(uid), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                userDetailInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                userDetailInfo.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vc) : msg);
            }
        }));
    }
}
