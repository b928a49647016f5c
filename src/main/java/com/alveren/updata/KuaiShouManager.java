package com.alveren.updata;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.KuaishouUpBean;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.alveren.updata.util.MesUtil;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;

/*****
 *
 * 快手数据回传sdk
 */
class KuaiShouManager {
    private static String Tag = "上传数据 回传数据  快手 TurboAgent ";
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";//(默认true 表示第一次启动)
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";//(默认false 表示次留还没有上报)
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";//激活当天的日期, 用于判断是否需要上报次留

    /*****
     * 在Application中初始化
     */
    public static void init(Context context, KuaishouUpBean kuaishouUpBean, String channel) {
        // Both the app id and the app name are required; without either, TurboAgent is never
        // initialised.
        if (kuaishouUpBean == null || TextUtils.isEmpty(kuaishouUpBean.appName) || TextUtils.isEmpty(kuaishouUpBean.appId_pls)) {
            Logan.e(Tag, " 因为必传字段为空中断请求" + kuaishouUpBean);
            return;
        }
        Logan.d(Tag, " 初始化 " + kuaishouUpBean);
        // The channel is passed as given, and debug logging is always enabled here.
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(context)
                .setAppId(kuaishouUpBean.appId_pls)
                .setAppName(kuaishouUpBean.appName)
                .setAppChannel(channel)
                .setEnableDebug(true).build()
        );
    }

    /*****
     * 上传数据
     */
    protected void upData(Context context) {
        // The bean is rebuilt from manifest metadata on every call, and the same required-field
        // check as in init is applied.
        KuaishouUpBean kuaishouUpBean = createKuaishouBean(context);
        if (kuaishouUpBean == null || TextUtils.isEmpty(kuaishouUpBean.appName) || TextUtils.isEmpty(kuaishouUpBean.appId_pls)) {
            Logan.e(Tag, " 因为必传字段为空中断请求" + kuaishouUpBean);
            return;
        }
        if (isFirstEntry()) {//第一次
            Logan.d(Tag, " 第一次激活 ");
            // The first-launch flag and the activation date are stored before onAppActive is
            // called.
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String dateString2 =  DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(KuaiShouManager.SP_IS_OPEN_TODAY, dateString2);
            TurboAgent.onAppActive();
        } else {
            String dateString =  DataUtils.dateToString1(new Date());
            String sInsOpenTimes = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(Tag + " 已经上报激活  ");
            // The retention event is sent on any launch whose date differs from the activation
            // date, and only until SP_IS_LAUNCHED_FIRST2 becomes true.
            if (!sInsOpenTimes.equals(dateString)) {
                //已经上报过激活
                boolean isReportedDay2 = AndroidSpUtils.getBoolean(KuaiShouManager.SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(Tag + " 开始上报留存 需要判断 留存有没有上报过  " + isReportedDay2);
                if (!isReportedDay2) {
                    //留存
                    Logan.d(Tag, " 次留上报  ");
                    TurboAgent.onNextDayStay();
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }

        }
    }

    /**
     * Both values come from manifest metadata keys; if a key is absent, init and upData stop at
     * their empty-field checks.
     */
    protected static KuaishouUpBean createKuaishouBean(Context context) {
        KuaishouUpBean kuaishouUpBean = new KuaishouUpBean();
        kuaishouUpBean.appId_pls = MesUtil.getValueFormMetaData("kuaishou_appId_pls", context);
        kuaishouUpBean.appName = MesUtil.getValueFormMetaData("kuaishou_appname", context);
        return kuaishouUpBean;
    }

    protected boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(KuaiShouManager.SP_IS_LAUNCHED_FIRST, true);
    }

}
