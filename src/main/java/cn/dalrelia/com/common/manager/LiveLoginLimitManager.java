package cn.dalrelia.com.common.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import cn.dalrelia.com.common.data.bean.LiveVideo;
import cn.dalrelia.com.common.dialog.PromptDialog;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * What a viewer who is not signed in may watch: the room plays 高清 for them, and after the trial
 * time the configuration sets (SpUtil "live_guest_watch_minutes", 0 for no limit) a prompt asks them
 * to sign in. Signing in lifts the limit and switches the video to 原画质.
 */
public class LiveLoginLimitManager {

    private static final String KEY_GUEST_MINUTES = "live_guest_watch_minutes";

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;
    private PromptDialog prompt;
    private boolean living = true;
    private boolean counting;

    private final Runnable limitReached = this::showPrompt;

    public LiveLoginLimitManager(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener listener) {
        definitionChangeListener = listener;
    }

    public void setLiving(boolean living) {
        this.living = living;
        if (!living) {
            stop();
        }
    }

    /** Starts counting the trial time of a guest (once). */
    public void start() {
        int minutes = SpUtil.getInt(KEY_GUEST_MINUTES, 0);
        if (counting || !living || minutes <= 0 || LoginManager.isLogin()) {
            return;
        }
        counting = true;
        handler.postDelayed(limitReached, minutes * 60_000L);
    }

    public void stop() {
        counting = false;
        handler.removeCallbacks(limitReached);
    }

    /** The player changed state: a guest's count goes on from where it is. */
    public void onPlayerStateChanged() {
        start();
    }

    public void onLoginChanged(boolean login) {
        if (!login) {
            return;
        }
        stop();
        if (prompt != null) {
            prompt.dismissAllowingStateLoss();
            prompt = null;
        }
        if (definitionChangeListener != null) {
            definitionChangeListener.onChange(BaseLiveVideoManager.ORIGINAL, 0);
        }
    }

    private void showPrompt() {
        counting = false;
        if (activity.isFinishing() || LoginManager.isLogin()) {
            return;
        }
        prompt = new PromptDialog()
                .setTitle("登录后可继续观看直播")
                .setConfirmText("去登录")
                .setConfirmClickListener(() -> NavigationUtils.toLogin(activity));
        prompt.showDialog(fragmentManager);
    }

    public void destroy() {
        stop();
        prompt = null;
    }
}
