/*
 * Serves the live room screen. Each get, follow or unfollow method sends one request through
 * LiveHttpApi or UserHttpApi, and its callback writes one LiveDataResult, built by the success and
 * error helpers, into the matching MutableLiveData. Room data and follow state both come from the
 * live detail request, while follow and unfollow both post to followResultData. Follow callbacks
 * are tied to a private lifecycle that is RESUMED from construction and moved to DESTROYED in
 * onCleared, which also stops the one-second timer.
 */
package cn.dalrelia.com.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveAd;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveDetailEntityV4;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.user.service.UserHttpApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The live room's data: the room (liveData), following its anchor (followResultData, and
 * followStateData after signing in), the online count, the advertisement over the video, the
 * address of a relayed video, a one-second timer while the room plays, and what a share carries.
 */
public class PCLiveVM extends BaseViewModel {

    /**
     * The SpUtil key under which getRandomId stores its generated id, so later calls return the
     * same value.
     */
    private static final String KEY_RANDOM_USER_ID = "live_random_user_id";

    public MutableLiveData<LiveDataResult<LiveDetailEntityV4>> liveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Boolean>> followResultData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Boolean>> followStateData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> onlineCountData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> playUrlData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<LiveAd>> adData = new MutableLiveData<>();
    /**
     * Carries the whole seconds since startTimer: 1 after the first second, then 2, 3 and so on.
     */
    public MutableLiveData<LiveDataResult<Long>> timerData = new MutableLiveData<>();

    private final LiveHttpApi liveHttpApi = new LiveHttpApi();
    private final UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * The running interval subscription, or null when no timer runs; startTimer and stopTimer keep
     * at most one alive.
     */
    private Disposable timer;
    /** The owner of the follow requests, which end with this view model. */
    private final LifecycleOwner requestOwner;
    /**
     * The same registry that requestOwner returns, kept in a field so onCleared can move it to
     * DESTROYED.
     */
    private final LifecycleRegistry requestLifecycle;

    public PCLiveVM(@NonNull Application application) {
        super(application);
        // A one-slot array lets the lambda refer to a registry that does not exist yet: the
        // LifecycleOwner needs the registry, and the registry's constructor needs the owner. The
        // lambda reads registry[0] only when called, and by then it is set.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        requestOwner = () -> registry[0];
        registry[0] = new LifecycleRegistry(requestOwner);
        // Starts at RESUMED and stays there until onCleared.
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        requestLifecycle = registry[0];
    }

    /** Whether userId is the signed-in user (an anchor in their own room). */
    public static boolean isSelf(String userId) {
        // The uid is compared as a string, so uid 1024 matches "1024" but not "01024". A
        // signed-out user, or a null or empty id, gives false.
        return LoginManager.isLogin() && !TextUtils.isEmpty(userId)
                && userId.equals(String.valueOf(LoginManager.getUid()));
    }

    /**
     * Wraps a value as a successful LiveDataResult; every success value published by this view
     * model goes through it.
     */
    private static <T> LiveDataResult<T> success(T data) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setData(data);
        return result;
    }

    /**
     * Generic, so one helper fits each LiveData type here; the caller's target fixes T.
     */
    private static <T> LiveDataResult<T> error(int code, String msg) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setError(code, msg);
        return result;
    }

    public void getLiveInfo(String anchorId) {
        onScopeStart(liveHttpApi.getLiveDetail(anchorId, new ScopeCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                liveData.setValue(success(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                liveData.setValue(error(code, msg));
            }
        }));
    }

    /** Whether the signed-in user follows the room's anchor, asked again after signing in. */
    public void getFollowState(String anchorId) {
        // Asks for the same live detail as getLiveInfo but publishes only the follow flag, leaving
        // liveData untouched.
        onScopeStart(liveHttpApi.getLiveDetail(anchorId, new ScopeCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                LiveDetailEntityV4.AnchorDetailBean anchor = data.getAnchorDetail();
                // Counts as following only when fansType is the string "1"; a missing anchor
                // detail, or any other value including null, gives false.
                followStateData.setValue(success(anchor != null && "1".equals(anchor.getFansType())));
            }

            @Override
            public void onFailed(int code, String msg) {
                followStateData.setValue(error(code, msg));
            }
        }));
    }

    public void follow(String anchorUserId) {
        onScopeStart(userHttpApi.addAttention(anchorUserId, followCallback(true)));
    }

    public void unFollow(String anchorUserId) {
        onScopeStart(userHttpApi.cancelAttention(anchorUserId, followCallback(false)));
    }

    /**
     * Shared by follow and unFollow. The flag decides the value published on success (true after
     * follow, false after unfollow) and which fallback message a failure gets.
     */
    private LifecycleCallback<String> followCallback(boolean follow) {
        // Bound to requestOwner instead of taking the view model as scope, unlike the other
        // requests here.
        return new LifecycleCallback<String>(requestOwner) {
            @Override
            public void onSuccess(String data) {
                followResultData.setValue(success(follow));
            }

            @Override
            public void onFailed(int code, String msg) {
                // A null or empty server message is replaced: a failed follow gets "关注失败", a
                // failed unfollow gets "取消失败".
                followResultData.setValue(error(code, TextUtils.isEmpty(msg) ? (follow ? "关注失败" : "取消失败") : msg));
            }
        };
    }

    public void getOnlineCount(String roomId) {
        onScopeStart(liveHttpApi.getOnlineCount(roomId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                onlineCountData.setValue(success(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                onlineCountData.setValue(error(code, msg));
            }
        }));
    }

    /** Reports how long (ms) the user has watched the room. */
    public void getOnlineTime(String anchorId, long time) {
        // The report's answer is ignored both ways; nothing is published.
        onScopeStart(liveHttpApi.reportOnlineTime(anchorId, time, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    public void getLiveAd(String anchorId) {
        onScopeStart(liveHttpApi.getLiveAd(anchorId, new ScopeCallback<LiveAd>(this) {
            @Override
            public void onSuccess(LiveAd data) {
                adData.setValue(success(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                adData.setValue(error(code, msg));
            }
        }));
    }

    public void getVideoPlayUrl(String vid) {
        onScopeStart(liveHttpApi.getVideoPlayUrl(vid, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                playUrlData.setValue(success(data));
            }

            // Failure is not published as an error: observers get a successful result holding "",
            // which is how they see a failed lookup.
            @Override
            public void onFailed(int code, String msg) {
                // The room plays the address it has.
                playUrlData.setValue(success(""));
            }
        }));
    }

    /** Reloads the signed-in user's wealth level. */
    public void refreshWealth() {
        onScopeStart(liveHttpApi.getUserWealth(new ScopeCallback<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth data) {
                // Stores the answer on LoginManager instead of a LiveData; a failure leaves the
                // previous wealth in place.
                LoginManager.setUserWealth(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /** Ticks the seconds since start, once a second, until stopTimer. */
    public void startTimer() {
        // Stopping first keeps a repeated call from leaving the earlier subscription ticking
        // beside the new one.
        stopTimer();
        // interval emits 0 after the first second, so tick + 1 publishes 1, 2, 3… as whole seconds
        // since start. Ticks move to the main thread because LiveData.setValue must be called
        // there.
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> timerData.setValue(success(tick + 1)));
        onScopeStart(timer);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.dispose();
            // Clearing the field makes a second stopTimer call a no-op and lets startTimer's own
            // stopTimer call skip.
            timer = null;
        }
    }

    /** An id of this device for a viewer who is not signed in, kept across rooms. */
    public String getRandomId() {
        // Returns the stored id when there is one; only a missing or empty value leads to a new
        // one.
        String id = SpUtil.getString(KEY_RANDOM_USER_ID);
        if (TextUtils.isEmpty(id)) {
            // nextInt(900000000) gives 0 to 899999999, so the id is a nine-digit number from
            // 100000000 to 999999999.
            id = String.valueOf(100000000L + new Random().nextInt(900000000));
            SpUtil.putString(KEY_RANDOM_USER_ID, id);
        }
        return id;
    }

    public ShareSdkParamBean getShareBean(LiveDetailEntityV4 detail, LiveRoomParams params) {
        // For example, anchorId "88" gives the H5 base followed by "/live/room?anchorId=88". The
        // same url is passed as both link arguments of the bean.
        String url = BaseHttpApi.getH5url() + "/live/room?anchorId=" + params.getAnchorId();
        String content = params.getAnchorName() + "正在直播";
        // detail must be non-null because its title becomes the share title. The text is the
        // anchor name followed by "正在直播".
        return new ShareSdkParamBean(detail.getLiveTitle(), url, content, params.getAnchorHeadUrl(), url);
    }

    /** Loads the three images of a bubble danmu (left, middle, right); listener gets them on the main thread, or null. */
    public void createBubbleDanmuBitmap(String leftUrl, String centerUrl, String rightUrl, OnBitmapsListener listener) {
        Application context = getApplication();
        // Runs on an io thread because submit().get() blocks until each image is decoded.
        onScopeStart(Observable.fromCallable(() -> {
                    List<Bitmap> bitmaps = new ArrayList<>();
                    // Loads the images one at a time in left, middle, right order, so list indexes
                    // 0, 1 and 2 match those positions.
                    for (String url : new String[]{leftUrl, centerUrl, rightUrl}) {
                        bitmaps.add(Glide.with(context).asBitmap().load(url).submit().get());
                    }
                    return bitmaps;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onBitmaps, e -> listener.onBitmaps(null)));
    }

    public interface OnBitmapsListener {
        void onBitmaps(List<Bitmap> bitmaps);
    }

    @Override
    protected void onCleared() {
        // Once the view model is cleared, the timer stops ticking and requestOwner reports
        // DESTROYED.
        stopTimer();
        requestLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onCleared();
    }
}
