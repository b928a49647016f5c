/*
 * Exposes the anchor-application flow as an ARouter service at /LIVE/AnchorApplyProvider. Both
 * query methods go through the AnchorApplyInfoHelper singleton. checkAnchorApply then branches on
 * the result: it either opens a download web page or asks LiveHttpApi for apply info and routes to
 * a check-in page or to the general settings screen. init must run first, because every navigation
 * uses the stored context.
 */
package cn.dalrelia.com.main.anchor.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DebugUtils;
import cn.dalrelia.com.baselib.utils.utils.AnchorConstant;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.helper.AnchorApplyInfoHelper;
import cn.dalrelia.com.routerApi.IAnchorApplyProvider;
import cn.dalrelia.com.skin.ServiceSettingManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;

@Route(path = "/LIVE/AnchorApplyProvider")
public class AnchorApplyProvider implements IAnchorApplyProvider {
    private Context context;
    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void queryApplyState(OnCallback callback) {
        // Errors are shown as a toast and then reported to the caller as false, so callers cannot
        // tell a failure from no application.
        AnchorApplyInfoHelper.getInstance().checkApplyInfo(new AnchorApplyInfoHelper.OnCallback() {
            @Override
            public void onResult(boolean apply) {
                callback.onResult(apply);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
                callback.onResult(false);
            }
        });
    }

    @Override
    public void observeApplyInfo(LifecycleOwner owner) {
        AnchorApplyInfoHelper.getInstance().observeApplyInfo(owner);
    }

    @Override
    public void checkAnchorApply(LifecycleOwner owner) {
        AnchorApplyInfoHelper.getInstance().checkApplyInfo(new AnchorApplyInfoHelper.OnCallback() {
            @Override
            public void onResult(boolean apply) {
                // A true result opens the download page with no further request. False triggers a
                // second query whose answer decides the destination.
                if (apply) {
                    AppUtils.openUrl(getDownloadUrl());
                } else {
                    liveHttpApi.queryApplyInfo(new LifecycleCallback<String>(owner) {
                        @Override
                        public void onFailed(int errorCode, String errorText) {
                            // An empty error text falls back to a fixed network-failure message.
                            ToastUtils.show(TextUtils.isEmpty(errorText) ? "网络出了小差，连接失败~" : errorText);
                        }

                        @Override
                        public void onSuccess(String music) {
                            // An empty response routes to the check-in page; any non-empty
                            // response opens general settings with false.
                            if (TextUtils.isEmpty(music)) {
                                navigateToCheckIn();
                            } else {
                                openGeneralSettings(false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String message) {
                // Here an error only shows the toast; no navigation happens.
                ToastUtils.show(message);
            }
        });
    }

    private void navigateToCheckIn() {
        // The web URL joins BaseHttpApi.getH5url() with the check-in path and is sent, with a
        // title and JS type 204, as extras to the check-in activity.
        ARouter.getInstance()
                .build("/LIVE/CreateNewCheckInActivity")
                .withString("KEY_WEB_URL", BaseHttpApi.getH5url() + AnchorConstant.getCheckInPath())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(context);
    }

    private String getDownloadUrl() {
        String url;
        // Every branch yields ServiceSettingManager's H5 base URL plus livedownload.html.
        if (DebugUtils.isDev()) {
            url = ServiceSettingManager.getInstance().getH5BaseUrl() + "livedownload.html";
        } else if (DebugUtils.isPre()) {
            url = ServiceSettingManager.getInstance().getH5BaseUrl() + "livedownload.html";
        } else if (DebugUtils.isTest()) {
            url = ServiceSettingManager.getInstance().getH5BaseUrl() + "livedownload.html";
        } else {
            url = ServiceSettingManager.getInstance().getH5BaseUrl() + "livedownload.html";
        }
        return url;
    }

    private void openGeneralSettings(boolean isGeneral) {
        // The argument travels under the extra key isAnchor; the only caller here passes false.
        ARouter.getInstance()
                .build("/LIVE/GeneralSettingsActivity")
                .withBoolean("isAnchor", isGeneral)
                .navigation(context);
    }
}
