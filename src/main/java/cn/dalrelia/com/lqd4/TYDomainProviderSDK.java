package cn.dalrelia.com.lqd4;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.utils.JsonUtil;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.lqd4.callback.Callback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * The app's domain lines: the domains its requests may go to, best first. A line list comes pushed
 * (o) or asked for from the backend (l); the app then goes to the first line (the domain setting
 * of DomainCacheManager), and keeps the lines it learnt in SpUtil until clearDomainCache.
 */
public class TYDomainProviderSDK {

    /** SpUtil key of the lines learnt. */
    public static final String KEY_LINES = "SP_DOMAIN_LINES";

    /** The domain lines (no path in the code; named after the support service's app paths). */
    public static final String DOMAIN_LIST = "/qiutx-support/app/domain/list";

    /** Takes pushed lines: a JSON array of domains, or one domain. */
    public static void o(String content) {
        String[] lines = JsonUtil.c(content, String[].class);
        if (lines != null && lines.length > 0) {
            SpUtil.putString(KEY_LINES, content);
            use(lines[0]);
        } else if (content != null && content.trim().startsWith("http")) {
            use(content.trim());
        }
    }

    /** Asks the backend for its lines, goes to the first and then calls back. */
    public static void l(Callback<Void> callback) {
        new BaseHttpApi().getApi(RxHttp.get(DOMAIN_LIST))
                .asResponseList(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<String> lines) -> {
                    SpUtil.putString(KEY_LINES, new Gson().toJson(lines));
                    if (!lines.isEmpty() && use(lines.get(0)) && callback != null) {
                        callback.onCallback(null);
                    }
                }, (OnError) error -> {
                });
    }

    /** Forgets the learnt lines (清除线路缓存); the domain in use stays. */
    public static void clearDomainCache() {
        SpUtil.putString(KEY_LINES, "");
    }

    private static boolean use(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        DomainCacheManager.getInstance().setDomain(domain);
        return true;
    }
}
