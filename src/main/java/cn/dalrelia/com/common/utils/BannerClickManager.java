package cn.dalrelia.com.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.web.WebActivity;

/**
 * Opens a banner's link: a web address in the in-app browser, an app route ("/GROUP/Page") through ARouter.
 */
public class BannerClickManager {

    public static void onBannerClick(Activity activity, CommonBannerInfo info) {
        if (activity == null || info == null || TextUtils.isEmpty(info.getLink())) {
            return;
        }
        String link = info.getLink();
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebActivity.start(activity, link, "", true, true, 1);
        } else if (link.startsWith("/")) {
            ARouter.getInstance().build(link).navigation(activity);
        }
    }
}
