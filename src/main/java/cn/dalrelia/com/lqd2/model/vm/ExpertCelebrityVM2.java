/*
 * Variant of the ranking view model that loads four rankings at once: setRankParams fills four
 * private parameter maps that share one date range. Each load() sends four prophecy index page
 * requests, one per map, each merged into LoadMoreVM's paging parameters. Each result is posted to
 * its own LiveData, rankData1 to rankData4, as data or as an error, instead of going through the
 * LoadMoreVM scope callback. Rank rules and follow actions work as in ExpertCelebrityVM, and the
 * static failRankData helpers post an error to a chosen ranking the same way load() does.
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

public class ExpertCelebrityVM2 extends LoadMoreVM<ProphecyListBean.RankingBean> {

    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();
    private MaterialApi materialApi = new MaterialApi();
    //榜单规则页面
    public MutableLiveData<LiveDataResult<MaterialRankRule>> rankRuleData = new MutableLiveData<>();
    /**
     * One LiveData per ranking; load() posts the response for mapN to rankDataN, so the page
     * observes four independent results that may arrive in any order.
     */
    public MutableLiveData<LiveDataResult<ProphecyListBean>> rankData1 = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ProphecyListBean>> rankData2 = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ProphecyListBean>> rankData3 = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ProphecyListBean>> rankData4 = new MutableLiveData<>();
    private Map<String, String> map = new HashMap<>();
    /**
     * map1 to map4 hold the query for rankings 1 to 4 and are written only by setRankParams, so
     * call it before load() or the four requests go out with the paging parameters alone.
     */
    private Map<String, String> map1 = new HashMap<>();
    private Map<String, String> map2 = new HashMap<>();
    private Map<String, String> map3 = new HashMap<>();
    private Map<String, String> map4 = new HashMap<>();

    public ExpertCelebrityVM2(@NonNull Application application) {
        super(application);

    }

    /**
     * 关注
     *
     * @param attentId
     * @param isAttached 是否已经关注
     */
    public void attentionAction(int attentId, boolean isAttached, ApiCallback<AttentionResult> callback) {
        // true sends a cancel and false an add, both reporting to the caller's callback.
        if (isAttached) {
            onScopeStart(inforMationHttpApi.cancelAttention(attentId, callback));
        } else {
            onScopeStart(inforMationHttpApi.addAttention(attentId, callback));
        }
    }


    public void getRankRule(final String rankType) {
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


    /**
     * Unlike ExpertCelebrityVM.load, none of the four callbacks calls getScopeCallback(), so the
     * paging callback of LoadMoreVM gets no result from this load.
     */
    @Override
    protected void load() {
        // Each of the four requests starts from its own getParams() call and merges its map on
        // top, so for shared keys the ranking's value wins.
        Map<String, String> map = getParams();
        map.putAll(this.map1);

        // Runs on the io scheduler and delivers on the main thread, where MutableLiveData.setValue
        // must be called.
        onScopeStart(inforMationHttpApi.getApi(RxHttp.get(MaterialApi.URL_PROPHECY_INDEX_PAGE_NEW))
                .add(map)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Success wraps the whole ProphecyListBean, not a list, so the page gets the
                    // full response for ranking 1.
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setData(bean);
                    rankData1.setValue(senData);
                }, (OnError) info -> {
                    // Failure posts the error code and message to the same LiveData, so one
                    // observer covers both outcomes.
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setError(info.getErrorCode(), info.getErrorMsg());
                    rankData1.setValue(senData);
                }));

        // Requests 2 to 4 repeat the first with map2, map3 and map4 and post to rankData2,
        // rankData3 and rankData4; the local map2 shadows the field of the same name, and
        // this.map2 is the ranking's query.
        Map<String, String> map2 = getParams();
        map2.putAll(this.map2);
        onScopeStart(inforMationHttpApi.getApi(RxHttp.get(MaterialApi.URL_PROPHECY_INDEX_PAGE_NEW))
                .add(map2)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setData(bean);
                    rankData2.setValue(senData);
                }, (OnError) info -> {
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setError(info.getErrorCode(), info.getErrorMsg());
                    rankData2.setValue(senData);
                }));

        Map<String, String> map3 = getParams();
        map3.putAll(this.map3);
        onScopeStart(inforMationHttpApi.getApi(RxHttp.get(MaterialApi.URL_PROPHECY_INDEX_PAGE_NEW))
                .add(map3)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setData(bean);
                    rankData3.setValue(senData);
                }, (OnError) info -> {
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setError(info.getErrorCode(), info.getErrorMsg());
                    rankData3.setValue(senData);
                }));

        Map<String, String> map4 = getParams();
        map4.putAll(this.map4);
        onScopeStart(inforMationHttpApi.getApi(RxHttp.get(MaterialApi.URL_PROPHECY_INDEX_PAGE_NEW))
                .add(map4)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setData(bean);
                    rankData4.setValue(senData);
                }, (OnError) info -> {
                    LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
                    senData.setError(info.getErrorCode(), info.getErrorMsg());
                    rankData4.setValue(senData);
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
        map.put("labelType", TextUtils.isEmpty(rankType) ? "1" : ""); //综合标签控制如果rankType传空，LabelType传1,否则传""
    }

    /**
     * All four rankings get the same dateRange and playType DEFAULT; only the rank type and the
     * label type derived from it differ. For example, with rankType1 empty and rankType2
     * non-empty, map1 gets labelType 1 and map2 gets an empty labelType. Each call writes all four
     * keys in every map, so repeated calls overwrite every earlier value.
     */
    public void setRankParams(String rankType1, String rankType2, String rankType3, String rankType4, String dateRange) {
        map1.put("rankTypeEnum", rankType1); //榜单类型
        map1.put("dateRange", dateRange);
        map1.put("playType", "DEFAULT");
        map1.put("labelType", TextUtils.isEmpty(rankType1) ? "1" : ""); //综合标签控制如果rankType传空，LabelType传1,否则传""

        map2.put("rankTypeEnum", rankType2); //榜单类型
        map2.put("dateRange", dateRange);
        map2.put("playType", "DEFAULT");
        map2.put("labelType", TextUtils.isEmpty(rankType2) ? "1" : ""); //综合标签控制如果rankType传空，LabelType传1,否则传""

        map3.put("rankTypeEnum", rankType3); //榜单类型
        map3.put("dateRange", dateRange);
        map3.put("playType", "DEFAULT");
        map3.put("labelType", TextUtils.isEmpty(rankType3) ? "1" : ""); //综合标签控制如果rankType传空，LabelType传1,否则传""

        map4.put("rankTypeEnum", rankType4); //榜单类型
        map4.put("dateRange", dateRange);
        map4.put("playType", "DEFAULT");
        map4.put("labelType", TextUtils.isEmpty(rankType4) ? "1" : ""); //综合标签控制如果rankType传空，LabelType传1,否则传""
    }

    /*
     * Error forwards for the com.meltetor handlers: ranking n fails, as in load().
     */
    public static void failRankData1(ExpertCelebrityVM2 vm, ErrorInfo info) { failRank(vm.rankData1, info); }
    /**
     * Like failRankData1, each of these posts an error result to one ranking's LiveData through
     * failRank, so the page sees it exactly as a failed request in load().
     */
    public static void failRankData2(ExpertCelebrityVM2 vm, ErrorInfo info) { failRank(vm.rankData2, info); }
    public static void failRankData3(ExpertCelebrityVM2 vm, ErrorInfo info) { failRank(vm.rankData3, info); }
    public static void failRankData4(ExpertCelebrityVM2 vm, ErrorInfo info) { failRank(vm.rankData4, info); }

    /**
     * Builds a fresh LiveDataResult carrying the code and message from info and sets it on the
     * given LiveData; because it uses setValue, the caller must be on the main thread.
     */
    private static void failRank(MutableLiveData<LiveDataResult<ProphecyListBean>> rankData, ErrorInfo info) {
        LiveDataResult<ProphecyListBean> senData = new LiveDataResult<>();
        senData.setError(info.getErrorCode(), info.getErrorMsg());
        rankData.setValue(senData);
    }
}
