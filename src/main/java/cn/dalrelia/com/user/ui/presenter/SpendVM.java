/*
 * Paged spending-detail view model: setParams stores year and month, and load() merges them over
 * the base paging params before calling getSpendList.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.user.data.WallSpendData;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费明细
 */
public class SpendVM extends LoadMoreVM<WallSpendData.WallSpendListData> {

    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();

    public SpendVM(@NonNull Application application) {
        super(application);
    }


    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // Merged on every load, so a later setParams changes the filter for all following pages as
        // well.
        params.putAll(map);
        onScopeStart(userHttpApi.getSpendList(params, getScopeCallback()));
    }

    public void setParams(int year, int month) {
        map.put("year", "" + year);
        map.put("month", "" + month);
    }
}
