package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd1.data.MaterialParams;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MatchInfoBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;

/**
 * The paged material of one match (the match of setMaterialParams), and whether material may be
 * published on that match (hasOds).
 */
public class MatchMaterialVM extends LoadMoreVM<MaterialData> {

    /**
     * True when the match has odds to publish on; the extra is the match's start time (epoch ms
     * as a string).
     */
    public LiveDataWrap<Boolean> hasOds = new LiveDataWrap<>();

    private final MaterialApi materialApi = new MaterialApi();
    private MaterialParams materialParams;

    public MatchMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void setMaterialParams(MaterialParams materialParams) {
        this.materialParams = materialParams;
    }

    /**
     * Asks for the match matchId with its markets and publishes to hasOds whether it has any.
     */
    public void getMatchOds(String matchId) {
        onScopeStart(materialApi.getPublishMatchInfo(Collections.singletonList(matchId),
                new ScopeCallback<List<MatchInfoBean>>(this) {
                    @Override
                    public void onSuccess(List<MatchInfoBean> list) {
                        MatchInfoBean info = list == null || list.isEmpty() ? null : list.get(0);
                        LiveDataResult<Boolean> result = new LiveDataResult<>();
                        result.setData(info != null && info.getOdds() != null && !info.getOdds().isEmpty());
                        result.setExtra(info == null ? null : info.getMatchTime());
                        hasOds.setValue(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hasOds.setError(code, msg);
                    }
                }));
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.put("matchId", materialParams.getMatchId());
        onScopeStart(materialApi.getMatchMaterialList(params, getScopeCallback()));
    }
}
