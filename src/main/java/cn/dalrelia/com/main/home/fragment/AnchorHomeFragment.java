/*
 * Runs the live home screen: it fetches tab groups through the AnchorHomeVM view model, turns them
 * into tab titles, child pages and a matching list of groups, and shows them in a sliding tab
 * strip over a pager. bindEvent registers every LiveEventBus and LiveData observer and only then
 * calls getData, so the results of the requests it starts always reach a registered observer. The
 * lists titles and anchorGroups share tab indices, and the page listener reads both by position to
 * set the floating buttons, the notification frame and the register icon. A timer started in
 * getData asks for the unread notification count every 60 seconds until onDestroy disposes it.
 */
package cn.dalrelia.com.main.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.baselib.data.RegisterMoneyActivities;
import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.data.UserWealth;
import cn.dalrelia.com.baselib.data.live.CommonBannerInfo;
import cn.dalrelia.com.baselib.data.live.data.entity.AnchorGroup;
import cn.dalrelia.com.baselib.data.live.data.entity.LiveSearchPopular;
import cn.dalrelia.com.baselib.data.live.data.entity.Notification;
import cn.dalrelia.com.baselib.entity.LogoutEvent;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.HomePlaceholderView;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.activity.ChatWidgetsGuideActivity;
import cn.dalrelia.com.common.api.httpapi.LiveHttpApi;
import cn.dalrelia.com.common.base.BaseRefreshFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.manager.levitation.FloatWindowManager;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.BannerClickManager;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.config.anchor.AnchorConfig;
import cn.dalrelia.com.config.api.ChannelApkManager;
import cn.dalrelia.com.config.api.SwitchOpenEvent;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.home.vm.AnchorHomeVM;
import cn.dalrelia.com.main.manager.LivePushManager;
import cn.dalrelia.com.main.search.activity.AiTemplateDetailActivity;
import cn.dalrelia.com.main.ui.activity.PhotoViewerActivity;
import cn.dalrelia.com.main.ui.activity.PushDetailActivity;
import cn.dalrelia.com.main.ui.activity.XYSparkSimpleDemoActivity;
import cn.dalrelia.com.main.ui.adapter.AdvertisingAdapter;
import cn.dalrelia.com.main.ui.dialog.NotificationDialog;
import cn.dalrelia.com.main.ui.dialog.RegisterMoneyDialog;
import cn.dalrelia.com.main.ui.dialog.RegisterMoneyDialog1;
import cn.dalrelia.com.main.ui.fragment.AnchorMatchFrament;
import cn.dalrelia.com.main.ui.fragment.BaseAnchorFragment;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.mission.LineServiceData2;
import cn.dalrelia.com.routerApi.IAnchorApplyProvider;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen state lives in fields shared across callbacks; most observers read or rewrite titles,
 * anchorGroups and the badge views instead of getting data passed in.
 */
public class AnchorHomeFragment extends BaseRefreshFragment {

    public static final String TAG = AnchorHomeFragment.class.getSimpleName();

    /**
     * Bus key whose String payload is a tab title; the observer in bindEvent moves to the first
     * tab with exactly that title.
     */
    public static final String EVENT_SWITCH_TA = "switch_tab_event";
    /**
     * Bus key for the rookie tab; the observer ignores the payload and looks up the tab titled by
     * the rookieName field.
     */
    public static final String EVENT_SWITCH_ROOKIE = "switch_tab_event_rookie";
    private SlidingTabLayout xTabLayout;
    /**
     * Child pages given to the pager adapter; replaced by a new list each time buildTabLayoutData
     * runs with a non-null list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in tab order; when AnchorConfig shows the all tab, "全部" is first.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private NoScrollViewPager viewPager;
    private CommonFragmentStateAdapter adapter;
    private AnchorHomeVM mPresenter;
    private HomePlaceholderView placeholder;
    private LiveHttpApi api = new LiveHttpApi();
    private RelativeLayout btFollow;
    private ImageView ivMaskLeft;
    private ImageView ivMaskRight;
    private GifImageView shApplyAnchor;
    private LinearLayout floatingBtnContainer;
    /**
     * Pixel values of dp_90 and dp_24, read once in initVM and truncated to int.
     */
    private int margin90 = 0;
    private int margin24 = 0;
    private IAnchorApplyProvider anchorApplyProvider;
    /**
     * Request code for the anchor list screen; onActivityResult clears the appointment badge when
     * it comes back, whatever the result code.
     */
    private int requestCodeAppointment = 10000;
    private TextView tvAppointment;

    private RegisterMoneyDialog registerMoneyDialog;
    private ImageView ivRegister;
    private String registerMoneyGiftUrl;
    private final int REQUEST_CODE_QR_CODE = 15;
    private ImageView ivFullApk;
    private ImageView codeScanIv;
    private LinearLayout llSearch;
    private ViewFlipper viewFlipper;
    /**
     * Hints cycled in the search bar; starts with one local default entry and is replaced only by
     * a non-empty hot search result.
     */
    private List<LiveSearchPopular> liveSearchHotList = new ArrayList<>();
    /**
     * Set from KEY_MATCH_HOTS_ANCHOR and passed to the register info page; empty until that event
     * arrives.
     */
    private String hotsAnchorId = "";
    /**
     * Once true, the registerMoney observer drops every later result; only the logout observer
     * sets it back to false.
     */
    private boolean hasShowRegisterMoney = false;
    private View container_bg;
    /**
     * Groups that got a tab, indexed like titles, so anchorGroups.get(position) is the group
     * behind the tab at that position.
     */
    private List<AnchorGroup> anchorGroups;
    private RegisterMoneyDialog1 moneyDialog1;
    private AdvertisingAdapter advertisingAdapter;
    private RecyclerView rvAdvertising;
    private NotificationDialog notificationDialog;
    private FrameLayout frameNotification;
    private Handler handler = new Handler();
    private ConstraintLayout rlSkinLayout;
    private GifImageView notificationButton;
    private String rookieName;
    // 轮训定时器
    private Disposable pollingDisposable;

    /**
     * Walks the groups once and appends a title for each group that gets a tab; nothing changes
     * when groups is null. Example with the all tab on: a group with id "1" while isShowGroup1 is
     * off, then a group with id "9" and tournament id "t" gives titles ["全部", name of "9"] and
     * anchorGroups [empty group, group "9"].
     */
    private void buildTabLayoutData(List<AnchorGroup> groups) {
        if (groups != null) {
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
            if (AnchorConfig.isShowAllTab()) {
                //添加一个全部
                titles.add("全部");
            }
            List<String> asList = Arrays.asList("14", "4", "67", "66", "68", "69", "58");
            anchorGroups = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                AnchorGroup anchorGroup = groups.get(i);
                // Title count before this group; compared after the branches to tell whether the
                // group got a tab.
                int tabCount = titles.size();
                String groupId = anchorGroup.getLiveGroupId();
                String groupName = anchorGroup.getLiveGroupName();
                // A group with children becomes one tab whose PopularFragment receives the child
                // groups.
                if (anchorGroup.getChildren() != null && !anchorGroup.getChildren().isEmpty()) {
                    titles.add(groupName);
                    ArrayList<AnchorGroup> li = new ArrayList<>();
                    if (anchorGroup.getChildren() != null) {
                        li = (ArrayList<AnchorGroup>) anchorGroup.getChildren();
                    }
                    PopularFragment fragment = PopularFragment.newInstance(li);
                    fragments.add(fragment);
                } else {
                    // Ids "1", "2", "7", "5" and "3" get a tab only when their AnchorConfig switch
                    // is on; with it off they add no title, page or anchorGroups entry.
                    if ("1".equals(groupId)) {
                        if (AnchorConfig.isShowGroup1()) {
                            titles.add(groupName);
                            fragments.add(AnchorMatchFrament.newInstance(groupId, groupName));
                        }
                    } else if ("2".equals(groupId)) {
                        if (AnchorConfig.isShowGroup2()) {
                            titles.add(groupName);
                            fragments.add(AnchorMatchFrament.newInstance(groupId, groupName));
                        }
                    } else if ("7".equals(groupId)) {
                        if (AnchorConfig.isShowGroup7()) {
                            titles.add(groupName);
                            fragments.add(AnchorMatchFrament.newInstance(groupId, groupName));
                        }
                    } else if ("5".equals(groupId)) {
                        if (AnchorConfig.isShowGroup5()) {
                            titles.add(groupName);
                            fragments.add(AnchorMatchFrament.newInstance(groupId, groupName));
                        }
                    } else if ("3".equals(groupId)) {
                        if (AnchorConfig.isShowGroup3()) {
                            titles.add(groupName);
                            fragments.add(AnchorMatchFrament.newInstance(groupId, groupName));
                        }
                    } else {
                        titles.add(groupName);
                        if (TextUtils.isEmpty(anchorGroup.getTournamentId())) {
                            fragments.add(AnchorMatchFrament.newInstance(groupId, groupName));
                        } else {
                            fragments.add(AnchorLiveFragment.newInstance(anchorGroup.getTournamentId(), true, groupName));
                        }
                    }
                }
                // Example: tabCount 3 and a gated group that was skipped leaves titles at 3, so
                // the group stays out of anchorGroups and the indices of both lists stay equal.
                if (titles.size() > tabCount) {
                    anchorGroups.add(anchorGroup);
                }

            }
            // anchorGroups holds only the groups that got a tab, in tab order. The empty group at
            // index 0 lines up with the "全部" title and carries no tournament id.
            if (AnchorConfig.isShowAllTab()) {
                //往集合前面插入一个空的
                anchorGroups.add(0, new AnchorGroup());
            }
        }
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Network changes go straight to LivePushManager; the screen itself does nothing with them.
     */
    @Override
    public void onNetworkChanger(boolean isNetworkConnected) {
        LivePushManager.getInstance().onNetworkChanged(isNetworkConnected);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_home;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        liveHttpApi.loadConfig();
    }

    /**
     * Starts every home request at once; showPageLoading here is undone by hidePageLoading in the
     * homeTitle observer.
     */
    private void getData() {
        showPageLoading();
        mPresenter.getAnchorHome();
        if (LoginManager.isLogin()) {
            // Logged-in users get their wealth refreshed; guests get a RegisterMoneyDialog1
            // instance that onDestroy dismisses if it is showing.
            getUserWealth();
        } else {
            moneyDialog1 = new RegisterMoneyDialog1(mContext);
        }
        mPresenter.getLiveHotSearch();
        mPresenter.getMoneyRegister(true);
        mPresenter.getAdvertising();
        // 防止重复订阅处理
        if (pollingDisposable == null) {
            // 每分钟轮询一次
            pollingDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // 定时查询未读通知数
                            mPresenter.getUnreadNotificationCount();
                        }
                    });
        }
    }

    /**
     * 拉取用户财富信息
     */
    private void getUserWealth() {
        // Stores the wealth in LoginManager only when the response is non-null; a failure shows
        // the server message in a long toast.
        api.getUserWealth(new LifecycleCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth wealth) {
                if (wealth != null) {
                    LoginManager.setUserWealth(wealth);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                showToastMsgLong(msg);
            }
        });
    }

    /**
     * A second LiveHttpApi instance, used by initData for loadConfig, while api above serves the
     * wealth request.
     */
    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorHomeVM.class);
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        margin90 = (int) getResources().getDimension(R.dimen.dp_90);
        margin24 = (int) getResources().getDimension(R.dimen.dp_24);
    }


    @Override
    public void initView() {
        rlSkinLayout = (ConstraintLayout) findViewById(R.id.rl_skin_layout);
        xTabLayout = (SlidingTabLayout) findView(R.id.x_tab_layout);
        viewPager = findView(R.id.view_pager);
        placeholder = findView(R.id.placeholder);
        btFollow = findView(R.id.bt_follow);
        ivMaskLeft = findView(R.id.iv_mask_left);
        ivMaskRight = findView(R.id.iv_mask_right);
        shApplyAnchor = findView(R.id.sh_apply_anchor);
        floatingBtnContainer = findView(R.id.floating_btn_container);
        ivRegister = findView(R.id.iv_register);
        ivFullApk = findView(R.id.iv_full_apk);
        codeScanIv = findView(R.id.code_scan_iv);
        llSearch = findView(R.id.ll_search);
        viewFlipper = findView(R.id.view_flipper);
        container_bg = findView(R.id.container_bg);
        // A local default hint so the search bar shows text before the hot search result arrives;
        // with one entry startSearchFlipping keeps the flipper still.
        LiveSearchPopular defaultHotTips = new LiveSearchPopular();
        defaultHotTips.setContent("搜索主播/直播");
        liveSearchHotList.add(defaultHotTips);
        startSearchFlipping();
        viewPager.setScroll(true);
        // Pushes the header content below the status bar by padding it by the status bar height.
        rlSkinLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // Posted so it runs after layout, when getHeight returns the measured height including
        // that padding; the overlay behind the header then gets the same height.
        rlSkinLayout.post(new Runnable() {
            @Override
            public void run() {
                //高度和statusBar那个高度一致
                int height = rlSkinLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = container_bg.getLayoutParams();
                layoutParams.height = height;
                container_bg.setLayoutParams(layoutParams);
            }
        });
        // The apply-anchor provider comes from ARouter by path and can be null, so each use checks
        // it.
        anchorApplyProvider = (IAnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.init(this);
        }

        tvAppointment = (TextView) findView(R.id.tv_appointment);
        // The badge count is stored per user id as text; an empty value keeps the badge hidden.
        String appointmentCount = SpUtil.getString("key_appointment_not_red_" + LoginManager.getUserId());
        if (!TextUtils.isEmpty(appointmentCount)) {
            tvAppointment.setText(appointmentCount);
            tvAppointment.setVisibility(View.VISIBLE);
        }

        // Started here and stopped in onDestroy; the IM login observer restarts it.
        LivePushManager.getInstance().start();

        rvAdvertising = (RecyclerView) findViewById(R.id.rv_advertising);

        // Starts empty; the advertisingData observer fills it.
        advertisingAdapter = new AdvertisingAdapter(new ArrayList<CommonBannerInfo>());
        rvAdvertising.setAdapter(advertisingAdapter);

        frameNotification = findView(R.id.frame_notification);
        notificationButton = findView(R.id.notification_button);
        settingSkin();
    }

    /**
     * Sets the skinned drawables; called from initView and applySkin, and the null checks cover a
     * call before the views are bound.
     */
    private void settingSkin() {
        if (shApplyAnchor != null) {
            shApplyAnchor.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.bg_apply_anchor));
        }
        if (notificationButton != null) {
            notificationButton.setBackgroundResource(R.drawable.ic_notification);
        }
    }

    @Override
    protected void bindEvent() {
        advertisingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                // Only CommonBannerInfo items are handled, and the right web view button flag is
                // set before BannerClickManager opens the banner.
                if (object instanceof CommonBannerInfo) {
                    CommonBannerInfo bannerInfo = (CommonBannerInfo) object;
                    bannerInfo.setShowWebViewRightView(true);
                    BannerClickManager.onBannerClick(getActivity(), bannerInfo);
                }
            }
        });
        LiveEventBus.get("key_channel_info", LineServiceData2.class)
                .observe(this, lineServiceData2 -> {
                    if (lineServiceData2.isOpen()) {
                        return;
                    }
                });
        // Each IM login restarts push updates, stopping first so start runs on a stopped manager.
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        LivePushManager.getInstance().stop();
                        LivePushManager.getInstance().start();
                    }
                });
        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        hotsAnchorId = s;
                    }
                });
        // A positive value shows the overlay at that alpha and locks paging, zero hides it and
        // unlocks paging; e.g. 0.4 gives a visible overlay at alpha 0.4 and no swiping.
        LiveEventBus.get("key_slide_up", Float.class)
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(@Nullable Float aFloat) {
                        if (aFloat > 0) {
                            container_bg.setVisibility(View.VISIBLE);
                            viewPager.setScroll(false);
                        } else {
                            container_bg.setVisibility(View.GONE);
                            viewPager.setScroll(true);
                        }
                        container_bg.setAlpha(aFloat);
                    }
                });
        // Tapping the overlay asks the sliding view to close by posting 0 on key_slide_view_close.
        container_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                LiveEventBus.get("key_slide_view_close", Integer.class)
                        .post(0);
            }
        });


        shApplyAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    // anchorApplyProvider may be null, as in initView.
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.applyAnchor(AnchorHomeFragment.this);
                    }
                } else {
                    toLogin();
                }
            }
        });

        // Only requests the list; the notificationData observer opens the dialog.
        notificationButton.setOnClickListener((view) -> mPresenter.getNotificationList());

        // Logged in opens the register info page with the latest anchor id and gift url; otherwise
        // opens login with channel extra 1 and request code 3000.
        ivRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (LoginManager.isLogin()) {
                    PhotoViewerActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
                } else {
                    ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .withInt("GO_USER_LOGIN_CHANNEL", 1)
                            .navigation(getActivity(), 3000);
                }
            }
        });

        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    XYSparkSimpleDemoActivity.goMyAnchorListActivity(AnchorHomeFragment.this, requestCodeAppointment);
                } else {
                    toLogin();
                }
                // Disabled on every tap, login path included, to block a second launch; onResume
                // enables it again.
                btFollow.setEnabled(false);
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // The edge masks are hidden once the tab strip scrolls, and nothing here shows them again.
        xTabLayout.setOnScrollListener(new SlidingTabLayout.OnScrollListener() {
            @Override
            public void onScrollStart(View view, int position) {
                ivMaskLeft.setVisibility(View.GONE);
            }

            @Override
            public void onScrolling(View view, int position) {
                ivMaskLeft.setVisibility(View.GONE);
                ivMaskRight.setVisibility(View.GONE);
            }

            @Override
            public void onScrollEnd(View view, int position) {
                ivMaskRight.setVisibility(View.GONE);
            }
        });

        LiveEventBus.get(EVENT_SWITCH_TA, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Exact title match via indexOf picks the first tab with that title; both the tab
                // strip and the pager are moved so the indicator and page agree.
                try {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (titles != null && titles.contains(s)) {
                        int index = titles.indexOf(s);
                        if (index > -1) {
                            xTabLayout.onPageSelected(index);
                            viewPager.setCurrentItem(index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get(EVENT_SWITCH_ROOKIE, String.class).observe(this, (name) -> {
            // Does nothing while rookieName is empty, whatever payload was posted.
            if (TextUtils.isEmpty(rookieName)) {
                return;
            }
            if (titles != null && titles.contains(rookieName)) {
                int index = titles.indexOf(rookieName);
                if (index > -1) {
                    xTabLayout.onPageSelected(index);
                    viewPager.setCurrentItem(index);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    UmengUtil.onEvent(getContext(), "首页-直播-" + titles.get(position));
                    // Tabs backed by a tournament hide the main tab shadow and, 500 ms later, show
                    // the one-time tab guide; other tabs turn the shadow on.
                    String tournamentId = anchorGroups.get(position).getTournamentId();
                    if (!TextUtils.isEmpty(tournamentId)) {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuide(position);
                            }
                        }, 500);
                    } else {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(true);
                    }
                    LiveEventBus.get("tab_select", String.class).post(titles.get(position));
                    boolean showClassify = false;
                    boolean showNotification = false;
                    if (titles != null) {
                        // indexOf finds the first matching title, so with duplicate titles only
                        // the first one counts as the classify or all tab.
                        showClassify = titles.contains("分类") && (position == titles.indexOf("分类"));
                        showNotification = titles.contains("全部") && (position == titles.indexOf("全部"));
                    }

                    // The cast needs the container to sit in a RelativeLayout; the margin set here
                    // is then overridden by the rules below.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingBtnContainer.getLayoutParams();
                    if (showClassify) {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin90;
                    } else {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin24;
                    }
                    // Final bottom margin: 24 dp on the all tab, 70 dp on a tab with a tournament
                    // id, 24 dp elsewhere; e.g. a tab with tournament id "t" gets 70 dp.
                    if (titles.get(position).equals("全部")) {
                        layoutParams.bottomMargin = CommondUtil.dp2px(24);
                    } else if (anchorGroups != null && !TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        layoutParams.bottomMargin = CommondUtil.dp2px(70);
                    } else {
                        layoutParams.bottomMargin = CommondUtil.dp2px(24);
                    }

                    floatingBtnContainer.setLayoutParams(layoutParams);
                    floatingBtnContainer.requestLayout();

                    // The notification frame shows only while the all tab is selected.
                    if (showNotification) {
                        frameNotification.setVisibility(View.VISIBLE);
                    } else {
                        frameNotification.setVisibility(View.GONE);
                    }
                    // Register button and ad list visibility are recomputed only once a gift url
                    // is known; before that they keep their current state.
                    if (!TextUtils.isEmpty(registerMoneyGiftUrl)) {
                        showRegisterMoneyBtn(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Moves the stored appointment count by one and saves it as text. Example: badge "2" with
        // appointment false gives 1, still shown; badge "1" with false gives 0, so the badge is
        // hidden and "" is stored.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, intent -> {
            try {
                boolean appointment = intent.getBooleanExtra("key_appointment_match_state", false);
                int appointmentCount = StringParser.parseInt(tvAppointment.getText().toString());
                if (appointment) {
                    appointmentCount++;
                } else {
                    appointmentCount--;
                }
                if (appointmentCount > 0) {
                    tvAppointment.setText(String.valueOf(appointmentCount));
                    tvAppointment.setVisibility(View.VISIBLE);
                } else {
                    tvAppointment.setText("");
                    tvAppointment.setVisibility(View.GONE);
                }
                SpUtil.putString("key_appointment_not_red_" + LoginManager.getUserId(), tvAppointment.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Scanning needs the camera permission; with it, the floating window is closed first and
        // the button stays disabled until onResume.
        codeScanIv.setOnClickListener((view) -> {
            if (getActivity() == null) {
                return;
            }
            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                if (FloatWindowManager.getInstance().isShowing()) {
                    FloatWindowManager.getInstance().dismiss();
                }
                startActivityForResult(new Intent(getActivity(), PushDetailActivity.class), REQUEST_CODE_QR_CODE);
                codeScanIv.setEnabled(false);
            } else {
                EasyPermissions.requestPermissions(this, "扫码需要相机权限", 1120, Manifest.permission.CAMERA);
            }
        });

        llSearch.setOnClickListener((view) -> AiTemplateDetailActivity.lunch(this));
        // After a login the badge is restored from the new user's stored count, and register money
        // is fetched again with false.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                String appointmentCount = SpUtil.getString("key_appointment_not_red_" + LoginManager.getUserId());
                if (!TextUtils.isEmpty(appointmentCount)) {
                    tvAppointment.setText(appointmentCount);
                    tvAppointment.setVisibility(View.VISIBLE);
                }
                if (mPresenter != null) {
                    mPresenter.getMoneyRegister(false);
                }
            }
        });
        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                PhotoViewerActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
            }
        });
        // The badge text is saved before it is cleared, so the stored value is the count that was
        // shown; resetting the flag lets the next register money result be handled.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(@Nullable LogoutEvent event) {
                SpUtil.putString("key_appointment_not_red_" + LoginManager.getUserId(), tvAppointment.getText().toString());
                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                hasShowRegisterMoney = false;
            }
        });
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mPresenter.getMoneyRegister(false);
            }
        });

        // 观察数据
        mPresenter.homeTitle.observe(this, new Observer<LiveDataResult<List<AnchorGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorGroup>> listLiveDataResult) {
                hidePageLoading();
                if (listLiveDataResult != null) {
                    if (listLiveDataResult.isSuccess()) {
                        handlerData(listLiveDataResult.getData());
                    } else {
                        showPageError("网络出了小差，连接失败~");
                    }
                }
            }
        });
        mPresenter.hotSearchData.observe(this, (hotSearchResult) -> {
            // A failed or empty result keeps the current hints, including the local default.
            if (hotSearchResult == null || !hotSearchResult.isSuccess()) {
                return;
            }
            List<LiveSearchPopular> hotTips = hotSearchResult.getData();
            if (hotTips == null || hotTips.isEmpty()) {
                return;
            }
            liveSearchHotList = hotTips;
            startSearchFlipping();
        });
        mPresenter.registerMoney.observe(this, new Observer<LiveDataResult<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<RegisterMoneyActivities> registerMoneyActivitiesLiveDataResult) {
                // Results are dropped after the flag is set, which happens only for a guest whose
                // activity data says isShow.
                if (hasShowRegisterMoney) {
                    return;
                }
                if (registerMoneyActivitiesLiveDataResult.isSuccess() && registerMoneyActivitiesLiveDataResult.getData() != null) {
                    registerMoneyGiftUrl = registerMoneyActivitiesLiveDataResult.getData().getCashAdds();
                    if (!LoginManager.isLogin()) {
                        if (registerMoneyActivitiesLiveDataResult.getData().isShow()) {
                            hasShowRegisterMoney = true;
                        }
                    }
                    // Applies the visibility rule for the tab shown now; later tab changes reapply
                    // it through the page listener.
                    showRegisterMoneyBtn(viewPager.getCurrentItem());
                } else {
                    // A failed result or one with no data hides the register icon.
                    ivRegister.setVisibility(View.GONE);
                }
            }
        });

        mPresenter.advertisingData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<List<CommonBannerInfo>> listLiveDataResult) {
                if (listLiveDataResult.isSuccess()) {
                    // Copies the list into a new one, hands it to the adapter and scrolls to its
                    // last item.
                    List<CommonBannerInfo> bannerInfos = new ArrayList(listLiveDataResult.getData());
                    advertisingAdapter.setNewData(bannerInfos);
                    rvAdvertising.scrollToPosition(bannerInfos.size() - 1);
                }
            }
        });

        // 处理聚合开关
        LiveEventBus.get("KEY_SwitchOpenEvent", SwitchOpenEvent.class).observe(this, switchEvent -> {
            handleFullApkView();
        });

        // If switch data is already loaded, the current state is applied now instead of waiting
        // for the next switch event.
        if (ChannelApkManager.getInstance().isSwitchLoaded()) {
            handleFullApkView();
        }

        // Forwards the tab-selected signal to the current child on a key made from that child's
        // hashCode, so only that page receives it; pages that are not BaseAnchorFragment get
        // nothing.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).observe(this, (aBoolean) -> {
            Fragment currentFragment = getCurrentFramgment();
            if (currentFragment instanceof BaseAnchorFragment) {
                LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + currentFragment.hashCode(), Boolean.class).post(true);
            }
        });

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            // Tapping the selected tab again sends the same per-child signal as the bus event
            // above.
            @Override
            public void onTabReselect(int position) {
                Fragment currentFragment = getCurrentFramgment();
                if (currentFragment instanceof BaseAnchorFragment) {
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + currentFragment.hashCode(), Boolean.class).post(true);
                }
            }
        });

        mPresenter.notificationCountData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<Integer> listLiveDataResult) {
                // Button visibility depends only on whether the count request succeeded.
                if (listLiveDataResult.isSuccess()) {
                    notificationButton.setVisibility(View.VISIBLE);
                } else {
                    notificationButton.setVisibility(View.GONE);
                }
            }
        });
        mPresenter.notificationData.observe(this, new Observer<LiveDataResult<List<Notification>>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<List<Notification>> listLiveDataResult) {
                if (listLiveDataResult.isSuccess()) {
                    // While a dialog is open, a new list is ignored; otherwise a new dialog shows
                    // it and reports the ids read back to the view model.
                    if (notificationDialog != null && notificationDialog.isShowing()) {
                        return;
                    }
                    notificationDialog = new NotificationDialog(listLiveDataResult.getData());
                    notificationDialog.showDialog(getFragmentManager());
                    notificationDialog.setListener(new NotificationDialog.OnReadFinishListener() {
                        @Override
                        public void onReadFinish(List<String> ids) {
                            mPresenter.postReadNotifications(ids);
                        }
                    });
                } else {
                    showToastMsgShort(listLiveDataResult.getMessage());
                }
            }
        });
        getData();
    }

    /**
     * Shows the full-apk icon only when ChannelApkManager says so, and sets its click listener in
     * either case.
     */
    private void handleFullApkView() {
        boolean fullApk = ChannelApkManager.getInstance().isFullApk();
        ivFullApk.setVisibility(fullApk ? View.VISIBLE : View.GONE);
        if (fullApk) {
            Glide.with(this)
                    .asGif()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            resource.startFromFirstFrame();
                            resource.setLoopCount(2);
                            resource.stop();
                            return false;
                        }
                    })
                    .load(R.drawable.ic_full_apk)
                    .into(ivFullApk);
        }
        ivFullApk.setOnClickListener((v) -> {
            ChatWidgetsGuideActivity.startActivity(getActivity());
        });
    }

    /**
     * A null list shows the error page at once; otherwise the tab lists are rebuilt here and the
     * pager setup follows in the task callback.
     */
    private void handlerData(List<AnchorGroup> indexTabList) {
        if (indexTabList != null) {
            buildTabLayoutData(indexTabList);
        } else {
            showPageError("暂无主播直播，请您观看其他频道");
            return;
        }
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<List<AnchorGroup>, String>(indexTabList) {
            @Override
            public String doInThread(List<AnchorGroup> anchorGroups) {
                // No work is done here; the task is used to reach doInUIThread with the lists
                // already built.
                return "";
            }

            @Override
            public void doInUIThread(String s) {
                // Opens on the all tab when it exists, else on tab 0; empty titles or no pages
                // show the error page instead of an empty pager.
                int defaultSelect = 0;
                if (titles != null && titles.contains("全部")) {
                    defaultSelect = titles.indexOf("全部");
                }
                if (titles == null || titles.size() == 0 || fragments.size() == 0) {
                    showPageError("暂无主播直播，请您观看其他频道");
                    return;
                }
                // A new adapter is built from the new page list, and the tab strip gets the pager
                // plus titles, then is told which page is selected so its indicator matches.
                adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                //处理tablayout
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(defaultSelect);
                xTabLayout.setViewPager(viewPager, titles);
                xTabLayout.onPageSelected(defaultSelect);
                //震动一下
                VibratorManager.INSTANCE.vibrate(xTabLayout);
                //处理viewPager的预加载
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setOffscreenPageLimit(fragments.size());
                    }
                }, 500);
            }
        });
    }

    private void showGuide(int position) {
        // Re-armed on each call so the removal listener posts guide1_remove once for this guide.
        isFirstGuide = true;
        View view1 = xTabLayout.getTitleView(position);
        int[] locations = new int[2];
        view1.getLocationInWindow(locations);
        // Highlight box around the tab title in window coordinates. Example with dp2px(1) = 3,
        // title at (100, 200) and width 60: left 55, top 176, right 190, bottom 272.
        RectF rectF = new RectF(locations[0] - CommondUtil.dp2px(15), locations[1] - CommondUtil.dp2px(8), locations[0] + view1.getWidth() + CommondUtil.dp2px(10), locations[1] + CommondUtil.dp2px(24));
        // The label and setShowCounts(1) let NewbieGuide count how often this guide has shown and
        // limit it to one time.
        NewbieGuide.with(this)
                .setLabel("anchor_guide1")
                .setShowCounts(1)//显示次数
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, CommondUtil.dp2px(5))
                                .setLayoutRes(R.layout.layout_anchor_guide)
                                .setOnLayoutInflatedListener((view, controller) -> {
                                    // Places the arrow, body and text of the guide layout below
                                    // the highlighted title, each stacked under the previous one.
                                    ImageView iv = view.findViewById(R.id.iv_guide);
                                    LinearLayout llGuide = view.findViewById(R.id.ll_guide);
                                    TextView tvGuide = view.findViewById(R.id.tv_guide);
                                    iv.setX(locations[0]);
                                    iv.setY(locations[1] + CommondUtil.dp2px(20));
                                    llGuide.setY(locations[1] + iv.getHeight() + CommondUtil.dp2px(20));
                                    tvGuide.setY(locations[1] + iv.getHeight() + llGuide.getHeight() + CommondUtil.dp2px(20));
                                })
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Ignores a second removal callback after the first one has posted the
                        // event.
                        if (!isFirstGuide) {
                            return;
                        }
                        isFirstGuide = false;
                        LiveEventBus.get("guide1_remove", String.class).post("欧冠");
                    }
                })
                .show();
    }
    
    private boolean isFirstGuide = true;

    /**
     * The register icon and the ad list show only on the all tab, judged by the first "全部" title.
     */
    private void showRegisterMoneyBtn(int position) {
        boolean show = false;
        if (titles != null) {
            show = titles.contains("全部") && (position == titles.indexOf("全部"));
        }
        ivRegister.setVisibility(show ? View.VISIBLE : View.GONE);
        rvAdvertising.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds one TextView per hint; cycling starts only with more than one hint, and a null or
     * empty list leaves the flipper as it was.
     */
    private void startSearchFlipping() {
        if (liveSearchHotList != null && liveSearchHotList.size() > 0) {
            viewFlipper.removeAllViews();
            for (LiveSearchPopular hotTip : liveSearchHotList) {
                String text = hotTip.getContent();
                TextView textView = new TextView(getContext());
                textView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(SkinCompatResources.c(mContext, R.color.skin_B6BFCE_668C98B4));
                textView.setText(text);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                viewFlipper.addView(textView);
            }
            if (liveSearchHotList.size() > 1) {
                viewFlipper.startFlipping();
            } else {
                viewFlipper.stopFlipping();
            }
        }
    }

    /**
     * Opens login with request code 3000.
     */
    private void toLogin() {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }


    @Override
    public void onResume() {
        super.onResume();
        codeScanIv.setEnabled(true);
        btFollow.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        LivePushManager.getInstance().stop();
        if (registerMoneyDialog != null && registerMoneyDialog.isShowing()) {
            registerMoneyDialog.dismiss();
        }
        if (moneyDialog1 != null && moneyDialog1.isShowing()) {
            moneyDialog1.dismiss();
        }
        super.onDestroy();
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
    }

    /**
     * Recolors the hint views already in the flipper, since their color was fixed when they were
     * created.
     */
    public void applySkin() {
        settingSkin();
        if (viewFlipper == null) {
            return;
        }
        int childCount = viewFlipper.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = viewFlipper.getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(SkinCompatResources.c(mContext, R.color.skin_B6BFCE_668C98B4));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCodeAppointment == requestCode) {
                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                SpUtil.putString("key_appointment_not_red_" + LoginManager.getUserId(), tvAppointment.getText().toString());
            }
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QR_CODE) {
                String result = data.getStringExtra("result_string");
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(result);
                // Any exception here, such as a null Intent on a successful result, is caught
                // below and only printed.
                liveParams.setFlag(131072);
                LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the page at the pager's current index, or null when there is no pager, no list, or
     * the index is out of range.
     */
    public Fragment getCurrentFramgment() {
        if (viewPager != null && fragments != null) {
            int currentItem = viewPager.getCurrentItem();
            if (fragments.size() > currentItem && currentItem >= 0) {
                return fragments.get(currentItem);
            }
        }
        return null;
    }

}
