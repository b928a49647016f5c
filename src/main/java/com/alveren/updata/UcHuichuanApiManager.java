package com.alveren.updata;

import android.app.Activity;
import android.content.Context;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.http.UcShenMaHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 上传数据 回传数据 uc 汇川 神马 api: 激活 once on the first launch, 留存 once on the first launch of a later
 * day, 注册 on each registration; each goes through UcShenMaHttpApi.
 */
public class UcHuichuanApiManager {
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
    private static final String TAG = "上传数据 回传数据 uc 汇川 神马 api";

    /**
     * 自己请求api 上报激活或留存数据
     *
     * @param appKey 上报的域名
     * @param map    上报所需要的特征数据
     */
    public void upData(Context context, String appKey, Map<String, String> map) {
        UcShenMaHttpApi httpApi = new UcShenMaHttpApi();
        if (isFirstEntry()) {
            //是 首次
            Logan.d(TAG + " 开始上报激活 ");
            httpApi.upStart(context, appKey, createBeanByType(APP_ACTIVE, map));
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            //同时也需要 记录 今天 已经上报过一遍 了
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, DataUtils.dateToString1(new Date()));
        } else {
            //非首次
            String dateExt = DataUtils.dateToString1(new Date());
            //读取首次 保留的日期
            String oldData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(TAG + " 已经上报激活  ");
            if (!oldData.equals(dateExt)) {
                boolean present = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(TAG + " 开始上报留存 需要判断 留存有没有上报过  " + present);
                if (!present) {
                    httpApi.upStart(context, appKey, createBeanByType(APP_RETENTION, map));
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }
        }
    }

    /**
     * 上报注册: not gated by any stored flag, so every call sends a register report.
     */
    public static void onRegisterEvent(Activity activity, String appKey, Map<String, String> map) {
        UcShenMaHttpApi httpApi = new UcShenMaHttpApi();
        Logan.d(TAG + " 开始上报注册 ");
        httpApi.upStart(activity, appKey, createBeanByType(APP_REGISTER, map));
    }

    protected static UcHuichuanUpBean createBeanByType(String type, Map<String, String> map) {
        UcHuichuanUpBean bean = new UcHuichuanUpBean();
        bean.convType = type;
        bean.headMap = map;
        return bean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }
}
