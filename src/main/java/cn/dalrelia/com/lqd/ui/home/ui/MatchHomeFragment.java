/*
 * Drives the match home screen: a sliding tab strip over a ViewPager of sport fragments, a
 * football data-tracking panel that slides up from the bottom, and the push chat room that matches
 * the selected sport. initViewPagerInfo builds the tab titles and fragments, world cup entries
 * first and then football and basketball, and records where football and basketball landed. The
 * pager's page listener turns each selection into a sport code through setTab, which updates
 * PsUtils, ImPsParser, MatchHomeDataManager and the joined room. Tracking data flows from
 * FootballMatchOutsVM LiveData through covertBannerAdapter into the list and the auto-playing
 * banner, and selectAll chooses between all matches and followed ones fetched through FollowedVM.
 * Coordination with other screens runs through LiveEventBus keys that are both posted and observed
 * here, and the static postionType holds the current sport code for every instance of the class.
 */
package cn.dalrelia.com.lqd.ui.home.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dalrelia.com.base.event.TimeToRefreshScoreDataEvent;
import cn.dalrelia.com.baselib.api.WorldCupDataManager;
import cn.dalrelia.com.baselib.api.data.TeamDataTracking;
import cn.dalrelia.com.baselib.api.data.WorldCupBean;
import cn.dalrelia.com.baselib.data.MatchEnum;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.utils.ListUtil;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.base.BaseFragment;
import cn.dalrelia.com.common.base.CommonFragmentStateAdapter;
import cn.dalrelia.com.common.base.LifecycleHandler;
import cn.dalrelia.com.common.im.ImPsParser;
import cn.dalrelia.com.common.im.iminterface.PsUtils;
import cn.dalrelia.com.common.livedata.LiveDataObserver;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.common.thirdparty.umeng.UmengUtil;
import cn.dalrelia.com.common.utils.DisplayUtil;
import cn.dalrelia.com.common.utils.OnMultiClickListener;
import cn.dalrelia.com.common.utils.SpUtil;
import cn.dalrelia.com.common.utils.StringUtils;
import cn.dalrelia.com.config.match.MatchConfig;
import cn.dalrelia.com.config.match.MatchFootballConfig;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.common.event.MatchAttentionEvent;
import cn.dalrelia.com.lqd.common.event.MatchCollectEvent;
import cn.dalrelia.com.lqd.common.utils.SimpleAnimationListener;
import cn.dalrelia.com.lqd.component.manager.MatchPushManager;
import cn.dalrelia.com.lqd.ui.detail.adapter.FlipperTextAdapter;
import cn.dalrelia.com.lqd.ui.detail.vm.FootballMatchOutsVM;
import cn.dalrelia.com.lqd.ui.score.ScoreUtils;
import cn.dalrelia.com.lqd.ui.score.adapter.DatatrackingListAdapter;
import cn.dalrelia.com.lqd.ui.i.ui.BbsCircleListActivity;
import cn.dalrelia.com.lqd.ui.i.ui.MatchOtherFragment;
import cn.dalrelia.com.lqd.ui.scoreboard.ui.anima.AnimationViewUtils;
import cn.dalrelia.com.lqd.ui.scoreboard.ui.baseball.BaseballIndexFragment;
import cn.dalrelia.com.lqd.ui.i.ui.basketball.MatchTopBasketLeagueFragment;
import cn.dalrelia.com.lqd.ui.i.ui.football.DataTrackingProvider;
import cn.dalrelia.com.lqd.ui.i.ui.football.MatchTopFootballLeagueFragment;
import cn.dalrelia.com.lqd.ui.scoreboard.ui.tennis.TennisIndexFragment;
import cn.dalrelia.com.lqd.ui.scoreboard.ui.worldcup.WorldCupFragmentFactory;
import cn.dalrelia.com.lqd.ui.i.vm.FollowedVM;
import cn.dalrelia.com.lqd.ui.i.vm.RefreshType;
import cn.dalrelia.com.lqd.ui.match.filter.SBasketBSActivity;
import cn.dalrelia.com.lqd.ui.match.manager.MatchHomeDataManager;
import cn.dalrelia.com.lqd.ui.match.widget.ScoreModelSelectionView;
import cn.dalrelia.com.lqd.utils.Constants;
import cn.dalrelia.com.lqd3.ui.MatchHomeESportsFragment;
import cn.dalrelia.com.manager.MatchNoticeManager;
import cn.dalrelia.com.manager.VibratorManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as an ARouter route so other screens can open it by path; setInitShowType chooses
 * which tab is shown first.
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {

    private SlidingTabLayout scoreTabLayout;
    private ViewPager viewPager;
    private ScoreModelSelectionView scoreModelSelectionView;
    private ImageView ivMatchFilter, ivSortFilter;
    private TextView tvMatchSchedule;
    private ImageView homeSearchIv;
    private FrameLayout rl_esport_guide;
    private RelativeLayout rlSkinLayout;
    /**
     * 1 means the tracking panel shows data for all matches, 2 only followed ones. bindAdapterData
     * changes it only while a user is logged in, and the LiveData observers and onResume read it
     * to decide which result to render.
     */
    private int selectAll = 1;
    private FrameLayout fl_banner_bg;

    /**
     * Mirrors the last value this fragment posted on KEY_MAIN_TAB_SHADOW, always the inverse of
     * the banner's visibility, so onHiddenChanged can post it again when the fragment comes back
     * into view.
     */
    private boolean isShowTabShadow;

    private LinearLayout searchLl;

    /**
     * Index of the page last selected in the ViewPager, written in onPageSelected; it is compared
     * with the *_pos fields to tell which sport is showing, so it stays 0 until the first page
     * change.
     */
    private int mPosition = 0;
    /**
     * Both start as "0" and are then overwritten with ids from PsUtils. setTab copies mRoomId into
     * mLastRoomId before picking a new room, and joinChatRoom uses the pair to leave the old room
     * and join the new one for tabs past basketball.
     */
    private String mLastRoomId = "0";
    private String mRoomId = "0";
    private int currentPage = 0;//当前选中的viewpager

    private int count = 0;

    /**
     * Parallel lists: fragments.get(i) is the page whose tab text is titleList.get(i).
     * initViewPagerInfo clears and refills both together, and every lookup by mPosition relies on
     * that pairing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> sportList = new ArrayList<>();

    private boolean hideFootballFilter = false;
    private boolean hideBasketballFilter = false;

    /**
     * Static, so its value is shared by every instance of the class and outlives any single
     * fragment. It holds the sport code of the current tab as set by setTab and
     * KEY_MATCH_BASE_TENNIS (1, 2, 3, 5, or -1 and -2 for the hot and esports titles), and
     * initView puts it back to 1.
     */
    private static int postionType = 1;

    /**
     * Set in initView to a LifecycleHandler bound to this fragment; the delayed offscreen-limit
     * change and chat-room joins are posted through it, and the null checks skip them if it was
     * never created.
     */
    private Handler handler = null;

    private boolean isHorizontalSport = true;

    private ImageView tv_collection_data1;
    private ImageView tv_collection_data2;
    private TextView tv_all_data2;
    private View tv_empty;
    private FrameLayout ll_banner_container;
    private Banner tv_content;
    private RecyclerView recyclerView;
    private TextView tv_all_data1;
    private View container_bg;
    private FootballMatchOutsVM footballMatchOutsVM;
    private FollowedVM followedVM;

    private FlipperTextAdapter flipperTextAdapter;

    GestureDetector gestureDetector;

    /**
     * Default page indices per sport. initViewPagerInfo moves football_pos and basketball_pos to
     * the index where those tabs were actually added; the remaining positions are only compared
     * against the selected page.
     */
    int football_pos = 0;
    int basketball_pos = 1;
    int tennisball_pos = 3;
    int baseball_pos = 4;
    int esport_pos = 2;
    int other_pos = 5;//其他
    /**
     * Sport behind the "其他" tab, either 5 or 3; KEY_MATCH_BASE_TENNIS sets it and setTab reads it
     * to pick the matching room.
     */
    private int baseAndTennisType = 5;//默认 网球

    private int sportType;

    private int sportType1 = 1;//足球 1 篮球 2 棒球 3 电竞 6 网球/其他 5

    /**
     * Read once in initViewPagerInfo after the argument-based start page is chosen, so a value set
     * later has no effect on the first tab.
     */
    private int initShowType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_home;
    }

    /**
     * Binds the header views and the data-tracking panel. postionType is reset to 1 here because
     * the field is static and may still hold the sport code left by an earlier instance.
     */
    @Override
    protected void initView() {
        handler = new LifecycleHandler(this);
        rlSkinLayout = (RelativeLayout) findView(R.id.rl_skin_layout);
        viewPager = (ViewPager) findView(R.id.view_pager);
        scoreTabLayout = (SlidingTabLayout) findView(R.id.score_tab_layout);
        scoreTabLayout.setSnapOnTabClick(true);

        scoreModelSelectionView = (ScoreModelSelectionView) findView(R.id.score_model_selection_view);
        rl_esport_guide = (FrameLayout) findView(R.id.rl_esport_guide);
        ivMatchFilter = (ImageView) findView(R.id.iv_match_filter);
        tvMatchSchedule = (TextView) findView(R.id.tv_match_schedule);
        homeSearchIv = (ImageView) findView(R.id.iv_home_search);
        searchLl = (LinearLayout) findView(R.id.ll_search);
        ivSortFilter = (ImageView) findView(R.id.iv_sort_filter);
        postionType = 1;
        // True unless the football filter is enabled together with at least one of the league or
        // time filters.
        hideFootballFilter = !(MatchFootballConfig.isFilterEnabled() && (MatchFootballConfig.isLeagueFilterEnabled() || MatchFootballConfig.isTimeFilterEnabled()));
        ivSortFilter.setVisibility(View.VISIBLE);
        ivMatchFilter.setVisibility(View.GONE);
        // Pads the root layout by the status bar height so the header content starts below the
        // status bar.
        rlSkinLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        initFootBallDataTracking();
    }

    /**
     * Height in pixels the tracking list opens to, starting at 340dp; each drag on the handle
     * records the list's current height here, and opening and closing the panel animate to and
     * restore this value.
     */
    int llListHeight = DisplayUtil.dp2px(340.0F);

    //指数变化布局
    private void initFootBallDataTracking() {
        // Inflates the tracking layout into the bottom of ll_banner_container, width match parent
        // (-1) and height wrap content (-2), then wires the banner, the all and followed toggles,
        // the open and close controls and the drag handle that resizes the list. It ends by
        // binding mode 1 so the panel starts on all matches.
        ll_banner_container = (FrameLayout) findView(R.id.ll_banner_container);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_football_data_tracking, null);
        tv_content = view.findViewById(R.id.banner_content);
        recyclerView = view.findViewById(R.id.rv_data_tracking);
        fl_banner_bg = view.findViewById(R.id.fl_banner_bg);
        tv_empty = view.findViewById(R.id.tv_empty);
        container_bg = findViewById(R.id.container_bg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.BOTTOM;
        // Tapping the dimmed backdrop behind the panel closes it.
        findViewById(R.id.container_bg).setOnClickListener(view1 -> {
            closeDatatrackingDialog();
        });
        ll_banner_container.addView(view, layoutParams);
        // Each time the banner turns to another item, that item's description picks the
        // background: text containing "胜", "大" or the highlight keyword gets the highlight
        // drawable, anything else the normal one; covertBannerAdapter applies the same rule to
        // item 0 after binding.
        tv_content.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TeamDataTracking.TeamDataTrackingV3 teamDataTrackingV3 = (TeamDataTracking.TeamDataTrackingV3) tv_content.getAdapter().getData(position);
                String typeDes = teamDataTrackingV3.getTypeDes();
                if (typeDes.contains("胜") || typeDes.contains(StringChartConstant.HIGHLIGHT_KEYWORD) || typeDes.contains("大")) {
                    fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.bg_data_tracking_highlight));
                } else {
                    fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.bg_data_tracking_normal));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view.findViewById(R.id.iv_data_tracking_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens match settings with the fixed type 10, whereas the header settings button
                // passes the current sport type.
                ScoreUtils.gotoMatchSettings(10, getContext());
            }
        });
        // Each mode has two buttons; both of a pair call bindAdapterData with the same mode after
        // a vibration, and bindAdapterData sets the selected state on all four so the pairs stay
        // in step.
        tv_all_data1 = view.findViewById(R.id.tv_all_data1);
        tv_all_data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(1);
            }
        });
        tv_all_data2 = view.findViewById(R.id.tv_all_data2);
        tv_all_data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(1);
            }
        });
        tv_collection_data1 = view.findViewById(R.id.iv_collection_data1);
        tv_collection_data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(2);
            }
        });
        tv_collection_data2 = view.findViewById(R.id.iv_collection_data2);
        tv_collection_data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(2);
            }
        });
        // Both the entry row and the expand arrow in the main layout open the panel; the collapse
        // arrow inside the inflated layout closes it.
        findView(R.id.ll_data_tracking_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatatrackingDialog();
            }
        });
        findView(R.id.iv_data_tracking_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatatrackingDialog();
            }
        });
        view.findViewById(R.id.iv_data_tracking_collapse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDatatrackingDialog();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        flDatatracking = findView(R.id.fl_data_tracking);

        // Drag handle: ACTION_DOWN records the raw touch point and the list's height, ACTION_MOVE
        // shrinks the list by how far the finger moved down and ignores upward moves, and on
        // release a mostly vertical drag of more than 100dp down closes the panel while anything
        // shorter animates back. Example: height 900px, finger 150px down, list becomes 750px; at
        // density 2.0, 100dp is 200px, so releasing there springs back to 900.
        view.findViewById(R.id.data_tracking_drag_bar).setOnTouchListener(new View.OnTouchListener() {

            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        // This snapshot is what the spring-back on release and the next open
                        // return to.
                        llListHeight = flDatatracking.getHeight();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float endX = event.getRawX();
                        float endY = event.getRawY();
                        float offsetX = endX - startX;
                        float offsetY = endY - startY;
                        if (event.getRawY() - startY > DisplayUtil.dp2px(100.0F) &&
                                Math.abs(offsetY) > Math.abs(offsetX)) {
                            closeDatatrackingDialog();
                        } else {
                            //复位
                            AnimationViewUtils.modViewHeight(flDatatracking, flDatatracking.getHeight(), llListHeight, 200, null);
                        }
                        startX = 0;
                        startY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getRawY() - startY;

                        if (moveY > 0) {
                            ViewGroup.LayoutParams layoutParams = flDatatracking.getLayoutParams();
                            // Clamped at 0, so a drag longer than the list height collapses it
                            // fully instead of producing a negative height.
                            layoutParams.height = llListHeight - moveY > 0 ? (int) (llListHeight - moveY) : 0;
                            flDatatracking.setLayoutParams(layoutParams);
                        }
                        break;
                }

                // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture
                // coming to this handle.
                return true;
            }
        });
        // In mode 1 bindAdapterData tolerates a null footballMatchOutsVM or empty LiveData, only
        // updating the toggle states.
        bindAdapterData(1);
    }

    /**
     * The resizable tracking list container; the drag handle, open and close all change its layout
     * height.
     */
    private View flDatatracking;

    /**
     * Fades the backdrop from 1 to 0.2 and shrinks the list to 0 over 200ms. When the height
     * animation ends it hides the expanded section, shows the collapse arrow, hides the backdrop,
     * resets its alpha to 1 and sets the list's layout height back to llListHeight while the
     * section is hidden.
     */
    private void closeDatatrackingDialog() {
        AnimationViewUtils.modViewAlpha(container_bg, 1f, 0.2f, 200, null);
        AnimationViewUtils.modViewHeight(flDatatracking, flDatatracking.getHeight(), 0, 200, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                findView(R.id.ll_data_tracking_expanded).setVisibility(View.GONE);
                findView(R.id.iv_data_tracking_collapse).setVisibility(View.VISIBLE);
                container_bg.setVisibility(View.GONE);
                container_bg.setAlpha(1f);
                ViewGroup.LayoutParams layoutParams = flDatatracking.getLayoutParams();
                layoutParams.height = llListHeight;
                flDatatracking.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Shows the expanded section and backdrop at once, then fades the backdrop from 0.2 to 1 and
     * grows the list from 0 to llListHeight over 200ms; the end callback sets alpha to exactly 1.
     */
    private void openDatatrackingDialog() {
        AnimationViewUtils.modViewAlpha(container_bg, 0.2f, 1f, 200, null);
        findView(R.id.ll_data_tracking_expanded).setVisibility(View.VISIBLE);
        findView(R.id.iv_data_tracking_collapse).setVisibility(View.GONE);
        container_bg.setVisibility(View.VISIBLE);
        AnimationViewUtils.modViewHeight(flDatatracking, 0, llListHeight, 200, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                container_bg.setAlpha(1f);
            }
        });
    }

    /**
     * Switches the tracking panel between mode 1, all matches, and mode 2, followed matches, and
     * renders whatever the matching LiveData already holds. Mode 2 without a logged-in user opens
     * the login screen with request code 3004 and returns before any toggle changes;
     * onActivityResult refetches followed matches when that login returns OK. When logged in, mode
     * 2 also starts a followed-match fetch whose result the attentionDataList observer in initData
     * turns into a collection load.
     */
    private void bindAdapterData(int mode) {
        // For a guest selectAll is left unchanged, so a tap does not switch which LiveData the
        // observers render.
        if (LoginManager.getUser() != null)
            selectAll = mode;
        if (mode == 1) {
            //全部数据
            tv_all_data1.setSelected(true);
            tv_all_data2.setSelected(true);
            tv_collection_data1.setSelected(false);
            tv_collection_data2.setSelected(false);
            if (footballMatchOutsVM != null
                    && footballMatchOutsVM.bindTeamDataTracking != null
                    && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTracking.getValue());
            }
        } else {
            if (LoginManager.getUser() == null) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3004);
                return;
            }
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
            //收藏数据
            tv_all_data1.setSelected(false);
            tv_all_data2.setSelected(false);
            tv_collection_data1.setSelected(true);
            tv_collection_data2.setSelected(true);
            if (footballMatchOutsVM.bindTeamDataTrackingCollection != null
                    && footballMatchOutsVM.bindTeamDataTrackingCollection.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTrackingCollection.getValue());
            }
        }
    }

    /**
     * 初始化viewPager的title
     */
    private void initViewPagerInfo() {
        // Rebuilds the tabs from scratch: one per world cup entry that yields a fragment, then
        // football and basketball when MatchConfig enables them, recording where those two land.
        // With two world cup entries, for example, football_pos becomes 2 and basketball_pos 3. It
        // then attaches the adapter, picks the start page from the "currentTab" argument, tells
        // listeners whether that page is football, and finally applies initShowType.
        titleList.clear();
        fragments.clear();
        List<WorldCupBean> worldcupList = WorldCupDataManager.getInstance().getWorldCupBeans();
        if (worldcupList != null && worldcupList.size() > 0) {
            for (WorldCupBean wc : worldcupList) {
                BaseFragment worldcupFragment = WorldCupFragmentFactory.buildWorldCupFragment(wc);
                // Entries with no bean or no fragment are skipped before either list grows, so
                // titleList and fragments keep matching indices.
                if (null == wc || null == worldcupFragment) {
                    continue;
                }
                titleList.add(wc.getLeagueName());
                fragments.add(worldcupFragment);
            }
            // Sort button visibility follows the first entry's sport type, where 1 is football as
            // in setTab.
            if (worldcupList.get(0).getSportType() == 1) {
                ivSortFilter.setVisibility(View.VISIBLE);
            } else {
                ivSortFilter.setVisibility(View.GONE);
            }
            ivMatchFilter.setVisibility(View.GONE);
        }

        if (MatchConfig.isFootballEnabled()) {
            titleList.add("足球");
            fragments.add(MatchTopFootballLeagueFragment.newInstance());
            football_pos = titleList.size() - 1;
        }
        if (MatchConfig.isBasketballEnabled()) {
            titleList.add("篮球");
            fragments.add(MatchTopBasketLeagueFragment.Companion.newInstance());
            basketball_pos = titleList.size() - 1;
        }


        CommonFragmentStateAdapter pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titleList);
        viewPager.setAdapter(pagerAdapter);
        scoreTabLayout.setViewPager(viewPager, titleList);
        // A missing argument means the first tab.
        currentPage = getArguments().getInt("currentTab", 0);
        WorldCupBean wc = WorldCupDataManager.getInstance().containsName(titleList.get(currentPage));
        // A page counts as football if it is a world cup tab of sport type 1 or the plain football
        // tab; KEY_FOOTBALL_TAB_CHANGE carries that flag to its observers.
        if ((null != wc && wc.getSportType() == 1) || titleList.get(currentPage).equals("足球")) {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        } else {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        }
        // Football at index 0 means no world cup tabs were added, so the sort button is shown for
        // the default start page.
        if (currentPage == 0 && football_pos == 0) {
            ivSortFilter.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            // Selecting the start page runs on the UI thread and is skipped when the index is
            // beyond the title list; the selected title is stored in MatchHomeDataManager as the
            // current page.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (null != titleList && !titleList.isEmpty() && titleList.size() > currentPage) {
                            scoreTabLayout.onPageSelected(currentPage);
                            viewPager.setCurrentItem(currentPage);
                            String scTitle = titleList.get(currentPage);
                            MatchHomeDataManager.getInstance().setSocreCurrPage(scTitle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (null != handler) {
            // After 500ms the offscreen limit becomes the page count minus one, so every page
            // stays alive; with three tabs the limit is 2, enough to keep all of them from any
            // position.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        viewPager.setOffscreenPageLimit(fragments.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
        // initShowType overrides the argument-based page: 1 selects the football tab and 2 the
        // basketball tab by their recorded positions, anything else keeps currentPage.
        if (initShowType == 1) {
            scoreTabLayout.setCurrentTab(football_pos);
            changeTopBg(football_pos);
        } else if (initShowType == 2) {
            scoreTabLayout.setCurrentTab(basketball_pos);
            changeTopBg(basketball_pos);
        } else {
            scoreTabLayout.setCurrentTab(currentPage);
            changeTopBg(currentPage);
        }
    }

    private void changeTopBg(int pop) {
    }

    @Override
    protected void initData() {
        // Both ids start on the football room, so the first setTab has a real previous room to
        // record.
        mLastRoomId = mRoomId = PsUtils.getInstance().getRoomId(1);
        // mPosition starts at 0, which is not above basketball_pos, so this call joins the
        // football and basketball rooms.
        joinChatRoom();//加入房间建立连接
        initViewPagerInfo();

        // Starts the all-match tracking load with an empty id list.
        footballMatchOutsVM.loadDataTracking(new ArrayList<>());

        if (LoginManager.getUser() != null) {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        }

        // Renders new all-match data only while mode 1 is active and the FOOTBALL_DATA_TRACKING
        // switch in SpUtil is on, which it is by default.
        footballMatchOutsVM.bindTeamDataTracking.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking tracking) {
                if (tracking != null
                        && footballMatchOutsVM.bindTeamDataTracking.getValue() != null
                        && selectAll == 1
                        && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
                    covertBannerAdapter(tracking);
                }
            }
        });

        // Renders followed-match data only while mode 2 is active.
        footballMatchOutsVM.bindTeamDataTrackingCollection.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking tracking) {
                if (tracking != null && selectAll == 2) {
                    covertBannerAdapter(tracking);
                }
            }
        });

        //收藏的比赛变化后，按比赛id加载收藏数据
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }

            // Turns the followed matches into ids: a non-empty list loads their tracking data, an
            // empty one clears the banner and shows the empty view, and a null list changes
            // nothing.
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> list) {
                if (list != null) {
                    List<Integer> matchIds = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        matchIds.add(Integer.valueOf(list.get(i).matchId));
                    }
                    if (matchIds.size() > 0) {
                        footballMatchOutsVM.loadDataTrackingCollection(matchIds);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_content.setAdapter(new FlipperTextAdapter(new ArrayList<>(), getContext()));
                    }
                }
            }
        });
    }

    /**
     * Shows a tracking result in both views: DataTrackingProvider filters it, the list and the
     * banner get fresh adapters, the empty view appears when nothing is left, and the banner
     * starts cycling with swipes disabled. Item 0's description sets the initial background by the
     * same keyword rule as the banner's page listener. The first check calls
     * setFootballDataTracking(false) on either branch, so the bottom banner container ends up
     * hidden after every call.
     */
    private void covertBannerAdapter(TeamDataTracking list) {
        if (isFootBallTab() && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true) && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
            setFootballDataTracking(false);
        } else {
            setFootballDataTracking(false);
        }
        ArrayList<TeamDataTracking.TeamDataTrackingV3> afterFilterData = DataTrackingProvider.INSTANCE.getAfterFilterData(list);
        recyclerView.setAdapter(new DatatrackingListAdapter(afterFilterData));
        if (afterFilterData == null || afterFilterData.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(new DatatrackingListAdapter(afterFilterData));
        if (afterFilterData == null || afterFilterData.size() == 0) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        tv_content.setUserInputEnabled(false);
        tv_content.setAdapter(new FlipperTextAdapter(afterFilterData, getContext()));
        tv_content.start();
        if (tv_content.getAdapter().getItemCount() != 0) {
            TeamDataTracking.TeamDataTrackingV3 teamDataTrackingV3 = (TeamDataTracking.TeamDataTrackingV3) tv_content.getAdapter().getData(0);
            String typeDes = teamDataTrackingV3.getTypeDes();
            if (typeDes.contains("胜") || typeDes.contains(StringChartConstant.HIGHLIGHT_KEYWORD) || typeDes.contains("大")) {
                fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.bg_data_tracking_highlight));
            } else {
                fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.bg_data_tracking_normal));
            }
        }
    }

    /**
     * true shows the bottom banner container and sets the pager's bottom margin to 38dp; false
     * hides it and sets the margin to 0. Either way the opposite value is posted on
     * KEY_MAIN_TAB_SHADOW and kept for onHiddenChanged.
     */
    private void setFootballDataTracking(boolean isVisible) {
        if (isVisible) {
            ll_banner_container.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).bottomMargin = DisplayUtil.dp2px(38.0F);
        } else {
            ll_banner_container.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) viewPager.getLayoutParams()).bottomMargin = DisplayUtil.dp2px(0.0F);
        }
        isShowTabShadow = !isVisible;
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(isShowTabShadow);
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void bindEvent() {
        // A request to jump to followed matches switches to the football tab for type 1 or
        // basketball for type 2, skipping the call when that tab is already current; other types
        // are ignored.
        LiveEventBus.get("KEY_GOTO_ATTENTION_EVENT", MatchAttentionEvent.class).observe(this, new Observer<MatchAttentionEvent>() {
            @Override
            public void onChanged(MatchAttentionEvent event) {
                switch (event.matchType) {
                    case 1:
                        //足球
                        if (scoreTabLayout.getCurrentTab() != football_pos) {
                            scoreTabLayout.setCurrentTab(football_pos);
                        }
                        break;
                    case 2:
                        //篮球
                        if (scoreTabLayout.getCurrentTab() != basketball_pos) {
                            scoreTabLayout.setCurrentTab(basketball_pos);
                        }
                        break;
                }
            }
        });

        // Settings opens for the sport type in MatchHomeDataManager's current bean.
        findView(R.id.iv_match_settings).setOnClickListener(v -> {
            ScoreUtils.gotoMatchSettings(getSportType(), getActivity());
        });

        // Chooses between tennis (1) and baseball (2): it updates ImPsParser, PsUtils, mRoomId,
        // postionType and baseAndTennisType and logs an analytics event. Any other type changes
        // nothing but still pushes the current postionType to MatchHomeDataManager. mRoomId
        // changes here without a join; the room is joined on the next joinChatRoom call.
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                int sportType = 0;
                String umKey = "";
                if (type == 1) {//网球
                    ImPsParser.setSportType(5);
                    mRoomId = PsUtils.getInstance().getRoomId(5);
                    PsUtils.getInstance().setSportType(5);
                    sportType = 5;
                    postionType = sportType;
                    baseAndTennisType = 5;
                    umKey = "首页-赛事-网球";
                } else if (type == 2) {//棒球
                    ImPsParser.setSportType(3);
                    mRoomId = PsUtils.getInstance().getRoomId(3);
                    PsUtils.getInstance().setSportType(3);
                    sportType = 3;
                    postionType = sportType;
                    baseAndTennisType = 3;
                    umKey = "首页-赛事-棒球";
                }
                if (!TextUtils.isEmpty(umKey)) {
                    UmengUtil.onEvent(MatchHomeFragment.this.getContext(), umKey);
                }
                MatchHomeDataManager.getInstance().setSportType(postionType);//更新球种类型
            }
        });

        // Maps the esports game code from MatchEnum to a chat sport type, CS 101, LOL 102, KOG 103
        // and anything else 104, then switches the room; mLastRoomId is not updated here, so
        // joinChatRoom compares against the room recorded by the last setTab.
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer chatType) {
                int type = 0;
                if (MatchEnum.CS.code == chatType.intValue()) {
                    type = 101;
                } else if (MatchEnum.KOG.code == chatType.intValue()) {
                    type = 103;
                } else if (MatchEnum.LOL.code == chatType.intValue()) {
                    type = 102;
                } else {
                    type = 104;
                }
                ImPsParser.setSportType(type);
                mRoomId = PsUtils.getInstance().getRoomId(type);
                PsUtils.getInstance().setSportType(type);
                joinChatRoom();//加入房间建立连接
            }
        });

        searchLl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BizResultActivity.class);
            startActivity(intent);
        });


        // Stores the esports layout choice locally and in MatchNoticeManager.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                isHorizontalSport = aBoolean;
                MatchNoticeManager.setHorizontalSport(aBoolean);
            }
        });

        // Reacts to football-tab changes posted here and elsewhere; both branches call
        // setFootballDataTracking(false), so the bottom container stays hidden and true is posted
        // as the shadow flag.
        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).observe(this,
                aBoolean -> {
                    if (aBoolean && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true) && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                        setFootballDataTracking(false);
                    } else {
                        setFootballDataTracking(false);
                    }
                });

        // Any collect event refetches followed matches, which then reloads followed tracking data
        // through the attentionDataList observer.
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, integer -> {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        });
        //viewPage tab监听
        scoreTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                WorldCupBean wc = WorldCupDataManager.getInstance().containsName(titleList.get(position));
                if ((null != wc && wc.getSportType() == 1) || titleList.get(position).equals("足球")) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                changeTopBg(position);
            }

            @Override
            public void onTabReselect(int position) {
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
            }
        });

        // Shows or hides the review text and the sort button according to the posted flag.
        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class)
                .observe(this, openOrCloseFilterIconObserver);

        // A null value counts as false; both outcomes leave the filter icon hidden.
        LiveEventBus.get("key_hide_filter_button",
                Boolean.class).observe(this, value -> {
            if (value == null) {
                value = false;
            }
            if (value) {
                ivMatchFilter.setVisibility(View.GONE);
            } else {
                ivMatchFilter.setVisibility(View.GONE);
            }
        });

        // The esports tab posts MATCH_MATCH_FILTER; every other tab opens the filter screen with
        // the sport type, status and date of the current match bean and the tab's tip text.
        ivMatchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("电竞".equals(titleList.get(mPosition))) {
                    LiveEventBus.get("MATCH_MATCH_FILTER", String.class).post("");
                } else {
                    SBasketBSActivity.startToMatchFilter(getActivity(),
                            getSportType(), getSportStatus(), getMatchDate(), geTipToastString());
                }
            }
        });

        ivSortFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort button opens the score-mode chooser; tapping the chooser itself closes
                // it.
                scoreModelSelectionView.show();
            }
        });

        scoreModelSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelectionView.hide();
            }
        });
        // With score mode disabled in config, mode 0 is forced in memory and written under
        // "f_score_model".
        if (MatchFootballConfig.isScoreModelEnabled() == false) {
            Constants.ScoreSetConstant.Companion.setScore_model(0);
            SpUtil.putInt("f_score_model", 0);
        }
        // The icon reflects stored mode 0, 1 or 2; any other value keeps the icon from the layout.
        if (Constants.ScoreSetConstant.Companion.getScore_model() == 0) {
            ivSortFilter.setImageResource(R.drawable.ic_score_mode_0);
        } else if (Constants.ScoreSetConstant.Companion.getScore_model() == 1) {
            ivSortFilter.setImageResource(R.drawable.ic_score_mode_1);
        } else if (Constants.ScoreSetConstant.Companion.getScore_model() == 2) {
            ivSortFilter.setImageResource(R.drawable.ic_score_mode_2);
        }
        // After a pick, the chooser closes and the icon follows the new mode; when resort is true
        // key_home_sort_event is posted.
        scoreModelSelectionView.setOnScoreModeSelectionListener(new ScoreModelSelectionView.OnScoreModeSelectionListener() {
            @Override
            public void onScoreModeSelection(ScoreModelSelectionView.ScoreModeSelection scoreModeSelection, boolean resort) {
                //波胆选择后触发的回调
                scoreModelSelectionView.hide();
                switch (scoreModeSelection.scoreMode) {
                    case 0:
                        ivSortFilter.setImageResource(R.drawable.ic_score_mode_0);
                        break;
                    case 1:
                        ivSortFilter.setImageResource(R.drawable.ic_score_mode_1);
                        break;
                    case 2:
                        ivSortFilter.setImageResource(R.drawable.ic_score_mode_2);
                        break;
                }
                if (resort) {
                    LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
                }
            }
        });

        // Opens the followed list only when the text reads "回查", the value set by the page
        // listener and the filter observer.
        tvMatchSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvMatchSchedule.getText().equals("回查"))
                    goMatchCollectionListActivity();
            }
        });

        // Handles every page change: maps the page to sportType1, shows the tip toast or posts the
        // esports bar event, sets the sort button, posts the attention event, calls setTab to
        // switch sport state and room, and restyles the header controls for the new title.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are checked in this order, so if football_pos moved onto a default
                // index such as 2, the football branch wins over esports; a page matching none
                // stays at 0.
                sportType1 = 0;
                mPosition = position;
                if (position == football_pos) {
                    //足球
                    sportType1 = 1;
                } else if (position == basketball_pos) {
                    sportType1 = 2;
                } else if (position == tennisball_pos) {
                    sportType1 = 5;
                } else if (position == esport_pos) {
                    sportType1 = 6;
                } else if (position == baseball_pos) {
                    sportType1 = 3;
                } else if (position == other_pos) {
                    sportType1 = 5;
                }
                if (position == esport_pos) {
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(6);
                } else {
                    showToastTipBall();
                }


                WorldCupBean wc = WorldCupDataManager.getInstance().containsName(titleList.get(position));
                // The sort button shows only for the plain football tab or a world cup tab of
                // football type; elsewhere the score-mode chooser is also closed.
                if ((sportType1 == 1 && null == wc)
                        || (null != wc && wc.getSportType() == 1)) {
                    ivSortFilter.setVisibility(View.VISIBLE);
                } else {
                    ivSortFilter.setVisibility(View.GONE);
                    scoreModelSelectionView.hide();
                }
                //电竞
                rl_esport_guide.setVisibility(View.GONE);
                // postionType still holds the previous tab's code here, because setTab runs
                // afterwards; code 3 goes to KEY_FAST_ATTENTION, anything else to
                // KEY_MATCH_ATTENTION_EVENT.
                if (3 == postionType) {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new MatchAttentionEvent(postionType));
                } else {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", MatchAttentionEvent.class).post(new MatchAttentionEvent(postionType));
                }

                setTab(position);
                String scTitle = titleList.get(position);
                MatchHomeDataManager.setSocreCurrPage(scTitle);
                // The review text is hidden on every page change; the final else branch restyles
                // it for ordinary titles, and the filter-icon observer decides when it shows
                // again.
                tvMatchSchedule.setVisibility(View.GONE);
                if (getSportStatus() != 4 && null == wc) {
                    ivMatchFilter.setVisibility(View.GONE);
                } else {
                    ivMatchFilter.setVisibility(View.GONE);
                }

                ivMatchFilter.setImageResource(R.drawable.ic_match_filter);
                if ("篮球".equals(scTitle)) { // 篮球时间过滤
                    if (hideBasketballFilter == false && isCurLeagueTab() == false) {
                        ivMatchFilter.setVisibility(View.GONE);
                    } else {
                        ivMatchFilter.setVisibility(View.GONE);
                    }
                } else if ("电竞".equals(scTitle)) {
                    ivMatchFilter.setVisibility(View.GONE);
                    //判断是否第一次显示引导
                    if (!SpUtil.getBoolean("MATCH_ESPORT_GUIDE")) {
                        rl_esport_guide.setVisibility(View.GONE);
                        rl_esport_guide.postDelayed(() -> {
                            rl_esport_guide.setVisibility(View.GONE);
                            SpUtil.putBoolean("MATCH_ESPORT_GUIDE", true);
                        }, 10 * 1000);
                    }
                } else if ("热门".equals(scTitle)) {
                    // The hot tab shows the search icon and swaps in the hot filter drawable.
                    homeSearchIv.setVisibility(View.VISIBLE);
                    ivMatchFilter.setVisibility(View.GONE);
                    ivMatchFilter.setImageResource(R.drawable.ic_match_filter_hot);
                } else {
                    tvMatchSchedule.setText("回查");
                    tvMatchSchedule.setBackgroundResource(R.drawable.bg_match_schedule);
                    tvMatchSchedule.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_skin_txt));
                    ivMatchFilter.setVisibility(View.GONE);
                }
            }
        });

        //电竞
        rl_esport_guide.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicking the guide hides it and records it as seen, the same outcome as the
                // timed path.
                rl_esport_guide.setVisibility(View.GONE);
                SpUtil.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });

        // Observed with the view lifecycle owner, unlike the other keys here, so it is tied to the
        // fragment's view rather than the fragment.
        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").observe(getViewLifecycleOwner(), value -> {
            showToastTipBall();
        });

    }

    /**
     * Raw Observer created as Observer<Boolean>. On false the review text is set and shown for
     * sport codes 5, 3, 1 and 2 with the sort button hidden, and hidden for other codes; on true
     * the review text is hidden and the sort button shown only when the current sport is football.
     */
    private Observer openOrCloseFilterIconObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean open) {
            if (!open) {
                tvMatchSchedule.setText("回查");
                if (postionType == 5 ||
                        postionType == 3 ||
                        postionType == 1 ||
                        postionType == 2) {
                    tvMatchSchedule.setVisibility(View.VISIBLE);
                    ivSortFilter.setVisibility(View.GONE);
                } else {
                    tvMatchSchedule.setVisibility(View.GONE);
                }
            } else {
                tvMatchSchedule.setVisibility(View.GONE);
                if (postionType == 1) {
                    ivSortFilter.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 当前的Fragment是否处于联赛tab
     */
    private boolean isCurLeagueTab() {
        // Asks the current page whether it is on its league sub-tab, for basketball or football
        // pages; any other page, or no fragment at mPosition, answers false.
        Fragment curFragment = ListUtil.getOrNull(fragments, mPosition);
        if (curFragment != null && curFragment instanceof MatchTopBasketLeagueFragment) {
            MatchTopBasketLeagueFragment basketTopLeagueFragment = (MatchTopBasketLeagueFragment) curFragment;
            return basketTopLeagueFragment.isCurLeagueTab();
        } else if (curFragment != null && curFragment instanceof MatchTopFootballLeagueFragment) {
            //足球赛事
            MatchTopFootballLeagueFragment matchTopFootballLeagueFragment = (MatchTopFootballLeagueFragment) curFragment;
            return matchTopFootballLeagueFragment.isCurLeagueTab();
        } else {
            return false;
        }
    }

    //是否是足球 tab
    private boolean isFootBallTab() {
        // football_pos is where initViewPagerInfo placed the football tab, after any world cup
        // tabs.
        return mPosition == football_pos;
    }

    /**
     * Posts the current page's tip text on MAIN_TOAST_TIP, skipping empty text.
     */
    private void showToastTipBall() {
        String res = geTipToastString();
        if (!StringUtils.isEmpty(res)) {
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(res);
        }
    }

    /**
     * Finds the tip text by sport position rather than by page index: it scans all fragments for
     * the class belonging to the selected sport. Football stops at the first match; the other
     * sports keep scanning, so the last matching fragment's text wins. No match, or a position
     * that fits no sport, returns the empty string.
     */
    private String geTipToastString() {
        String res = "";
        //获取当前的title
        if (mPosition == football_pos) {
            //足球
            for (Fragment curFragment : fragments) {
                if (curFragment instanceof MatchTopFootballLeagueFragment) {
                    MatchTopFootballLeagueFragment matchTopFootballLeagueFragment = (MatchTopFootballLeagueFragment) curFragment;
                    res = matchTopFootballLeagueFragment.getTabText();
                    break;
                }
            }
        } else if (mPosition == basketball_pos) {
            //篮球
            for (Fragment curFragment : fragments) {
                if (curFragment instanceof MatchTopBasketLeagueFragment) {
                    MatchTopBasketLeagueFragment matchTopBasketLeagueFragment = (MatchTopBasketLeagueFragment) curFragment;
                    res = matchTopBasketLeagueFragment.getTabText();
                }
            }
        } else if (mPosition == esport_pos) {
            //电竞
            for (Fragment curFragment : fragments) {
                if (curFragment instanceof MatchHomeESportsFragment) {
                    MatchHomeESportsFragment matchESportFragment = (MatchHomeESportsFragment) curFragment;
                    res = matchESportFragment.getTabText();
                }
            }
        } else if (mPosition == other_pos) {
            //其他球种
            for (Fragment curFragment : fragments) {
                if (curFragment instanceof MatchOtherFragment) {
                    MatchOtherFragment matchESportFragment = (MatchOtherFragment) curFragment;
                    res = matchESportFragment.getTabText();
                }
            }
        } else if (mPosition == tennisball_pos) {
            //其他球种
            for (Fragment curFragment : fragments) {
                if (curFragment instanceof TennisIndexFragment) {
                    TennisIndexFragment matchESportFragment = (TennisIndexFragment) curFragment;
                    res = matchESportFragment.getTabText();
                }
            }
        } else if (mPosition == baseball_pos) {
            //其他球种
            for (Fragment curFragment : fragments) {
                if (curFragment instanceof BaseballIndexFragment) {
                    BaseballIndexFragment matchESportFragment = (BaseballIndexFragment) curFragment;
                    res = matchESportFragment.getTabText();
                }

            }
        }

        return res;
    }

    /**
     * These three read fields of MatchHomeDataManager's current match bean directly, so that bean
     * must be set when they are called.
     */
    private String getMatchDate() {
        return MatchHomeDataManager.getInstance().getCurrMatchBean().matchDate;
    }

    private int getSportStatus() {
        return MatchHomeDataManager.getInstance().getCurrMatchBean().sportStatus;
    }

    private int getSportType() {
        return MatchHomeDataManager.getInstance().getCurrMatchBean().sportType;
    }

    /**
     * Forwards connectivity changes to the push manager.
     */
    @Override
    public void onNetworkChanger(boolean isConnected) {
        super.onNetworkChanger(isConnected);
        MatchPushManager.getInstance().onNetWorkChange(isConnected);
    }

    /**
     * When the fragment becomes visible again the saved shadow flag is posted so listeners get
     * this fragment's state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(isShowTabShadow);
        }
    }


    /**
     * Request code 3004 is the login launched from bindAdapterData; a successful login refetches
     * followed matches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 3004) {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Pages up to basketball_pos join both the football and basketball rooms at once; with the
     * default positions that covers pages 0 and 1. Later pages may leave mLastRoomId first, then
     * join mRoomId after 300ms through the handler; without a handler nothing is joined on that
     * path.
     */
    private void joinChatRoom() {
        if (mPosition <= basketball_pos) {
            MatchPushManager.getInstance().joinChatRoom(PsUtils.getInstance().getRoomId(1));
            MatchPushManager.getInstance().joinChatRoom(PsUtils.getInstance().getRoomId(2));//加入房间建立连接
        } else {
            if (mRoomId != mLastRoomId) {
                MatchPushManager.getInstance().leaveChatRoom(mLastRoomId);
            }
            if (null != handler) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MatchPushManager.getInstance().joinChatRoom(mRoomId);
                    }
                }, 300);
            }
        }
    }

    /**
     * A football page with the list ready re-renders the tracking data for the active mode when
     * tracking is switched on; every branch hides the bottom container. The tab layout is attached
     * to VibratorManager on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isFootBallTab() && recyclerView != null) {
            if (SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
                setFootballDataTracking(false);

                if (selectAll == 1 && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                    covertBannerAdapter(footballMatchOutsVM.bindTeamDataTracking.getValue());
                } else if (selectAll == 2 && footballMatchOutsVM.bindTeamDataTrackingCollection.getValue() != null) {
                    covertBannerAdapter(footballMatchOutsVM.bindTeamDataTrackingCollection.getValue());
                }
            } else {
                setFootballDataTracking(false);
            }
        } else {
            setFootballDataTracking(false);
        }
        VibratorManager.INSTANCE.attach(scoreTabLayout);
    }


    /**
     * Opens the followed list with the current sport code.
     */
    private void goMatchCollectionListActivity() {
        BbsCircleListActivity.start(getActivity(), postionType);
    }

    /**
     * Both view models come from the base class's getViewModel; initData and the click handlers
     * dereference them directly.
     */
    @Override
    protected void initVM() {
        super.initVM();
        footballMatchOutsVM = getViewModel(FootballMatchOutsVM.class);
        followedVM = getViewModel(FollowedVM.class);
    }

    /**
     * Logs a page analytics event for hot, football, basketball or esports titles; other titles
     * send an empty event name, and indices past the list are ignored.
     */
    private void sendUmengPageEvent(int pos) {
        if (titleList.size() <= pos) {
            return;
        }
        String title = titleList.get(pos);
        String eventName = "热门".equals(title) ? "首页-赛事-热门"
                : "足球".equals(title) ? "首页-赛事-足球"
                : "篮球".equals(title) ? "首页-赛事-篮球"
                : "电竞".equals(title) ? "首页-赛事-电竞" : "";
        UmengUtil.onEvent(getContext(), eventName);
    }

    //处理和切换tab
    private void setTab(int pos) {
        // Records the current room as the last one before any early return, then maps the title to
        // a sport: football 1, basketball 2, esports 104 with postionType -2, hot only postionType
        // -1, "其他" by baseAndTennisType, tennis 5, baseball 3. Each branch that picks a sport
        // updates ImPsParser, PsUtils and mRoomId. Afterwards the title is saved under
        // CUR_HOME_TAB_NAME, the code goes to MatchHomeDataManager, analytics and a refresh event
        // are sent, and joinChatRoom runs.
        mLastRoomId = mRoomId;
        if (titleList.size() <= pos) {
            return;
        }
        String title = titleList.get(pos);
        if ("足球".equals(title)) {
            ImPsParser.setSportType(1);
            mRoomId = PsUtils.getInstance().getRoomId(1);
            PsUtils.getInstance().setSportType(1);
            postionType = 1;
        } else if ("篮球".equals(title)) {
            ImPsParser.setSportType(2);
            mRoomId = PsUtils.getInstance().getRoomId(2);
            PsUtils.getInstance().setSportType(2);
            postionType = 2;
        } else if ("电竞".equals(title)) {
            postionType = -2;
            ImPsParser.setSportType(104);
            mRoomId = PsUtils.getInstance().getRoomId(104);
            PsUtils.getInstance().setSportType(104);
        } else if ("热门".equals(title)) {
            // Hot leaves mRoomId untouched, so it ends up equal to mLastRoomId.
            postionType = -1;
        } else if ("其他".equals(title)) {
            // A baseAndTennisType other than 5 or 3 leaves the sport state from the previous tab.
            if (baseAndTennisType == 5) {
                ImPsParser.setSportType(5);
                mRoomId = PsUtils.getInstance().getRoomId(5);
                PsUtils.getInstance().setSportType(5);
                postionType = 5;
            } else if (baseAndTennisType == 3) {
                ImPsParser.setSportType(3);
                mRoomId = PsUtils.getInstance().getRoomId(3);
                PsUtils.getInstance().setSportType(3);
                postionType = 3;
            }
        } else if ("网球".equals(title)) {
            ImPsParser.setSportType(5);
            mRoomId = PsUtils.getInstance().getRoomId(5);
            PsUtils.getInstance().setSportType(5);
            postionType = 5;
        } else if ("棒球".equals(title)) {
            ImPsParser.setSportType(3);
            mRoomId = PsUtils.getInstance().getRoomId(3);
            PsUtils.getInstance().setSportType(3);
            postionType = 3;
        }
        SpUtil.putString("CUR_HOME_TAB_NAME", title);
        MatchHomeDataManager.getInstance().setSportType(postionType);//更新球种类型

        sendUmengPageEvent(pos);

        //切换tab时，更新筛选图标和数据
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class)
                .post(new TimeToRefreshScoreDataEvent());

        joinChatRoom();//加入房间建立连接
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Tears down the push manager along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MatchPushManager.getInstance().destroy();
    }

    /**
     * 1 starts on football, 2 on basketball, anything else on the "currentTab" argument.
     */
    public void setInitShowType(int initShowType) {
        this.initShowType = initShowType;
    }
}
