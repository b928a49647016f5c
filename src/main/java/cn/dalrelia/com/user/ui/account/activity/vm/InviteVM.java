/*
 * Loads the invitation info from UserHttpApi in two ways. loadData hands the whole InviteBean to
 * the template through postData or postError. getAccount keeps only the amount already withdrawn
 * and publishes it as formatted yuan text on liveData. Each call starts its own request through
 * onScopeStart.
 */
package cn.dalrelia.com.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.base.template.ItemTemplateVM;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.user.data.InviteBean;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * The invitation page: the invitations and commission (loadData) and the amount withdrawn in yuan
 * (getAccount, on liveData).
 */
public class InviteVM extends ItemTemplateVM<InviteBean> {

    private final UserHttpApi api = new UserHttpApi();

    /**
     * The formatted withdrawn amount; a failure carries the server's code and message unchanged.
     */
    public final LiveDataWrap<String> liveData = new LiveDataWrap<>();

    public InviteVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        onScopeStart(api.getInviteInfo(new ApiCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean data) {
                postData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                postError(code, msg);
            }
        }));
    }

    public void getAccount() {
        onScopeStart(api.getInviteInfo(new ApiCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean data) {
                // A null body publishes nothing, so observers keep their last value.
                if (data != null) {
                    // The amount is divided by 100.0 to give yuan: 1234 gives "12.34" and 1200
                    // gives "12.0", and formatAmount then formats that text.
                    liveData.setData(StringUtils.formatAmount(String.valueOf(data.getAlreadyMoney() / 100.0)));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                liveData.setError(code, msg);
            }
        }));
    }
}
