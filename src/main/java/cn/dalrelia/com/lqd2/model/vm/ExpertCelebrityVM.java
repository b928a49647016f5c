/*
 * Paged ranking list view model: setParams stores the rank type, the date range and fixed play and
 * label values in a private map. Each load() merges that map into LoadMoreVM's paging parameters
 * before fetching the prophecy index page through RxHttp. Success and failure are forwarded to the
 * LoadMoreVM scope callback, which feeds the paged list. Separately, getRankRule posts the rule
 * for a rank type to rankRuleData, and attentionAction follows or unfollows through the caller's
 * callback.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import capture.utils.SchedulersUtils;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.presenter.LoadMoreVM;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialRankRule;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

public class ExpertCelebrityVM extends LoadMoreVM<ProphecyListBean.RankingBean> {

    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();
    private MaterialApi materialApi = new MaterialApi();
    //榜单规则页面
    public MutableLiveData<LiveDataResult<MaterialRankRule>> rankRuleData = new MutableLiveData<>();
    /**
     * Filled only by setParams; until then it stays empty, so load() sends just what getParams()
     * returns.
     */
    private Map<String, String> map = new HashMap<>();

    public ExpertCelebrityVM(@NonNull Application application) {
        super(application);

    }

    /**
     * 关注
     *
     * @param attentId
     * @param isAttached 是否已经关注
     */
    public void attentionAction(int attentId, boolean isAttached, ApiCallback<AttentionResult> callback) {
        // true cancels the existing follow and false adds one; the callback receives the
        // AttentionResult either way.
        if (isAttached) {
            onScopeStart(inforMationHttpApi.cancelAttention(attentId, callback));
        } else {
            onScopeStart(inforMationHttpApi.addAttention(attentId, callback));
        }
    }


    public void getRankRule(final String rankType) {
        // Both outcomes are wrapped in a LiveDataResult and set on rankRuleData, so one observer
        // covers success and failure.
        onScopeStart(materialApi.getMaterialRankRule(rankType, new ApiCallback<MaterialRankRule>() {
            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<MaterialRankRule> senData = new LiveDataResult<>();
                senData.setError(errorCode, message);
                rankRuleData.setValue(senData);
            }

            @Override
            public void onSuccess(MaterialRankRule data) {
                LiveDataResult<MaterialRankRule> senData = new LiveDataResult<>();
                senData.setData(data);
                rankRuleData.setValue(senData);
            }
        }));
    }


    @Override
    protected void load() {
        Map<String, String> map = getParams();
        // putAll runs after the paging keys are in place, so any key present in both maps takes
        // its value from this.map.
        map.putAll(this.map);

        // The request runs on the io scheduler and its result is delivered on the main thread to
        // the LoadMoreVM scope callback; onScopeStart receives the subscription.
        onScopeStart(inforMationHttpApi.getApi(RxHttp.get(MaterialApi.URL_PROPHECY_INDEX_PAGE_NEW))
                .add(map)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getScopeCallback().onSuccess(list);
                }, (OnError) info -> {
                    getScopeCallback().onFailed(info.getErrorCode(), info.getErrorMsg());
                }));
    }


    /**
     * 设置榜单参数
     *
     * @param rankType 榜单类型
     * @param dateRange 日期范围
     */
    public void setParams(String rankType, String dateRange) {
        map.put("rankTypeEnum", rankType); //榜单类型
        map.put("dateRange", dateRange);
        map.put("playType", "DEFAULT");
        // Example: setParams("", "WEEK") sends labelType 1, while any non-empty rankType sends an
        // empty labelType.
        map.put("labelType", TextUtils.isEmpty(rankType) ? "1" : ""); //综合标签控制如果rankType传空，LabelType传1,否则传""
    }

    /*
     * Error forward for the com.meltetor handler: the page load fails, as in load().
     */
    public static void failLoad(ExpertCelebrityVM vm, ErrorInfo info) { vm.getScopeCallback().onFailed(info.getErrorCode(), info.getErrorMsg()); }
}
