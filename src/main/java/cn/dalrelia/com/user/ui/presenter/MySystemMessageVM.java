/*
 * Paged message-list view model that chooses the request in load() from the type and userId stored
 * by setDataParam. A type below 2 goes to getMessageList, passing true only when type is 0. A type
 * of 2 and above goes to getUserMessageList with userId added to the paging params.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.user.data.MessageInfo;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.Map;

public class MySystemMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {

    private int type;
    private String userId;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private boolean isLikeMe = false;

    public MySystemMessageVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {

        // A negative type also takes this branch, with the flag false, since only 0 sets it true.
        if (type < 2) {
            onScopeStart(userHttpApi.getMessageList(getParams(), type == 0, getScopeCallback()));
        } else {
                Map<String, String> params = getParams();
                params.put("userId", userId);
                onScopeStart(userHttpApi.getUserMessageList(params, getScopeCallback()));
        }

    }

    public void setDataParam(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public void setLikeMe(boolean likeMe) {
        isLikeMe = likeMe;
    }
}
