/*
 * Loads bet records page by page over a date range ending today, and cancels bets. queryStList
 * resets to page 1 and records the total page count. queryMoreStList then advances stPageNum until
 * it reaches that count, publishing each extra page to moreRecords. Each returned entry that has a
 * match gets status "1" if its match time is still ahead of now, otherwise "2". Both queries reuse
 * the shared date formatters and calendar.
 */
package cn.dalrelia.com.main.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.data.live.data.entity.BtingInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.ChatSearchSettingActivity;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rxhttp.wrapper.entity.PageList;

public class GsRecordVM extends BaseViewModel {
    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    public LiveDataWrap<PageList<BtingInfo>> records = new LiveDataWrap<>();
    public LiveDataWrap<PageList<BtingInfo>> moreRecords = new LiveDataWrap<>();
    public LiveDataWrap<String> cancelBttingResult = new LiveDataWrap<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat format;
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Last page requested. queryStList resets it to 1, and queryMoreStList advances it. It steps
     * back when that request fails and the counter has not moved since.
     */
    private int stPageNum = 1;
    private final String pageSize;
    /**
     * Stays 0 until a first-page query succeeds, so queryMoreStList returns false before then.
     */
    private int totalPage;

    public GsRecordVM(@NonNull Application application) {
        super(application);
        pageSize = "5";

        totalPage = 0;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * 取消投注，撤单
     *
     * @param bettingId 注单id
     */
    public void cancelBtting(String bettingId) {
        liveHttpApi.cancelBet(bettingId, new LifecycleCallback<Object>(getOwner()) {
            @Override
            public void onFailed(int code, String msg) {
                cancelBttingResult.setError(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                // Success carries no payload, and an empty string signals that the cancellation
                // went through.
                cancelBttingResult.setData("");
            }
        });
    }

    /**
     * 查询下一页记录列表，没有更多页时返回false
     *
     * @param day        向前查询的天数
     * @param interestId 状态筛选
     */
    public boolean queryMoreStList(int day, String interestId) {
        // With totalPage 3 and page 1 loaded, two calls request pages 2 and 3. The third call
        // finds 3 <= 3 and returns false without sending a request.
        if (totalPage <= stPageNum) {
            return false;
        }
        stPageNum++;
        // Captured so a failure rolls back the counter only if no other query has moved it since.
        // If queryStList reset it to 1 in the meantime, the late failure leaves it alone.
        final int requestedPage = stPageNum;


        Date today = new Date();
        String endTime = dateFormat.format(today);
        calendar.setTime(today);
        // The start date is day days before today, and both dates are formatted as yyyy-MM-dd. A
        // day of 0 makes start and end the same date.
        calendar.add(Calendar.DATE, -day);
        String startTime = dateFormat.format(calendar.getTime());

        Map<String, String> p = new HashMap<>();
        p.put("endTime", endTime);
        p.put("startTime", startTime);
        p.put(StringChartConstant.G1 + "Status", interestId);
        p.put("pageNum", String.valueOf(stPageNum));
        p.put("pageSize", pageSize);

        liveHttpApi.getBets(p, new LifecycleCallback<PageList<BtingInfo>>(getOwner()) {
            @Override
            public void onSuccess(PageList<BtingInfo> pageList) {
                Date now = new Date();
                for (BtingInfo info : pageList.getList()) {
                    try {
                        if (info.getMatch() != null) {
                            ChatSearchSettingActivity match = info.getMatch();
                            // If the match time fails to parse, the exception is caught and
                            // logged, and that entry's status stays unchanged. The loop then
                            // continues with the next entry.
                            if (now.before(format.parse(match.getMatchTime()))) {
                                info.setMatchStatus("1");//比赛未开始
                            } else {
                                info.setMatchStatus("2");//比赛已开始
                            }
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ", e);
                    }
                }
                moreRecords.setData(pageList);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (stPageNum == requestedPage) {
                    stPageNum--;
                }
                records.setError(code, msg);
            }
        });

        return true;
    }

    /**
     * 查询记录列表第一页
     *
     * @param day        向前查询的天数
     * @param interestId 状态筛选
     */
    public void queryStList(int day, String interestId) {
        stPageNum = 1;

        Date today = new Date();
        String endTime = dateFormat.format(today);
        calendar.setTime(today);
        calendar.add(Calendar.DATE, -day);
        String startTime = dateFormat.format(calendar.getTime());

        Map<String, String> p = new HashMap<>();
        p.put("endTime", endTime);
        p.put("startTime", startTime);
        p.put(StringChartConstant.G1 + "Status", interestId);
        p.put("pageNum", String.valueOf(stPageNum));
        p.put("pageSize", pageSize);

        liveHttpApi.getBets(p, new LifecycleCallback<PageList<BtingInfo>>(getOwner()) {
            @Override
            public void onSuccess(PageList<BtingInfo> pageList) {
                // Only the first page sets totalPage, which bounds later queryMoreStList calls.
                totalPage = pageList.getTotalPage();

                Date now = new Date();
                for (BtingInfo info : pageList.getList()) {
                    try {
                        if (info.getMatch() != null) {
                            ChatSearchSettingActivity match = info.getMatch();
                            if (now.before(format.parse(match.getMatchTime()))) {
                                info.setMatchStatus("1");//比赛未开始
                            } else {
                                info.setMatchStatus("2");//比赛已开始
                            }
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ", e);
                    }
                }
                records.setData(pageList);
            }

            @Override
            public void onFailed(int code, String msg) {
                records.setError(code, msg);
            }
        });
    }

}
