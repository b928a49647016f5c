package cn.dalrelia.com.common.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * The domain (scheme, host and port, e.g. http://127.0.0.1:8080) that every request of the app
 * goes to. It is a setting kept in the app's SharedPreferences "domain_cache" under "domain";
 * setDomain changes it.
 */
public class DomainCacheManager {

    private static final String PREFS_NAME = "domain_cache";
    private static final String KEY_DOMAIN = "domain";

    private static volatile DomainCacheManager instance;

    private DomainCacheManager() {
    }

    public static DomainCacheManager getInstance() {
        if (instance == null) {
            synchronized (DomainCacheManager.class) {
                if (instance == null) {
                    instance = new DomainCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The domain without a trailing slash, so paths starting with "/" can be appended; "" when none
     * is set.
     */
    public String getDomain() {
        String domain = prefs().getString(KEY_DOMAIN, "");
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return domain;
    }

    /**
     * The Referer header value for media requests: the domain with a trailing slash.
     */
    public String getReferer() {
        return getDomain() + "/";
    }

    public void setDomain(String domain) {
        prefs().edit().putString(KEY_DOMAIN, domain).apply();
    }

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
