/*
 * Fetches paged recharge and withdrawal records and posts each page as a LiveDataResult to
 * rechargeData or qzWdLd. Both requests share one params map, pageNum and isReset. setParams
 * resets paging when asked, the success handler advances pageNum and sets isEnableLoadMore, and
 * every callback clears isReset. An empty or missing page becomes a load-end error: NODATA after a
 * reset and NOMORE otherwise. A reset page that has data carries REFRESH status.
 */
package cn.dalrelia.com.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.user.data.WallRechargeData;
import cn.dalrelia.com.user.data.WdListBean;
import cn.dalrelia.com.user.service.UserHttpApi;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值流水
 */
public class RechargeVM extends BaseViewModel {

    public LiveDataWrap<List<WallRechargeData.RecordsBean>> rechargeData = new LiveDataWrap<>();
    public LiveDataWrap<List<WdListBean.QzRecordsBean>> qzWdLd = new LiveDataWrap<>();
    /**
     * Params shared by both list calls. getWdList clears the map before filling it, while
     * getRechargeList only overwrites the paging keys, so time keys put by an earlier getWdList
     * are still sent.
     */
    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Next page to request, starting at 1; it only moves forward after a non-empty page arrives,
     * or goes back to 1 on a reset.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean isEnableLoadMore = false;
    /**
     * True from a reset request until its callback runs; it decides between REFRESH and
     * NODATA/NOMORE.
     */
    private boolean isReset = false;
    public static final int REFRESH = 100;
    public static final int NODATA = 101;
    public static final int NOMORE = 102;

    public RechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 时间查询条件：从该月1日开始，查询当前月份时截止到今天，否则截止到该月末
     */
    private void setTimePar(Map<String, String> map, int year, int month) {
        int currentMonth = TimeUtils.INSTANCE.getMonth(new Date());
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Dates are built without zero padding, so month 3 gives year-3-1 rather than year-03-1.
        this.map.put("startTime", year + "-" + month + "-1");
        if (currentYear == year && currentMonth == month) {
            // For the current month the range ends today, so on day 9 endTime is year-month-9.
            this.map.put("endTime", year + "-" + month + "-" + TimeUtils.INSTANCE.getDayOfMonth(new Date()));
        } else {
            this.map.put("endTime", TimeUtils.INSTANCE.getMonthEndDate(year, month));
        }
    }

    public void getRechargeList(boolean isReset) {

        setParams(isReset);
        onScopeStart(userHttpApi.getRechargeList(map, new ApiCallback<WallRechargeData>() {
            @Override
            public void onSuccess(WallRechargeData wallRechargeData) {
                LiveDataResult<List<WallRechargeData.RecordsBean>> result = new LiveDataResult<>();
                if ((wallRechargeData != null) && (wallRechargeData.getWalletFlowVOIPage() != null) && (wallRechargeData.getWalletFlowVOIPage().getRecords() != null) && (!wallRechargeData.getWalletFlowVOIPage().getRecords().isEmpty())) {
                    // total is compared to pageNum before the increment: pageNum 2 with total 3
                    // allows more pages, while pageNum 3 with total 3 does not.
                    isEnableLoadMore = pageNum < wallRechargeData.getWalletFlowVOIPage().getTotal();
                    pageNum++;
                    result.setData(wallRechargeData.getWalletFlowVOIPage().getRecords());
                    if (RechargeVM.this.isReset)
                        result.setStatus(REFRESH);

                } else {
                    // The load-end flag is set whichever of the two errors follows.
                    result.setLoadEnd(true);
                    if (RechargeVM.this.isReset) {
                        result.setError(NODATA, "暂无数据");
                    } else {
                        result.setError(NOMORE, "暂无更多数据");
                    }
                }
                rechargeData.setValue(result);
                // Cleared after posting, so a later call without reset reports NOMORE instead of
                // NODATA.
                RechargeVM.this.isReset = false;
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LiveDataResult<List<WallRechargeData.RecordsBean>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(errMsg) ?
                        "网络异常" : errMsg);
                rechargeData.setValue(result);
                RechargeVM.this.isReset = false;
            }
        }));
    }

    public void getWdList(boolean isReset, int year, int month) {
        //设置提现参数
        this.map.clear();
        setParams(isReset);
        // The time range is added only when both year and month are positive; otherwise the query
        // carries only paging params.
        if (year > 0 && month > 0)
            setTimePar(this.map, year, month);
        onScopeStart(userHttpApi.getWithdrawList(this.map, new ApiCallback<WdListBean>() {
            @Override
            public void onSuccess(WdListBean wdListBean) {
                LiveDataResult<List<WdListBean.QzRecordsBean>> result = new LiveDataResult<>();
                if ((wdListBean != null)) {
                    if ((wdListBean.getRecords() != null) && (!wdListBean.getRecords().isEmpty())) {
                        // Unlike the recharge path, pageNum is first taken from the server's page
                        // number. For example, server page 2 with totalPage 4 allows more pages
                        // and sets pageNum to 3.
                        pageNum = wdListBean.getPageNum();
                        isEnableLoadMore = pageNum < wdListBean.getTotalPage();
                        pageNum++;
                        result.setData(wdListBean.getRecords());
                        if (RechargeVM.this.isReset)
                            result.setStatus(REFRESH);

                    } else {
                        result.setLoadEnd(true);
                        if (RechargeVM.this.isReset) {
                            result.setError(NODATA, "暂无数据");
                        } else {
                            result.setError(NOMORE, "暂无更多数据");
                        }
                    }


                } else {
                    // A null body is handled the same way as an empty record list.
                    result.setLoadEnd(true);
                    if (RechargeVM.this.isReset) {
                        result.setError(NODATA, "暂无数据");
                    } else {
                        result.setError(NOMORE, "暂无更多数据");
                    }
                }
                qzWdLd.setValue(result);
                RechargeVM.this.isReset = false;
            }

            @Override
            public void onFailed(int code, String errMsg) {
                LiveDataResult<List<WdListBean.QzRecordsBean>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(errMsg) ?
                        "网络异常" : errMsg);
                qzWdLd.setValue(result);
                RechargeVM.this.isReset = false;
            }
        }));
    }

    /**
     * Runs before each request so the map carries the current pageNum. Without a reset, it reuses
     * the pageNum advanced by the last non-empty page.
     */
    public void setParams(boolean isReset) {
        if (isReset) {
            pageNum = 1;
            this.isReset = true;
        }
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
    }
}
