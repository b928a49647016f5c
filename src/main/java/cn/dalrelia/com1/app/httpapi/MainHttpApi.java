package cn.dalrelia.com1.app.httpapi;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.rxjava.rxlife.RxLife;


import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.api.bean.MatchTabBean;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.utils.SpUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests of the main screen: the traffic-report config, the install channel, the app-start
 * report, the score tab's league rows and the device check report.
 */
public class MainHttpApi extends BaseHttpApi {

    private static final String TAG = "MainHttpApi";

    /** GET, data {"switch": bool, "upIntervals": ms}: the live room's traffic reporting. */
    public static final String FLOW_CONFIG = "/qiutx-support/app/flow/config";
    /** POST form channelNum, deviceId: the channel the app was installed from. */
    public static final String CHANNEL_INSTALL = "/qiutx-support/app/channel/install";
    /** POST form deviceId, channel, version, system: one app start. */
    public static final String APP_START = "/qiutx-support/app/start";
    /** GET, data MatchTabBean: the league rows of the score tab. */
    public static final String MATCH_TAB_LIST = "/qiutx-score/app/match/tab/list";
    /** POST form deviceId, status: the result of the device check. */
    public static final String DEVICE_REPORT = "/qiutx-support/app/device/report";

    /** Where the live room reads the traffic-report switch and interval (SpUtil). */
    public static final String SP_FLOW_SWITCH = "flow_config_switch";
    public static final String SP_FLOW_INTERVALS = "flow_config_up_Intervals";
    /** Set once the install channel reached the server. */
    public static final String SP_CHANNEL_POSTED = "SP_LAUNCH_POST_CHANNEL_SUCCESS";

    /** The traffic-report config. */
    public static class FlowConfig {
        @SerializedName("switch")
        public boolean open;
        public int upIntervals;
    }

    /** Loads the traffic-report config and keeps it for the live room. */
    public void getFlowConfig() {
        getApi(RxHttp.get(getBaseUrl() + FLOW_CONFIG))
                .asResponse(FlowConfig.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    SpUtil.putBoolean(SP_FLOW_SWITCH, config.open);
                    SpUtil.putInt(SP_FLOW_INTERVALS, config.upIntervals);
                }, (OnError) MainHttpApi::onRequestError);
    }

    /** Sends the install channel; marks it sent when the server took it. */
    public void postChannelNum(String channelNum) {
        getApi(RxHttp.postForm(getBaseUrl() + CHANNEL_INSTALL))
                .add("channelNum", channelNum)
                .add("deviceId", getDeviceId())
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> SpUtil.putBoolean(SP_CHANNEL_POSTED, true), (OnError) MainHttpApi::onRequestError);
    }

    /** Reports one start of the app. */
    public void upAppStart() {
        getApi(RxHttp.postForm(getBaseUrl() + APP_START))
                .add("deviceId", getDeviceId())
                .add("channel", getAppChannelValue())
                .add("version", AppUtils.getVersionName())
                .add("system", "android")
                .asResponse(String.class)
                .subscribe(s -> {
                }, (OnError) MainHttpApi::onRequestError);
    }

    /** The league rows of the score tab. */
    public Disposable getMatchTabList(ScopeCallback<MatchTabBean> callback) {
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TAB_LIST))
                .add("channel", getAppChannelValue())
                .asResponse(MatchTabBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> onScopeCallbackError(callback, info));
    }

    /** Reports the result of the device check (0: normal). */
    public Disposable reportDevice(int status, ScopeCallback<String> callback) {
        return getApi(RxHttp.postForm(getBaseUrl() + DEVICE_REPORT))
                .add("deviceId", getDeviceId())
                .add("status", status)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> onScopeCallbackError(callback, info));
    }


    // Error forwards of the com.meltetor handlers.

    public static void onApiCallbackError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void u(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMainRequestError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onScopeCallbackError(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onMainRequestError(ErrorInfo error) {
        log(error);
    }

    public static void onRequestError(ErrorInfo error) {
        log(error);
    }

    public static void C(ErrorInfo error) {
        log(error);
    }

    public static void r(ErrorInfo error) {
        log(error);
    }

    private static void log(ErrorInfo error) {
        Log.w(TAG, "request failed: " + error.getErrorCode() + " " + error.getErrorMsg());
    }
}
