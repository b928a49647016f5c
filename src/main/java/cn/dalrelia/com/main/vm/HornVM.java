/*
 * Paged list of horn items: the LoadMoreVM base drives paging and calls load, which requests the
 * list with the base's current params and delivers results through the base's scope callback.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.data.itemdata.TheHornItem;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.presenter.LoadMoreVM;

public class HornVM extends LoadMoreVM<TheHornItem> {
    private LiveHttpApi httpApi = new LiveHttpApi();

    public HornVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        httpApi.getHornList(getParams(), getScopeCallback());
    }

}
