/*
 * Base screen for live rooms. It reads LiveParams from the launching intent and fills in a default
 * tab name when none is given. If the system recreates it from saved state, it finishes and
 * relaunches through LiveLauncher instead of restoring. A static timestamp, shared by every
 * instance, records the last accepted launch. onNewIntent ignores intents that arrive within 1300
 * ms of that launch, and otherwise replaces this screen with a new launch for the new params.
 */
package cn.dalrelia.com.main.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dalrelia.com.common.base.BaseActivity;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.ParamsUtil;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.LiveRoomParams;
import cn.dalrelia.com.main.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseLiveActivity extends BaseRefreshActivity {

    /**
     * Values are held through weak references, so an entry does not keep its provider reachable,
     * and a reader can find a cleared reference.
     */
    public static Map<Integer, WeakReference<ILiveProvider>> providerMap = new HashMap<>();

    /**
     * Static, so the debounce window spans all live-room instances, not just this one.
     */
    protected static long lastOnCreateTime = 0;

    protected LiveParams params;
    protected LiveRoomParams liveRoomParams;
    protected long onStartTime;

    protected int uuId;
    protected boolean isCloneSelf;

    /**
     * Never returns null: when ParamsUtil.a yields null, empty LiveParams are used instead.
     */
    private LiveParams getIntentParams(Intent intent) {
        LiveParams liveParams = ParamsUtil.a(intent, LiveParams.class);
        if (liveParams == null) {
            liveParams = new LiveParams();
        }
        return liveParams;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean getStatusBarDarkFont() {
        return false;
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Identity hash of this instance, taken before params are read.
        uuId = this.hashCode();
        params = getIntentParams(getIntent());
        if (TextUtils.isEmpty(params.getTabName())) {
            params.setTabName("聊天");
        }
        // A fresh start, or one flagged by BaseActivity.isReStart, records the launch time and
        // proceeds normally.
        if (savedInstanceState == null || BaseActivity.isReStart) {
            lastOnCreateTime = System.currentTimeMillis();
            return false;
        }
        //从保存的状态恢复时，关闭当前页面并重新打开直播间
        finish();
        // This instance is already finishing; the relaunch reuses the same params but does not
        // open full screen.
        params.setOpenFullScreen(false);
        LiveLauncher.startLive(this, params);
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LiveParams newParams = getIntentParams(intent);
        // Example: if the last launch was at 10000 and now is 11000, the 1000 ms gap is ignored;
        // at 11500 it is accepted. If the clock reads earlier than the last launch, the intent is
        // never ignored.
        long currentonCreateTime = System.currentTimeMillis();
        //距上次启动不足1300毫秒时忽略
        if (currentonCreateTime > lastOnCreateTime && currentonCreateTime - lastOnCreateTime < 1300)
            return;
        lastOnCreateTime = currentonCreateTime;
        // Set before finish, so the flag is already true while this instance tears down.
        isCloneSelf = true;
        finish();
        LiveLauncher.startLive(this, newParams);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start, not only the first.
        onStartTime = System.currentTimeMillis();
    }
}
