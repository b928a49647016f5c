package cn.dalrelia.com.common.thirdparty.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import cn.dalrelia.com.common.manager.LoginManager;

/**
 * Analytics through Umeng's MobclickAgent: the signed-in account, plain events and events with
 * attributes.
 */
public class UmengUtil {

    /**
     * Reports the signed-in user's uid as the analytics account (nothing when nobody is signed in).
     */
    public static void d() {
        if (LoginManager.isLogin()) {
            MobclickAgent.onProfileSignIn(String.valueOf(LoginManager.getUid()));
        }
    }

    /**
     * Ends the analytics account after sign-out.
     */
    public static void e() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * An event with its content label, match label, type, and a readable event name.
     */
    public static void onEvent(Context context, String content, String match, int type, String eventId, String eventName) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("match", match);
        map.put("type", type);
        map.put("name", eventName);
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * The outcome of an action (login, register): what was done, the result text and the code.
     */
    public static void reportEvent(Context context, String eventId, String action, String result, int code) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("result", result);
        map.put("code", code);
        MobclickAgent.onEventObject(context, eventId, map);
    }

    public static void reportPageView(Context context, String id, int type, String page) {
        pageEvent(context, "page_view", id, type, page);
    }

    public static void reportRegister(Context context) {
        MobclickAgent.onEvent(context, "register");
    }

    public static void onLiveEvent(Context context, Object matchId, int type, String page) {
        pageEvent(context, "live_enter", matchId, type, page);
    }

    public static void onPageExit(Context context, Object id, int type, String page) {
        pageEvent(context, "page_exit", id, type, page);
    }

    private static void pageEvent(Context context, String eventId, Object id, int type, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("id", String.valueOf(id));
        map.put("type", type);
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
