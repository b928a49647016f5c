/*
 * Paged list view model for consumed material entries: LoadMoreVM supplies the paging parameters
 * and the result callback, and load() adds one flag and sends the request through MaterialApi.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;

import java.util.Map;

public class ConsumeMaterialVM extends LoadMoreVM<MaterialData> {
    private String userId;
    protected MaterialApi httpApi = new MaterialApi();

    public ConsumeMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void load() {
        Map<String, String> map = getParams();
        // The isAll flag is added on top of whatever getParams() returns on each load.
        map.put("isAll", "1");
        onScopeStart(httpApi.getConsumeMaterial(map, getScopeCallback()));
    }



}
