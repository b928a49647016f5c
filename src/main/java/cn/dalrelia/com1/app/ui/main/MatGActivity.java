/*
 * Hosts the main screen: a bottom TabSelector drives a CommonViewPager of tab fragments. The tabs
 * are anchor, match, material and user, and each is added only when its config check passes.
 * initView builds the tabs and fragments through settingSkin before the pager adapter is set.
 * bindEvent then wires tab clicks, selects the default tab and installs a global response-code
 * listener that logs the user out on codes 9527 to 9529. Most cross-screen work arrives as
 * LiveEventBus events observed with this activity as lifecycle owner. Delayed work runs on
 * mainHandler, which onDestroy clears before releasing players, windows and timers.
 */
package cn.dalrelia.com1.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.event.MatchBGEvent1;
import cn.dalrelia.com.baselib.data.event.OnActivityResultEvent;
import cn.dalrelia.com.baselib.data.event.PhotoCameraUserAuthenticationBean;
import cn.dalrelia.com.baselib.data.event.PhotoCameraUserIconBean;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.utils.ActivityHelper;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.PhotoUtils;
import cn.dalrelia.com.baselib.utils.utils.ThreadManager;
import cn.dalrelia.com.baselib.web.WebActivity;
import cn.dalrelia.com.common.activity.PoiRoadQRCodeActivity;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.DomainCacheManager;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.CommonFragmentAdapter;
import cn.dalrelia.com.common.base.MissionManager;
import cn.dalrelia.com.common.baseapp.AppContext;
import cn.dalrelia.com.common.baseapp.AppManager;
import cn.dalrelia.com.common.baseapp.BaseApplication;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.manager.FrontBackManager;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.manager.VideoPlayManager;
import cn.dalrelia.com.common.manager.levitation.FloatWindowManager;
import cn.dalrelia.com.common.manager.levitation.PIPManager;
import cn.dalrelia.com.common.manager.levitation.suspension.SuspensionWindow;
import cn.dalrelia.com.common.sharesdk.system.SystemShareManager;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.threadpool.UISupportThreadPool;
import cn.dalrelia.com.common.update.PkgInfo;
import cn.dalrelia.com.common.update.UpdateManager;
import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.common.utils.ClipboardUtil;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.NavigationUtils;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.CommonViewPager;
import cn.dalrelia.com.common.widget.MatchFilterToast;
import cn.dalrelia.com.common.widget.TabAdapter;
import cn.dalrelia.com.common.widget.TabSelector;
import cn.dalrelia.com.common.widget.dialog.UpdateDialog;
import cn.dalrelia.com.config.Material.MaterialConfig;
import cn.dalrelia.com.config.anchor.AnchorConfig;
import cn.dalrelia.com.config.api.ChannelApkManager;
import cn.dalrelia.com.config.match.MatchConfig;
import cn.dalrelia.com.config.mine.MineConfig;
import cn.dalrelia.com.launcher.LiveLauncher;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.launcher.entity.MatchLiveParams;
import cn.dalrelia.com.lqd.common.event.MatchAttentionEvent;
import cn.dalrelia.com.lqd.ui.home.ui.MatchHomeFragment;
import cn.dalrelia.com.lqd.ui.match.manager.BasketballTimeManager;
import cn.dalrelia.com.lqd.ui.match.manager.MatchHomeDataManager;
import cn.dalrelia.com.lqd.util.WaterMarkMatchManager;
import cn.dalrelia.com.lqd2.view.ui.home.MaterialHomeFragment2;
import cn.dalrelia.com.main.home.fragment.AnchorHomeFragment2;
import cn.dalrelia.com.manager.ChannelInfoManager;
import cn.dalrelia.com.manager.MatchListManager;
import cn.dalrelia.com.manager.PointManager;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.skin.ServiceSettingManager;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.ui.account.AccountFragment;
import cn.dalrelia.com.user.ui.login.LoginHelper;
import cn.dalrelia.com.utils.ActiveStatusManager;
import cn.dalrelia.com.utils.GreenAnchorFillerUtil;
import cn.dalrelia.com.utils.PollingTimeHelper;
import cn.dalrelia.com1.R;
import cn.dalrelia.com1.app.entity.MainTab;
import cn.dalrelia.com1.app.httpapi.MainHttpApi;
import cn.dalrelia.com1.app.service.ImageReviewService;
import cn.dalrelia.com1.app.service.InitDataManager;
import cn.dalrelia.com1.app.service.LiveScheduleService;
import cn.dalrelia.com1.app.ui.adapter.MainTabAdapter;
import cn.dalrelia.com1.app.ui.vm.MainVM;
import cn.dalrelia.com1.app.utils.AbnormalDeviceUtil;
import cn.dalrelia.com7.loglib.Logan;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alveren.updata.ThirdDataReturnManager;
import com.bfw.util.ToastUtils;
import com.github.skin.support.content.res.SkinCompatResources;
import com.github.skin.support.utils.SkinPreference;
import com.github.skin.support.widget.SkinCompatSupportable;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rxhttp.DefaultConfig;
import rxhttp.RxHttp;

/**
 * 功能描述:主页。直播 赛事 素材中心
 */
public class MatGActivity extends BaseMainActivity implements FrontBackManager.OnFrontBackListener, SkinCompatSupportable {
    private static final String TAG = "MainActivity";
    /**
     * Bottom tabs in display order. Position i here matches fragment i in fragmentList because
     * getTabs fills both lists together, and getIndexByName followed by fragmentList.get relies on
     * that alignment.
     */
    private List<MainTab> tabs = new ArrayList<>();
    private CommonViewPager containerVp;
    private TabSelector<MainTab> selector;
    /**
     * Filled only by getTabs and handed to the pager adapter in initViewPager, so it must be
     * filled before that call.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private MainVM mainVM;
    private View iv_bg;
    /**
     * Last tab position the user clicked; settingSkin(true) reselects it after a skin change.
     */
    private int index = 0;
    /**
     * Only the first click on position 0 posts 1 on KEY_BAR_SCOLL_TOTAST; every later click there
     * posts 0.
     */
    private Boolean first = true;//首次进入主页的标识
    private MediaPlayer mPlayer = null;
    private Vibrator mVibrator;
    private View vMainBottomTabShadow;

    private boolean isFirstInit = true; // 是否首次初始化
    /**
     * Set to true by playEffects on every tab click or selection.
     */
    private boolean mIsStartEffects = false; // 是否已经启动声音震动效果
    /**
     * Built on the first true KEY_UPDATE_LIVEMODEL_TIP event and reused for later ones.
     */
    private UpdateDialog mUpdateDialog;

    /**
     * Registers the LiveEventBus observers that onCreate needs, each bound to this activity's
     * lifecycle; onCreate calls it once per activity instance.
     */
    private void addLiveEventBusObserve() {
        // Any MatchBGEvent1 just re-runs isFullScreen; the message content is only logged.
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, message -> {
            Logan.log(TAG, "openOrCloseBusObserver message:" + message);
            isFullScreen();
        });

        // On login, reloads account-bound data (green anchors, channel info, missions, points) and
        // starts the online report, which onResume also starts again.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() { // 用户登录成功
            @Override
            public void onChanged(UserInfo message) {
                GreenAnchorFillerUtil.a.loadGreenAnchors();
                UmengUtil.d();
                Logan.log(TAG, "userLoginSuccessObserver message:" + message);
                ChannelInfoManager.INSTANCE.requestChannelInfo();//主动请求一次
                MissionManager.getInstance().refreshMissions();//主动请求一次
                PointManager.getInstance().loadPoint();
                PointManager.getInstance().startOnlineReport();
                new LiveHttpApi().loadActiveAnchorNotice();
                // The IM of the chat rooms runs once a user has signed in.
                if (!ImageReviewService.isRunning()) {
                    startService(new Intent(MatGActivity.this, ImageReviewService.class));
                }
            }
        });
        // On logout, only the green anchors and the active-anchor notice are reloaded.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() { // 用户退出登录
            @Override
            public void onChanged(LogoutEvent message) {
                GreenAnchorFillerUtil.a.loadGreenAnchors();
                UmengUtil.e();
                Logan.log(TAG, "userExitBeanObserver message:" + message);
                new LiveHttpApi().loadActiveAnchorNotice();
            }
        });

        // 打开 直播间 mainActivity
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, aString -> {
            // The posted string becomes the LiveParams for the room. The try only covers posting
            // the Runnable, not its later run.
            try {
                // Waits 300 ms, then switches to the anchor tab when that tab exists.
                // ActivityHelper.backTo is called with this class before the live room starts.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int anchorPosition = getIndexByName(MainTab.anchor.getName());
                        if (anchorPosition >= 0) {
                            if (anchorPosition != selector.getCurrentSelected()) {
                                selector.setSelectItem(anchorPosition);
                            }
                        }
                        ActivityHelper.backTo(MatGActivity.class);
                        LiveLauncher.startLive(MatGActivity.this, new LiveParams(aString));
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observe(this, new Observer<LiveParams>() {
            @Override
            public void onChanged(LiveParams liveParams) {
                if (liveParams == null) {
                    return;
                }
                LiveLauncher.startLive(MatGActivity.this, liveParams);
            }
        });
        // 启动比赛直播间
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            @Override
            public void onChanged(MatchLiveParams mMatchLiveParams) {
                if (mMatchLiveParams == null) {
                    return;
                }
                LiveLauncher.f(MatGActivity.this, mMatchLiveParams);
            }
        });


        LiveEventBus.get("KEY_STOP_SENSOR", String.class).observe(this, aString -> {
            // Reports 0 through MainVM, then calls e() on the sensor helper when
            // AbnormalDeviceUtil holds one; onDestroy makes the same helper call.
            mainVM.report(0);
            if (AbnormalDeviceUtil.getInstance().getSensorManagerHelper() != null) {
                AbnormalDeviceUtil.getInstance().getSensorManagerHelper().e();
            }

        });
        // 处理主页tab界面上的 底部shadow
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).observe(this, aBoolean -> {
            // True gives the 4 dp drawable shadow and false gives a 0.5 dp skin-coloured line. A
            // tab click in bindEvent always restores the 4 dp shadow.
            if (aBoolean) {
                vMainBottomTabShadow.setBackground(SkinCompatResources.getDrawable(this, R.drawable.k1p));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(4);
            } else {
                vMainBottomTabShadow.setBackgroundColor(SkinCompatResources.getColor(this, R.color.skin_E9EDF4_212329));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(0.5d);
            }
        });

        // 处理活跃主播提示配置
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, aBoolean -> {
            // Only true is acted on: the notice config is reloaded and its shown flag is reset to
            // false.
            if (aBoolean) {
                GreenAnchorFillerUtil mGreenAnchorFillerUtil = GreenAnchorFillerUtil.a;
                mGreenAnchorFillerUtil.onNoticeConfigChanged();
                mGreenAnchorFillerUtil.setNoticeShown(false);
            }
        });
    }

    /**
     * Dark skin is handled entirely by checkBarOpt. Otherwise the status bar is transparent, with
     * dark font only for the default skin, and the navigation bar takes the skin's colour.
     */
    private void changeStatusBarColor() {
        if (checkBarOpt()) return;
        ImmersionBar.with(this)
                .statusBarDarkFont(SkinCompatResources.getInstance().isDefaultSkin()).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar)).init();
    }

    /**
     * Returns true after styling the bars itself when the dark skin is active, so the caller skips
     * its own styling. Under dark skin the font is dark only when the selected tab's name equals
     * the R.string.ko text; any other tab, or no selection yet, gets light font.
     */
    private boolean checkBarOpt() {
        boolean curSkerkSkin = SkinUpdateManager.getInstance().isDarkSkin();
        if (curSkerkSkin) {
            if (selector != null && selector.getCurrentItem() != null && AppUtils.getString(R.string.ko).equals(selector.getCurrentItem().getName())) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true).fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar)).init();
            } else
                ImmersionBar.with(this)
                        .statusBarDarkFont(false).fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar)).init();
            return true;
        }
        return false;

    }

    /**
     * 功能描述:关闭账户情况
     *
     * @param errCode 错误码
     * @param message 信息
     * @param uc      登录入口
     */
    private void closeUserAccount(final int errCode, final String message, final LoginHelper uc) {
        // Shows the server message, or the fallback string when it is empty, then acts 500 ms
        // later on mainHandler. Codes other than 9527, 9528 and 9529 only show the toast.
        showToastMsgLong(TextUtils.isEmpty(message) ? getString(R.string.s) : message);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Code 9527 logs out through uc.v(), then switches to NavigationUtils tab b and
                // posts "全部" on switch_tab_event. Codes 9528 and 9529 log out and then call
                // AppManager.getInstance().exitApp with this activity.
                if (errCode == 9527) {
                    // Logs out, moves to the anchor tab and posts 全部 to listeners on
                    // switch_tab_event.
                    uc.logout();
                    NavigationUtils.switchMainTab(NavigationUtils.MainTab.ANCHOR);
                    LiveEventBus.get("switch_tab_event", String.class).post("全部");

                } else if (errCode == 9528) {
                    // 9528 and 9529 follow the same path: log out, then exitApp with false.
                    uc.logout();
                    AppManager.getInstance().exitApp(MatGActivity.this, false);
                } else if (errCode == 9529) {
                    uc.logout();
                    AppManager.getInstance().exitApp(MatGActivity.this, false);
                }
            }
        }, 500);
    }

    /**
     * 获取默认下标
     *
     * @return 下标
     */
    private int getDefaultIndex() {
        // Falls back to the last tab when no anchor tab exists, and to 0 when tabs is empty or
        // null. Example: [match, material, user] gives 2, [anchor, match] gives 0 and [] gives 0.
        int index = getIndexByName(MainTab.anchor.getName());
        return index < 0 ? (tabs != null ? tabs.size() - 1 >= 0 ? tabs.size() - 1 : 0 : 0) : index;
    }

    /**
     * 根据Name来获取当前Item的position
     *
     * @param name 描述
     * @return Item在list的位置
     */
    private int getIndexByName(String name) {
        // Linear search by name. Returns -1 for null or empty tabs, an empty name or no match; if
        // names repeat, the first match wins.
        if (tabs != null && !tabs.isEmpty() && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < tabs.size(); i++) {
                MainTab mainTab = tabs.get(i);
                if (mainTab != null && name.equals(mainTab.getName())) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Builds the tab list and appends each tab's fragment to fragmentList in the same order, so
     * tab i and fragment i correspond. The order is fixed as anchor, match, material, user, each
     * added only when its config check returns true; with all checks false both lists stay empty.
     * Because it appends rather than replaces, it must run once, which settingSkin ensures by
     * calling it only while tabs is empty. Each ARouter result is cast to its concrete fragment
     * type, so a different type throws ClassCastException.
     */
    private List<MainTab> getTabs() {
        List<MainTab> list = new ArrayList<>();
        boolean matchOn = MatchConfig.isScoreTabEnabled();
        boolean anchorOn = AnchorConfig.isEnabled();
        boolean materialOn = MaterialConfig.b();
        boolean userOn = MineConfig.b();

        if (anchorOn) {
            list.add(MainTab.anchor);
            AnchorHomeFragment2 fragment = (AnchorHomeFragment2) ARouter.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
            fragmentList.add(fragment);
        }
        if (matchOn) {
            list.add(MainTab.match);
            MatchHomeFragment fragment = (MatchHomeFragment) ARouter.getInstance().build("/SCORE/MatchHomeFragment").navigation();
            fragmentList.add(fragment);
        }
        if (materialOn) {
            list.add(MainTab.material);
            MaterialHomeFragment2 fragment = (MaterialHomeFragment2) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
            fragmentList.add(fragment);
        }
        if (userOn) {
            list.add(MainTab.user);
            AccountFragment fragment = (AccountFragment) ARouter.getInstance().build("/USER$USER/AccountFragment").navigation();
            fragmentList.add(fragment);
        }
        return list;
    }

    /**
     * 功能描述: 检查剪贴板内容，识别路口码
     */
    private void getTextFromClipboard() {
        // Looks for text shaped like ...$$junctionId$$...##poiId##... and clears the clipboard as
        // soon as either marker appears, even if parsing then yields nothing. It acts only when
        // both ids are non-empty. A poiId containing '-' is split: part 0 opens
        // PoiRoadQRCodeActivity and part 1 is treated as a channel number. Runs from initView and
        // 500 ms after each return to the foreground.
        String text = ClipboardUtil.getClipboardText(getBaseContext());
        if (TextUtils.isEmpty(text)) return;
        if (text.contains("$$") || text.contains("##")) {
            ClipboardUtil.clearClipboard(getBaseContext());//清除剪贴板中的内容
        } else return;
        // 获取两个$之间的字符串
        String junctionId = "";
        // Example: for "x$$J1$$y##P9-77##", junctionStart is 3, junctionEnd is 5 and junctionId is
        // "J1". With no "$$", start is 1 and end is -1; with a single "$$", start lies past end.
        // In both cases junctionId stays empty.
        int junctionStart = text.indexOf("$$") + 2, junctionEnd = text.lastIndexOf("$$");
        if (junctionStart >= 0 && junctionEnd > junctionStart) {
            junctionId = text.substring(junctionStart, junctionEnd);
        }

        // 获取两个#之间的字符
        String poiId = "";
        // Same rule for "##"; in the example above, poiId is "P9-77".
        int poiStart = text.indexOf("##") + 2, poiEnd = text.lastIndexOf("##");
        if (poiStart >= 0 && poiEnd > poiStart) {
            poiId = text.substring(poiStart, poiEnd);
        }
        if (!TextUtils.isEmpty(poiId) && !TextUtils.isEmpty(junctionId)) {
            if (poiId.contains("-")) {

                // "-" is literal in the split regex, so "P9-77" gives ["P9","77"]: "P9" opens the
                // QR-code screen with junctionId and "77" becomes the channel number. Trailing
                // empty strings are dropped, so "P9-" yields no channel number.
                String[] parts = poiId.split("-");
                if (parts.length > 0) {
                    String sub = parts[0];
                    if (!TextUtils.isEmpty(sub)) {//路口码
                        PoiRoadQRCodeActivity.start(MatGActivity.this, sub, junctionId);
                    }
                }
                if (parts.length > 1) {
                    String channelNum = parts[1];
                    //记录安装相关信息
                    if (!SpUtil.getBoolean("SP_IS_LAUNCHED_BEFORE")) {
                        // First launch only: the channel number is stored as the install channel
                        // and posted once. onFront re-posts it while
                        // SP_LAUNCH_POST_CHANNEL_SUCCESS is not true.
                        SpUtil.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                        SpUtil.putString("SP_CHANNEL_NUM_FOR_INSTALL", channelNum);
                        new MainHttpApi().postChannelNum(channelNum);
                    }
                    // SP_CHANNEL_NUM keeps the most recent channel number; an unchanged value
                    // returns without writing.
                    if (channelNum.equals(SpUtil.getString("SP_CHANNEL_NUM")))
                        return;
                    SpUtil.putString("SP_CHANNEL_NUM", channelNum);
                }
            } else if (!TextUtils.isEmpty(poiId)) {
                // Reached when both ids are present but poiId has no '-': the whole poiId is
                // passed on as the code.
                PoiRoadQRCodeActivity.start(MatGActivity.this, poiId, junctionId);
            }
        }
    }

    private void initViewPager(List<Fragment> fragmentList) {
        // The offscreen page limit equals the fragment count, so every tab fragment stays alive
        // once built rather than being recreated on swipes.
        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        containerVp.setAdapter(fragmentAdapter);
        //设置预加载限制为Fragment的数量
        containerVp.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * 是否处于静音或震动模式
     */
    private boolean isModeSilent() {
        // True for the silent and vibrate ringer modes; normal mode returns false.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    @Override
    protected void bindEvent() {
        // Relies on initView having run first: selector must exist and tabs must be filled for the
        // default selection and the name lookups below.
        super.bindEvent();

        LiveEventBus.get("KEY_GOTO_ATTENTION_EVENT", MatchAttentionEvent.class).observe(this, new Observer<MatchAttentionEvent>() {
            @Override
            public void onChanged(MatchAttentionEvent matchAttentionEvent) {
                //goto关注matchtype
                int tempPosition = getIndexByName(MainTab.match.getName());
                // Without a match tab nothing happens. Otherwise the fragment at the same index
                // gets the requested match type before the tab is selected, which relies on
                // tab/fragment alignment.
                if (tempPosition < 0) {
                    return;
                }
                Fragment tempFragment = fragmentList.get(tempPosition);
                if (tempFragment instanceof MatchHomeFragment)
                    ((MatchHomeFragment) tempFragment).setInitShowType(matchAttentionEvent.getMatchType());
                selector.setSelectItem(tempPosition);
            }
        });

        selector.setOnItemClickListener(new TabSelector.OnItemClickListener<MainTab>() {
            @Override
            public void onItem(MainTab tab, int position) {
                // A user click always restores the full 4 dp shadow, overriding an earlier false
                // on KEY_MAIN_TAB_SHADOW.
                vMainBottomTabShadow.setBackground(SkinCompatResources.getDrawable(MatGActivity.this, R.drawable.k1p));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dp2px(4);

                playEffects();
                isFirstInit = false;
                index = position;
                changeStatusBarColor();
                // The clicked position is persisted under KEY_MAIN_TBA_SELECTED; getDefaultIndex
                // does not read it.
                SpUtil.putInt("KEY_MAIN_TBA_SELECTED", position);
                // Only position 0 posts on KEY_BAR_SCOLL_TOTAST: 1 on the first such click and 0
                // afterwards.
                if (position == 0) {
                    Log.d("打印列表totast提示", "主页底部菜单切换");
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(first ? 1 : 0);
                    first = false;
                }

                if (tab != null) {
                    containerVp.setCurrentItem(position);

                    if (MainTab.user.getName().equals(tab.getName())) {
                        UmengUtil.onEvent(getContext(), getString(R.string.z));
                    } else if (MainTab.material.getName().equals(tab.getName())) {
                        UmengUtil.onEvent(getContext(), getString(R.string.c));
                    } else if (MainTab.match.getName().equals(tab.getName())) {
                        // Clicking the match tab stores its position on the application object.
                        BaseApplication.getApplication().matchPosition = position;
                    } else if (MainTab.anchor.getName().equals(tab.getName())) {
                    } else {
                    }
                    Log.d("justin4", "MainTab.match.getName():" + (MainTab.match.getName().equals(tab.getName())));
                    // The score-click flag is true only when the clicked tab is the match tab and
                    // false for every other tab.
                    MatchHomeDataManager.getInstance().setClickScore(MainTab.match.getName().equals(tab.getName()));
                    Log.d("justin4", "MatchHomeDataManager.getInstance().isClickScore():" + MatchHomeDataManager.getInstance().isClickScore());
                }
            }

            @Override
            public void onSelectedItem(MainTab tab, int position) {
                playEffects();

                // Posts a per-tab refresh or selected event chosen by tab name; the user tab posts
                // nothing, and the anchor tab also logs an analytics event.
                if (tab != null) {
                    if (MainTab.match.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);

                    } else if (MainTab.anchor.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                        UmengUtil.onEvent(getContext(), getString(R.string.z));
                    } else if (MainTab.news.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).post(true);
                    } else if (MainTab.user.getName().equals(tab.getName())) {

                    } else if (MainTab.material.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).post(true);
                    }
                }
            }
        });

        // The initial tab is anchor if present, otherwise the last tab.
        selector.setSelectItem(getDefaultIndex());


        /*------------------------------------------------------版本更新检查开始-------------------------------------------------------*/
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1500 ms after binding on mainHandler, so onDestroy's callback removal drops
                // it if the activity is gone first.
                UpdateManager.getInstance().checkUpdate(1);
            }
        }, 1500);

        /*------------------------------------------------------版本更新检查结束------------------------------------------------------*/

        DefaultConfig.setResponseCodeListener(new DefaultConfig.ResponseCodeListener() {
            private boolean isRequesting = false;

            @Override
            public void onResult(final int code, final String msg) {
                if (code == 9527 || code == 9528 || code == 9529) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isRequesting) {
                                return;
                            }
                            isRequesting = true;
                            LoginHelper uc = (LoginHelper) ARouter.getInstance().build("/USER/LoginHelper").navigation();
                            // With a logged-in user, a token refresh is tried first. Failure
                            // closes the account with the refresh error code but the original
                            // server message. Success calls onFailed with 9527, so it also ends in
                            // closeUserAccount(9527, msg): logout and a switch to the anchor tab,
                            // with the string passed to onFailed left unused.
                            if (LoginManager.getUserInfo() != null) {
                                if (uc!=null){
                                    uc.refreshToken(new LifecycleCallback<String>(MatGActivity.this) {
                                        @Override
                                        public void onFailed(int errCode, String errMsg) {
                                            isRequesting = false;
                                            closeUserAccount(errCode, msg, uc);
                                        }

                                        @Override
                                        public void onSuccess(String s) {
                                            onFailed(9527, getString(R.string.f));
                                        }
                                    });
                                }

                            } else {
                                // No user: resets the guard and closes with the server's own code
                                // and message.
                                isRequesting = false;
                                closeUserAccount(code, msg, uc);
                            }
                        }
                    });
                }
            }
        });

        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, s -> {

            if (!TextUtils.isEmpty(s)) {
                // The toast helper is created on the first non-empty message and then reused; null
                // or empty messages are ignored.
                if (null == matchFilterToast)
                    matchFilterToast = new MatchFilterToast();
                matchFilterToast.a(MatGActivity.this, s);
            }

        });
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true shows the dialog. Its listener is replaced on every event. Confirming
                // finishes the activity and ends the process with System.exit(0), and cancelling
                // does nothing. show and setSureText run only when the dialog is not already
                // showing.
                if (aBoolean) {
                    if (mUpdateDialog == null) {
                        PkgInfo pkgInfo = new PkgInfo();
                        pkgInfo.setVersion(AppUtils.getVersionName());
                        pkgInfo.setChannel(AppUtils.getChannel());
                        pkgInfo.setMsg(getString(R.string.li));
                        pkgInfo.setTitle(getString(R.string.l5));
                        mUpdateDialog = new UpdateDialog(MatGActivity.this, pkgInfo, true);

                    }
                    mUpdateDialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
                        @Override
                        public void sure() {
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    if (!mUpdateDialog.isShowing()) {
                        mUpdateDialog.show();
                        mUpdateDialog.setSureText(mContext.getString(R.string.lo));
                    }

                }

            }

        });

        // AbnormalDeviceUtil is initialised 2 s after binding; its sensor helper is null-checked
        // by the KEY_STOP_SENSOR observer and by onDestroy.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AbnormalDeviceUtil.getInstance().init();
            }
        }, 2000);

    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
    }

    @Override
    protected void initData() {
        // Starts the background loads: missions 3 s later, service settings, the repeating timer,
        // the match tab list through MainVM, and a third-party data upload on UISupportThreadPool
        // off the main thread.
        super.initData();


        AppUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                MissionManager.getInstance().refreshMissions();
            }
        }, 3000);

        ServiceSettingManager.getInstance().loadSettings(this);

        startESportTimerService();

        mainVM.getMatchTabList();

        InitDataManager.initJuliang(getContext(), this);

        UISupportThreadPool.getInstance().execute(() -> {
            ThirdDataReturnManager.upData(MatGActivity.this, DomainCacheManager.getInstance().getDomain(), BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        mainVM = getViewModel(MainVM.class);
    }

    @Override
    protected void initView() {
        containerVp = findView(R.id.k);
        selector = findView(R.id.y);
        iv_bg = findViewById(R.id.w);
        //加载音频
        mPlayer = MediaPlayer.create(this, R.raw.home_page);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vMainBottomTabShadow = findView(R.id.j);

        // Must run before initViewPager because it fills tabs and fragmentList, which the adapter
        // is built from.
        settingSkin(false);
        initViewPager(fragmentList);

        AppManager.getInstance().addActivity(MatGActivity.this);

        MatchListManager.getInstance().clear();
        //App 升级处理
        AppUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                upAppStart();
            }
        }, 1000);
        //前后台切换监听，注册监听
        FrontBackManager.d().registerListener(this);

        // The clipboard is checked once at creation; onFront repeats the check on each return to
        // the foreground, and the listener registered above is removed in onDestroy.
        getTextFromClipboard();
    }

    /**
     * 获取页面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.k;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is re-posted first, cancelled ones included, so listeners see all request
        // codes; the switch below runs only for RESULT_OK.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).post(new OnActivityResultEvent(requestCode, resultCode, data));
        // 处理没有Activity处理的事件
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 2005: overlay permission is checked 500 ms later and a toast reports whether it was
            // granted.
            case 2005:
                mainHandler.postDelayed(() -> {
                    if (SuspensionWindow.checkPermission(MatGActivity.this)) {
                        ToastUtils.show(getString(R.string.g));
                    } else {
                        // 到这了就说明没给权限
                        ToastUtils.show(getString(R.string.m));
                    }
                }, 500);

                break;
            // 2000 and 2002 post types 2 and 3 with no uri. 2001 posts type 1 with the gallery uri
            // and its resolved path, and only when data is non-null. Codes 2100 to 2102 mirror
            // this on the authentication key.
            case 2000:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            case 2001:// 从相册中获取数据
                if (data != null) {
                    Uri uri = data.getData();
                    String path = PhotoUtils.INSTANCE.getPathFromUri(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(1, uri, path));
                }
                break;
            case 2002:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(3, null, ""));
                break;
            case 2100:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2101:// 从相册中获取数据
                if (data != null) {
                    Uri uri = data.getData();
                    String path = PhotoUtils.INSTANCE.getPathFromUri(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(1, uri, path));
                }
                break;
            case 2102:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(3, null, ""));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Applies the bar colours once creation finishes; applySkin and every tab click apply them
        // again.
        changeStatusBarColor();
    }


    @Override
    public void onBack() {
        Log.e("xxxxx", "后台");
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        ChannelApkManager.getInstance().m(this, MatGActivity.class);
        return super.onBeforeCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent with KEY_START_H5 true and a non-empty KEY_H5_URL opens that page in
        // WebActivity. A failure there is caught and logged, and creation continues.
        Intent intent = getIntent();
        if (intent != null) {
            boolean isStartH5 = intent.getBooleanExtra("KEY_START_H5", false);
            String url = intent.getStringExtra("KEY_H5_URL");
            if (isStartH5 && !TextUtils.isEmpty(url)) {
                try {
                    WebActivity.start(this, url, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        startTimer();

        // Observers are registered here, after super.onCreate, once per activity instance.
        addLiveEventBusObserve();

        // The launcher analytics event is sent from a pool thread.
        UISupportThreadPool.getInstance().execute(() -> {
            MobclickAgent.onEvent(getContext(), "launcher");
            UmengUtil.d();
        });

        upAgentCode();

        SystemShareManager.getInstance().checkAvailable();
        MissionManager.getInstance().setHost(this);

        new LiveHttpApi().loadActiveAnchorNotice();

        new MainHttpApi().getFlowConfig();

        ChannelInfoManager.INSTANCE.init();//频道信息管理者

        WaterMarkMatchManager.INSTANCE.entryInit();//入口初始化

        ActiveStatusManager.INSTANCE.d();

        PointManager.getInstance().loadPoint();

        // Polling started here is stopped in onDestroy.
        PollingTimeHelper.INSTANCE.start(1);

        BasketballTimeManager.INSTANCE.initData();//篮球计时器

        // The match push listener runs from the start; the IM service too when a user is signed in.
        startService(new Intent(this, LiveScheduleService.class));
        // The isRunning check prevents a second start when the login observer has already started
        // the service.
        if (LoginManager.isLogin() && !ImageReviewService.isRunning()) {
            startService(new Intent(this, ImageReviewService.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delayed tasks are removed first and the handler is nulled, so none of them run
        // after teardown. This covers logout handling, the update check, the clipboard check and
        // live-room starts. Resources are released next, and super.onDestroy comes last.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        if (AbnormalDeviceUtil.getInstance().getSensorManagerHelper() != null) {
            AbnormalDeviceUtil.getInstance().getSensorManagerHelper().e();
        }

        if (mPlayer != null)
            mPlayer.release();
        if (mVibrator != null)
            mVibrator.cancel();
        PIPManager.getInstance().release();
        FloatWindowManager.getInstance().release();
        VideoPlayManager.getInstance().release();


        // Pairs with the registration in initView.
        FrontBackManager.d().unregisterListener(this);
        FrontBackManager.d().c();

        ThreadManager.getInstance().a();

        // Stops the online report started at login and in onResume, and the polling started in
        // onCreate.
        PointManager.getInstance().stopOnlineReport();
        PollingTimeHelper.INSTANCE.stop();

        ThirdDataReturnManager.onExitApp(getContext(), BaseHttpApi.getAppChannelValue());

        super.onDestroy();
    }

    @Override
    public void onFront() {

        //在前台延迟500ms
        mainHandler.postDelayed(() -> {
            // The clipboard is re-read 500 ms after the app returns to the foreground, so codes
            // copied in another app are picked up.
            getTextFromClipboard();
        }, 500);

        // Retries posting the install channel number saved by getTextFromClipboard while
        // SP_LAUNCH_POST_CHANNEL_SUCCESS is not true; this class never writes that flag.
        String channelNumInstall = SpUtil.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        if (!TextUtils.isEmpty(channelNumInstall) && !SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {
            new MainHttpApi().postChannelNum(channelNumInstall);
        }

        Log.e("xxxxx", "前台");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-aligns the pager with the selector's restored selection; exceptions are logged and
        // ignored.
        if (selector != null && containerVp != null) {
            try {
                containerVp.setCurrentItem(selector.getCurrentSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is attached only when overlay permission is granted and
        // SuspensionWindow.getInstance().isInitialized() is false.
        if (SuspensionWindow.checkPermission(MatGActivity.this)) {
            if (!SuspensionWindow.getInstance().isInitialized()) {
                SuspensionWindow.getInstance().init(getContext());
                SuspensionWindow.getInstance().setActivity(MatGActivity.this);
            }
        }
        // Runs on every resume; startOnlineReport is also called at login.
        VibratorManager.INSTANCE.bindTabLayout(selector);
        PointManager.getInstance().startOnlineReport();
    }

    /**
     * 根据配置文件调整页面
     */
    private void settingSkin(boolean isNeedChangeTab) { //此函数建议在切皮肤的时候使用
        // Does nothing until both views exist. Sets the selector and its background to dp_54
        // height and builds a fresh MainTabAdapter. tabs is filled only when empty, so skin
        // changes reuse the same tabs and fragments. isNeedChangeTab true reselects the last
        // clicked index.
        if (selector != null && iv_bg != null) {
            RelativeLayout.LayoutParams params_iv = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
            RelativeLayout.LayoutParams params_selector = (RelativeLayout.LayoutParams) selector.getLayoutParams();
            SkinPreference.getInstance().getSkinName();
            TabAdapter<MainTab> adapter = new MainTabAdapter();
            params_iv.height = (int) AppUtils.getDimension(R.dimen.dp_54);
            params_selector.height = (int) (AppUtils.getDimension(R.dimen.dp_54));
            selector.setLayoutParams(params_selector);
            iv_bg.setLayoutParams(params_iv);

            if (tabs.isEmpty()) {
                tabs = getTabs();
            }
            adapter.setData(tabs);
            selector.setAdapter(adapter);
            if (isNeedChangeTab)
                selector.setSelectItem(index);
        }
    }

    /**
     * 定时计数，按周期发送公共定时事件
     */
    private int eSportTimeNum = 0;

    /**
     * eSportTimeNum is advanced by 5 on each run of the Runnable below.
     */
    private void startESportTimerService() {
        // When AppContext.d() is false the counter still grows but nothing is posted and no reset
        // happens. Otherwise COMMON_TIMER_POST_20 fires at multiples of 20 and
        // COMMON_TIMER_POST_30 at multiples of 30, so both fire at 60, 120, 180, 240 and 300. At
        // 305 nothing is posted and the counter resets to 0, so the next run gives 5.
        ThreadManager.getInstance().b(new Runnable() {
            @Override
            public void run() {
                eSportTimeNum += 5;
                if (!AppContext.d()) {
                    return;
                }

                if (eSportTimeNum % 20 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }

                if (eSportTimeNum % 30 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }

                if (eSportTimeNum > 5 * 60) {
                    eSportTimeNum = 0;
                }
            }
        }, 5);
    }


    @Override
    public void applySkin() {
        // Rebuilds the selector adapter and reselects the tab, restyles the bars and announces the
        // change on KEY_SKIN_CHANGE. It then lets the anchor fragment apply the skin; the cast
        // sits in a try, so a mismatched fragment only logs.
        settingSkin(true);
        changeStatusBarColor();
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");

        try {
            int anchorPosition = getIndexByName(MainTab.anchor.getName());
            if (anchorPosition >= 0) {
                AnchorHomeFragment2 fragment = (AnchorHomeFragment2) fragmentList.get(anchorPosition);
                fragment.applySkin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭触摸声音和震动效果，主页切换使用
     */
    private void playEffects() {
        // Writes false to both the touch-sound and touch-vibration preferences on every tab click
        // or selection.
        AndroidSpUtils.putBoolean("KEY_TOUCH_SOUND", false);
        AndroidSpUtils.putBoolean("KEY_TOUCH_SHOCK", false);
        mIsStartEffects = true;
    }

    /**
     * Created lazily by the MAIN_TOAST_TIP observer.
     */
    MatchFilterToast matchFilterToast;
}
