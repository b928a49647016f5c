/*
 * Keeps the ids of matches whose video is watermarked. entryInit fetches the list and replaces the
 * held set on the main thread; isWaterMark answers from whatever set is held at that moment.
 */
package cn.dalrelia.com.lqd.util;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.dalrelia.com.common.api.BaseHttpApi;
import rxhttp.RxHttp;

/**
 * The matches whose video carries a watermark, from GET /qiutx-score/watermark/match/list →
 * ["matchId", ...], loaded when the main screen starts.
 */
public class WaterMarkMatchManager extends BaseHttpApi {

    /**
     * The single shared instance; the constructor is private.
     */
    public static final WaterMarkMatchManager INSTANCE = new WaterMarkMatchManager();

    private final Set<String> matchIds = new HashSet<>();

    private WaterMarkMatchManager() {
    }

    public void entryInit() {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-score/watermark/match/list"))
                .asResponseList(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Clearing first makes each successful load replace the ids rather than add to
                    // them; a failed request is ignored and leaves the previous ids in place.
                    matchIds.clear();
                    matchIds.addAll(list);
                }, throwable -> {
                });
    }

    /**
     * Returns false for every id until a load has succeeded.
     */
    public boolean isWaterMark(String matchId) {
        return matchIds.contains(matchId);
    }
}
