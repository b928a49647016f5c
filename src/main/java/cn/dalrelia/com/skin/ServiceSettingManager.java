package cn.dalrelia.com.skin;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import rxhttp.RxHttp;

/**
 * Addresses of the app's H5 pages, from GET /qiutx-support/app/service/setting →
 * {"h5Host":"h5.example.com","h5BaseUrl":"https://h5.example.com/","rankUrl":"https://...","qq":"..","email":".."}
 * (kept in SpUtil; the customer service's QQ and e-mail in AndroidSpUtils "SP_QQ_SERVICE" and
 * "SP_EMAIL_SERVICE" for ReactionPanelActivity). Until loaded, the H5 pages come from the API domain.
 */
public class ServiceSettingManager extends BaseHttpApi {

    private static final ServiceSettingManager INSTANCE = new ServiceSettingManager();

    private static final String KEY_H5_HOST = "SP_SERVICE_H5_HOST";
    private static final String KEY_H5_BASE_URL = "SP_SERVICE_H5_BASE_URL";
    private static final String KEY_RANK_URL = "SP_SERVICE_RANK_URL";

    public static class ServiceSetting {
        public String h5Host;
        public String h5BaseUrl;
        public String rankUrl;
        public String qq;
        public String email;
    }

    public static ServiceSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the settings.
     */
    public void loadSettings(Context context) {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/app/service/setting"))
                .asResponse(ServiceSetting.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setting -> {
                    SpUtil.putString(KEY_H5_HOST, setting.h5Host == null ? "" : setting.h5Host);
                    SpUtil.putString(KEY_H5_BASE_URL, setting.h5BaseUrl == null ? "" : setting.h5BaseUrl);
                    SpUtil.putString(KEY_RANK_URL, setting.rankUrl == null ? "" : setting.rankUrl);
                    AndroidSpUtils.g("SP_QQ_SERVICE", setting.qq);
                    AndroidSpUtils.g("SP_EMAIL_SERVICE", setting.email);
                }, throwable -> {
                });
    }

    /**
     * The H5 leaderboard page, "" when the server gives none.
     */
    public String getRankUrl() {
        return SpUtil.getString(KEY_RANK_URL);
    }

    /**
     * The host of the H5 pages (no scheme).
     */
    public String getH5Host() {
        String host = SpUtil.getString(KEY_H5_HOST);
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return DomainCacheManager.getInstance().getDomain().replaceFirst("^https?://", "");
    }

    /**
     * The base url of the H5 pages, ending with "/".
     */
    public String getH5BaseUrl() {
        String url = SpUtil.getString(KEY_H5_BASE_URL);
        if (TextUtils.isEmpty(url)) {
            url = DomainCacheManager.getInstance().getDomain();
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
