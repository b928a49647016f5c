/*
 * Decides whether a build's channel string belongs to one reporting platform. Each check compares
 * the channel against exactly one constant with equalsIgnoreCase, so letter case never matters.
 * The Context parameter is not read by any of the checks. Only whole names match.
 */
package com.alveren.updata.util;

import android.content.Context;

/*****
 * 渠道号 -> 回传渠道: a channel belongs to a platform when it is that platform's channel name
 * (letter case ignored); any other channel (the app's own "LQ04" ...) reports to no platform.
 */
public class ChannelDataUtil {
    /**
     * These values are the exact channel strings the checks compare against, so changing one
     * changes which builds report to that platform.
     */
    public static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_VIVO = "vivo";
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_WEIBO = "weibo";
    public static final String CHANNEL_KUAISHOU = "kuaishou";
    /**
     * This is a channel of its own, separate from the plain name before its suffix. A channel
     * equal to this value fails the shorter constant's check, so a caller that wants both channels
     * must call both checks.
     */
    public static final String CHANNEL_KUAISHOU_API = "kuaishou_api";
    public static final String CHANNEL_UC_HUICHUAN = "uc_huichuan";
    /**
     * Like the "_api" constant above, the "_sdk" form matches only its own check and never the
     * plain one.
     */
    public static final String CHANNEL_UC_HUICHUAN_SDK = "uc_huichuan_sdk";
    public static final String CHANNEL_TOUTIAO = "toutiao";
    public static final String CHANNEL_YIXIAO_WANGYI = "yixiao_wangyi";
    public static final String CHANNEL_HONOR = "honor";
    public static final String CHANNEL_YOUDAO = "youdao";
    public static final String CHANNEL_YOUKU = "youku";
    public static final String CHANNEL_XIMALAYA = "ximalaya";
    public static final String CHANNEL_AIQIYI = "aiqiyi";

    /**
     * Calling equalsIgnoreCase on the constant rather than on the channel means a null channel
     * returns false instead of throwing.
     */
    public static boolean isXiaomiChannel(Context context, String channel) {
        return CHANNEL_XIAOMI.equalsIgnoreCase(channel);
    }

    public static boolean isVivoChannel(Context context, String channel) {
        return CHANNEL_VIVO.equalsIgnoreCase(channel);
    }

    public static boolean isOppoChannel(Context context, String channel) {
        return CHANNEL_OPPO.equalsIgnoreCase(channel);
    }

    public static boolean isWeiboChannel(Context context, String channel) {
        return CHANNEL_WEIBO.equalsIgnoreCase(channel);
    }

    public static boolean isKuaishouChannel(Context context, String channel) {
        return CHANNEL_KUAISHOU.equalsIgnoreCase(channel);
    }

    public static boolean isKuaishouApiChannel(Context context, String channel) {
        return CHANNEL_KUAISHOU_API.equalsIgnoreCase(channel);
    }

    public static boolean isUcHuichuanChannel(Context context, String channel) {
        return CHANNEL_UC_HUICHUAN.equalsIgnoreCase(channel);
    }

    public static boolean isUcHuichuanSdkChannel(Context context, String channel) {
        return CHANNEL_UC_HUICHUAN_SDK.equalsIgnoreCase(channel);
    }

    public static boolean isToutiaoChannel(Context context, String channel) {
        return CHANNEL_TOUTIAO.equalsIgnoreCase(channel);
    }

    public static boolean isYiXiaoWangYiChannel(Context context, String channel) {
        return CHANNEL_YIXIAO_WANGYI.equalsIgnoreCase(channel);
    }

    public static boolean isRongyaoHONORChannel(Context context, String channel) {
        return CHANNEL_HONOR.equalsIgnoreCase(channel);
    }

    public static boolean isYouDaoChannel(Context context, String channel) {
        return CHANNEL_YOUDAO.equalsIgnoreCase(channel);
    }

    public static boolean isYouKuChannel(Context context, String channel) {
        return CHANNEL_YOUKU.equalsIgnoreCase(channel);
    }

    public static boolean isXiMaLaYaChannel(Context context, String channel) {
        return CHANNEL_XIMALAYA.equalsIgnoreCase(channel);
    }

    public static boolean isAiQiYiChannel(Context context, String channel) {
        return CHANNEL_AIQIYI.equalsIgnoreCase(channel);
    }
}
