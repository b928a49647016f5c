package cn.dalrelia.com.lqd2.model.api;

import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd2.entity.MaterialMatch;
import cn.dalrelia.com.lqd2.model.entity.MatchItemWholeBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialAuthorSchemeList;
import cn.dalrelia.com.lqd2.model.entity.MaterialBuyList;
import cn.dalrelia.com.lqd2.model.entity.ProphecyListBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialData;
import cn.dalrelia.com.lqd2.model.entity.MaterialDetail;
import cn.dalrelia.com.lqd2.model.entity.MaterialFilterGroup;
import cn.dalrelia.com.lqd2.model.entity.MaterialRankRule;
import cn.dalrelia.com.lqd2.model.entity.MatchInfoBean;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishReqBody;
import cn.dalrelia.com.lqd2.model.entity.MaterialPublishRule;
import com.google.gson.Gson;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import rxhttp.wrapper.entity.PageList;
import rxhttp.wrapper.parse.ResponseParser;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests of the material (彩经) pages.
 */
public class MaterialApi extends BaseHttpApi {

    /**
     * GET, a page of an expert ranking. Query: pageNum, pageSize, rankTypeEnum ("" overall,
     * "WIN", "RESPONSE", "STREAK"), dateRange ("WEEK", ...), playType, labelType. Answer: a
     * ProphecyListBean page {"totalCount","totalPage","list":[RankingBean]}.
     */
    public static final String URL_PROPHECY_INDEX_PAGE_NEW = "/qiutx-news/app/prophecy/ranking/page";

    /**
     * GET, the rules text of a ranking. Query: rankType. Answer: MaterialRankRule.
     */
    public static final String URL_RANK_RULE = "/qiutx-news/app/prophecy/ranking/rule";

    /**
     * GET, a page of published material. Query: pageNum, pageSize, sportType ("1"/"2"),
     * sortType ("1" win rate, "2" response rate), leagueIds (comma separated, absent = all).
     * Answer: {"totalCount","totalPage","list":[MaterialData]}.
     */
    public static final String URL_MATERIAL_PAGE = "/qiutx-news/app/material/page";

    /**
     * GET, the banners of the material page. Answer: [CommonBannerInfo].
     */
    public static final String URL_MATERIAL_BANNER = "/qiutx-news/app/material/banner";

    /**
     * GET, the matches of the material page's carousel. Answer: [MatchItemWholeBean].
     */
    public static final String URL_PUSH_MATCH = "/qiutx-news/app/material/pushMatch";

    /**
     * GET, the leagues the material list can be narrowed to. Query: sportType. Answer:
     * MaterialFilterGroup {"list":[{"leagueId","leagueName","selected"}]}.
     */
    public static final String URL_LEAGUE_FILTER = "/qiutx-news/app/material/leagueFilter";

    /**
     * GET, a page of the material published on one match. Query: pageNum, pageSize, matchId.
     * Answer: {"totalCount","totalPage","list":[MaterialData]}.
     */
    public static final String URL_MATCH_MATERIAL_PAGE = "/qiutx-news/app/material/match/page";

    /**
     * GET, the matches material may be published on. Query: matchIds (comma separated). Answer:
     * [MatchInfoBean] {"matchId","sportType","leagueId","leagueName","hostTeamName",
     * "guestTeamName","matchTime" (epoch ms),"status","labels","odds":[{"typeId","ovalue",
     * "ovalueNum","value1","valueX","value2"}]} (odds empty when the match has none).
     */
    public static final String URL_PUBLISH_MATCH_INFO = "/qiutx-news/app/material/publish/matchInfo";

    /**
     * GET, the signed-in author's price rule. Answer: MaterialPublishRule {"platformLabel",
     * "levelLabel","appProphecyRuleDTOList":[{"platformLabel","levelLabel","qzLimit"}]}.
     */
    public static final String URL_PUBLISH_RULE = "/qiutx-news/app/material/publish/rule";

    /**
     * POST JSON MaterialPublishReqBody. Answer: the new material's id (a string). Code 80037 =
     * the match's odds changed since they were loaded.
     */
    public static final String URL_PUBLISH = "/qiutx-news/app/material/publish";

    /**
     * GET, a page of the material of the experts that user userId subscribes to. Query: pageNum,
     * pageSize, userId. Answer: {"totalCount","totalPage","list":[MaterialData]}.
     */
    public static final String URL_SUBSCRIBE_MATERIAL_PAGE = "/qiutx-news/app/material/subscribe/page";

    /**
     * GET, a page of the material the signed-in user bought. Query: pageNum, pageSize, isAll
     * ("1" = finished and unfinished). Answer: {"totalCount","totalPage","list":[MaterialData]}.
     */
    public static final String URL_CONSUME_MATERIAL_PAGE = "/qiutx-news/app/material/consume/page";

    /**
     * GET, a page of the material that user userId published. Query: pageNum, pageSize, userId,
     * sportType ("1" football, "2" basketball), playType (0 all, 1 胜平负, 2 让球, 3 大小球).
     * Answer: {"totalCount","totalPage","list":[MaterialData]}.
     */
    public static final String URL_USER_PUBLISH_MATERIAL_PAGE = "/qiutx-news/app/material/user/page";

    /**
     * POST, the signed-in user applies to become an expert (material author). No body. Answer:
     * a message (a string).
     */
    public static final String URL_EXPERT_APPLY = "/qiutx-news/app/prophecy/apply";

    /**
     * A page of material; params are the query.
     */
    public Disposable getMaterialList(Map<String, String> params, ScopeCallback<PageList<MaterialData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_MATERIAL_PAGE))
                .add(params)
                .asParser(new ResponseParser<PageList<MaterialData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMaterialBanner(ApiCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_MATERIAL_BANNER))
                .asResponseList(CommonBannerInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getPushMatch(ApiCallback<List<MatchItemWholeBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_PUSH_MATCH))
                .asResponseList(MatchItemWholeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The league filter of sportType ("1" football, "2" basketball).
     */
    public Disposable getLeagueFilter(String sportType, ApiCallback<MaterialFilterGroup> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_LEAGUE_FILTER))
                .add("sportType", sportType)
                .asResponse(MaterialFilterGroup.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The rules text of the ranking rankType.
     */
    public Disposable getMaterialRankRule(String rankType, ApiCallback<MaterialRankRule> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_RANK_RULE))
                .add("rankType", rankType)
                .asResponse(MaterialRankRule.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A page of the material of one match; params are the query (with matchId).
     */
    public Disposable getMatchMaterialList(Map<String, String> params, ScopeCallback<PageList<MaterialData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_MATERIAL_PAGE))
                .add(params)
                .asParser(new ResponseParser<PageList<MaterialData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The matches matchIds with the markets material may be published on.
     */
    public Disposable getPublishMatchInfo(List<String> matchIds, ScopeCallback<List<MatchInfoBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_PUBLISH_MATCH_INFO))
                .add("matchIds", TextUtils.join(",", matchIds))
                .asResponseList(MatchInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getPublishRule(ScopeCallback<MaterialPublishRule> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_PUBLISH_RULE))
                .asResponse(MaterialPublishRule.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Publishes body; the answer is the new material's id.
     */
    public Disposable publish(MaterialPublishReqBody body, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + URL_PUBLISH))
                .setJsonParams(new Gson().toJson(body))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A page of the subscribed experts' material; params are the query.
     */
    public Disposable getSubscribeMaterial(Map<String, String> params, ScopeCallback<PageList<MaterialData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_SUBSCRIBE_MATERIAL_PAGE))
                .add(params)
                .asParser(new ResponseParser<PageList<MaterialData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The signed-in user's expert application; the answer is the server's message.
     */
    public Disposable applyExpert(LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + URL_EXPERT_APPLY))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A page of one user's published material; params are the query.
     */
    public Disposable getUserPublishMaterial(Map<String, String> params, ScopeCallback<PageList<MaterialData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_USER_PUBLISH_MATERIAL_PAGE))
                .add(params)
                .asParser(new ResponseParser<PageList<MaterialData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * A page of the bought material; params are the query.
     */
    public Disposable getConsumeMaterial(Map<String, String> params, ScopeCallback<PageList<MaterialData>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_CONSUME_MATERIAL_PAGE))
                .add(params)
                .asParser(new ResponseParser<PageList<MaterialData>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * GET, the detail of the material id. Query: id. Answer: a MaterialDetail.
     */
    public static final String URL_MATERIAL_DETAIL = "/qiutx-news/app/material/detail";

    public Disposable getMaterialDetail(String id, ApiCallback<MaterialDetail> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_MATERIAL_DETAIL))
                .add("id", id)
                .asResponse(MaterialDetail.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // Material detail, its buyers, buying and liking; the hot experts and the hall of fame's search.
    // The code names none of these paths: they follow the paths above.

    /** GET, an author's other material. Query: id (the material left out), userId, pageNum, pageSize. Answer: MaterialAuthorSchemeList. */
    public static final String URL_AUTHOR_SCHEME_PAGE = "/qiutx-news/app/material/author/page";

    /** GET, the buyers of material id. Query: id, pageNum, pageSize. Answer: MaterialBuyList. */
    public static final String URL_MATERIAL_BUY_PAGE = "/qiutx-news/app/material/buy/page";

    /** POST {"id"}: the signed-in user buys material id with the wallet's 球钻. Answer: the MaterialDetail as the buyer sees it. */
    public static final String URL_MATERIAL_BUY = "/qiutx-news/app/material/buy";

    /** POST {"id"}: the signed-in user likes material id. Answer: a message. */
    public static final String URL_MATERIAL_LIKE = "/qiutx-news/app/material/like";

    /** GET, the experts whose nickname holds nickname. Query: nickname, pageNum, pageSize. Answer: a ProphecyListBean page. */
    public static final String URL_PROPHECY_SEARCH = "/qiutx-news/app/prophecy/search";

    public Disposable getMaterialAuthorSchemeList(String id, String userNo, Map<String, String> params, ApiCallback<MaterialAuthorSchemeList> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_AUTHOR_SCHEME_PAGE))
                .add("id", id)
                .add("userId", userNo)
                .add(params)
                .asResponse(MaterialAuthorSchemeList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable getMaterialBuyList(String id, Map<String, String> params, ApiCallback<MaterialBuyList> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_MATERIAL_BUY_PAGE))
                .add("id", id)
                .add(params)
                .asResponse(MaterialBuyList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The experts of a ranking page (the query of {@link #URL_PROPHECY_INDEX_PAGE_NEW}), as a list.
     */
    public Disposable getRanks(Map<String, String> params, ApiCallback<List<ProphecyListBean.RankingBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_PROPHECY_INDEX_PAGE_NEW))
                .add(params)
                .asResponse(ProphecyListBean.class)
                .map(page -> page.getList() == null ? new ArrayList<ProphecyListBean.RankingBean>() : page.getList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable postMaterialBuy(String id, ApiCallback<MaterialDetail> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + URL_MATERIAL_BUY))
                .add("id", id)
                .asResponse(MaterialDetail.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable postMaterialLike(String id, ApiCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + URL_MATERIAL_LIKE))
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * GET, the matches of the match picker (MineRecentEditActivity). Query: publish ("1" the matches
     * material may be published on, "0" the matches that have material). Answer: [MaterialMatch].
     * The code names no path; this one is chosen beside URL_MATCH_MATERIAL_PAGE.
     */
    public static final String URL_SELECT_MATCH_LIST = "/qiutx-news/app/material/match/list";

    public Disposable getSelectMatchList(boolean publish, LifecycleCallback<List<MaterialMatch>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_SELECT_MATCH_LIST))
                .add("publish", publish ? "1" : "0")
                .asResponseList(MaterialMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The first page of the experts named like nickname.
     */
    public Disposable searchExpert(String nickname, LifecycleCallback<PageList<ProphecyListBean.RankingBean>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_PROPHECY_SEARCH))
                .add("nickname", nickname)
                .add("pageNum", "1")
                .add("pageSize", "20")
                .asParser(new ResponseParser<PageList<ProphecyListBean.RankingBean>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public static void C(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void G(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void H(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void L(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void S(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void U(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void c0(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void d0(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void deliverCallbackError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchCallbackError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleMaterialDetailError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleMaterialError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleMaterialListError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleRequestError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyCallbackError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialDetailError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialDetailError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialListError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialRequestError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMaterialUpdateError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onRefreshError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onRequestError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void reportApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void reportCallbackError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
