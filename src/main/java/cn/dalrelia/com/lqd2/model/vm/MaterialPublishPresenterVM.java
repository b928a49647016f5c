package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MatchInfoBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishMatchViewModel;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishReqBody;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishRule;

/**
 * The requests of the publish screen: the matches with their markets, the author's price rule
 * and the publishing itself.
 */
public class MaterialPublishPresenterVM extends BaseViewModel {

    /** The matches asked for by getMatchInfo, in the order of the ids. */
    public LiveDataWrap<List<MaterialPublishMatchViewModel>> matchInfoData = new LiveDataWrap<>();
    /** The same, asked for again by getMatchInfoChange after the odds changed. */
    public LiveDataWrap<List<MaterialPublishMatchViewModel>> matchInfoChangeData = new LiveDataWrap<>();
    /** The id of the published material, or why publishing failed. */
    public LiveDataWrap<String> publishResponse = new LiveDataWrap<>();
    public LiveDataWrap<MaterialPublishRule> publishRuleResponse = new LiveDataWrap<>();

    private final MaterialApi materialApi = new MaterialApi();

    public MaterialPublishPresenterVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchInfo(List<String> matchIds) {
        requestMatchInfo(matchIds, matchInfoData);
    }

    public void getMatchInfoChange(List<String> matchIds) {
        requestMatchInfo(matchIds, matchInfoChangeData);
    }

    public void getPublishRule() {
        onScopeStart(materialApi.getPublishRule(new ScopeCallback<MaterialPublishRule>(this) {
            @Override
            public void onSuccess(MaterialPublishRule rule) {
                publishRuleResponse.setData(rule);
            }

            @Override
            public void onFailed(int code, String msg) {
                publishRuleResponse.setError(code, msg);
            }
        }));
    }

    public void postPublish(MaterialPublishReqBody body) {
        onScopeStart(materialApi.publish(body, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String materialId) {
                publishResponse.setData(materialId);
            }

            @Override
            public void onFailed(int code, String msg) {
                publishResponse.setError(code, msg);
            }
        }));
    }

    /**
     * The matches of matchIds in the order of the ids (ids the server did not answer are left
     * out), each starting on its first market with nothing picked.
     */
    private void requestMatchInfo(List<String> matchIds, LiveDataWrap<List<MaterialPublishMatchViewModel>> target) {
        onScopeStart(materialApi.getPublishMatchInfo(matchIds, new ScopeCallback<List<MatchInfoBean>>(this) {
            @Override
            public void onSuccess(List<MatchInfoBean> list) {
                List<MaterialPublishMatchViewModel> result = new ArrayList<>();
                if (list != null) {
                    for (String matchId : matchIds) {
                        for (MatchInfoBean info : list) {
                            if (info != null && matchId.equals(info.getMatchId())) {
                                result.add(new MaterialPublishMatchViewModel(info));
                                break;
                            }
                        }
                    }
                }
                target.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }
        }));
    }
}
