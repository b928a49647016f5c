/*
 * Runs the anchor home screen, a fragment whose pager holds the three tab pages that initPage
 * builds. bindEvent wires clicks, LiveEventBus events and view-model LiveData observers, then
 * calls getData. getData requests the anchor groups, hot search words, register-money info and
 * banners, and starts a 60-second poll for the unread notification count. When the anchor-group
 * result arrives, handlerData attaches the pages to the pager and selects the 直播 tab; each page
 * change then moves the floating buttons and shows or hides the notification frame and register
 * button. The appointment badge count is saved in SpUtil under a key per user id, and onDestroy
 * stops the push manager, closes dialogs and ends the poll.
 */
package cn.dalrelia.com.main.home.fragment;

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
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.BannerClickManager;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.widget.viewpager.NoScrollViewPager;
import cn.dalrelia.com.config.api.ChannelApkManager;
import cn.dalrelia.com.config.api.SwitchOpenEvent;
import cn.dalrelia.com.launcher.entity.LiveParams;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.main.home.vm.AnchorHomeVM;
import cn.dalrelia.com.main.manager.LivePushManager;
import cn.dalrelia.com.main.search.activity.AiTemplateDetailActivity;
import cn.dalrelia.com.main.ui.activity.PhotoViewerActivity;
import cn.dalrelia.com.main.ui.activity.XYSparkSimpleDemoActivity;
import cn.dalrelia.com.main.ui.adapter.AdvertisingAdapter;
import cn.dalrelia.com.main.ui.dialog.NotificationDialog;
import cn.dalrelia.com.main.ui.dialog.RegisterMoneyDialog;
import cn.dalrelia.com.main.ui.dialog.RegisterMoneyDialog1;
import cn.dalrelia.com.main.ui.fragment.BaseAnchorFragment;
import cn.dalrelia.com.manager.VibratorManager;
import cn.dalrelia.com.mission.LineServiceData2;
import cn.dalrelia.com.routerApi.IAnchorApplyProvider;
import cn.dalrelia.com.rxjava.RxJavaUtils;
import cn.dalrelia.com.rxjava.task.RxAsyncTask;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * describe: 主播界面
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment2 extends BaseRefreshFragment {

    public static final String TAG = AnchorHomeFragment2.class.getSimpleName();

    private SlidingTabLayout xTabLayout;
    private NoScrollViewPager viewPager;

    private HomePlaceholderView placeholder;
    private GifImageView shApplyAnchor;
    private LinearLayout floatingBtnContainer;

    private ImageView ivRegister;
    private ImageView ivFullApk;
    private LinearLayout llSearch;

    private View container_bg;

    private ConstraintLayout rlSkinLayout;

    /**
     * Pages of the pager. They share their index with titles, so titles.get(i) is the label of
     * fragments.get(i); tab switching and getCurrentFramgment depend on that pairing.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonFragmentStateAdapter adapter;
    /**
     * Tab labels, kept in the same order as fragments. Title lookups here use indexOf, so when a
     * title appears twice its first index is used.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private TextView tvAppointment;
    /**
     * View model obtained in initVM; every LiveData observed in bindEvent and every data request
     * in getData goes through it.
     */
    private AnchorHomeVM mPresenter;
    private List<AnchorGroup> anchorGroups;

    private LiveHttpApi api = new LiveHttpApi();
    private RelativeLayout btFollow;
    /**
     * Pixel sizes read from dimension resources in initVM and used as bottom margins for
     * floatingBtnContainer on page change.
     */
    private int margin90 = 0;
    private int margin24 = 0;
    /**
     * Request code for the appointment list screen; onActivityResult clears the badge whenever a
     * result comes back with this code, whatever the result code is.
     */
    private int requestCodeAppointment = 10000;

    /**
     * A RESULT_OK result with this request code has its "result_string" extra turned into a
     * live-start event.
     */
    private final int REQUEST_CODE_QR_CODE = 15;
    /**
     * Title of the tab that EVENT_SWITCH_ROOKIE switches to; when it is empty that event does
     * nothing.
     */
    private String rookieName;//新手，跳转tab

    private RecyclerView rvAdvertising;
    private AdvertisingAdapter advertisingAdapter;

    private IAnchorApplyProvider anchorApplyProvider;

    /**
     * Search hint words. initView seeds one placeholder entry, and the hot-search observer
     * replaces the whole list only with a non-empty result.
     */
    private List<LiveSearchPopular> liveSearchHotList = new ArrayList<>();
    /**
     * Set by the KEY_MATCH_HOTS_ANCHOR event and passed along whenever the register-money web page
     * is opened.
     */
    private String hotsAnchorId = "";//比赛热门主播id

    /**
     * Set from getCashAdds() of a successful register-money result; page changes call
     * showRegisterMoneyBtn only while this is non-empty.
     */
    private String registerMoneyGiftUrl;
    private boolean hasShowRegisterMoney = false;

    private RegisterMoneyDialog1 moneyDialog1;
    private RegisterMoneyDialog registerMoneyDialog;

    private FrameLayout frameNotification;
    private GifImageView notificationButton;
    private NotificationDialog notificationDialog;

    /**
     * Posting a tab title on this key switches the pager to that tab; titles not present are
     * ignored.
     */
    public static final String EVENT_SWITCH_TA = "switch_tab_event";
    public static final String EVENT_SWITCH_ROOKIE = "switch_tab_event_rookie";

    /**
     * Created when the fragment is constructed, on the looper of that thread; used to delay the
     * offscreen page limit after the adapter is set.
     */
    private Handler handler = new Handler();
    /**
     * Set true by each showGuide call so that its onRemoved callback posts the guide-removed event
     * only once.
     */
    private boolean isFirstGuide = true;

    /**
     * Starts every first-load request and is also the retry action of the error placeholder.
     * Results come back through the LiveData observers set in bindEvent, and showPageLoading here
     * is ended by hidePageLoading in the homeTitle observer.
     */
    private void getData() {
        showPageLoading();
        mPresenter.getAnchorHome();//主播首页

        // When LoginManager.isLogin() is false, a RegisterMoneyDialog1 is created in advance. onDestroy
        // dismisses it if it is showing.
        if(LoginManager.isLogin()){
            getUserWealth();
        }else{
            moneyDialog1 = new RegisterMoneyDialog1(mContext);
        }

        // getMoneyRegister gets true here, while the login, H5-result and similar events ask again
        // with false.
        mPresenter.getLiveHotSearch();//获取直播热搜
        mPresenter.getMoneyRegister(true);
        mPresenter.getAdvertising();
        // The null check keeps a retry from starting a second poll. Observable.interval runs on
        // RxJava's computation scheduler by default, so getUnreadNotificationCount is called off
        // the main thread, first at once (initial delay 0) and then every 60 seconds until
        // onDestroy disposes it.
        if (pollingDisposable==null){
            pollingDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long o) throws Exception {
                            mPresenter.getUnreadNotificationCount();
                        }
                    });
        }

    }

    private Disposable pollingDisposable;

    /**
     * 获取用户的财富值信息
     */
    private void getUserWealth(){
        api.getUserWealth(new LifecycleCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth response) {
                if (response != null){
                    LoginManager.setUserWealth(response);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgLong(msg);
            }
        });
    }

    /**
     * 处理免下载查看直播的入口开关
     */
    private void handleFullApkView(){
        boolean res = ChannelApkManager.getInstance().isFullApk();
        ivFullApk.setVisibility(res?View.VISIBLE:View.GONE);
        if (res){
            Glide.with(this).asGif().listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false below lets Glide put the drawable into ivFullApk itself; the
                    // restart, the loop count of 2 and the stop are applied to the drawable before
                    // Glide does so.
                    resource.startFromFirstFrame();//强制从第一帧开始播
                    resource.setLoopCount(2);//播放2次
                    resource.stop();//停止播放
                    return false;
                }
            }).load(R.drawable.kk5).into(ivFullApk);
        }
        ivFullApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatWidgetsGuideActivity.startActivity(getActivity());
            }
        });
    }



    /**
     * A null list shows the "暂无数据" error. Otherwise the work passes through RxAsyncTask, whose
     * background step only returns "", and the pager is built in doInUIThread. The pages come from
     * the fragments list that initPage filled, not from the group items.
     */
    private void handlerData(List<AnchorGroup> list) {
        if (list != null) {
            buildTabLayoutData(list);
            RxJavaUtils.executeAsyncTask(new RxAsyncTask<List<AnchorGroup>, String>(list) {

                @Override
                public void doInUIThread(String o) {
                    // Picks the 直播 tab as the first page. With the titles from initPage ([球榜, 直播,
                    // 关注]) index becomes 1; without that title the pager opens on 0.
                    int index = 0;
                    if (titles != null && titles.contains("直播")) {
                        index = titles.indexOf("直播");
                    }
                    // A new adapter is created each time data arrives, for example after a retry.
                    // When there are no titles or pages, the same error as a null list is shown.
                    if (titles != null && titles.size() != 0 && fragments.size() != 0) {
                        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(index);
                        xTabLayout.setViewPager(viewPager, titles);
                        xTabLayout.onPageSelected(index);

                        VibratorManager.INSTANCE.vibrate(xTabLayout);

                        // After 500 ms the offscreen limit is raised to the page count (3 with
                        // initPage), so every page is kept alive instead of only the neighbours of
                        // the current one.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setOffscreenPageLimit(fragments.size());
                            }
                        }, 500);
                    } else {
                        showPageError("暂无数据");
                    }
                }

                @Override
                public String doInThread(List<AnchorGroup> data) {
                    return "";
                }
            });
        } else {
            showPageError("暂无数据");
        }
    }

    /**
     * Separate API instance used only to load configuration in initData.
     */
    private LiveHttpApi liveHttpApi=new LiveHttpApi();
    @Override
    protected void initData() {
        liveHttpApi.loadConfig();
    }

    /**
     * Rebuilds the three pages in a fixed order that defines their indexes: 球榜 is 0, 直播 is 1, 关注
     * is 2. Clearing first means a repeated call yields three pages, not six.
     */
    private void initPage() {
        // 清除list中的旧数据，避免重复添加
        titles.clear();
        fragments.clear();

        titles.add("球榜");
        fragments.add(AnchorRankFragment.newInstance());

        titles.add("直播");
        fragments.add(AnchorRecommendFragment2.newInstance());

        titles.add("关注");

        fragments.add(AnchorFollowFragment.newInstance());
    }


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

        initPage();
    }

    @Override
    public void initView() {
        rlSkinLayout = (ConstraintLayout) findViewById(R.id.k0k);
        xTabLayout = (SlidingTabLayout) findView(R.id.kil);
        viewPager = (NoScrollViewPager) findView(R.id.kiu);
        placeholder = (HomePlaceholderView) findView(R.id.l4);
        shApplyAnchor = (GifImageView) findView(R.id.kie);
        floatingBtnContainer = (LinearLayout) findView(R.id.kic);

        ivRegister = (ImageView) findView(R.id.k04);
        ivFullApk = (ImageView) findView(R.id.kij);
        llSearch = (LinearLayout) findView(R.id.k03);
        container_bg = findView(R.id.kin);
        btFollow = (RelativeLayout) findView(R.id.k0w);

        // One local hint entry keeps the search box filled until the hot-search result arrives.
        LiveSearchPopular searchPopular = new LiveSearchPopular();
        searchPopular.setContent("搜索主播/直播");
        liveSearchHotList.add(searchPopular);
        startSearchFlipping();

        // Swiping starts enabled; the key_slide_up event turns it off while the overlay is
        // visible.
        viewPager.setScroll(true);

        // Top padding equal to the status bar height keeps the header below the status bar.
        rlSkinLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // Posted so it runs after layout, when rlSkinLayout has a real height; read earlier, the
        // height would still be 0. The overlay container_bg is given that height.
        rlSkinLayout.post(new Runnable() {
            @Override
            public void run() {
                int container_bg_height = rlSkinLayout.getHeight();
                ViewGroup.LayoutParams params = container_bg.getLayoutParams();
                params.height = container_bg_height;
                container_bg.setLayoutParams(params);//更改View的大小
            }
        });

        // The provider is looked up through its ARouter path and may be null, so it only observes
        // apply info when it was found.
        anchorApplyProvider = (IAnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.observeApplyInfo(this);
        }
        tvAppointment = (TextView) findView(R.id.k0q);

        // The appointment count is stored per user, keyed with LoginManager.getUserId(). An empty stored
        // value leaves the badge hidden.
        String count = SpUtil.getString("key_appointment_not_red_" + LoginManager.getUserId());
        if (!TextUtils.isEmpty(count)) {
            tvAppointment.setText(count);
            tvAppointment.setVisibility(View.VISIBLE);
        }

        // Started here and again on every IM login event; onDestroy stops it.
        LivePushManager.getInstance().start();

        rvAdvertising = (RecyclerView) findViewById(R.id.kih);
        // Starts with an empty list; the advertisingData observer fills it.
        advertisingAdapter = new AdvertisingAdapter(new ArrayList<>());
        rvAdvertising.setAdapter(advertisingAdapter);

        frameNotification = (FrameLayout) findView(R.id.kir);
        notificationButton = (GifImageView) findView(R.id.ki2);
        settingSkin(); // 加载皮肤

    }

    @Override
    public int getLayoutId() {
        return R.layout.b5;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void bindEvent() {
        advertisingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only CommonBannerInfo items are handled. Each is marked to show the web view's
                // right-side view before BannerClickManager handles the click.
                Object item = adapter.getItem(position);
                if (item instanceof CommonBannerInfo) {
                    CommonBannerInfo info = (CommonBannerInfo) item;
                    info.setShowWebViewRightView(true);
                    BannerClickManager.onBannerClick(getActivity(), info);
                }
            }
        });

        LiveEventBus.get("key_channel_info",
                LineServiceData2.class).observe(this, new Observer<LineServiceData2>() {
            @Override
            public void onChanged(LineServiceData2 s) {
            }
        });

        //IM登录成功观察者
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer s) {
                        LivePushManager.getInstance().start();
                    }
                });

        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        hotsAnchorId = s;
                    }
                });

        // Any positive alpha shows the overlay and locks pager swiping; zero or less hides it and
        // unlocks swiping. For example, 0.4 shows the overlay at 40 percent opacity with swiping
        // off.
        LiveEventBus.get("key_slide_up", Float.class)
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(Float alphaVal) {
                        if (alphaVal > 0) {
                            container_bg.setVisibility(View.VISIBLE);
                            viewPager.setScroll(false);
                        } else {
                            container_bg.setVisibility(View.GONE);
                            viewPager.setScroll(true);
                        }
                        container_bg.setAlpha(alphaVal);
                    }
                });

        // Tapping the overlay posts 0 on key_slide_view_close.
        container_bg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LiveEventBus.get("key_slide_view_close", Integer.class).post(0);
            }
        });

        // Logged-in users go through the provider's anchor apply check; others are sent to login.
        shApplyAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.isLogin()) {
                    anchorApplyProvider.checkAnchorApply(AnchorHomeFragment2.this);
                } else {
                    toLogin();
                }
            }
        });

        // 通知按钮
        notificationButton.setOnClickListener(view -> mPresenter.getNotificationList());

        ivRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Logged-in users open the register info web page with the hot anchor id and gift
                // url. Others go to the login route with channel extra 1 and request code 3000.
                if (LoginManager.isLogin()) {
                    PhotoViewerActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .withInt("GO_USER_LOGIN_CHANNEL", 1).navigation(getActivity(), 3000);
                }
            }
        });

        // After each tap the button stays disabled until onResume enables it again, so further
        // taps do nothing until this screen comes back to the front.
        btFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    XYSparkSimpleDemoActivity.goMyAnchorListActivity(AnchorHomeFragment2.this, requestCodeAppointment);
                } else {
                    toLogin();
                }

                btFollow.setEnabled(false);
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置重试
                getData();
            }
        });

        // The three scroll callbacks are left empty.
        xTabLayout.setOnScrollListener(new SlidingTabLayout.OnScrollListener() {
            @Override
            public void onScrolling(View view, int offset) {

            }

            @Override
            public void onScrollStart(View view, int offset) {

            }

            @Override
            public void onScrollEnd(View view, int offset) {

            }
        });
        // Selects both the tab indicator and the pager page for the posted title. For example,
        // "关注" maps to index 2. Empty or unknown titles are ignored, and any exception is printed
        // and swallowed.
        LiveEventBus.get(EVENT_SWITCH_TA, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        try {
                            if (TextUtils.isEmpty(s)) return;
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
        // The posted value is not read; the target tab always comes from rookieName.
        LiveEventBus.get(EVENT_SWITCH_ROOKIE, String.class)
                .observe(this, s -> {
                    if (TextUtils.isEmpty(rookieName)) return;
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

            // Runs for each page change. A group with a tournament id hides the main-tab shadow
            // and shows the tab guide 500 ms later; otherwise it shows the shadow. Any exception
            // is printed and swallowed, so a failure part way leaves the remaining steps undone.
            @Override
            public void onPageSelected(final int position) {
                try {

                    // Sends an analytics event named after the selected tab title.
                    UmengUtil.onEvent(getContext(), "首页-直播-" + titles.get(position));
                    if (!TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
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
                    // Other screens learn the selected tab title through tab_select.
                    LiveEventBus.get("tab_select", String.class).post(titles.get(position));

                    // The flags are true only on the 分类 or 全部 tab. With the titles from initPage,
                    // neither exists, so both stay false.
                    boolean tabClassify = false;
                    boolean tabAllClassify = false;
                    if (titles != null) {
                        if (titles.contains("分类") && position == titles.indexOf("分类")) {
                            tabClassify = true;
                        }
                        if (titles.contains("全部") && position == titles.indexOf("全部")) {
                            tabAllClassify = true;
                        }
                    }

                    // The cast requires floatingBtnContainer to sit inside a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingBtnContainer.getLayoutParams();
                    if (tabClassify) {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin90;
                    } else {
                        shApplyAnchor.setVisibility(View.GONE);
                        layoutParams.bottomMargin = margin24;
                    }

                    // This assignment replaces the margin set just above. The final bottom margin
                    // is 70dp when the tab is not 全部 and its group has a tournament id, and 24dp
                    // otherwise.
                    if (!titles.get(position).equals("全部") && anchorGroups != null && !TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        layoutParams.bottomMargin = CommondUtil.dp2px(70);
                    } else {
                        layoutParams.bottomMargin = CommondUtil.dp2px(24);
                    }
                    floatingBtnContainer.setLayoutParams(layoutParams);
                    floatingBtnContainer.requestLayout();

                    // The notification frame is visible only on the 全部 tab.
                    if (tabAllClassify) {
                        frameNotification.setVisibility(View.VISIBLE);
                    } else {
                        frameNotification.setVisibility(View.GONE);
                    }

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
        /**
         * 接收预约后刷新该界面
         */
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        try {
                            boolean isSuccess = intent.getBooleanExtra("key_appointment_match_state", false);
                            int sum = StringParser.parseInt(tvAppointment.getText().toString());
                            if (isSuccess) {
                                sum = sum + 1;
                            } else {
                                sum = sum - 1;
                            }
                            if (sum > 0) {
                                tvAppointment.setText(String.valueOf(sum));
                                tvAppointment.setVisibility(View.VISIBLE);
                            } else {
                                tvAppointment.setText("");
                                tvAppointment.setVisibility(View.GONE);
                            }
                            SpUtil.putString("key_appointment_not_red_" + LoginManager.getUserId(), tvAppointment.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Tapping the search box opens AiTemplateDetailActivity.
        llSearch.setOnClickListener(v -> AiTemplateDetailActivity.lunch(this));
        /**
         * 监听 登录通知 显示我的预约信息数量
         */
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                String count = SpUtil.getString("key_appointment_not_red_" + LoginManager.getUserId());
                if (!TextUtils.isEmpty(count)) {
                    tvAppointment.setText(count);
                    tvAppointment.setVisibility(View.VISIBLE);
                }

                if(mPresenter != null){
                    mPresenter.getMoneyRegister(false);
                }
            }
        });
        //登录后,登录的弹窗
        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                PhotoViewerActivity.toRegisterInfoWebActivity(getActivity(), hotsAnchorId, registerMoneyGiftUrl, false);
            }
        });
        /**
         *  监听 退出登录 指令，刷新我的预约信息数量
         */
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // The current text is saved under the key for LoginManager.getUserId() before the badge is
                // cleared, so the count can be restored from that key on the next login.
                SpUtil.putString("key_appointment_not_red_" + LoginManager.getUserId(), tvAppointment.getText().toString());
                tvAppointment.setText("");
                tvAppointment.setVisibility(View.GONE);
                // Clearing the flag lets the next register-money result update the button again.
                hasShowRegisterMoney = false;
            }
        });
        /**
         * 监听 注册红包领取回掉，更新是否领取红包标记，勿删
         */
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mPresenter.getMoneyRegister(false);
            }
        });

        // Loading is hidden for any result. A null result changes nothing more, a failure shows
        // the connection error, and a success passes its data to handlerData.
        mPresenter.homeTitle.observe(this, new Observer<LiveDataResult<List<AnchorGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorGroup>> listLiveDataResult) {
                hidePageLoading();
                if (null != listLiveDataResult) {
                    if (listLiveDataResult.isSuccess()) {
                        handlerData(listLiveDataResult.getData());
                    } else {
                        showPageError("网络出了小差，连接失败~");
                    }
                }
            }
        });


        // Failures and empty lists are ignored, so the current hints stay.
        mPresenter.hotSearchData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult == null || !listLiveDataResult.isSuccess()) return;
            List<LiveSearchPopular> liveSearchPopularList = listLiveDataResult.getData();
            if (liveSearchPopularList != null && !liveSearchPopularList.isEmpty()) {
                liveSearchHotList = liveSearchPopularList;
                startSearchFlipping();
            }
        });

        mPresenter.registerMoney.observe(this, new Observer<LiveDataResult<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(LiveDataResult<RegisterMoneyActivities> data) {
                // After this flag is set, every later register-money result is ignored until the
                // logout observer clears it. The flag is only set on the branch where
                // LoginManager.isLogin() is false and the result says isShow.
                if (hasShowRegisterMoney) return;//已经展示过
                // A successful result with data stores the gift url and updates the button for the
                // current page. Anything else hides the register button.
                if(data.isSuccess() && data.getData()!=null){
                    registerMoneyGiftUrl = data.getData().getCashAdds();
                    if (!LoginManager.isLogin() && data.getData().isShow()) {
                        hasShowRegisterMoney = true;
                    }
                    showRegisterMoneyBtn(viewPager.getCurrentItem());
                } else {
                    ivRegister.setVisibility(View.GONE);
                }

            }
        });

        mPresenter.advertisingData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> listLiveDataResult) {
                // Copies the list into a new ArrayList before handing it to the adapter, then
                // scrolls to the last item. For example, four banners scroll to position 3.
                if(listLiveDataResult.isSuccess()){
                    List<CommonBannerInfo> commonBannerInfos = new ArrayList<>(
                            listLiveDataResult.getData());
                    advertisingAdapter.setNewData(commonBannerInfos);
                    rvAdvertising.scrollToPosition(commonBannerInfos.size()-1);
                }
            }
        });

        // Each switch event rebuilds the full-package entry.
        LiveEventBus.get("KEY_SwitchOpenEvent", SwitchOpenEvent.class)
                .observe(this, new Observer<SwitchOpenEvent>() {
                    @Override
                    public void onChanged(SwitchOpenEvent swit) {
                        handleFullApkView();//处理完整包的入口展示
                    }
                });
        // The full-package entry is set up at once when ChannelApkManager.getInstance().isSwitchLoaded() is true. Later
        // switch events run the same setup again.
        if(ChannelApkManager.getInstance().isSwitchLoaded()){
            handleFullApkView();//处理完整包的入口展示
        }

        // Forwards the main-tab selection to the current page only. The key carries the page's
        // hashCode, so only that page instance is addressed, and only pages that are
        // BaseAnchorFragment receive it.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).observe(AnchorHomeFragment2.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Fragment currentFramgment = getCurrentFramgment();
                if (currentFramgment instanceof BaseAnchorFragment) {
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + currentFramgment.hashCode(), Boolean.class).post(true);
                }
            }
        });
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                Fragment currentFramgment = getCurrentFramgment();
                if (currentFramgment instanceof AnchorFollowFragment) {
                    if (!LoginManager.isLogin()) {
                        toLogin();
                    }
                }
                if (currentFramgment instanceof BaseAnchorFragment) {
                    // Re-tapping the current tab sends the same per-page signal as the main-tab
                    // event. When the current page is the follow page and LoginManager.isLogin() is
                    // false, the login screen is opened first.
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + currentFramgment.hashCode(), Boolean.class).post(true);
                }
            }
        });

        // Any successful count result shows the button, a count of 0 included; a failure hides it.
        mPresenter.notificationCountData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> listLiveDataResult) {
                if (listLiveDataResult.isSuccess()) {
                    notificationButton.setVisibility(View.VISIBLE);
                } else {
                    notificationButton.setVisibility(View.GONE);
                }
            }
        });

        // A result that arrives while the previous dialog is still showing is dropped. Otherwise a
        // new dialog is shown, and the ids it reports as read are posted back through the view
        // model. A failure shows the error message as a short toast.
        mPresenter.notificationData.observe(this, new Observer<LiveDataResult<List<Notification>>>() {
            @Override
            public void onChanged(LiveDataResult<List<Notification>> listLiveDataResult) {
                if (listLiveDataResult.isSuccess()) {
                    if(notificationDialog!=null && notificationDialog.isShowing()) return;
                    notificationDialog = new NotificationDialog(listLiveDataResult.getData());
                    notificationDialog.showDialog(getFragmentManager());
                    notificationDialog.setListener(new NotificationDialog.OnReadFinishListener() {
                        @Override
                        public void onReadFinish(List<String> ids) {
                            mPresenter.postReadNotifications(ids);
                        }
                    });

                } else {
                    showToastMsgShort(listLiveDataResult.getErrorMsg());
                }
            }
        });

        getData(); // 加载数据
    }

    @Override
    public void onDestroy() {
        LivePushManager.getInstance().stop();
        if (registerMoneyDialog!=null && registerMoneyDialog.isShowing())
            registerMoneyDialog.dismiss();
        if (moneyDialog1!=null && moneyDialog1.isShowing())
            moneyDialog1.dismiss();
        super.onDestroy();
        if (pollingDisposable!=null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
    }

    @Override
    public void onNetworkChanger(boolean isConnect) {
        LivePushManager.getInstance().onNetworkChanged(isConnect);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the follow button that its click handler disabled.
        btFollow.setEnabled(true);
    }


    /**
     * shApplyAnchor takes its background through SkinCompatResources, so the active skin decides
     * the drawable; notificationButton uses the plain resource. applySkin runs this again, and the
     * null checks allow calls before initView has found the views.
     */
    private void settingSkin() {
        if (shApplyAnchor != null) {
            shApplyAnchor.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.k2v));
        }

        if (notificationButton != null) {
            notificationButton.setBackgroundResource(R.drawable.k6o);
        }
    }

    private void buildTabLayoutData(List<AnchorGroup> anchorGroups) {
    }

    /**
     * The register button and the banner list are shown together, and only on the 全部 tab. For
     * example, with titles [分类, 全部] and currentItem 1, both become visible.
     */
    private void showRegisterMoneyBtn(int currentItem){
        boolean tabAllClassify = false;
        if (titles != null) {
            if (titles.contains("全部") && currentItem == titles.indexOf("全部")) {
                tabAllClassify = true;
            }
        }
        ivRegister.setVisibility(tabAllClassify ? View.VISIBLE : View.GONE);
        rvAdvertising.setVisibility(tabAllClassify ? View.VISIBLE : View.GONE);
    }

    //搜索热词轮播
    private void startSearchFlipping() {
        if (liveSearchHotList != null && liveSearchHotList.size() > 0) {
            for (final LiveSearchPopular hotWord : liveSearchHotList) {
                String desc = hotWord.getContent();
                TextView textView = new TextView(getContext());
                textView.setHeight(-1);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_B6BFCE_668C98B4));
                textView.setText(desc);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            int size = liveSearchHotList.size();
        }
    }


    /**
     * Opens login with request code 3000, the same code the register button uses when logged out.
     */
    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }


    /**
     * Highlights the tab title with a rectangle 15dp left, 8dp above, 10dp right of the title and
     * 24dp below its top. For example, a title at window (200,100), 80px wide, with dp2px(1)=3
     * gives left 155, top 76, right 310, bottom 172. setShowCounts(1) limits the library to
     * showing the guide under this label once.
     */
    private void showGuide(int position) {
        isFirstGuide = true;
        View tabView = xTabLayout.getTitleView(position);
        int[] location1 = new int[2];
        tabView.getLocationInWindow(location1);
        RectF rectF = new RectF(location1[0] - CommondUtil.dp2px(15), location1[1] - CommondUtil.dp2px(8), location1[0] + tabView.getWidth() + CommondUtil.dp2px(10), location1[1] + CommondUtil.dp2px(24));
        NewbieGuide.with(this).setLabel("anchor_guide1").setShowCounts(1)
                .addGuidePage(GuidePage.newInstance().addHighLight(
                        rectF,
                        HighLight.Shape.ROUND_RECTANGLE, CommondUtil.dp2px(5))
                        .setLayoutRes(R.layout.z3)
                        .setOnLayoutInflatedListener((v, controller) -> {
                            // The arrow is placed at the tab's left edge, 20dp below its top. The
                            // text pieces are stacked in a post because their heights are only
                            // known after layout.
                            View arrow = v.findViewById(R.id.kz3);
                            View textBg = v.findViewById(R.id.kzg);
                            View text = v.findViewById(R.id.kzf);
                            arrow.setX(location1[0]);
                            arrow.setY(location1[1] + CommondUtil.dp2px(20));

                            v.post(() -> {
                                textBg.setY(location1[1] + arrow.getHeight() + CommondUtil.dp2px(20));
                                text.setY(location1[1] + arrow.getHeight() + textBg.getHeight() + CommondUtil.dp2px(20));
                            });
                        })
        )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Only the first removal after showGuide posts on guide1_remove; later
                        // removals return at once.
                        if (!isFirstGuide) return;
                        isFirstGuide = false;
                        LiveEventBus.get("guide1_remove", String.class).post("欧冠");
                    }
                }).show();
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

                String StreamKey = data.getStringExtra("result_string");

                LiveParams uiDataBean = new LiveParams();
                uiDataBean.setAnchorId(StreamKey);
                uiDataBean.setFlag(131072);

                LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(uiDataBean);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets a caller reapply the skinned drawables after a skin change.
     */
    public void applySkin() {
        settingSkin();
    }

    /**
     * Returns the page at the pager's current index, or null when the pager or list is missing or
     * the index is outside the list.
     */
    public Fragment getCurrentFramgment() {
        if (viewPager == null || fragments == null) return null;
        int currentItem = viewPager.getCurrentItem();
        if (fragments.size() > currentItem && currentItem >= 0) {
            return fragments.get(currentItem);
        }
        return null;
    }

}
