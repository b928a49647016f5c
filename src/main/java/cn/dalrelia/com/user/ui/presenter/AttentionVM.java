/*
 * Paged follow-list view model. setParams stores type and focusUserId in a local map, and each
 * load() merges that map into the base class's paging params before requesting the list.
 * attentionAction sends a follow or unfollow request started through the same scope.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.user.data.AttentionItemData;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.HashMap;
import java.util.Map;

public class AttentionVM extends LoadMoreVM<AttentionItemData> {

    /**
     * Filter values kept across loads; if setParams was never called, the list request carries
     * only the base paging params.
     */
    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    public AttentionVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(int type, String focusUserId){
        map.put("focusUserId", focusUserId);
        map.put("type", String.valueOf(type));
    }

    /**
     * action is the row's follow state as the callers pass it: true (followed) cancels, false follows.
     */
    public void attentionAction(String focusUserId, boolean action, LifecycleCallback callback){
        if (!action){
            onScopeStart(userHttpApi.addAttention(focusUserId,callback));
        }else {
            onScopeStart(userHttpApi.cancelAttention(focusUserId,callback));
        }

    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // putAll runs on every load, so values from a later setParams replace earlier ones under
        // the same keys for all following pages.
        params.putAll(map);
        onScopeStart(userHttpApi.getAttentionList(params, getScopeCallback()));
    }
}
