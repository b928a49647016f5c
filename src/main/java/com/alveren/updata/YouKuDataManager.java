/*
 * Sends activation, retention and registration reports through YouKuUpHttpApi, with each payload
 * built by createUcBean from an action type and the caller's header map. upData sends activation
 * on the first entry and at most one retention report on a later day, recording both in preference
 * flags. onRegisterEvent sends without checking any flag.
 */
package com.alveren.updata;

import android.app.Activity;
import android.content.Context;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.http.YouKuUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 上传数据 回传数据 优酷
 */
class YouKuDataManager {
    //首次启动
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    //记录今天是否已经上报过了
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    //记录留存上报 是否已经上报过了
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";

    //激活
    public static final String APP_ACTIVE = "active";
    //注册
    public static final String APP_REGISTER = "register";
    //留存
    public static final String APP_RETENTION = "retention";
    private static final String TAG = "上传数据 回传数据 优酷 api";

    /**
     * 自己请求api 上报激活或留存数据
     *
     * @param appKey 上报标识
     * @param map    上报所需要的特征数据
     */
    protected void upData(Context context, String appKey, Map<String, String> map) {
        YouKuUpHttpApi httpApi = new YouKuUpHttpApi();

        if (isFirstEntry()) {
            //是 首次
            Logan.d(TAG + " 开始上报激活 ");
            httpApi.upStart(context, appKey, createUcBean(APP_ACTIVE, map));
            // Written right after upStart is called; the outcome of the request is not checked
            // here.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);

            //同时也需要 记录 今天 已经上报过一遍 了
            String dateExt = DataUtils.dateToString1(new Date());
            // The only write of the date, so it stays the first-launch day for later comparisons.
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, dateExt);
        } else {
            //非首次
            Logan.d(TAG + " 已经上报激活  ");
            //当前日期
            String dateExt = DataUtils.dateToString1(new Date());
            //读取首次 保留的日期 正常不应该为空
            String oldData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");

            // Retention needs a day other than the first-launch day and the flag still false:
            // first launch on day 1, reopened on day 3, sends retention once and sets the flag.
            if (!oldData.equals(dateExt)) {
                boolean present = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + present);
                if (!present) {
                    Logan.d(TAG + " 开始 上报留存  ");
                    httpApi.upStart(context, appKey, createUcBean(APP_RETENTION, map));
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    /**
     * 上报注册
     */
    protected static void onRegisterEvent(Activity context, String appKey, Map<String, String> spiderMap) {
        // Static and not guarded by any flag, so each call sends another register report.
        YouKuUpHttpApi httpApi = new YouKuUpHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        httpApi.upStart(context, appKey, createUcBean(APP_REGISTER, spiderMap));
    }

    public static YouKuBean createUcBean(String actType, Map<String, String> map) {
        YouKuBean bean = new YouKuBean();
        bean.headMap = map;
        bean.actType = actType;
        return bean;
    }

    /**
     * A missing key counts as first entry, so a fresh install reports activation.
     */
    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }
}
