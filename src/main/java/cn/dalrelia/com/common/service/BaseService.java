package cn.dalrelia.com.common.service;

import android.app.Service;
import android.content.Intent;

import cn.dalrelia.com7.loglib.Logan;

/**
 * Base of the app's background services: a service sets itself up once, in initService, when it
 * is created, and is kept started until it is stopped. getChannelId names the notification channel
 * of its notice and getServerName the service in logs.
 */
public abstract class BaseService extends Service {

    public abstract String getChannelId();

    public abstract String getServerName();

    public abstract void initService();

    @Override
    public void onCreate() {
        super.onCreate();
        Logan.info(getServerName(), "onCreate");
        initService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
