/*
 * Loads the signed-in user's followed matches and follows or unfollows one match. Each request is
 * built by the followed API object and handed to onScopeStart, and its answer comes back through a
 * callback bound to this view model. Results go to three LiveDataWrap fields that screens observe.
 * The followed-list load also posts its RefreshType with the result or error, so an observer can
 * tell which load answered. The static handlers at the end send errors reported elsewhere into the
 * same followed-list field.
 */
package cn.dalrelia.com.lqd.ui.i.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.match.FollowedResultBean;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

import java.util.List;

/**
 * The signed-in user's followed matches: the list, and following / unfollowing one match.
 */
public class FollowedVM extends BaseViewModel {

    private final FollowedHttpApi followedHttpApi = new FollowedHttpApi();

    /** The followed matches; the result's extra is the RefreshType of the load. */
    public final LiveDataWrap<List<MatchScheduleListItemBean>> attentionDataList = new LiveDataWrap<>();
    /**
     * Holds the answer to a follow request, or its error code and message.
     */
    public final LiveDataWrap<FollowedResultBean> addFollowedResult = new LiveDataWrap<>();
    /** The id of the match no longer followed. */
    public final LiveDataWrap<Integer> cancelFollowedResult = new LiveDataWrap<>();

    public FollowedVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the followed matches with a null date, so no single day is asked for.
     */
    public void getMatchAttention(int sportType, int sortType, int leagueId, RefreshType refreshType) {
        getMatchAttention(sportType, sortType, leagueId, refreshType, null);
    }

    /** Loads the followed matches of sportType (of one day when date is given). */
    public void getMatchAttention(int sportType, int sortType, int leagueId, final RefreshType refreshType, String date) {
        // The callback below turns the answer into data or an error on attentionDataList.
        onScopeStart(followedHttpApi.getMatchAttention(sportType, sortType, leagueId, date,
                new ScopeCallback<List<MatchScheduleListItemBean>>(this) {
                    @Override
                    public void onSuccess(List<MatchScheduleListItemBean> data) {
                        // The refreshType goes with the list as the result's extra.
                        attentionDataList.postData(data, refreshType);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The error also carries the refreshType, so the observer can end the
                        // right refresh.
                        attentionDataList.setError(code, msg, refreshType);
                    }
                }));
    }

    public void addFollowed4User(int matchId, int sportType, String leagueId) {
        onScopeStart(followedHttpApi.addFollowed(matchId, sportType, leagueId, new ScopeCallback<FollowedResultBean>(this) {
            @Override
            public void onSuccess(FollowedResultBean data) {
                addFollowedResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                addFollowedResult.setError(code, msg);
            }
        }));
    }

    public void cancelFollowed4User(final int matchId, int sportType) {
        onScopeStart(followedHttpApi.cancelFollowed(matchId, sportType, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The answer body is not used; observers get the match id captured from the call.
                cancelFollowedResult.setData(matchId);
            }

            @Override
            public void onFailed(int code, String msg) {
                cancelFollowedResult.setError(code, msg);
            }
        }));
    }

    /* Error forwards for the com.meltetor handlers: the failure of a followed-list load. */
    public static void handleFollowedRefreshError(FollowedVM vm, RefreshType refreshType, ErrorInfo info) {
        // Has the same effect as a failed load through the callback: the error reaches the
        // followed-list observers with its refresh type.
        vm.attentionDataList.setError(info.getErrorCode(), info.getErrorMsg(), refreshType);
    }

    public static void onRefreshError(FollowedVM vm, RefreshType refreshType, ErrorInfo info) {
        // Does the same as handleFollowedRefreshError.
        vm.attentionDataList.setError(info.getErrorCode(), info.getErrorMsg(), refreshType);
    }
}
