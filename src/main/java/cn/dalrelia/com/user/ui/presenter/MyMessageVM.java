/*
 * Paged message-list view model whose load() picks the endpoint from the type set by setDataParam.
 * Types below 2 use getMessageList, with the boolean flag true only for type 0. Type 2 and above
 * use getUserMessageList, with userId added to the paging params.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.user.data.MessageInfo;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.Map;

public class MyMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {

    private int type;
    private String userId;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private boolean isLikeMe = false;

    public MyMessageVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {

        // type defaults to 0, so if setDataParam was never called the first branch runs with the
        // flag true.
        if (type<2){
            onScopeStart(userHttpApi.getMessageList(getParams(), type == 0,getScopeCallback()));
        }else {
                Map<String, String> params = getParams();
                params.put("userId", userId);
                onScopeStart(userHttpApi.getUserMessageList(params, getScopeCallback()));
        }

    }

    public void setDataParam(int type, String userId){
        this.type = type;
        this.userId = userId;
    }

}
