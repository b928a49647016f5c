/*
 * Builds the settings screen: it binds the preference toggles, measures and clears the cache,
 * checks for app updates, watches the floating-window permission and logs the user out. Cache size
 * flows from loadCacheSize on an IO thread into cacheLength and the size label, and
 * showClearDataDialog reads cacheLength to decide whether clearCache runs. The floating-window
 * warning is refreshed by changeFloatWarnLl from initData, onResume and a repeating runnable, and
 * onDestroy stops that runnable and disposes pending Rx work. Logout sends the server request but
 * clears local state right away without waiting for its reply.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import capture.utils.SchedulersUtils;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.repository.FollowedRepository;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.FileUtils;
import cn.dalrelia.com.baselib.utils.NotificationSwitchUtil;
import cn.dalrelia.com.baselib.utils.StorageUtil;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.api.H5UrlConstant;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.baseapp.AccountConstants;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.dialog.CommonDialog;
import cn.dalrelia.com.common.glide.utils.ImageUtils;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.manager.levitation.FloatWindowManager;
import cn.dalrelia.com.common.update.UpdateManager;
import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.config.BaseConfig;
import cn.dalrelia.com.config.ConfigId;
import cn.dalrelia.com.lqd4.TYDomainProviderSDK;
import cn.dalrelia.com.hook.HookUtil;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;
import cn.dalrelia.com.skin.SkinInfo;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;
import cn.dalrelia.com.user.ui.login.LiveRManLiActivity;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class SettingActivity extends SystemBarActivity {

    private CheckBox stvIsAutoPlayInWifi;
    private CheckBox stvDartStyle;
    private CheckBox floatPlayCb;
    private TextView openFloatTv;
    private LinearLayout floatWarnLl;
    private TextView tvCacheSize;
    private View fasClearData;
    private View stvAboutUsFL;
    private View progressBar_CheckUpdate;

    private CheckBox cb_setting_skin;
    private FrameLayout fl_skin;
    private View setChooseSkin;
    private TextView tv_skin;

    private UserHttpApi userHttpApi = new UserHttpApi();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CheckBox cbTouchSound;
    private CheckBox cbTouchShock;
    private CommonTitleBar commonTitleBar;

    /**
     * Counts runs of the permission-polling runnable. It is never reset, so only the first polling
     * chain in the activity's lifetime repeats.
     */
    private int num = 0;
    private Handler handler = new Handler();
    /**
     * Re-posts itself while num is below 4, then increments num. Starting from num 0, it runs at
     * values 0, 1, 2, 3 and 4, which makes five checks 500 ms apart. The null check stops the
     * chain once onDestroy has cleared the handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔500ms重新检查悬浮窗权限状态
            changeFloatWarnLl();
            if (handler != null && num < 4) {
                handler.postDelayed(this, 500);
            }
            num = num + 1;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.knw;
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);

        //清理缓存
        fasClearData = findViewById(R.id.wg6);
        tvCacheSize = findViewById(R.id.wg7);

        stvAboutUsFL = findViewById(R.id.wg5);// 关于我们
        progressBar_CheckUpdate = findViewById(R.id.w9e);

        stvDartStyle = findViewById(R.id.wg1);
        stvIsAutoPlayInWifi = findViewById(R.id.wgn);

        stvDartStyle.setChecked(AccountConstants.AccountSetConstant.darkStyle);
        // Always starts checked and is not restored from any stored value. Its listener only shows
        // a toast.
        stvIsAutoPlayInWifi.setChecked(true);

        fl_skin = findView(R.id.wgd);
        tv_skin = findView(R.id.wgl);
        cb_setting_skin = findView(R.id.wgu);

        floatPlayCb = findView(R.id.wkl);
        openFloatTv = findView(R.id.wge);

        floatWarnLl = findView(R.id.wgr);

        setChooseSkin = findView(R.id.wgm);

        // Set before any listener is attached to floatPlayCb, and its listener is a click
        // listener, so this restore writes nothing back.
        floatPlayCb.setChecked(SpUtil.getBoolean("SP_FLOAT_WINDOW_SWITCH", true));

        cbTouchSound = findViewById(R.id.w3v);
        cbTouchShock = findViewById(R.id.wgz);
        findViewById(R.id.w9s).setVisibility(LoginManager.isLogin() ? View.VISIBLE : View.GONE);

        // The sound and vibration toggles are mutually exclusive: checking one unchecks the other,
        // which fires the other's listener with false.
        cbTouchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AndroidSpUtils.putBoolean("KEY_TOUCH_SOUND", b);
                if (b) {
                    cbTouchShock.setChecked(false);
                }
            }
        });

        // This listener writes no preference key itself; it only hands the new state to
        // VibratorManager.
        cbTouchShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VibratorManager.INSTANCE.setVibrateEnabled(b);
                if (b) {
                    cbTouchSound.setChecked(false);
                }
            }
        });

        // Restored after both listeners are attached, so restoring fires them. Shock is restored
        // before sound, so if both stored values are true, checking sound then unchecks shock and
        // vibration ends up disabled.
        cbTouchShock.setChecked(AndroidSpUtils.getBoolean("KEY_TOUCH_SHOCK", false));
        cbTouchSound.setChecked(AndroidSpUtils.getBoolean("KEY_TOUCH_SOUND", false));

        HookUtil.hookCheckBox(cbTouchSound);
        HookUtil.hookCheckBox(cbTouchShock);
        HookUtil.hookCheckBox(floatPlayCb);
        HookUtil.hookCheckBox(cb_setting_skin);

        getCacheSize();

        initSkinSetting();


        findView(R.id.wgp).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebActivity.start(getContext(), H5UrlConstant.getPersonalInfoListUrl(), "个人信息收集清单", true, 0);
            }
        });

        findView(R.id.wg0).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebActivity.start(getContext(), H5UrlConstant.getThirdPartyShareListUrl(), "第三方信息共享清单", true, 0);
            }
        });

    }

    @Override
    protected void initData() {
        changeFloatWarnLl();

        // Shows or hides two entries together, based on a remote menu flag.
        if (!BaseConfig.isMenuEnabled(ConfigId.getId380())) {
            findView(R.id.wgc).setVisibility(View.GONE);
            findView(R.id.wgh).setVisibility(View.GONE);
        } else {
            findView(R.id.wgc).setVisibility(View.VISIBLE);
            findView(R.id.wgh).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void bindEvent() {
        // These two views route through the activity's own click handling. processClick handles
        // the ids wgj, wg6, wg5 and wgi.
        fasClearData.setOnClickListener(this);
        stvAboutUsFL.setOnClickListener(this);
        setChooseSkin.setOnClickListener(this);
        findViewById(R.id.wgj).setOnClickListener(this::processClick); // 通知
        findViewById(R.id.wgi).setOnClickListener(this::processClick); // 更新

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 2 is handled; it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        findViewById(R.id.wgh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users go to the login screen instead of the verify-code screen.
                if (!LoginManager.isLogin()) {
                    startActivity(new Intent(getContext(), LiveRManLiActivity.class));
                } else {
                    cn.dalrelia.com.user.ui.account.activity.VerifyCodeActivity.goActivity(SettingActivity.this);
                }
            }
        });

        stvIsAutoPlayInWifi.setOnCheckedChangeListener((compoundButton, b) -> ToastUtils.showShort(AppUtils.getString(R.string.vg)));

        stvDartStyle.setOnCheckedChangeListener((compoundButton, b) -> ToastUtils.showShort(AppUtils.getString(R.string.vg)));

        // Asks for the overlay permission only when it is missing. If it is already granted, the
        // stale warning is hidden immediately.
        openFloatTv.setOnClickListener(view -> {
            if (!FloatWindowManager.getInstance().checkPermission(getBaseContext())) {
                FloatWindowManager.getInstance().applyPermission(SettingActivity.this);
            } else {
                floatWarnLl.setVisibility(View.GONE);
            }

        });

        // A click listener reads the state after the tap toggles it. Turning the switch off also
        // closes and releases any floating window that is currently shown.
        floatPlayCb.setOnClickListener(view -> {
            SpUtil.putBoolean("SP_FLOAT_WINDOW_SWITCH", floatPlayCb.isChecked());

            if (!floatPlayCb.isChecked()) {
                if (FloatWindowManager.getInstance().isShowing()) {
                    FloatWindowManager.getInstance().dismissWindow();
                    FloatWindowManager.getInstance().release();
                }
            }

        });

        // Enabling reloads the stored skin and disabling restores the default skin. The enabled
        // flag is set first in both cases.
        cb_setting_skin.setOnCheckedChangeListener((compoundButton, b) -> {
            SkinUpdateManager.getInstance().setSkinEnabled(b);
            if (b) {
                SkinUpdateManager.getInstance().loadSkin(true);
            } else {
                SkinUpdateManager.getInstance().restoreDefaultSkin();
            }
        });

        findViewById(R.id.w9s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitLoginDialog();
            }
        });

        // Replaces the activity-level click listener set on this view earlier in bindEvent, so
        // taps open this screen and never reach processClick.
        setChooseSkin.setOnClickListener(view -> MatLibTeamDetailTransActivity.Companion.start(this));
        HookUtil.hookView(findViewById(R.id.w9s));
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void onDestroy() {
        // Cancels the cache-size load and the logout request if they are still running.
        compositeDisposable.dispose();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            // Nulling the handler is what the runnable and onResume test, so no new polling is
            // posted after destruction.
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void processClick(View v) {
        if (R.id.wgj == v.getId()) {
            //通知设置
            NotificationSwitchUtil.openNotificationSetting(this);
        } else if (R.id.wg6 == v.getId()) {
            //清理数据
            showClearDataDialog();
        } else if (R.id.wg5 == v.getId()) {
            //关于我们
            ReportHelperActivity.startActivity(this);
        } else if (R.id.wgi == v.getId()) {  //检查更新
            // The button stays disabled and the spinner stays shown until one of the callbacks
            // below runs. Every outcome re-enables the button, so the check cannot be started
            // twice at once.
            v.setEnabled(false);
            progressBar_CheckUpdate.setVisibility(View.VISIBLE);
            UpdateManager.getInstance().checkUpdate(0, new LifecycleCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean isUpdate) {
                    // A null result counts as no update, and no toast is shown in that case.
                    if (isUpdate != null && isUpdate) {
                        progressBar_CheckUpdate.setVisibility(View.GONE);
                        ToastUtils.show(getApplicationContext(), AppUtils.getString(R.string.vf), Toast.LENGTH_SHORT);
                        v.setEnabled(true);
                    } else {
                        progressBar_CheckUpdate.setVisibility(View.GONE);
                        v.setEnabled(true);
                    }
                }

                @Override
                public void onFailed(int retCode, String msg) {
                    progressBar_CheckUpdate.setVisibility(View.GONE);
                    ToastUtils.show(getApplicationContext(), AppUtils.getString(R.string.vv), Toast.LENGTH_SHORT);
                    v.setEnabled(true);
                }
            });
        }
    }


    /**
     * Holds the last measured cache size in bytes. It is 0 until loadCacheSize emits and again
     * after a clear, and it gates showClearDataDialog.
     */
    private long cacheLength = 0;

    /**
     * 清理缓存
     */
    private void clearCache() {
        // Runs the deletes on a worker thread, then updates the label on the UI thread.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Void>("") {
            @Override
            public Void doInThread(String o) {
                try {
                    // Null when loadCacheSize has not yet emitted; that directory is then skipped.
                    if (imageCacheFileDir != null) {
                        FileUtils.INSTANCE.deleteDir(imageCacheFileDir);
                    }
                    //清除图片缓存, 临时文件
                    FileUtils.INSTANCE.clearDir(StorageUtil.getInstance().getTempDir());
                    // Has its own catch, so a failure on external storage does not stop the domain
                    // cache from being cleared afterwards.
                    try {
                        FileUtils.INSTANCE.deleteDir(getExternalCacheDir());//清除外部存储缓存数据
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //清除线路缓存
                    TYDomainProviderSDK.clearDomainCache();
                } catch (Exception e) {
                    // Any other failure is swallowed and null is still returned, so the UI step
                    // runs and reports a cleared cache either way.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void doInUIThread(Void aVoid) {
                // The worker can finish after the screen closes, so views are not touched then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                tvCacheSize.setText("0.00K");
                // Resetting to 0 makes a second tap on the clear row show the empty-cache toast
                // instead of the dialog.
                cacheLength = 0;
                ToastUtils.showShort(getString(R.string.ul));
            }
        });
    }

    /**
     * Written on the IO thread by loadCacheSize and read on the worker thread by clearCache.
     */
    private File imageCacheFileDir = null;

    /**
     * 获取缓存大小
     */
    private void getCacheSize() {
        // Measures on the IO scheduler and updates the label on the main thread. The subscription
        // is kept in compositeDisposable so onDestroy can cancel it.
        compositeDisposable.add(loadCacheSize()
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        cacheLength = aLong;
                        tvCacheSize.setText(FileUtils.INSTANCE.formatSize(aLong));
                    }
                }));
    }

    /**
     * 获取缓存大小
     */
    private Observable<Long> loadCacheSize() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                imageCacheFileDir = ImageUtils.getImageCacheDir(SettingActivity.this);
                // Emits one total: image cache directory plus temp directory. For example, 1024
                // and 2048 bytes give 3072, which formatSize turns into the label text.
                emitter.onNext(FileUtils.INSTANCE.getDirSize(imageCacheFileDir) + FileUtils.INSTANCE.getFolderSize(StorageUtil.getInstance().getTempDir()));
            }
        });
    }

    void appLoginOut() {
        // The request is tracked for disposal, but both callbacks are empty. The local logout
        // below runs right after the request is sent, whatever the server answers.
        compositeDisposable.add(userHttpApi
                .logout(new LifecycleCallback<UserInfo>(this) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {

                    }

                    @Override
                    public void onFailed(int retCode, String msg) {
                    }
                })
        );
        appLoginOutSuccess();
    }


    private void appLoginOutSuccess() {
        // A user id of 0 means there is no follow cache to clear. Otherwise the cache is keyed by
        // the id as a string, so 42 becomes "42".
        if (LoginManager.getUserId() != 0) {
            //清空用户关注缓存
            FollowedRepository.clearFollowed(LoginManager.getUserId() + "");
            LoginManager.setFollowData(null);
        }

        // After login info is cleared, two bus events tell other screens (a true flag for H5
        // activities and a LogoutEvent) before this screen closes.
        LoginManager.clearLoginInfo();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(Boolean.TRUE);

        LogoutEvent logoutEvent = new LogoutEvent();
        LiveEventBus.get("KEY_LogoutEvent").post(logoutEvent);
        finish();
    }

    /**
     * 清理数据提示框
     */
    private void showClearDataDialog() {
        // No dialog when nothing is cached. The toast reuses the same string shown after a
        // successful clear.
        if (cacheLength <= 0) {
            ToastUtils.showShort(getString(R.string.ul));  //无缓存　不提示
            return;
        }
        // The message appends the size label as it currently reads.
        CommonDialog commonDialog = new CommonDialog(this, getString(R.string.um), getString(R.string.ud) + tvCacheSize.getText());
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                clearCache();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        // The confirm text is set after show.
        commonDialog.setSureText(AppUtils.getString(R.string.om));
    }

    private void showExitLoginDialog() {
        // Has an empty title; only the message and the confirm text are set.
        CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString(R.string.v1));
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // Logout starts only after the dialog has been dismissed.
                    appLoginOut();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText(AppUtils.getString(R.string.uz));
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeFloatWarnLl();

        // When the permission is still missing, polling is restarted after 800 ms so a grant made
        // in system settings hides the warning. Callbacks are removed first so repeated resumes do
        // not stack chains.
        if (handler != null) {
            if (!FloatWindowManager.getInstance().checkPermission(getBaseContext())) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 800);
            }
        }
    }


    /**
     * 根据悬浮窗权限显示或隐藏提示
     */
    private void changeFloatWarnLl() {
        if (FloatWindowManager.getInstance().checkPermission(getBaseContext())) {
            floatWarnLl.setVisibility(View.GONE);
        } else {
            floatWarnLl.setVisibility(View.VISIBLE);
        }
    }

    private void initSkinSetting() {
        SkinInfo skinInfo = SkinUpdateManager.getInstance().getSkinInfo();
        // Only a downloaded skin with a non-empty path changes the UI. In that case it hides
        // fl_skin, shows the skin name (a null name shows as "null") and restores the enabled
        // flag.
        if (skinInfo != null && !TextUtils.isEmpty(skinInfo.skinPath)) {
            fl_skin.setVisibility(View.GONE);

            tv_skin.setText("" + skinInfo.skinName);
            cb_setting_skin.setChecked(skinInfo.enabled);
        }
    }
}
