package com.alveren.updata;

import android.content.Context;

import com.alveren.updata.bean.AiQiYiUpBean;
import com.alveren.updata.http.AiQiYiUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/*****
 * 爱奇艺数据回传
 */
public class AiQiYiDataManager {
    private static final String TAG = "AiQiYiDataManager 爱奇艺";
    public static final String APP_ACTIVE = "0";//激活
    public static final String APP_RETENTION = "3";//留存
    /**
     * These key strings are the same as those in KuaiShouManager, so both read and write the same
     * stored flags.
     */
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";//(默认true 表示第一次启动)
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";//(默认false 表示留存还没有上报)
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";//激活当天的日期, 用于判断是否需要上报留存

    /**
     * The activation is reported once, on the first launch. The retention is reported once, on the
     * first launch whose date differs from the stored activation date.
     */
    protected void upData(Context context, String appKey, Map<String, String> headMap) {
        AiQiYiUpHttpApi aiQiYiUpHttpApi = new AiQiYiUpHttpApi();
        if (isFirstEntry()) {//第一次
            Logan.d(TAG + " 开始上报激活 ");
            aiQiYiUpHttpApi.upStart(context, appKey, createBeanByType(context, APP_ACTIVE, headMap));
            // The flag and the activation date are written right after the upload call, so later
            // launches take the else branch.
            AndroidSpUtils.put(AiQiYiDataManager.SP_IS_LAUNCHED_FIRST, false);
            String dateString2 = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(AiQiYiDataManager.SP_IS_OPEN_TODAY, dateString2);

        } else {
            String dateString = DataUtils.dateToString1(new Date());
            String sInsOpenTimes = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            // Any later date qualifies, not only the next day. The date is compared as the
            // formatted string from dateToString1.
            if (!sInsOpenTimes.equals(dateString)) {
                //已经上报过激活
                boolean isReportedDay2 = AndroidSpUtils.getBoolean(AiQiYiDataManager.SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + isReportedDay2);
                if (!isReportedDay2) {
                    //留存
                    Logan.d(TAG + " 开始 上报留存  ");
                    aiQiYiUpHttpApi.upStart(context, appKey, createBeanByType(context, APP_RETENTION, headMap));
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    protected AiQiYiUpBean createBeanByType(Context context, String type, Map<String, String> headMap) {
        AiQiYiUpBean bean = new AiQiYiUpBean();
        bean.convType = type;
        bean.headMap = headMap;
        return bean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(AiQiYiDataManager.SP_IS_LAUNCHED_FIRST, true);
    }
}
