package cn.dalrelia.com.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.utils.SpUtil;
import rxhttp.RxHttp;

/**
 * The "green" (recommended, always-on) anchors used to fill the live lists, from
 * GET /qiutx-live/anchor/green/list (uid) → ["anchorId", ...], reloaded on sign-in and sign-out;
 * and whether the active-anchor notice is shown (SpUtil "SP_ACTIVE_ANCHOR_NOTICE").
 */
public class GreenAnchorFillerUtil extends BaseHttpApi {

    public static final GreenAnchorFillerUtil a = new GreenAnchorFillerUtil();

    private static final String TAG = "GreenAnchorFillerUtil";
    private static final String KEY_NOTICE = "SP_ACTIVE_ANCHOR_NOTICE";

    private final List<String> anchorIds = new ArrayList<>();

    private GreenAnchorFillerUtil() {
    }

    /**
     * Reloads the green anchors.
     */
    public void loadGreenAnchors() {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-live/anchor/green/list"))
                .add("uid", getUid())
                .asResponseList(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    anchorIds.clear();
                    anchorIds.addAll(list);
                }, throwable -> onFillerError(new ErrorInfo(throwable)));
    }

    public List<String> getAnchorIds() {
        return anchorIds;
    }

    /**
     * The active-anchor notice configuration changed: the green anchors are loaded again.
     */
    public void onNoticeConfigChanged() {
        loadGreenAnchors();
    }

    /**
     * Whether the active-anchor notice is shown.
     */
    public void setNoticeShown(boolean show) {
        SpUtil.putBoolean(KEY_NOTICE, show);
    }

    public boolean isNoticeShown() {
        return SpUtil.getBoolean(KEY_NOTICE, true);
    }

    /**
     * A failed load keeps the last list.
     */
    public static void onFillerError(ErrorInfo errorInfo) {
        Log.w(TAG, "green anchors failed: " + errorInfo.getErrorCode() + " " + errorInfo.getErrorMsg());
    }
}
