/*
 * Loads paged material for the list page. It turns the current SelectorFilter into request
 * parameters on each load. Paging parameters come from LoadMoreVM.getParams, and results go back
 * through its scope callback. getPageExtra tags each page with the sort it was loaded with.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.SelectorFilter;

/**
 * The paged material list of the material page, loaded with the filter set by setFilter. Each
 * page result carries the filter's sortType as its extra.
 */
public class MaterialListVM extends LoadMoreVM<MaterialData> {

    private final MaterialApi materialApi = new MaterialApi();
    /**
     * Starts with a default filter, so load works even before setFilter is called.
     */
    private SelectorFilter filter = new SelectorFilter();

    public MaterialListVM(@NonNull Application application) {
        super(application);
    }

    public void setFilter(SelectorFilter filter) {
        // A null filter resets to the defaults: football, sorted by win rate, all leagues.
        this.filter = filter == null ? new SelectorFilter() : filter;
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.put("sportType", filter.getSportType());
        params.put("sortType", filter.getSortType());
        // With no leagues chosen, leagueIds is omitted, which means all leagues. With ids
        // ["8","36"], the parameter is sent as "8,36".
        if (!filter.getFilters().isEmpty()) {
            params.put("leagueIds", TextUtils.join(",", filter.getFilters()));
        }
        onScopeStart(materialApi.getMaterialList(params, getScopeCallback()));
    }

    @Override
    protected Object getPageExtra() {
        // Lets observers tell which sort a page was loaded with, even if the filter has changed
        // since.
        return filter.getSortType();
    }
}
