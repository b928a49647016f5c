package cn.dalrelia.com.common.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import rxhttp.RxHttp;

/**
 * The signed-in user's missions (tasks that earn rewards), from GET /qiutx-support/mission/list
 * (uid) → [{"id":1,"name":"...","status":0,"anchorId":"..."}], kept as JSON objects.
 * setHost(activity) names the screen the missions are shown on.
 */
public class MissionManager extends BaseHttpApi {

    private static final MissionManager INSTANCE = new MissionManager();

    private final List<Map> missions = new ArrayList<>();
    private WeakReference<Activity> host = new WeakReference<>(null);

    public static MissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the missions (clears them when nobody is signed in).
     */
    public void refreshMissions() {
        if (!LoginManager.isLogin()) {
            missions.clear();
            return;
        }
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/mission/list"))
                .add("uid", getUid())
                .asResponseList(Map.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    missions.clear();
                    missions.addAll(list);
                }, throwable -> {
                });
    }

    /**
     * Loads the missions like refreshMissions() and reports them to callback (for the missions screen).
     */
    public void loadMissions(LifecycleCallback<List<Map>> callback) {
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/mission/list"))
                .add("uid", getUid())
                .asResponseList(Map.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> {
                    missions.clear();
                    missions.addAll(list);
                    callback.onSuccess(list);
                }, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public List<Map> getMissions() {
        return missions;
    }

    public void setHost(Activity activity) {
        host = new WeakReference<>(activity);
    }

    public Activity getHost() {
        return host.get();
    }
}
