package cn.dalrelia.com.base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;

/**
 * Observes the app-wide sign-in events on LiveEventBus while owner lives: "KEY_UserLoginSuccess" (with the
 * UserInfo) and "KEY_LogoutEvent".
 */
public class MainEventUtil {

    public static void observeLoginSuccess(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, observer);
    }

    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, observer);
    }
}
