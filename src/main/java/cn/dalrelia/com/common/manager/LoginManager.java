package cn.dalrelia.com.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The signed-in user, kept as JSON in SpUtil. Signed in means a user is stored.
 */
public class LoginManager {

    private static final String KEY_USER_INFO = "SP_USER_INFO";

    /** The stored user, or null when nobody is signed in. */
    public static UserInfo getUserInfo() {
        String json = SpUtil.getString(KEY_USER_INFO);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /** The signed-in user's uid, 0 when nobody is signed in. */
    public static long getUid() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getUid() != null ? userInfo.getUid() : 0L;
    }
}
