/*
 * Loads match lists for a two-day date window and publishes each outcome to matchData as a
 * LiveDataResult, whose status or error code records whether the request was an update, a load-all
 * or a plain load. When a plain load returns no matches, load calls itself with the start date the
 * server returned, and lastStartTime stops that chain once a date repeats. The class also picks
 * the hottest anchor from a list and sends add or cancel appointment requests.
 */
package cn.dalrelia.com.main.anchor.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dalrelia.com.baselib.data.live.data.anchor.entity.AnchorInfo2;
import cn.dalrelia.com.baselib.data.live.data.anchor.entity.MatchInfo;
import cn.dalrelia.com.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd.data.FollowedHttpApi;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchInfoVM extends BaseViewModel {
    LiveHttpApi api = new LiveHttpApi();
    public MutableLiveData<LiveDataResult<List<MatchInfo>>> matchData = new MutableLiveData<>();

    FollowedHttpApi followAPi = new FollowedHttpApi();

    /**
     * Sent as sportType. It stays 0 until setMatchType is called, so set it before load.
     */
    private int matchType;

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    private String getUserId() {
        // Logged-in users are identified by their user ID and others by the device ID; an
        // exception or a null ID yields an empty string.
        String userId = "";
        try {
            if (LoginManager.isLogin()) {
                userId = LoginManager.getUserId() + "";
            } else {
                userId = AppUtils.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userId == null) {
            userId = "";
        }

        return userId;
    }

    private String millisToDate(String time) {
        String pattern = "yyyy-MM-dd";
        String ms = "";
        try {
            // A non-numeric string makes Long.valueOf throw, and the method then returns an empty
            // date string.
            long millisecond = Long.valueOf(time);
            Date date = new Date(millisecond);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            ms = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ms;
    }

    /**
     * Start date of the last retry. It is cleared on every final result or failure, so only
     * consecutive empty responses are compared against it.
     */
    private String lastStartTime = "";

    /**
     * 加载赛事列表；无数据且不是更新时，按返回的开始时间继续加载
     *
     * @param time   结束时间（毫秒）
     * @param isAll  是否加载全部
     * @param update 是否为更新列表数据
     */
    public void load(long time, boolean isAll, boolean update) {
        Map<String, String> params = new HashMap<>();
        params.put("sportType", matchType + "");
        params.put("userId", getUserId());

        // 开始日期取结束时间的两天前
        long startMillis = time - 24 * 3600 * 1000 * 2;
        params.put("startDate", millisToDate(startMillis + ""));
        params.put("endDate", millisToDate(time + ""));

        api.requestMatchInfo(BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.MATCH_INFO_PATH, params, new ScopeCallback<MatchInfoGroup>(this) {
            @Override
            public void onSuccess(MatchInfoGroup matchInfoGroup) {
                LiveDataResult<List<MatchInfo>> liveDataResult = new LiveDataResult<>();
                if (matchInfoGroup == null) {
                    // A null group is treated as a failure with code -1 and an empty message,
                    // which onFailed turns into the network-failure text.
                    onFailed(-1, "");
                    return;
                }

                List<MatchInfo> matchInfos = matchInfoGroup.getMatchInfos();
                if (matchInfos != null && !matchInfos.isEmpty()) {
                    lastStartTime = "";
                    liveDataResult.setData(matchInfos);
                    // update takes precedence over isAll, and a plain load leaves the status
                    // unset.
                    if (update) {
                        liveDataResult.setStatus(2147483645);
                    } else if (isAll) {
                        liveDataResult.setStatus(Integer.MAX_VALUE);
                    }

                } else {//无数据时按返回的开始时间继续请求
                    // Retries only for non-update loads when the server returned a start date that
                    // differs from the last one tried, so an empty response that keeps returning
                    // the same date ends the chain. The recursive call returns before anything is
                    // published.
                    if (!TextUtils.isEmpty(matchInfoGroup.getStartTime())
                            && !matchInfoGroup.getStartTime().equals(lastStartTime) && !update) {
                        long startTime = dateToMillis(matchInfoGroup.getStartTime());
                        load(startTime, isAll, update);
                        lastStartTime = matchInfoGroup.getStartTime();
                        return;
                    }
                    lastStartTime = "";
                    // The final empty result gets an error code chosen by mode, with isAll checked
                    // before update.
                    if (isAll) {
                        liveDataResult.setError(2147483646, "已加载全部");
                    } else if (update) {
                        liveDataResult.setError(2147483644, "暂无更新数据");
                    } else {
                        liveDataResult.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                }

                matchData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errorText) {
                lastStartTime = "";
                LiveDataResult<List<MatchInfo>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(errorCode, TextUtils.isEmpty(errorText) ?
                        "网络出了小差，连接失败~" : errorText);
                matchData.setValue(liveDataResult);
            }
        });
    }

    // yyyy-MM-dd 转时间戳
    public long dateToMillis(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTime = null;
        try {
            // Parses in the default time zone, so the result is local midnight. Unparsable input,
            // including null, returns 0.
            dateTime = simpleDateFormat.parse(dateStr);
            return dateTime.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Orders by parsed heat, highest first; equal values compare as 0.
     */
    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> {
        long one = StringParser.parseLong(o1.getAnchorHot());
        long two = StringParser.parseLong(o2.getAnchorHot());
        if (one - two > 0) {
            return -1;
        } else if (one - two < 0) {
            return 1;
        } else {
            return 0;
        }
    };

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * Sorts the caller's list in place, highest heat first, and returns the first anchor's ID; an
     * empty list throws IndexOutOfBoundsException.
     */
    public String getHotAnchorId(List<AnchorInfo2> anchorInfo2s) {
        Collections.sort(anchorInfo2s, hotComparator);
        return anchorInfo2s.get(0).getAnchorId();
    }

    public void postAppointment(boolean isCancelAppointment, String matchId, LifecycleCallback<String> callback) {
        // true sends the cancel request and false the add request, both with the caller's
        // callback.
        if (isCancelAppointment) {
            api.postAppointmentCancel(matchId, callback);
        } else {
            api.postAppointmentAdd(matchId, callback);
        }
    }
}
