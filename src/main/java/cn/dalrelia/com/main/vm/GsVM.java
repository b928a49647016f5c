/*
 * Polls the odds for one match on a background HandlerThread and publishes three display rows
 * through indexResult. queryOds decides whether to fetch match info along with the odds, and
 * parseOds merges each response into an LRU map keyed by type id, so each new value can be
 * compared with the last one. parseOds then fills the rows from that map and, in its finally
 * block, schedules the next poll two seconds later; the static error helpers also reschedule. The
 * class also places bets and refreshes the user's points and balances, with isLoadingUserInfo
 * blocking overlapping refreshes. onCleared ends the loop and quits the thread.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.BtingRequest;
import cn.dalrelia.com.baselib.data.live.data.entity.DetailsIndexItem;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.data.MatchIndex;
import cn.dalrelia.com.lqd.data.MatchItemBean;
import cn.dalrelia.com.main.manager.GsBtManager;

import com.rxjava.rxlife.RxLife;
import com.meltetor.GsErrorHandler;
import com.meltetor.GsErrorHandler2;
import com.meltetor.GsErrorHandlerI;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class GsVM extends BaseViewModel {
    /**
     * A match with status 2 whose matchTime is further in the past than this is fetched again with
     * every poll; matchTime is compared against System.currentTimeMillis, so it is read as epoch
     * milliseconds.
     */
    private static final long EIGHTY_MINUTES_IN_MILLIS = 80 * 60 * 1000L; // 4800000L
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    public LiveDataWrap<List<DetailsIndexItem>> indexResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchItemBean> matchData = new LiveDataWrap<>();
    public MutableLiveData<UserInfo> userPointData = new MutableLiveData<>();
    public LiveDataWrap<String> btResult = new LiveDataWrap<>();
    private String matchId;
    /**
     * When true, the next queryOds zips a match-info request with the odds request; the zip
     * function sets it back to false.
     */
    private boolean shouldRequestMatch;
    /**
     * The three display rows, changed in place; the same list is handed to indexResult and to the
     * GsBtManager cache.
     */
    private List<DetailsIndexItem> items;

    /**
     * Holds the latest MatchIndex per type id, so the next poll can pass it to doJiChange; with
     * the default sizeOf each entry counts as 1, so up to 4096 * 8 = 32768 type ids are kept.
     */
    private final LruCache<String, MatchIndex> maps = new LruCache<>(4096 * 8);

    /**
     * Set while a user-info request is in flight; cleared on success, when there is no local user,
     * or by handleUserInfoError.
     */
    private boolean isLoadingUserInfo = false;

    public GsVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Fills the {userId} placeholder of the user-info URL; a null id (see getUid) goes through
     * String.valueOf(Object) and is inserted as the text null.
     */
    private String fillQuery(Long userId) {
        String query = LiveHttpApi.USER_INFO_URL;
        query = query.replace("{userId}", String.valueOf(userId));
        return query;
    }

    /**
     * Maps the "not logged in" id 0 to null.
     */
    private Long getUid() {
        Long id = LoginManager.getUid();
        return id == 0 ? null : id;
    }

    /**
     * Tags the request as coming from the android client, then reports either a fixed success
     * message or the error code and text through btResult.
     */
    public void bet(BtingRequest request) {
        request.setClientType("android");
        onScopeStart(liveHttpApi.placeBet(request, new LifecycleCallback<Object>(getOwner()) {
            @Override
            public void onSuccess(Object data) {
                btResult.postData("下单成功");
            }

            @Override
            public void onFailed(int code, String error) {
                btResult.postError(code, error);
            }
        }));
    }

    /**
     * A null bundle leaves the current matchId as it is.
     */
    public void setArguments(Bundle arguments) {
        if (arguments != null) {
            matchId = arguments.getString("matchId");
        }
    }

    public void setMatchId(String matchId, boolean requestMatch) {
        this.matchId = matchId;
        shouldRequestMatch = requestMatch;
    }

    public void queryOds() {
        // Drops any poll that is already queued, so a direct call plus a scheduled one cannot
        // start two loops.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // With no usable match id (empty or "0"), placeholder rows are shown once and the method
        // returns without scheduling, so polling stops here.
        if (TextUtils.isEmpty(matchId) || TextUtils.equals(matchId, "0")) {
            if (items == null) {
                items = new ArrayList<>(3);
                initList();
                indexResult.setData(items);
            }
            return;
        }
        // On the first load, rows cached earlier for this match are shown before the network
        // answers.
        if (indexResult.getData() == null) {
            items = GsBtManager.getItems(new GsBtManager.Key(matchId));
            if (items != null) {
                indexResult.setData(items);
            }
        }
        Observable<List<MatchIndex>> odsIndexObservable = liveHttpApi.queryOdsIndex(matchId);
        // Match info is refetched when it is missing, when the status is 1, or when the status is
        // 2 and the start lies over 80 minutes back (for example 90 minutes gives 5400000 >
        // 4800000); any other status resets the rows and returns, which ends polling.
        if (matchData.getData() == null) {
            shouldRequestMatch = true;
        } else {
            MatchItemBean data = matchData.getData();
            int matchStatus = data.matchStatus;
            if (matchStatus == 1) {
                shouldRequestMatch = true;
            } else if (matchStatus == 2) {
                if (System.currentTimeMillis() - data.matchTime > EIGHTY_MINUTES_IN_MILLIS) {
                    shouldRequestMatch = true;
                }
            } else {
                if (items == null || items.size() == 0) {
                    if (items == null) {
                        items = new ArrayList<>(3);
                    }
                    initList();
                } else {
                    // Replaces the three rows in place with empty ones; no new value is posted to
                    // indexResult.
                    items.set(0, new DetailsIndexItem(GsBtManager.FIRST_ITEM_TITLE, 0));
                    items.set(1, new DetailsIndexItem("全场大/小",
                            1));
                    items.set(2, new DetailsIndexItem(GsBtManager.THIRD_ITEM_TITLE, 2));
                }

                return;
            }
        }
        if (shouldRequestMatch) {
            // Runs once both responses have arrived and passes the fresh match straight to
            // parseOds, so isPlaying uses the new status instead of whatever matchData holds.
            BiFunction<MatchItemBean, List<MatchIndex>, Boolean> function = (match, odsIndex) -> {
                this.shouldRequestMatch = false;
                this.matchData.postData(match);
                parseOds(odsIndex, match);
                return true;
            };
            onScopeStart(Observable.zip(liveHttpApi.queryMatchInfo(matchId), odsIndexObservable, function)
                    .subscribe(v -> {
                    }, new GsErrorHandlerI(this)));
        } else {
            // Odds only; parseOds then takes the match status from matchData.
            onScopeStart(odsIndexObservable.subscribe(odsIndex -> parseOds(odsIndex, null), new GsErrorHandler(this)));
        }
    }

    /**
     * Appends rows 0 to 2; callers invoke it only on an empty list, otherwise the list would grow
     * past three rows.
     */
    private void initList() {
        items.add(new DetailsIndexItem(GsBtManager.FIRST_ITEM_TITLE, 0));
        items.add(new DetailsIndexItem("全场大/小", 1));
        items.add(new DetailsIndexItem(GsBtManager.THIRD_ITEM_TITLE, 2));
    }

    private void parseOds(List<MatchIndex> odsIndex, MatchItemBean cached) {
        try {
            if (items == null) {
                items = new ArrayList<>(3);
            }
            if (items.size() == 0) {
                initList();
            }
            // An empty response still posts the current rows, and the finally block still
            // reschedules.
            if (odsIndex == null || odsIndex.size() == 0) {
                indexResult.postData(items);
                return;
            }
            MatchItemBean matchItem = cached;
            if (matchItem == null) {
                matchItem = matchData.getData();
            }
            // Status 2 is treated as in play; it selects both the value fallbacks below and which
            // type ids fill the rows.
            boolean isPlaying = matchItem != null && matchItem.matchStatus == 2;
            for (MatchIndex match : odsIndex) {
                String typeId = match.getTypeId();
                if (TextUtils.isEmpty(typeId)) {
                    continue;
                }
                // The previous entry is read before the put below replaces it.
                MatchIndex index = maps.get(typeId);
                // Maps type ids "1", "121", "2", "128", "3", "122" to 0 to 5 and anything else to
                // -1; these codes only choose a case below and are not row indexes.
                int position = typeId.equals("1") ? 0 : typeId.equals("2") ? 2 :
                        typeId.equals("3") ? 4 : typeId.equals("121") ? 1 : typeId.equals(
                                "122") ? 5 :
                                typeId.equals("128") ? 3 : -1;
                switch (position) {
                    case 0:
                        // Before play, a missing current value for type 1 falls back to the value0
                        // fields and the ovalue0 slash form; value2 is then parsed from whichever
                        // ovalue was chosen.
                        if (!isPlaying) {
                            if (match.valueForType1 == null) {
                                match.valueForType1 = match.value0ForType1;
                                match.valueForType2 = match.value0ForType2;
                                match.ovalue = match.getOvalue0Slash();
                            } else {
                                match.ovalue = match.getOvalueSlash();
                            }
                            match.setValue2(StringParser.parseOvalue(match.ovalue));
                        }
                        break;
                    case 1:
                        // Type 121 is rewritten only in play, using its slash form for both ovalue
                        // and value2.
                        if (isPlaying) {
                            String ovalueSlash = match.getOvalueSlash();
                            match.setOvalue(ovalueSlash);
                            match.setValue2(StringParser.parseOvalue(ovalueSlash));
                        }
                        break;
                    case 2:
                        // Type 2 uses the same pre-match fallback, including the X value, and
                        // leaves ovalue unchanged.
                        if (!isPlaying) {
                            if (match.valueForType1 == null) {
                                match.valueForType1 = match.value0ForType1;
                                match.valueForType2 = match.value0ForType2;
                                match.valueForTypeX = match.value0ForTypeX;
                            }
                        }
                        break;
                    default:
                        // Type 3 falls back before play to the plain ovalue0 form rather than the
                        // slash form.
                        if (position == 4) {
                            if (!isPlaying) {
                                if (match.valueForType1 == null) {
                                    match.valueForType1 = match.value0ForType1;
                                    match.valueForType2 = match.value0ForType2;
                                    match.ovalue = match.getOvalue0();
                                }
                            }
                        }
                        break;
                }
                if (index != null) {
                    if (TextUtils.equals(index.getTypeId(), match.getTypeId())) {
                        match.doJiChange(index);
                    }
                }
                // Stored after the comparison, so the next poll compares against this response.
                maps.put(typeId, match);
            }
            // In play, the rows show types 121, 122 and 128; otherwise 1, 3 and 2. A row gets null
            // data when that type has never been received.
            if (isPlaying) {
                items.get(0).data = maps.get("121");
                items.get(1).data = maps.get("122");
                items.get(2).data = maps.get("128");
            } else {
                items.get(0).data = maps.get("1");
                items.get(1).data = maps.get("3");
                items.get(2).data = maps.get("2");
            }
            indexResult.postData(items);
            // Cached so that a later queryOds with an empty indexResult can show these rows at
            // once.
            GsBtManager.putItems(new GsBtManager.Key(matchId), items);
        } catch (Exception e) {
            // Parsing errors are only logged; finally keeps the loop alive either way.
            Log.e("GsVM", "onSuccess: ", e);
        } finally {
            startTask();
        }
    }

    /**
     * A one-shot fetch whose setData result is what the next queryOds reads when deciding whether
     * to refetch match info.
     */
    public void loadMatchInfo() {
        onScopeStart(
                liveHttpApi.getMatchInfo(matchId, new ScopeCallback<MatchItemBean>(this) {
                    @Override
                    public void onSuccess(MatchItemBean data) {
                        matchData.setData(data);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        matchData.setError(code, errorMsg);
                    }
                })
        );
    }

    /**
     * Runs queryOds on the handler thread two seconds from now, by way of the weakly held task.
     */
    private void startTask() {
        handler.postDelayed(queryOdsTask, 2000L);
    }

    /**
     * Clearing the weak reference first makes any run that is already dequeued do nothing; the
     * queue is then emptied and the looper thread quit.
     */
    private void stopTask() {
        if (queryOdsTask != null) {
            queryOdsTask.clearRef();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public void updateUserInfo() {
        updateUserInfo(true);
    }

    /**
     * Optionally shows the stored user at once, then fetches the server copy and copies only
     * points and balances into the stored record. Balances are multiplied by 100 and stored as
     * text, for example "12.5" becomes 1250.0 and then "1250.0".
     */
    public void updateUserInfo(boolean showUserPointData) {
        if (isLoadingUserInfo) {
            return;
        }
        isLoadingUserInfo = true;
        UserInfo localData = LoginManager.getUserInfo();
        if (localData != null) {
            if (showUserPointData) {
                userPointData.setValue(LoginManager.getUserInfo());
            }
            liveHttpApi.getApi(RxHttp.get(fillQuery(getUid()))).asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(userResponse -> {
                        isLoadingUserInfo = false;
                        if (userResponse != null) {
                            // Merges into the current local record rather than replacing it, so
                            // its other fields are kept.
                            UserInfo userInfo = LoginManager.getUserInfo();
                            if (userInfo != null) {
                                userInfo.setIntegralAmount(userResponse.getIntegralAmount());
                                userInfo.setBalance(StringParser.toDouble(userResponse.getBalance()) * 100.0 + "");
                                userInfo.setValidBalance(StringParser.toDouble(userResponse.getValidBalance()) * 100.0 + "");
                                LoginManager.saveUserInfo(userInfo);
                                userPointData.setValue(userInfo);
                            }
                        }
                    }, new GsErrorHandler2(this));
        } else {
            isLoadingUserInfo = false;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopTask();
    }

    /**
     * Resets the in-flight flag so that the next updateUserInfo call is not skipped.
     */
    public static void handleUserInfoError(GsVM vm, ErrorInfo errorInfo) {
        vm.isLoadingUserInfo = false;
    }

    /**
     * Reports the failure on indexResult and reschedules, so a failed request does not end
     * polling.
     */
    public static void handleOdsRequestError(GsVM vm, ErrorInfo errorInfo) {
        vm.indexResult.postError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        vm.startTask();
    }

    public static void handleOdsFetchError(GsVM vm, ErrorInfo errorInfo) {
        vm.indexResult.postError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        vm.startTask();
    }

    /**
     * Started in the instance initializer below, which runs after this field initializer because
     * both follow textual order.
     */
    private final HandlerThread handlerThread = new HandlerThread("QueryOdsTaskThread");
    private final Handler handler;
    private final QueryOdsTask queryOdsTask;

    {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        queryOdsTask = new QueryOdsTask(this);
    }

    /**
     * Holds the ViewModel weakly, so a queued message does not keep it reachable; run calls
     * queryOds only while the reference is still set.
     */
    private static class QueryOdsTask implements Runnable {
        private final WeakReference<GsVM> vmRef;

        public QueryOdsTask(GsVM vm) {
            vmRef = new WeakReference<>(vm);
        }

        public void clearRef() {
            try {
                if (vmRef.get() != null) {
                    vmRef.clear();
                }
            } catch (Exception e) {
                Log.e("QueryOdsTask", "onCleared: ", e);
            }
        }

        @Override
        public void run() {
            try {
                if (vmRef.get() != null) {
                    vmRef.get().queryOds();
                }
            } catch (Exception e) {
                Log.e("QueryOdsTask", "run: ", e);
            }
        }
    }
}
