package cn.dalrelia.com.lqd.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.api.MatchHttpApi;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.lqd.ui.i.bean.MatchEventListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * What a match's screens share: the match events of the list pushes, and the match of a detail
 * screen (MatchHttpApi.MATCH_PLAY): its first load, the periodic reloads and the manual refresh
 * each answer on their own live data; the play address of a relayed video.
 */
public class MatchDetailVM extends BaseViewModel {

    /** The events of the last list push. */
    public final LiveDataWrap<MatchEventListResponse> matchEventListResult = new LiveDataWrap<>();

    private final LiveDataWrap<MatchItemBean> data = new LiveDataWrap<>();
    private final LiveDataWrap<MatchItemBean> dataAuto = new LiveDataWrap<>();
    private final LiveDataWrap<MatchItemBean> dataRefresh = new LiveDataWrap<>();
    /** The address to play, or the failure of asking for it. */
    public final LiveDataWrap<String> videoPlayUrl = new LiveDataWrap<>();

    private final BaseHttpApi httpApi = new BaseHttpApi();
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<MatchItemBean> getData() {
        return data;
    }

    public LiveDataWrap<MatchItemBean> getDataAuto() {
        return dataAuto;
    }

    public LiveDataWrap<MatchItemBean> getDataRefresh() {
        return dataRefresh;
    }

    public void loadMatchInfo(int matchId) {
        getEntity(matchParams(matchId), MatchHttpApi.MATCH_PLAY, data, MatchItemBean.class);
    }

    /** The periodic reload, with the clock the screen runs (timeRunning, in seconds). */
    public void loadMatchInfoAuto(int matchId, int timeRunning) {
        Map<String, Object> params = matchParams(matchId);
        params.put("timeRunning", timeRunning);
        getEntity(params, MatchHttpApi.MATCH_PLAY, dataAuto, MatchItemBean.class);
    }

    public void loadMatchInfoRefresh(int matchId) {
        getEntity(matchParams(matchId), MatchHttpApi.MATCH_PLAY, dataRefresh, MatchItemBean.class);
    }

    /** The play address of the relayed video vid; m3u8Uri stands in when none comes back. */
    public void getVideoPlayUrl(String vid, String m3u8Uri) {
        onScopeStart(liveHttpApi.getVideoPlayUrl(vid, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String url) {
                videoPlayUrl.setData(url == null || url.isEmpty() ? m3u8Uri : url);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                videoPlayUrl.setError(code, errorMsg);
            }
        }));
    }

    private Map<String, Object> matchParams(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", matchId);
        params.put("userId", httpApi.loadUserId());
        return params;
    }
}
