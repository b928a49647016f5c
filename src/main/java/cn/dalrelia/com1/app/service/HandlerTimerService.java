package cn.dalrelia.com1.app.service;

import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com7.loglib.Logan;

/**
 * The timed reports of the app: they go to the domain taken here, which updateDomain takes again
 * from the domain setting after a domain update.
 */
public class HandlerTimerService {

    private static String domain;

    public static void updateDomain() {
        domain = DomainCacheManager.getInstance().getDomain();
        Logan.info("HandlerTimerService", "report domain " + domain);
    }
}
