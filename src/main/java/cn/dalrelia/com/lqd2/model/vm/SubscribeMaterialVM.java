/*
 * Loads pages of subscribed material through MaterialApi.getSubscribeMaterial; each call of load
 * reads the id that setUserId stored last.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Map;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;

/**
 * The paged material of the experts that the user set by setUserId subscribes to.
 */
public class SubscribeMaterialVM extends LoadMoreVM<MaterialData> {

    private final MaterialApi httpApi = new MaterialApi();
    private String userId;

    public SubscribeMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // With no id set, the userId key is left out of the request rather than sent empty.
        if (userId != null) {
            params.put("userId", userId);
        }
        onScopeStart(httpApi.getSubscribeMaterial(params, getScopeCallback()));
    }
}
