/*
 * Sends an activation report on the first run and a single retention report on a later calendar
 * day, with preference flags recording what was sent. upData picks the case, createBeanByType
 * builds the payload from the conversion type and the caller's map, and XiMaLaYaUpHttpApi makes
 * the request.
 */
package com.alveren.updata;

import android.content.Context;

import com.alveren.updata.bean.XiMaLaYaUpBean;
import com.alveren.updata.http.XiMaLaYaUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 上传数据 回传数据 喜马拉雅
 */
public class XiMaLaYaDataManager {
    //首次启动
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    //记录今天是否已经上报过了
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    //记录留存上报 是否已经上报过了
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";

    //激活
    public static final String APP_ACTIVE = "act";
    //留存
    public static final String APP_RETENTION = "leave";
    private static final String TAG = "XiMaLaYaDataManager 喜马拉雅";

    /**
     * 自己请求api 上报激活或留存数据
     *
     * @param appId 上报标识
     * @param map   上报所需要的特征数据
     */
    protected void upData(Context context, String appId, Map<String, String> map) {
        XiMaLaYaUpHttpApi httpApi = new XiMaLaYaUpHttpApi();

        if (isFirstEntry()) {
            //是 首次
            Logan.d(TAG + " 开始上报激活 ");
            XiMaLaYaUpBean bean1 = createBeanByType(context, APP_ACTIVE, map);
            httpApi.upStart(context, appId, bean1);
            // The flag is written right after upStart is called; nothing here checks whether the
            // request succeeded, so this code does not send the report again.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);

            //同时也需要 记录 今天 已经上报过一遍 了
            String dateExt = DataUtils.dateToString1(new Date());
            // This is the only write of the date, so it stays the first-launch day that later runs
            // compare against.
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, dateExt);
        } else {
            //非首次
            //当前日期
            String dateExt = DataUtils.dateToString1(new Date());
            //读取首次 保留的日期 正常不应该为空
            String oldData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            // Runs on day 1 send only act, on the first run; the first run on day 2 or later sends
            // leave and sets the flag, after which nothing more is sent.
            if (!oldData.equals(dateExt)) {
                boolean present = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + present);
                if (!present) {
                    Logan.d(TAG + " 开始 上报留存  ");
                    XiMaLaYaUpBean bean2 = createBeanByType(context, APP_RETENTION, map);
                    httpApi.upStart(context, appId, bean2);
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    protected XiMaLaYaUpBean createBeanByType(Context context, String type, Map<String, String> map) {
        XiMaLaYaUpBean bean = new XiMaLaYaUpBean();
        bean.convType = type;
        bean.headMap = map;
        return bean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }
}
