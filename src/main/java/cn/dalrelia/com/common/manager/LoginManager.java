package cn.dalrelia.com.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

import cn.dalrelia.com.baselib.data.UserAnchor;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The signed-in user, kept as JSON in SpUtil. Signed in means a user is stored. The user's wealth
 * and anchor record, the token and the phone of the last sign-in step are kept beside it.
 */
public class LoginManager {

    private static final String KEY_USER_INFO = "SP_USER_INFO";
    private static final String KEY_USER_WEALTH = "SP_USER_WEALTH";
    private static final String KEY_USER_ANCHOR = "SP_USER_ANCHOR";
    private static final String KEY_TOKEN = "SP_USER_TOKEN";
    private static final String KEY_PHONE = "SP_USER_PHONE";
    private static final String KEY_GUEST = "SP_USER_GUEST";
    private static final String KEY_INVITE_URL = "SP_USER_INVITE_URL";

    private static final Gson GSON = new Gson();

    /** The followed-anchor data of the signed-in user, held while the app runs. */
    private static Object followData;

    /** The stored user, or null when nobody is signed in. */
    public static UserInfo getUserInfo() {
        return read(KEY_USER_INFO, UserInfo.class);
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    /** Stores userInfo as the signed-in user; null signs the user out. */
    public static void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public static void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** The signed-in user's uid, 0 when nobody is signed in. */
    public static long getUid() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getUid() != null ? userInfo.getUid() : 0L;
    }

    public static long getUserId() {
        return getUid();
    }

    /** The signed-in user's uid as text, "" when nobody is signed in. */
    public static String getUidText() {
        return isLogin() ? String.valueOf(getUid()) : "";
    }

    public static void saveToken(String token) {
        SpUtil.putString(KEY_TOKEN, token);
    }

    /** The signed-in user's token, else the one saved by saveToken ("" when neither). */
    public static String getToken() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) ? userInfo.getToken() : SpUtil.getString(KEY_TOKEN);
    }

    /** Keeps the phone number typed in the last sign-in or reset step. */
    public static void savePhone(String phone) {
        SpUtil.putString(KEY_PHONE, phone);
    }

    /** The signed-in user's phone number, else the one savePhone kept ("" when neither). */
    public static String getPhone() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
            return userInfo.getMobile();
        }
        return SpUtil.getString(KEY_PHONE);
    }

    /** The signed-in user's phone area number ("" when nobody is signed in or none is set). */
    public static String getAreaNo() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getAreaNo() != null ? userInfo.getAreaNo() : "";
    }

    /** The app's channel, sent along for a signed-in user. */
    public static String getChannel() {
        return AppUtils.getChannel();
    }

    public static UserWealth getUserWealth() {
        return read(KEY_USER_WEALTH, UserWealth.class);
    }

    public static void setUserWealth(UserWealth userWealth) {
        write(KEY_USER_WEALTH, userWealth);
    }

    public static UserAnchor getUserAnchor() {
        return read(KEY_USER_ANCHOR, UserAnchor.class);
    }

    public static void setUserAnchor(UserAnchor userAnchor) {
        write(KEY_USER_ANCHOR, userAnchor);
    }

    /** Marks whether the current session is a guest one. */
    public static void setGuest(boolean guest) {
        SpUtil.putBoolean(KEY_GUEST, guest);
    }

    /** Keeps the user's invite link. */
    public static void saveInviteUrl(String inviteUrl) {
        SpUtil.putString(KEY_INVITE_URL, inviteUrl);
    }

    public static void setFollowData(Object data) {
        followData = data;
    }

    /** Signs the user out: forgets the user only. */
    public static void clearUserInfo() {
        saveUserInfo(null);
    }

    /** Signs the user out and forgets everything kept for the session. */
    public static void clearLoginInfo() {
        saveUserInfo(null);
        setUserWealth(null);
        setUserAnchor(null);
        SpUtil.putString(KEY_TOKEN, "");
        SpUtil.putString(KEY_PHONE, "");
        SpUtil.putString(KEY_INVITE_URL, "");
        SpUtil.putBoolean(KEY_GUEST, false);
        followData = null;
    }

    private static <T> T read(String key, Class<T> type) {
        String json = SpUtil.getString(key);
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, type);
    }

    private static void write(String key, Object value) {
        SpUtil.putString(key, value == null ? "" : GSON.toJson(value));
    }
}
