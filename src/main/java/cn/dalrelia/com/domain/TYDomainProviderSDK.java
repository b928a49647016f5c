package cn.dalrelia.com.domain;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The lines (spare domains) the app may switch its requests to. The domain in use is the
 * setting of DomainCacheManager; the lines learnt besides it are kept in SpUtil.
 */
public class TYDomainProviderSDK {

    /** SpUtil key of the lines learnt besides the domain in use. */
    public static final String KEY_LINES = "SP_DOMAIN_LINES";

    /** Forgets the learnt lines (清除线路缓存); the domain in use stays. */
    public static void clearDomainCache() {
        SpUtil.putString(KEY_LINES, "");
    }
}
