/*
 * Loads world rankings for a screen and publishes them through two LiveDataWrap fields:
 * fifaRankData for the ranked list and selectItemLive for the confederation filter. Each getData
 * call requests one page of the ranking, and also asks for the filter list while none is stored.
 * Each answer or failure is written to its field as data or as an error code and message.
 * worldName gives the label shown for each confederation key.
 */
package cn.dalrelia.com.lqd.ui.matchlib.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.baselib.api.data.FifaRankData;
import cn.dalrelia.com.baselib.api.data.SelectItem;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

/**
 * The world rankings (MatchHttpApi.getRankAllData): type 1 clubs, 2 FIFA, 3 FIBA, filtered by
 * confederation ("" for all), page and gender; and the confederations to filter by, with their
 * club counts (getRankAllDataSelect), loaded once.
 */
public class MatchLibDetailRankVM extends BaseViewModel {

    public final LiveDataWrap<List<FifaRankData>> fifaRankData = new LiveDataWrap<>();
    public final LiveDataWrap<List<SelectItem>> selectItemLive = new LiveDataWrap<>();

    /** The name shown for each confederation key of the filter. */
    public final Map<String, String> worldName = new LinkedHashMap<>();

    private final MatchHttpApi api = new MatchHttpApi();

    /**
     * The LinkedHashMap keeps insertion order, so the "all" entry with key "" comes first,
     * followed by the six confederations in this order.
     */
    public MatchLibDetailRankVM(@NonNull Application application) {
        super(application);
        worldName.put("", "全部国家");
        worldName.put("AFC", "亚洲");
        worldName.put("UEFA", "欧洲");
        worldName.put("CAF", "非洲");
        worldName.put("CONMEBOL", "南美洲");
        worldName.put("CONCACAF", "中北美洲");
        worldName.put("OFC", "大洋洲");
    }

    public void getData(String confederation, int pageNum, int pageSize, int gender, int type) {
        // The filter list is requested only while selectItemLive.getData() gives null, so calls
        // made before the first answer arrives request it again.
        if (selectItemLive.getData() == null) {
            onScopeStart(api.getRankAllDataSelect(new ScopeCallback<List<SelectItem>>(this) {
                @Override
                public void onSuccess(List<SelectItem> data) {
                    selectItemLive.setData(data);
                }

                @Override
                public void onFailed(int code, String msg) {
                    selectItemLive.setError(code, msg);
                }
            }));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("confederation", confederation);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("gender", gender);
        // type is passed to the API beside the query map rather than inside it; confederation,
        // page number, page size and gender go in as query parameters.
        onScopeStart(api.getRankAllData(params, type, new ScopeCallback<List<FifaRankData>>(this) {
            @Override
            public void onSuccess(List<FifaRankData> data) {
                fifaRankData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                fifaRankData.setError(code, msg);
            }
        }));
    }
}
