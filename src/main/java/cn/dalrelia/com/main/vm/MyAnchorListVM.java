/*
 * Backs the followed-anchor and booked-match screens with three LiveDataWrap holders, each set
 * with data or an error when its request finishes. Follow and unfollow share the attention holder,
 * so an observer can tell them apart only by the message. postAppointment answers through the
 * caller's callback and never touches reservationList; only loadReservationList refreshes that
 * list.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.data.entity.AnchorHotMatch;
import cn.dalrelia.com.baselib.data.live.data.entity.AttentionEntity;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import java.util.List;

/**
 * The "my reservations / follows" screen: the anchors the user follows (with follow / unfollow)
 * and the matches the user booked.
 */
public class MyAnchorListVM extends BaseViewModel {
    private LiveHttpApi httpApi = new LiveHttpApi();
    private LiveDataWrap<List<AttentionEntity>> anchorList = new LiveDataWrap<>();
    private LiveDataWrap<String> attention = new LiveDataWrap<>();
    private LiveDataWrap<List<AnchorHotMatch>> reservationList = new LiveDataWrap<>();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AttentionEntity>> getAnchorList() {
        return anchorList;
    }

    /**
     * Results of both follow and unfollow; the data is the message to show.
     */
    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    public LiveDataWrap<List<AnchorHotMatch>> getReservationList() {
        return reservationList;
    }

    public void loadAnchorList(long userId) {
        // userId picks whose follows are listed; the list or the error goes to anchorList.
        onScopeStart(httpApi.getAttentionAnchorList(userId, new ScopeCallback<List<AttentionEntity>>(this) {
            @Override
            public void onSuccess(List<AttentionEntity> data) {
                anchorList.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                anchorList.setError(code, message);
            }
        }));
    }

    /**
     * Follows the user focusUserId (userId is the signed-in user, who the server knows from the
     * request headers).
     */
    public void attention(long userId, String focusUserId) {
        onScopeStart(httpApi.addAttention(focusUserId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Success always publishes the fixed text 关注成功, whatever data the server returned.
                attention.setData("关注成功");
            }

            @Override
            public void onFailed(int code, String message) {
                // A null or empty server message falls back to the fixed failure text.
                attention.setError(code, TextUtils.isEmpty(message) ? "关注失败" : message);
            }
        }));
    }

    public void deleteAttention(long userId, String focusUserId) {
        onScopeStart(httpApi.deleteAttention(focusUserId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Unfollow reuses the attention holder, so its observer receives this text as
                // well.
                attention.setData("取消关注成功");
            }

            @Override
            public void onFailed(int code, String message) {
                attention.setError(code, TextUtils.isEmpty(message) ? "取消关注失败" : message);
            }
        }));
    }

    /**
     * The booked matches; each one is marked booked.
     */
    public void loadReservationList() {
        onScopeStart(httpApi.getAppointmentList(new ScopeCallback<List<AnchorHotMatch>>(this) {
            @Override
            public void onSuccess(List<AnchorHotMatch> data) {
                // A null list and null entries are skipped. Marking every match booked here is
                // what makes a row's first tap in MyReservationRcvFragment a cancel.
                if (data != null) {
                    for (AnchorHotMatch match : data) {
                        if (match != null) {
                            match.setUserIsAppointment(true);
                        }
                    }
                }
                // Published even when null; the observer treats null like an empty list.
                reservationList.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                reservationList.setError(code, message);
            }
        }));
    }

    /**
     * cancel true removes the booking of matchId, false books it again.
     */
    public void postAppointment(boolean cancel, String matchId, LifecycleCallback<String> callback) {
        // The response is not published here; the callback alone reports it.
        if (cancel) {
            onScopeStart(httpApi.postAppointmentCancel(matchId, callback));
        } else {
            onScopeStart(httpApi.postAppointmentAdd(matchId, callback));
        }
    }
}
