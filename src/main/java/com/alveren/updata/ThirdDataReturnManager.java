package com.alveren.updata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alveren.updata.config.UpDataType;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.ChannelDataUtil;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Map;

/*****
 *  各个渠道回传
 */
public class ThirdDataReturnManager {
    private static final String TAG = "上传数据 回传数据 ThirdDataReturnManager";
    public static String sChannel = "";
    /**
     * Set by init; upData uses it to run init once when the host has not.
     */
    private static boolean isInit = false;

    public static void init(Application context, String channel, boolean isDebug) {
        // The flag is set before any SDK work, so a failure in an SDK init is not retried through
        // upData.
        isInit = true;
        AndroidSpUtils.init(context.getApplicationContext());
        // The SDK channels are initialised only when isDebug is true. Each check re-runs the full
        // getType chain.
        if (isDebug && ThirdDataReturnManager.isCurType(UpDataType.KUAISHOU, channel, context)) {
            KuaiShouManager.init(context.getApplicationContext(), KuaiShouManager.createKuaishouBean(context), channel);
        }
        if (isDebug && ThirdDataReturnManager.isCurType(UpDataType.UC_HUICHUAN_SDK, channel, context)) {
            UcHuichuanManager.init(context, UcHuichuanManager.createUcBean(context), channel);
        }
        if (isDebug && ThirdDataReturnManager.isCurType(UpDataType.TOUTIAO_DOUYIN, channel, context)) {
            ToutiaoManager.init(context, ToutiaoManager.createToutiao(context), channel);
        }
        if (isDebug && ThirdDataReturnManager.isCurType(UpDataType.RONGYAO_HONOR, channel, context)) {
            HonorDataManager.initSDK(context, channel);
        }
    }

    public static void upData(Activity activity, String appKey, Map<String, String> headMap, String channel) {
        // Records the last channel passed to upData.
        sChannel = channel;
        if (!isInit) {//没有初始化
            // Lazy init passes isDebug as true, so the SDK channels are initialised on this path.
            init(activity.getApplication(), channel, true);
        }
        AndroidSpUtils.getInstance(activity.getApplicationContext());
        UpDataType type = getType(activity, channel);
        // UC_HUICHUAN_SDK has no case here and falls to default. Its events go through
        // onLaunchApp, onExitApp and onRegisterEvent instead.
        switch (type) {
            case OPPO:
                upOppo(activity, appKey, headMap);
                break;
            case XIAOMI:
                upXiaomi(activity, appKey, headMap);
                break;
            case VIVO:
                upVivo(activity, appKey, headMap);
                break;
            case WEIBO:
                upWeibo(activity, appKey, headMap);
                break;
            case KUAISHOU:
                upKuaishou(activity, appKey, headMap);
                break;
            case UC_HUICHUAN://uc回传
                upUcHuiChuan(activity, appKey, headMap);
                break;
            case YIXIAO_WANGYI://易效玩一
                upYiXiaoWangyi(activity, appKey, headMap);
                break;
            case TOUTIAO_DOUYIN://头条
                // Toutiao is handled entirely by init; nothing is sent per call.
                Logan.d(TAG + "   头条， 抖音 不需要调用激活，只需要初始化一次就行 ");
                break;
            case KUAISHOU_API://快手api
                upKuaishouApi(activity, appKey, headMap);
                break;
            case RONGYAO_HONOR://荣耀
                upRongYaoApi(activity, appKey, headMap);
                break;
            case YOUDAO://有道api
                upYouDaoApi(activity, appKey, headMap);
                break;
            case YOU_KU:// 优酷
                upYouKuApi(activity, appKey, headMap);
                break;
            case XI_MA_LA_YA://喜马拉雅
                XiMaLaYaDataManager manager = new XiMaLaYaDataManager();
                manager.upData(activity, appKey, headMap);
                break;
            case AI_QI_YI://爱奇艺
                AiQiYiDataManager manager1 = new AiQiYiDataManager();
                manager1.upData(activity, appKey, headMap);

                break;
            case OTHER:
            default:
                Logan.d(TAG + "   不在对接渠道中。。。。。。");
                break;
        }
    }

    private static void upYouKuApi(Activity activity, String appKey, Map<String, String> headMap) {
        YouKuDataManager manager = new YouKuDataManager();
        manager.upData(activity, appKey, headMap);

    }

    /**
     * Forwards only for the UC SDK channel; every other channel is ignored.
     */
    public static void onLaunchApp(Context context, String channel) {
        if (isCurType(UpDataType.UC_HUICHUAN_SDK, channel, context)) {//uc sdk
            UcHuichuanManager.onLaunchApp(context);
        }
    }

    public static void onExitApp(Context context, String channel) {
        if (isCurType(UpDataType.UC_HUICHUAN_SDK, channel, context)) {//uc sdk
            UcHuichuanManager.onExitApp(context);
        }
    }

    public static void onRegisterEvent(Activity activity, String appKey, Map<String, String> headMap, String channel) {
        // Only the KUAISHOU_API, UC_HUICHUAN, UC_HUICHUAN_SDK, YIXIAO_WANGYI, RONGYAO_HONOR and
        // YOUDAO channels report registration; all others do nothing.
        UpDataType type = getType(activity, channel);
        switch (type) {
            case OPPO:
                break;
            case XIAOMI:
                break;
            case VIVO:
                break;
            case WEIBO:
                break;
            case KUAISHOU:
                break;
            case KUAISHOU_API:
                KuaiShouApiManager.onRegisterEvent(activity, appKey, headMap);
                break;
            case TOUTIAO_DOUYIN:

                break;
            case UC_HUICHUAN:
                UcHuichuanApiManager.onRegisterEvent(activity, appKey, headMap);
                break;
            case UC_HUICHUAN_SDK:
                UcHuichuanManager.onRegisterEvent(activity);
                break;
            case YIXIAO_WANGYI://易效玩一
                YiXiaoWangDataManager yiXiaoWangDataManager = new YiXiaoWangDataManager();
                yiXiaoWangDataManager.upDataRegister(activity, appKey, headMap);
                break;
            case RONGYAO_HONOR:
                HonorDataManager manager = new HonorDataManager();
                manager.onRegisterEvent(activity, appKey, headMap);

                break;
            case YOUDAO:
                YouDaoApiManager youDaoDataManager = new YouDaoApiManager();
                youDaoDataManager.onRegisterEvent(activity, appKey, headMap);

                break;
            case OTHER:
            default:

                break;
        }
    }

    public static void onRegisterEvent(Context context, String channel) {
    }

    /*****
     * 获取当前渠道类型
     *
     * @param context
     * @param channel
     * @return
     */
    public static UpDataType getType(Context context, String channel) {
        // The first match wins, so the order matters. UC_HUICHUAN is tested before
        // UC_HUICHUAN_SDK, and KUAISHOU before KUAISHOU_API. A channel that matches several checks
        // takes the earlier type.
        if (ChannelDataUtil.isXiaomiChannel(context, channel)) {
            return UpDataType.XIAOMI;
        } else if (ChannelDataUtil.isVivoChannel(context, channel)) {
            return UpDataType.VIVO;
        } else if (ChannelDataUtil.isOppoChannel(context, channel)) {
            return UpDataType.OPPO;
        } else if (ChannelDataUtil.isWeiboChannel(context, channel)) {
            return UpDataType.WEIBO;
        } else if (ChannelDataUtil.isKuaishouChannel(context, channel)) {
            return UpDataType.KUAISHOU;
        } else if (ChannelDataUtil.isKuaishouApiChannel(context, channel)) {
            return UpDataType.KUAISHOU_API;
        } else if (ChannelDataUtil.isUcHuichuanChannel(context, channel)) {
            return UpDataType.UC_HUICHUAN;
        } else if (ChannelDataUtil.isUcHuichuanSdkChannel(context, channel)) {
            return UpDataType.UC_HUICHUAN_SDK;
        } else if (ChannelDataUtil.isToutiaoChannel(context, channel)) {
            return UpDataType.TOUTIAO_DOUYIN;
        } else if (ChannelDataUtil.isYiXiaoWangYiChannel(context, channel)) {
            return UpDataType.YIXIAO_WANGYI;
        } else if (ChannelDataUtil.isRongyaoHONORChannel(context, channel)) {
            return UpDataType.RONGYAO_HONOR;
        } else if (ChannelDataUtil.isYouDaoChannel(context, channel)) {
            return UpDataType.YOUDAO;
        } else if (ChannelDataUtil.isYouKuChannel(context, channel)) {
            return UpDataType.YOU_KU;
        } else if (ChannelDataUtil.isXiMaLaYaChannel(context, channel)) {
            return UpDataType.XI_MA_LA_YA;
        } else if (ChannelDataUtil.isAiQiYiChannel(context, channel)) {
            return UpDataType.AI_QI_YI;
        }
        // Any channel that matches no check maps to OTHER.
        return UpDataType.OTHER;
    }

    /**
     * Recomputes the type from scratch on every call rather than caching it.
     */
    public static boolean isCurType(UpDataType type, String channel, Context context) {
        UpDataType upDataType = getType(context, channel);
        if (type == upDataType) {
            return true;
        }
        return false;
    }

    private static void upXiaomi(Context context, String appKey, Map<String, String> headMap) {
        XiaomiDataManager manager = new XiaomiDataManager();
        manager.upData(context, appKey, headMap);
    }

    private static void upVivo(Context context, String appKey, Map<String, String> headMap) {
        VivoDataManager manager = new VivoDataManager();
        manager.upData(context, appKey, headMap);
    }

    private static void upOppo(Context context, String appKey, Map<String, String> headMap) {
        OppoDataManager manager = new OppoDataManager();
        manager.upData(context, appKey, headMap);
    }

    private static void upWeibo(Context context, String appKey, Map<String, String> headMap) {
        WeiboDataManager manager = new WeiboDataManager();
        manager.upData(context, appKey, headMap);
    }

    private static void upKuaishou(Context context, String appKey, Map<String, String> headMap) {
        KuaiShouManager manager = new KuaiShouManager();
        manager.upData(context);
    }

    private static void upYiXiaoWangyi(Activity activity, String appKey, Map<String, String> headMap) {
        YiXiaoWangDataManager yiXiaoWangDataManager = new YiXiaoWangDataManager();
        yiXiaoWangDataManager.upData(activity, appKey, headMap);
    }

    private static void upUcHuiChuan(Context context, String appKey, Map<String, String> headMap) {
        UcHuichuanApiManager ucHuichuanApiManager = new UcHuichuanApiManager();
        ucHuichuanApiManager.upData(context, appKey, headMap);
    }

    private static void upKuaishouApi(Activity activity, String appKey, Map<String, String> headMap) {
        KuaiShouApiManager kuaiShouApiManager = new KuaiShouApiManager();
        kuaiShouApiManager.upData(activity, appKey, headMap);
    }

    private static void upRongYaoApi(Activity activity, String appKey, Map<String, String> headMap) {
        HonorDataManager kuaiShouApiManager = new HonorDataManager();
        kuaiShouApiManager.upData(activity, appKey, headMap);

    }

    private static void upYouDaoApi(Activity activity, String appKey, Map<String, String> headMap) {
        YouDaoApiManager youDaoDataManager = new YouDaoApiManager();
        youDaoDataManager.upData(activity, appKey, headMap);
    }

}
