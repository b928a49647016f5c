/*
 * Backs a material detail page: each request method sends one call through MaterialApi or
 * InforMationHttpApi under onScopeStart and wraps the outcome in a LiveDataResult, as data or as
 * an error code with message, on the matching LiveData field for the page to observe. params is
 * shared state: getMaterialDetail and getPayList both read params.getId(), so setParams must run
 * first when the default params instance is not wanted. attentionAction and like pass the caller's
 * own callback straight through instead of posting to a LiveData. buyListReq records whether the
 * last purchase-list request succeeded.
 */
package cn.dalrelia.com.lqd2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;
import cn.dalrelia.com.lqd2.model.api.MaterialApi;
import cn.dalrelia.com.lqd2.model.entity.MaterialAuthorSchemeList;
import cn.dalrelia.com.lqd2.model.entity.MaterialBuy;
import cn.dalrelia.com.lqd2.model.entity.MaterialBuyList;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.MaterialDetail;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 料房详情页ViewModel
 */
public class DetailMaterialVM extends BaseViewModel {
    /**
     * Serves the detail, purchase, like, author-scheme, ranking and buy-list calls.
     */
    private final MaterialApi httpApi = new MaterialApi();
    /**
     * Used only for following and unfollowing the author.
     */
    private final InforMationHttpApi infoApi = new InforMationHttpApi();
    /**
     * Replaced as a whole by setParams; its id keys both the detail request and the buy-list
     * request.
     */
    private MaterialDetailParams params = new MaterialDetailParams();

    //内容对象
    public MutableLiveData<LiveDataResult<MaterialDetail>> materialData = new MutableLiveData<>();
    //TA的其他料
    public MutableLiveData<LiveDataResult<List<MaterialData>>> otherSchemeData = new MutableLiveData<>();
    //近期热榜实力军
    public MutableLiveData<LiveDataResult<List<ProphecyListBean.RankingBean>>> hotExpertData = new MutableLiveData<>();
    //购买列表数据
    public MutableLiveData<LiveDataResult<List<MaterialBuy>>> buyListData = new MutableLiveData<>();
    /**
     * Set false when getPayList fails and true after any success, including when the response was
     * null and an empty list was posted.
     */
    public boolean buyListReq = false; //购买列表请求标识
    //购买MaterialDetail数据
    public MutableLiveData<LiveDataResult<MaterialDetail>> buyData = new MutableLiveData<>();


    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 关注
     *
     * @param attentId
     * @param isAttached 是否已经关注
     */
    public void attentionAction(int attentId, boolean isAttached, ApiCallback apiCallback) {
        // isAttached picks the direction: true sends a cancel, false sends an add, both for the
        // same attentId and callback.
        if (isAttached) {
            onScopeStart(infoApi.cancelAttention(attentId, apiCallback));
        } else {
            onScopeStart(infoApi.addAttention(attentId, apiCallback));
        }
    }


    public void buy(String id) {
        // Buy results are published on buyData, so the page reacts to the purchase outcome as a
        // fresh MaterialDetail.
        ApiCallback<MaterialDetail> callback = new ApiCallback<MaterialDetail>() {
            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<MaterialDetail> senData = new LiveDataResult<>();
                // A blank server message is replaced with a default network-failure text, so the
                // error posted on this path always carries text.
                if (TextUtils.isEmpty(message))
                    message = "网络出了小差，连接失败~";
                senData.setError(errorCode, message);
                buyData.setValue(senData);
            }

            @Override
            public void onSuccess(MaterialDetail data) {
                LiveDataResult<MaterialDetail> senData = new LiveDataResult<>();
                senData.setData(data);
                buyData.setValue(senData);
            }
        };

        onScopeStart(httpApi.postMaterialBuy(id, callback));
    }


    public void like(String id, ApiCallback<String> callback) {
        onScopeStart(httpApi.postMaterialLike(id, callback));
    }

    public MaterialDetailParams getParams() {
        return params;
    }

    public void setParams(MaterialDetailParams params) {
        this.params = params;
    }

    /**
     * Reads the id from params at call time, so a later setParams changes which detail the next
     * call loads.
     */
    public void getMaterialDetail() {
        onScopeStart(httpApi.getMaterialDetail(params.getId(), new ApiCallback<MaterialDetail>() {
            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<MaterialDetail> senData = new LiveDataResult<>();
                senData.setError(errorCode, message);
                materialData.setValue(senData);
            }

            @Override
            public void onSuccess(MaterialDetail data) {
                LiveDataResult<MaterialDetail> senData = new LiveDataResult<>();
                senData.setData(data);
                materialData.setValue(senData);
            }
        }));
    }

    public void getOtherScheme(String id, String userNo) {
        // Asks for page 1 with a page size of 1, so only the first entry of the author's other
        // schemes is requested.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        onScopeStart(httpApi.getMaterialAuthorSchemeList(id, userNo, map, new ApiCallback<MaterialAuthorSchemeList>() {
            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<MaterialData>> senData = new LiveDataResult<>();
                senData.setError(errorCode, message);
                otherSchemeData.setValue(senData);
            }

            @Override
            public void onSuccess(MaterialAuthorSchemeList data) {
                // A null response is posted as an empty list rather than an error, so observers
                // can tell an empty result from a failed call.
                if (data != null) {
                    List<MaterialData> mList = data.list;
                    LiveDataResult<List<MaterialData>> senData = new LiveDataResult<>();
                    senData.setData(mList);
                    otherSchemeData.setValue(senData);
                } else {
                    LiveDataResult<List<MaterialData>> senData = new LiveDataResult<>();
                    senData.setData(new ArrayList<>());
                    otherSchemeData.setValue(senData);
                }

            }
        }));
    }

    /**
     * 获取预言站排行榜数据
     */
    public void getHotExpert() {
        // Fixed query for the weekly top five of the default play type; an empty rankTypeEnum
        // paired with labelType 1 matches the rule that setParams in ExpertCelebrityVM applies to
        // an empty rank type.
        Map<String, String> map = new HashMap<>();
        map.put("dateRange", "WEEK");
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("playType", "DEFAULT");
        map.put("rankTypeEnum", "");
        map.put("labelType", "1");
        onScopeStart(httpApi.getRanks(map, new ApiCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> senData = new LiveDataResult<>();
                // Empty messages fall back to a generic network-error text.
                if (TextUtils.isEmpty(message))
                    message = "网络异常";
                senData.setError(errorCode, message);
                hotExpertData.setValue(senData);
            }

            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> data) {
                LiveDataResult<List<ProphecyListBean.RankingBean>> senData = new LiveDataResult<>();
                // A null or empty list is turned into an error with code Integer.MIN_VALUE and a
                // no-data message, so observers handle it on the same path as a failure; for
                // example a response of [] reaches hotExpertData as an error, not as data.
                if (data != null && !data.isEmpty()) {
                    senData.setData(data);
                } else {
                    senData.setError(Integer.MIN_VALUE, "暂无数据");
                }
                hotExpertData.setValue(senData);
            }
        }));
    }

    public void getPayList() {
        // Asks for the first page of up to 20 buyers for the material whose id is in params.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "20");

        onScopeStart(httpApi.getMaterialBuyList(params.getId(), map, new ApiCallback<MaterialBuyList>() {
            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<MaterialBuy>> senData = new LiveDataResult<>();
                senData.setError(errorCode, message);
                buyListData.setValue(senData);
                buyListReq = false;
            }

            @Override
            public void onSuccess(MaterialBuyList data) {
                // Same null handling as getOtherScheme: a null body becomes an empty list.
                if (data != null) {
                    List<MaterialBuy> mList = data.list;
                    LiveDataResult<List<MaterialBuy>> senData = new LiveDataResult<>();
                    senData.setData(mList);
                    buyListData.setValue(senData);
                } else {
                    LiveDataResult<List<MaterialBuy>> senData = new LiveDataResult<>();
                    senData.setData(new ArrayList<>());
                    buyListData.setValue(senData);
                }
                buyListReq = true;
            }
        }));
    }
}
