/*
 * Reports app launch, exit and registration events to the GISM SDK, and uses preference flags to
 * limit how often a launch is sent. init must run first: it configures the SDK from the bean and
 * stores the OAID. onLaunchApp sends only when isNeedUpdata allows it and the bean from
 * createUcBean is complete; optNeedUpdata then advances the stored state. onExitApp sends only
 * after a launch passed in the same process. The preference key strings match those in
 * XiMaLaYaDataManager and YouKuDataManager.
 */
package com.alveren.updata;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.alveren.updata.util.MathUtil;
import com.alveren.updata.util.MesUtil;
import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.gism.sdk.callback.onOaidGetCallback;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;

/**
 * 上传数据 回传数据 uc 汇川 神马  GISM
 */
class UcHuichuanManager {
    //首次启动
    public static final String SP_IS_LAUNCHED_FIRST = "SP_IS_LAUNCHED_FIRST";
    //记录今天是否已经上报过了
    public static final String SP_IS_OPEN_TODAY = "SP_IS_OPEN_TODAY";
    //记录留存上报 是否已经上报过了
    public static final String SP_IS_LAUNCHED_FIRST2 = "SP_IS_LAUNCHED_FIRST2";
    protected static String TAG_OAID = "UPDATA_TAG_OAID";

    /**
     * Set only by onLaunchApp after its checks pass. It is not persisted, so after a restart
     * onExitApp stays silent until a launch is sent again.
     */
    private static boolean hadLaunch = false;


    private static String Tag = "上传数据 回传数据  uc 汇川 神马 GISM-LOGGER  ";

    /**
     * 初始化 GISM SDK 并采集 OAID
     */

    public static void init(final Application context, final UcHuichuanUpBean bean, String appChannel) {
        // Without appName and appId the SDK is left uninitialized and no OAID is requested.
        if (bean == null || TextUtils.isEmpty(bean.appName) || TextUtils.isEmpty(bean.appId)) {
            Logan.e(Tag, " 因为必传字段为空中断请求" + bean);
            return;
        }

        String appName = bean.appName;

        String appSimpleId = bean.appId;

        Logan.d(Tag, " 初始化 " + bean);
        GismSDK.debug();
        GismSDK.init(GismConfig.newBuilder(context)
                .appID(appSimpleId)
                .appName(appName)
                .appChannel(appChannel)        // app的渠道号
                .build());
        // OAID 采集
        GismSDK.getOaid(new onOaidGetCallback() {
            @Override
            public void onOaidGet(String oaid) {
                AndroidSpUtils.put(TAG_OAID, oaid);
            }
        });

    }

    /**
     * 应用激活  上报激活
     */
    public static void onLaunchApp(Context context) {
        // The gate runs before the bean check, so a random rejection leaves every flag untouched
        // and the next launch is judged again.
        if (!isNeedUpdata()) {
            Logan.e(Tag, " onLaunchApp 本地控制不上传");
            return;
        }
        UcHuichuanUpBean bean = createUcBean(context);
        if (bean == null || TextUtils.isEmpty(bean.appName) || TextUtils.isEmpty(bean.appId)) {
            Logan.e(Tag, " onLaunchApp 因为必传字段为空中断请求" + bean);
            return;
        }
        hadLaunch = true;

        Logan.d(Tag, " onLaunchApp ");
        // optNeedUpdata runs only after a sent launch and sends nothing itself; it only writes the
        // flags that isNeedUpdata reads.
        GismSDK.onLaunchApp();
        //上报激活处理
        optNeedUpdata();

    }

    /**
     * 应用关闭 或者  onexit 上报退出
     */
    public static void onExitApp(Context context) {
        if (!hadLaunch) {
            Logan.e(Tag, " onExitApp 本地控制不上传");
            return;
        }
        UcHuichuanUpBean bean = createUcBean(context);
        if (bean == null || TextUtils.isEmpty(bean.appName) || TextUtils.isEmpty(bean.appId)) {
            Logan.e(Tag, " onExitApp 因为必传字段为空中断请求" + bean);
            return;
        }

        Logan.d(Tag, " onExitApp ");
        GismSDK.onExitApp();

    }

    /**
     * 应用注册 上报注册
     * 触发注册时调用数据
     */
    public static void onRegisterEvent(Context context) {
        UcHuichuanUpBean bean = createUcBean(context);
        if (bean == null || TextUtils.isEmpty(bean.appName) || TextUtils.isEmpty(bean.appId)) {
            Logan.e(Tag, " onRegisterEvent 因为必传字段为空中断请求" + bean);
            return;
        }
        Logan.d(Tag, " onRegisterEvent ");
        // No flag guards this, so every call sends a successful SMS-type registration.
        GismSDK.onEvent(GismEventBuilder.onRegisterEvent()
                .isRegisterSuccess(true)
                .registerType("短信")
                .build());
    }

    /**
     * Fills appId and appName through MesUtil on every call; an empty value makes callers abort.
     */
    public static UcHuichuanUpBean createUcBean(Context context) {
        UcHuichuanUpBean bean = new UcHuichuanUpBean();
        bean.appId = MesUtil.getValueFormMetaData("uc_huichuan_appId", context);
        bean.appName = MesUtil.getValueFormMetaData("uc_huichuan_appname", context);
        return bean;
    }

    /**
     * Starts from a random decision and forces false when this is not the first entry and either
     * today equals the stored first-launch date or the retention flag is set. Day 1 gives the
     * random result, a second launch on day 1 gives false, and day 2 gives the random result until
     * a passing launch sets the flag.
     */
    private static boolean isNeedUpdata() {
        //随机决定是否上报
        boolean need = MathUtil.randomsSix();

        //首次打开 或者 今天未打开过且未上报留存 才需要上报
        String dateExt = DataUtils.dateToString1(new Date());
        // Only optNeedUpdata's first-entry branch writes this date, so it holds the first-launch
        // day, not the last open.
        String oldData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
        boolean present = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);

        if (!isFirstEntry() && (oldData.equals(dateExt) || present)) {
            need = false;
        }
        return need;
    }

    /**
     * Always returns true, and the caller ignores the result. It clears the first-entry flag and
     * stores the date once, and sets the retention flag on a later day.
     */
    private static boolean optNeedUpdata() {
        //记录首次进入
        if (isFirstEntry()) {
            AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST, false);
            String dateExt = DataUtils.dateToString1(new Date());
            AndroidSpUtils.put(SP_IS_OPEN_TODAY, dateExt);
        } else {
            //非首次
            //当前日期
            String dateExt = DataUtils.dateToString1(new Date());
            //读取首次 保留的日期 正常不应该为空
            String oldData = AndroidSpUtils.getString(SP_IS_OPEN_TODAY, "");
            Logan.d(Tag + " 已经上报激活  ");
            if (!oldData.equals(dateExt)) {
                boolean present = AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST2, false);
                Logan.d(Tag + " 开始上报留存 需要判断 留存有没有上报过  " + present);
                if (!present) {
                    Logan.d(Tag + " 开始 上报留存  ");
                    AndroidSpUtils.put(SP_IS_LAUNCHED_FIRST2, true);
                }
            }

        }
        return true;
    }

    protected static boolean isFirstEntry() {
        return AndroidSpUtils.getBoolean(SP_IS_LAUNCHED_FIRST, true);
    }
}
